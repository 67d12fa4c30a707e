/*
 * Runs once when the process starts: initializes the Baidu map SDK and the FIR SDK with this
 * context, then sets L.isDebug to false.
 */
package com.melnevex.glkf.base;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.melnevex.glkf.utils.L;

import im.fir.sdk.FIR;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        SDKInitializer.initialize(this);

        FIR.init(this);

        L.isDebug=false;

    }

}
