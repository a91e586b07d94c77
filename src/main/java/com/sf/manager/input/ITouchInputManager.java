/*
 * Contract for touch input read once per frame. MotionEvents are passed in, update_touch moves the
 * state on, and isPoint, isTouch and getTouchPoint read the result.
 */
package com.sf.manager.input;

import android.graphics.Point;
import android.view.MotionEvent;

import com.sf.manager.IManager;

public interface ITouchInputManager extends IManager{
    public static final int FLAG_TOUCH_ACTIVE = 0x1;
    public static final int FLAG_TOUCH_DEACTIVE = 0x0;

    public void     update_touch();

    public void handleTouchEvent(MotionEvent event);

    /**
     * 本次是否获取到新的触摸坐标值(未按下或者已经获取静止用true构造后,将会是false)
     * @return
     *
     */
    public boolean  isPoint();

    /**
     * 当前是否按下
     * @return
     *
     */
    public boolean isTouch();


    public Point getTouchPoint();



}
