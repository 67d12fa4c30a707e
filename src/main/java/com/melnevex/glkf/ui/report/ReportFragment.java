/*
 * Shows a report web page inside a fragment. onCreateView inflates the layout and binds the title
 * and WebView through ButterKnife, then init sets the title, keeps the host as a BaseActivity and
 * configures the WebView. The page address is the login URL with the account value from the
 * user-info preferences appended. The host's loading dialog is shown before loading and hidden
 * when the page finishes, when loading fails, or once progress reaches 75 percent.
 */
package com.melnevex.glkf.ui.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melnevex.glkf.R;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.base.GlobalField;

public class ReportFragment extends Fragment {

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.webview)
    WebView webview;

    /**
     * Set in init; the dialog, preferences and toast calls all go through it, so it must be
     * assigned before setWebSettings runs.
     */
    private BaseActivity activity;

    /**
     * Must run after ButterKnife.inject because it uses tv_title and webview; the cast throws
     * ClassCastException if the host activity is not a BaseActivity.
     */
    private void init(){
        tv_title.setText("数据报表");
        activity = (BaseActivity) getActivity();
        setWebSettings();
    }

    private void setWebSettings() {
        // CookieSyncManager needs createInstance before getInstance can be used; session cookies
        // are then removed before the login page is requested.
        CookieSyncManager.createInstance(activity);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();

        // Closed by whichever of onPageFinished, onReceivedError or the progress check fires
        // first; hideDialog can run several times for one load.
        activity.showDialog();
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);// 使用js
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.requestFocus();
        webview.clearHistory();
        setting.setBlockNetworkImage(false);
        webview.setInitialScale(100);// 100代表不缩放
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        SharedPreferences info = activity.getSharedPreferences(GlobalField.USERINFO_SP_NAME, Context.MODE_PRIVATE);
        // When no account is stored the default empty string is used, and the bare WEB_LOGIN
        // address is loaded.
        String userName = info.getString("encryptionUserAccount", "");
        webview.loadUrl(GlobalField.WEB_LOGIN + userName);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                activity.hideDialog();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                activity.hideDialog();
                Toast.makeText(activity, "加载失败，请稍候再试", Toast.LENGTH_SHORT).show();
            }
        });
        WebChromeClient wcc = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Fires on every progress update at or above 75, so updates of 75, 90 and 100 each
                // call hideDialog again.
                if (newProgress >= 75) {
                    //加载达到75%  圆形进度条消失,  所见为不用再显示等待的提示框
                    activity.hideDialog();
                    setting.setBlockNetworkImage(false);
                }
            }
        };
        webview.setWebChromeClient(wcc);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_report, container, false);

        // Binding has to come before init, which dereferences the injected views.
        ButterKnife.inject(this,v);

        init();

        return v;
    }


}
