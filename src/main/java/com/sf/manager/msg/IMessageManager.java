/*
 * Contract for queueing typed messages with payloads on a Handler. The two negative type codes
 * declared here are the system requests to set the root view and to add a view.
 */
package com.sf.manager.msg;

import android.os.Handler;

import com.sf.manager.IManager;

public interface IMessageManager extends IManager{


    /**
     * 构造message 加入到handler 的消息队列
     * @param msg_type
     * @param amd
     *
     */
    public void send_message(int msg_type, AbstractMessageData amd);
    
    
    public static final int SYS_MSG_TYPE_SET_ROOT_VIEW = -1;
    public static final int SYS_MSG_TYPE_ADD_VIEW = -2;
    
    /**
     * 设置user_callback
     * @param user_callback
     *
     */
    public void setUser_callback(Handler.Callback user_callback);
    
}
