package com.sf.manager.msg;

/**
 * Base of the data carried in a message's obj by IMessageManager.send_message.
 */
public abstract class AbstractMessageData {
}
