/*
 * View helpers that tolerate null: a null view or TextView is skipped, and setVisibleGone2 behaves
 * exactly like setVisibleGone.
 */
package com.melnevex.glkf.utils;

import android.view.View;
import android.widget.TextView;

public class MyUtils {

    /** 下拉菜单的显示和隐藏 */
    public static void setVisibleGone(View view, int visibility) {
        // visibility takes View.VISIBLE, INVISIBLE or GONE.
        if (view != null) view.setVisibility(visibility);
    }

    /** 筛选面板的显示和隐藏 */
    public static void setVisibleGone2(View view, int visibility) {
        setVisibleGone(view, visibility);
    }

    /** 空值显示为空字符串 */
    public static void setTextView(TextView textView, String text) {
        if (textView != null) textView.setText(text == null ? "" : text);
    }
}
