package com.sf.manager.input;

import com.sf.manager.IManager;

public interface IKeyInputManager extends IManager{


    /**
     * Called once per frame. isPressed reports only keys that went down since the previous call.
     */
    public void updateKey();

    public void keyDown(int device_keyCode);

    public void keyUp(int device_keyCode);

    public boolean isKey_input_active();

    public void    setKey_input_active(boolean flag_key_input_active);

    public void    clearKey();

    /**
     * vk_code may hold several bits, and any one of them matching gives true.
     */
    public  boolean isPressed(int vk_code);

    public  boolean isHolding(int vk_code);

    /**
     * Checks no key at all; it compares only the time from the last release to the last press.
     */
    public  boolean isPressedFaster(float sec);

    /**
     * 是否按下时间短暂<br><br>
     * <b>true</b><br><br>
     *    若vk_code 被按下，且小于sec释放<br><br>
     * @param vk_code
     * @param sec
     * @return
     * 
     */
    public  boolean isPressedFaster(int vk_code,float sec);

    /**
     * Checks no key at all; it compares only the duration of the last completed hold.
     */
    public  boolean isHoldingLonger(float sec);

    /**
     * <b>true</b><br>
     *   vk_code 被按下之后，持续 按下到 大于sec<br>
     * @param vk_code
     * @param sec
     * @return
     * 
     */
    public  boolean isHoldingLonger(int vk_code,float sec);


    /**
     * 是否有任何按键被按下
     * @return
     * 
     */
    public boolean isAnyKeyPressed();

    public boolean isAllKeyReleased();


}
