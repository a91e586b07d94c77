/*
 * Font size and touch key mask constants; both masks are single bits, 1<<20 and 1<<10.
 */
package telravan.framework.game.common;

public interface Device {

	public static final int FONT_HEIGHT = 15;
	public static final int FONT_WIDTH =15;
	public static final int  FONT_SIZE_MEDIAN = FONT_HEIGHT;
	public static final int  VKEY_TOUCH = 0x00100000;
	public static final int  DEVICE_KEY_TOUCH = 0x00000400;
}
