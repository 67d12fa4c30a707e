/*
 * Writes info logs under one fixed tag; isDebug is a public flag that any code can change at
 * runtime.
 */
package com.melnevex.glkf.utils;

import android.util.Log;

/** 日志, isDebug 为 false 时不打印 */
public class L {

    public static boolean isDebug = true;

    private static final String TAG = "glkf";

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, msg);
    }
}
