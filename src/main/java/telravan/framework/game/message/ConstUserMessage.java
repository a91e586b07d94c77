/*
 * Message `what` codes that UserMessageHandler maps to showing or hiding the ad.
 */
package telravan.framework.game.message;

public interface ConstUserMessage {

	public static final int USER_MSG_TYPE_ADD_AD_VIEW = 1;

	public static final int USER_MSG_TYPE_HIDE_AD_VIEW = 2;

}
