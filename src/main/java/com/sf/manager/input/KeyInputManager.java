/*
 * Tracks device keys as virtual key bit masks together with when they went down and up. keyDown
 * and keyUp set and clear bits in the live mask and record press and release times. updateKey,
 * called once per frame, works out which bits went down since its last call. isPressed reads that
 * result, while isHolding and the timing queries read the live mask or the recorded times. While
 * input is inactive, key events are ignored and all state is held at zero.
 */
package com.sf.manager.input;

import android.view.KeyEvent;

public class KeyInputManager implements ConstInput,IKeyInputManager{

    /**
     * Bits that went from up to down between the last two updateKey calls.
     */
    protected int key_buf_input_change;
    protected int key_buf_input_last;
    protected int key_buf_input_now;

    protected long release_start_time_ct;
    protected long press_start_time_ct;
    protected float releasedTime  ; ///< 距上次释放按键的时间(秒),在按下按键时计算
    protected float holdTime  ; ///< 上次按键持续按下的时间(秒),在释放按键时计算


    protected boolean flag_key_input_active = true;

    public KeyInputManager(){
    }


    public void destroy() {
        clearKey();
    }

    public void updateKey(){
        // With last 0x1004 and now 0x5104, XOR gives 0x4100 and the AND with now keeps 0x4100, so
        // only newly pressed bits survive. A bit that was released is cleared by the AND.
        key_buf_input_change = (key_buf_input_last ^ key_buf_input_now) & key_buf_input_now;
        key_buf_input_last = key_buf_input_now;
    }


    public void keyDown(int device_keyCode){
        if(isKey_input_active()){
            // A key with no mapping gives 0, so the OR changes nothing, but the timestamps below
            // are still updated.
            key_buf_input_now |= getVK_code(device_keyCode) ;
            press_start_time_ct = System.currentTimeMillis();



            // This is the gap since the last keyUp of any key. Before any release,
            // release_start_time_ct is 0, so the first value is the full epoch time in seconds.
            releasedTime = (press_start_time_ct- release_start_time_ct)/1000f;
        }
    }


    public void keyUp(int device_keyCode){
        if(isKey_input_active()){
            key_buf_input_now &= ~getVK_code(device_keyCode);
            release_start_time_ct = System.currentTimeMillis();
            holdTime = (release_start_time_ct - press_start_time_ct) /1000f;
        }
    }

    /**
     * Each direction maps to a logic key, so it sets both a pad bit and a number bit.
     */
    private int getVK_code(int device_keyCode){
        int vk_code = 0;
        // Math.abs lets negative device codes match too. Any other code gives 0.
        switch (Math.abs(device_keyCode)) {

        case KeyEvent.KEYCODE_DPAD_UP:
            vk_code = VK_LOGIC_UP;
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            vk_code = VK_LOGIC_DOWN;
            break;



        case KeyEvent.KEYCODE_DPAD_LEFT:
            vk_code = VK_LOGIC_LEFT;
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            vk_code = VK_LOGIC_RIGHT;
            break;


        case KeyEvent.KEYCODE_DPAD_CENTER:
            vk_code = VK_PAD_CENTER;
            break;


        case KeyEvent.KEYCODE_BACK:
            vk_code = VK_SOFT_BACK;
            break;

        }

        return vk_code;
    }

    public boolean isKey_input_active() {
        return flag_key_input_active;
    }


    /**
     * Turning input off clears all buffers and timings. Turning it on leaves the state as it is.
     */
    public void setKey_input_active(boolean flag_key_input_active) {
        this.flag_key_input_active = flag_key_input_active;
        if(! isKey_input_active()){
            clearKey();
        }
    }


    public void    clearKey(){
        key_buf_input_change = key_buf_input_last = key_buf_input_now = 0;
        releasedTime = 0f;
        holdTime = 0f;

    }

    /**
     * True only between the updateKey that saw the bit newly set and the next updateKey. Any one
     * bit of a combined code matches.
     */
    public boolean isPressed(int vk_code)
    {
        return (key_buf_input_change & vk_code) != 0;
    }

    public boolean isHolding(int vk_code)
    {
        return (key_buf_input_now & vk_code) != 0;
    }


    /**
     * Ignores which key was used and compares the last gap between a release and the next press
     * with sec.
     */
    public boolean isPressedFaster(float sec) {
        return releasedTime < sec;
    }


    public boolean isPressedFaster(int vk_code, float sec) {
        return isPressed(vk_code) && isPressedFaster(sec);
    }


    /**
     * holdTime changes only on keyUp, so this reports on the last finished hold, not one still
     * going on.
     */
    public boolean isHoldingLonger(float sec) {
        return holdTime > sec;
    }


    /** Whether vk_code is held and the hold going on now has lasted more than sec. */
    public boolean isHoldingLonger(int vk_code, float sec) {
        // press_start_time_ct is the latest press of any key, so with two keys down the time
        // counts from the later press.
        return isHolding(vk_code) && (System.currentTimeMillis() - press_start_time_ct) / 1000f > sec;
    }





    public boolean isAllKeyReleased() {
        return key_buf_input_now == 0;
    }


    public final boolean isAnyKeyPressed() {

        return key_buf_input_now != 0;
    }

}
