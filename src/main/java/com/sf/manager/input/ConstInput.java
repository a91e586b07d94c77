/*
 * Virtual key codes as bit flags, one bit per key, so a whole key state fits in one int. Keys
 * combine with bitwise OR and are tested with AND.
 */
package com.sf.manager.input;

public interface ConstInput {
    public static final int VK_NUM_0 = 0x1;
    public static final int VK_NUM_1 = 0x2;
    public static final int VK_NUM_2 = 0x4;
    public static final int VK_NUM_3 = 0x8;
    public static final int VK_NUM_4 = 0x10;
    public static final int VK_NUM_5 = 0x20;
    public static final int VK_NUM_6 = 0x40;
    public static final int VK_NUM_7 = 0x80;
    public static final int VK_NUM_8 = 0x100;
    public static final int VK_NUM_9 = 0x200;

    public static final int VK_STAR  = 0x400;
    public static final int VK_POUND = 0x800;

    /**
     * Direction bits go clockwise: up 0x1000, right 0x2000, down 0x4000, left 0x8000. That is not
     * the order they are declared in.
     */
    public static final int VK_PAD_UP = 0x1000;
    public static final int VK_PAD_DOWN = 0x4000;
    public static final int VK_PAD_LEFT = 0x8000;
    public static final int VK_PAD_RIGHT = 0x2000;
    public static final int VK_PAD_CENTER = 0x10000;

    public static final int VK_SOFT_LEFT  = 0x20000;
    public static final int VK_SOFT_RIGHT = 0x40000;
    public static final int VK_SOFT_BACK  = 0x80000;

    // 逻辑键由方向键位与对应数字键位组合而成
    public static final int VK_LOGIC_CENTER =  0x00050020;
    /**
     * 0x1004 is VK_PAD_UP (0x1000) plus VK_NUM_2 (0x4), so a nonzero AND test against it matches
     * either key.
     */
    public static final int VK_LOGIC_UP =  0x00001004;
    public static final int VK_LOGIC_RIGHT = 0x00002040;
    public static final int VK_LOGIC_DOWN = 0x00004100;
    public static final int VK_LOGIC_LEFT =  0x00008010;
    /**
     * 0x40020 is VK_SOFT_RIGHT (0x40000) plus VK_NUM_5 (0x20).
     */
    public static final int VK_LOGIC_ATTACK =  0x00040020;


}
