/*
 * Add-view message payload; view holds a View or a layout resource id.
 */
package com.sf.manager.msg.sys;

import android.view.ViewGroup;

import com.sf.manager.msg.AbstractMessageData;

public class MessageData_SysAddView extends AbstractMessageData{
    public Object view;
    public ViewGroup.LayoutParams layoutParams;

}
