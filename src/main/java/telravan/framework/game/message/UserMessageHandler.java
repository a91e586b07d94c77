/*
 * Routes Android Handler messages by their `what` code to show or hide the ad through SmUtil, and
 * ignores any other code.
 */
package telravan.framework.game.message;

import android.os.Handler;
import android.os.Message;

import telravan.framework.sm.SmUtil;

public class UserMessageHandler implements Handler.Callback, ConstUserMessage {

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
		case USER_MSG_TYPE_ADD_AD_VIEW:
			SmUtil.getInstance().show_ad();
			break;

		case USER_MSG_TYPE_HIDE_AD_VIEW:
			SmUtil.getInstance().hide_ad();
			break;

		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
