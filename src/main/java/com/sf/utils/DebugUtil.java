/*
 * Debug helpers: log prints to standard output, and execute schedules an empty task eight seconds
 * later.
 */
package com.sf.utils;

import android.os.Handler;

public class DebugUtil {

    public static void log(String info) {
        System.out.println(info);
    }


    public static void execute() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 8000);
    }
}
