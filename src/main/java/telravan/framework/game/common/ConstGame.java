/*
 * Shared constants: a 480x320 viewport, key codes, platform codes, eight image transform codes
 * with a table combining them, element types, frame separator codes, logic kinds and level flag
 * bits; implementing classes use them unqualified.
 */
package telravan.framework.game.common;

import android.graphics.Rect;

public interface ConstGame {

	/**
	 * The center values are half of the width and height: 480/2 = 240 and 320/2 = 160.
	 */
	public static final int VIEWPORT_CENTER_X = 240;
	public static final int VIEWPORT_CENTER_Y = 160;
	public static final int VIEWPORT_WIDTH = 480;
	public static final int VIEWPORT_HEIGHT = 320;
	/**
	 * Android Rect right and bottom are exclusive, so this covers x 0..479 and y 0..319.
	 */
	public static final Rect rect_viewport = new Rect(0, 0, VIEWPORT_WIDTH,
			VIEWPORT_HEIGHT);
	
	/**
	 * Key codes run 0..18 with no gaps, so they fit as indexes into a 19-entry array.
	 */
	public static final int key_up = 0;
	public static final int key_left = 1;
	public static final int key_down = 2;
	public static final int key_right = 3;
	public static final int key_enter = 4;
	public static final int key_LSoft = 5;
	public static final int key_RSoft = 6;
	public static final int key_pound = 7; // #
	public static final int key_star = 8; // *
	public static final int key_num0 = 9;
	public static final int key_num1 = 10;
	public static final int key_num2 = 11;
	public static final int key_num3 = 12;
	public static final int key_num4 = 13;
	public static final int key_num5 = 14;
	public static final int key_num6 = 15;
	public static final int key_num7 = 16;
	public static final int key_num8 = 17;
	public static final int key_num9 = 18;
	public static final byte PLATFORM_MIDP2 = 0;
	public static final byte PLATFORM_NOKIA = 1;
	public static final byte PLATFORM_MIDP1 = 2;
	public static final byte TRANS_NONE = 0;
	public static final byte TRANS_MIRROR_ROT180 = 1;
	public static final byte TRANS_MIRROR = 2;
	public static final byte TRANS_ROT180 = 3;
	public static final byte TRANS_MIRROR_ROT270 = 4;
	public static final byte TRANS_ROT90 = 5;
	public static final byte TRANS_ROT270 = 6;
	public static final byte TRANS_MIRROR_ROT90 = 7;
	public static final byte[][] TRANS_ARRAY = buildTransArray();

	/**
	 * Looked up as TRANS_ARRAY[a][b] with two TRANS_ codes (0..7); row and column 0 return the
	 * other code unchanged, each row is a permutation of 0..7, and for example
	 * [TRANS_ROT90][TRANS_ROT90] gives TRANS_ROT180 while [TRANS_ROT90][TRANS_ROT270] gives
	 * TRANS_NONE.
	 */
	static byte[][] buildTransArray() {
		return new byte[][] { { 0, 1, 2, 3, 4, 5, 6, 7 },
				{ 1, 0, 3, 2, 5, 4, 7, 6 }, { 2, 3, 0, 1, 6, 7, 4, 5 },
				{ 3, 2, 1, 0, 7, 6, 5, 4 }, { 4, 6, 5, 7, 0, 2, 1, 3 },
				{ 5, 7, 4, 6, 1, 3, 0, 2 }, { 6, 4, 7, 5, 2, 0, 3, 1 },
				{ 7, 5, 6, 4, 3, 1, 2, 0 } };
	}

	/**
	 * TYPE_NULL is -1 so it lies outside the 0..3 range of real element types.
	 */
	public static final short TYPE_NULL = -1;
	public static final short TYPE_IMG = 0;
	public static final short TYPE_RECT = 1;
	public static final short TYPE_TEXT = 2;
	public static final short TYPE_FRAME = 3;
	public static final short SEPARATE_FRAME = 6409;
	/**
	 * The logic range 6410..6665 spans 256 codes, one per byte value; SEPARATE_FRAME sits directly
	 * below it and SEPARATE_RECT directly above it.
	 */
	public static final short SEPARATE_LOGIC_BEG = 6410;
	public static final short SEPARATE_LOGIC_END = 6665;
	public static final short SEPARATE_RECT = 6666;
	public static final short SEPARATE_TEXT = 6667;
	
	
	public static final byte LOGIC_BODY = 0;
	public static final byte LOGIC_FEET = 1;
	public static final byte LOGIC_ATCK = 2;
	public static final byte LOGIC_BEAT = 3;
	public static final byte LOGIC_BAK0 = 4;
	public static final byte LOGIC_BAK1 = 5;
	public static final byte LOGIC_BAK2 = 6;
	public static final byte LOGIC_BAK3 = 7;
	
	/**
	 * Each LEVEL_ value is a different single bit (0x01 up to 0x20), so several can be ORed into
	 * one byte and tested with &.
	 */
	public static final byte LEVEL_TILE_SUR = 0X04;
	public static final byte LEVEL_TILE_OBJ=0X08;
	public static final byte LEVEL_OBJ_MASK = 0X10;
	public static final byte LEVEL_OBJ_TRIGGER=0X20;
	public static final byte LEVEL_TILE_BG = 0X02;
	public static final byte LEVEL_FLAG_PHY = 0X01;
	

}
