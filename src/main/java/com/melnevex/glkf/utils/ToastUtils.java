/*
 * Shows a short toast; it must be called on a thread with a Looper, such as the main thread.
 */
package com.melnevex.glkf.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void toastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
