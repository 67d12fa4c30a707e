/*
 * Logs in through the real login screen against the backend that the base class starts. With the
 * right password the main screen must open, the login screen must finish, and the account must be
 * kept both in memory and, encrypted, in the userinfo preferences. With a wrong password the
 * server's message must appear as a toast and nothing may change.
 */
package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.ui.MainActivity;
import com.melnevex.glkf.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.BackendServer;

public class LoginTest extends AppTestBase {

    /**
     * Returns as soon as the click is made; the answer comes on another thread, so callers wait
     * with next or awaitToast.
     */
    private static LoginActivity typeAndLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void rightPasswordOpensMainAndKeepsTheAccount() {
        LoginActivity login = typeAndLogin("lisi", "abc123");
        next(login, MainActivity.class);
        // Checked after the main screen has started, so the finish call has already been made by
        // then.
        assertTrue(login.isFinishing());
        assertEquals("lisi", UserHttpResult.userAccount);
        assertEquals(BackendServer.encrypt("lisi"), login.getSharedPreferences("userinfo", Context.MODE_PRIVATE)
                .getString("encryptionUserAccount", null));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = typeAndLogin("zhangsan", "654321");
        awaitToast("账号或密码错误");
        // Checked only after the toast, so the answer has been fully handled and it started no
        // screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The key must be absent, not merely empty.
        assertFalse(login.getSharedPreferences("userinfo", Context.MODE_PRIVATE).contains("encryptionUserAccount"));
    }
}
