/*
 * Turns Android touch events into per-frame flags. handleTouchEvent records the latest
 * coordinates, sets flag_touch on a down and clears all flags on an up or a cancel. update_touch,
 * called once per frame, raises flag_point for one update after a press begins.
 */
package com.sf.manager.input;

import android.graphics.Point;
import android.view.MotionEvent;

public class TouchInputManager implements ITouchInputManager,ConstInput{

    protected int flag_touch;
    protected int flag_point;
    protected int tmp_flag_touch ;
    protected Point pressed_point ;

    public TouchInputManager(){
        flag_touch = FLAG_TOUCH_DEACTIVE;
        flag_point = FLAG_TOUCH_DEACTIVE;
        tmp_flag_touch = FLAG_TOUCH_DEACTIVE;
    }

    public void destroy() {}

    public void handleTouchEvent(MotionEvent event){
        // Each event makes a new Point, so a reference returned by getTouchPoint keeps its values
        // after later events. Before the first event it is null.
        pressed_point = new Point(
                (int)event.getX(),(int)event.getY());
        // getAction is not masked. Only a plain down, the final up or a cancel changes the flags,
        // and every other action only moves the point.
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
            flag_touch = FLAG_TOUCH_ACTIVE;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            flag_touch = FLAG_TOUCH_DEACTIVE;
            flag_point = FLAG_TOUCH_DEACTIVE;
            tmp_flag_touch = FLAG_TOUCH_DEACTIVE;
            break;
        default:
            break;
        }
    }


    public boolean isPoint(){
        return flag_point == FLAG_TOUCH_ACTIVE;
    }

    public boolean isTouch(){
        return flag_touch == FLAG_TOUCH_ACTIVE;
    }


    public void  update_touch(){
        // On the first update after a down, tmp 0 XOR touch 1 gives point 1. On the next update, 1
        // XOR 1 gives 0, so isPoint is true for one frame per press.
        flag_point = tmp_flag_touch ^ flag_touch;
        tmp_flag_touch = flag_touch;
    }

    public Point getTouchPoint(){
        return pressed_point;
    }

}
