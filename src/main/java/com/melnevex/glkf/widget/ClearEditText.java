/*
 * Shows a clear icon in the right compound-drawable slot while the field holds text, and empties
 * the field when a touch ends over that slot.
 */
package com.melnevex.glkf.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** 带清除标记的输入框, 有文字时右侧显示, 点它清空 */
public class ClearEditText extends EditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws each drawable with the bounds it already has.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A lift counts as a hit on the icon when it lands right of the width minus the total
        // right padding, which covers the drawable and its padding; the event still goes on to the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        // The null check covers text changes that arrive before the constructor has assigned the
        // drawable, such as ones from the superclass constructor.
        if (mClearDrawable != null) setClearIconVisible(s.length() > 0);
    }
}
