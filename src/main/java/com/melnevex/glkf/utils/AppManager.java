/*
 * Keeps one process-wide stack of live activities. BaseActivity pushes each one on create and
 * removes it on destroy, and finishActivity pops and finishes the most recent one.
 */
package com.melnevex.glkf.utils;

import android.app.Activity;

import java.util.Stack;

/** Activity 栈管理 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removing an activity that is not in the stack does nothing.
        activityStack.remove(activity);
    }

    /** 结束当前 (最后加入的) Activity */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }
}
