/*
 * Routes messages through an Android Handler whose callback is this object. send_message queues a
 * Message, and handleMessage later runs it on the Handler's looper thread. Each of the two system
 * types sets the root view or adds a view, and takes either a layout resource id as an Integer or
 * a View. Every other type is passed to the user callback if one is set. destroy drops the
 * handler, so send_message must not be called after it.
 */
package com.sf.manager.msg;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sf.manager.IAbstractManager;
import com.sf.manager.msg.sys.MessageData_SysAddView;
import com.sf.manager.msg.sys.MessageData_SysSetRootView;

public class MessageManager implements IMessageManager, Handler.Callback {

    protected Handler handler;
    protected IAbstractManager main_manager;
    protected Handler.Callback user_callback;
    
    public MessageManager(IAbstractManager main_manager) {
        // new Handler(this) binds to the Looper of the thread that constructs it, so the manager
        // must be built on a thread that has one, such as the main thread.
        handler = new Handler(this);
        this.main_manager = main_manager;
    }
    
    public void setUser_callback(Handler.Callback user_callback) {
        this.user_callback = user_callback;
    }


    public void destroy() {
        handler = null;
        user_callback = null;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case SYS_MSG_TYPE_SET_ROOT_VIEW:
            {
                MessageData_SysSetRootView md_ssrv = (MessageData_SysSetRootView) msg.obj;
                if(md_ssrv != null) {
                    // An Integer payload is first turned into a View through getLayout. A payload
                    // of any other type does nothing.
                    if(md_ssrv.view instanceof Integer) {
                        View view = main_manager.getUIManager().getLayout((Integer) md_ssrv.view);
                        main_manager.getUIManager().setRoot_view(view);
                    } else
                    if(md_ssrv.view instanceof View) {
                        View view = (View) md_ssrv.view;
                        main_manager.getUIManager().setRoot_view(view);
                    }
                }
            }
                break;

            case SYS_MSG_TYPE_ADD_VIEW:
            {
                MessageData_SysAddView md_sav = (MessageData_SysAddView) msg.obj;
                if(md_sav != null) {
                    if(md_sav.view instanceof Integer) {
                        View view = main_manager.getUIManager().getLayout((Integer) md_sav.view);
                        main_manager.getUIManager().add_view(view, md_sav.layoutParams);
                    } else
                    if(md_sav.view instanceof View) {
                        View view = (View) md_sav.view;
                        main_manager.getUIManager().add_view(view, md_sav.layoutParams);
                    }
                }
            }
                break;
            
            default:
            {
                if(user_callback != null) {
                    user_callback.handleMessage(msg);
                }
            }
            break;
        }
        
        // Returning false makes the Handler also call its own handleMessage, whatever the user
        // callback returned.
        return false;
    }
    
    
    
    public void send_message(int msg_type, AbstractMessageData amd) {
        Message msg = new Message();
        msg.what = msg_type;
        msg.obj = amd;
        handler.sendMessage(msg);
    }

}
