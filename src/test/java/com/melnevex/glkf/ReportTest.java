/*
 * Checks that the report tab loads the web login page for the stored account and that its progress
 * dialog closes when the page finishes. After login, the looper idles until quiet, so that the
 * project tab's answers cannot close the shared dialog. The URL must be WEB_LOGIN followed by
 * BackendServer.encrypt("zhangsan"). Robolectric loads no page, so onPageFinished is called
 * directly on the view's client.
 */
package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

public class ReportTest extends AppTestBase {

    @Test
    public void reportTabLoadsTheChartsPageOfTheStoredAccountAndClosesItsDialog() {
        MainActivity main = login();
        idleUntilQuiet();   // the project tab's first requests close the shared dialog when they answer
        main.findViewById(R.id.rb_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = (WebView) main.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(GlobalField.WEB_LOGIN + BackendServer.encrypt("zhangsan"), url);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(dialog.isShowing());
    }
}
