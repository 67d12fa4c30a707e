/*
 * Registers every screen with AppManager on create and removes it on destroy. It also offers one
 * lazily built loading dialog per activity, which subclasses show and hide around requests.
 */
package com.melnevex.glkf.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.melnevex.glkf.utils.AppManager;

/** 所有界面的基类, 也是各 Fragment 的宿主 */
public class BaseActivity extends FragmentActivity {

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        hideDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /** 显示加载框 */
    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        // Skips showing while the activity is finishing, when its window may already be going
        // away.
        if (!isFinishing()) dialog.show();
    }

    /** 关闭加载框 */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
