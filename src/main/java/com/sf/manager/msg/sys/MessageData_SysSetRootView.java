/*
 * Set-root-view message payload; view holds a View or a layout resource id.
 */
package com.sf.manager.msg.sys;

import com.sf.manager.msg.AbstractMessageData;

public class MessageData_SysSetRootView extends AbstractMessageData{
    public Object view;
}
