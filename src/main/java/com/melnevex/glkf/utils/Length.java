/*
 * Converts dp to pixels using the display density.
 */
package com.melnevex.glkf.utils;

import android.content.Context;

/** 尺寸换算 */
public class Length {

    public int Dp2Px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 3 dp at density 1.5 is 4.5, which gives 5 px.
        return (int) (dp * scale + 0.5f);
    }
}
