/*
 * Covers WeChat sign-in by the account set in the buildeapp.wechat property. An unknown openid is
 * sent to bind a phone by SMS code, and then to the main screen. The same openid signs in at once
 * the second time. With no account set, the sign-in fails with a toast and nobody is logged in.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.widget.EditText;

import com.lanravan.buildeapp.activity.BindPhoneActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.application.MyApplication;

import org.junit.After;
import org.junit.Test;

import backend.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J4: WeChat sign-in; a new WeChat account binds a phone and goes on to the main screen. */
public class J04WeChatLoginTest extends AppTestCase {
    @After
    public void clearAccount() {
        // The property is cleared after each test. Without this, the sign-in would see the
        // previous test's account.
        System.clearProperty("buildeapp.wechat");
    }

    @Test
    public void newWeChatAccountBindsAPhoneThenKnownOneLogsInAtOnce() throws Exception {
        // The openid before the comma is the value the bind screen is expected to receive as its
        // openid extra.
        System.setProperty("buildeapp.wechat", "wx-openid-4,小王");
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.wx_login).performClick();
        Intent bind = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-openid-4", bind.getStringExtra("openid"));

        // The bind screen is opened from the intent the app started, so it keeps the openid extra.
        BindPhoneActivity bindPhone = open(bind);
        ((EditText) bindPhone.findViewById(R.id.usename)).setText("13700000005");
        bindPhone.findViewById(R.id.getcode_text).performClick();
        waitFor(() -> AccountApi.lastCode("13700000005") != null);
        ((EditText) bindPhone.findViewById(R.id.password)).setText(AccountApi.lastCode("13700000005"));
        bindPhone.findViewById(R.id.re_login).performClick();
        assertEquals(MainNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13700000005", MyApplication.getInstance().user.getMobile());

        // Dropping the saved user makes the second sign-in start logged out. Because the openid is
        // now bound to the phone, it goes straight to the main screen without the bind step.
        MyApplication.getInstance().saveUser(null);
        LoginActivity again = open(LoginActivity.class);
        again.findViewById(R.id.wx_login).performClick();
        assertEquals(MainNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13700000005", MyApplication.getInstance().user.getMobile());
    }

    @Test
    public void signInErrorStaysOnLogin() {
        LoginActivity login = open(LoginActivity.class);
        // No account property is set here, so the sign-in cannot succeed.
        login.findViewById(R.id.wx_login).performClick();
        waitForToast("登录失败！");
        assertFalse(MyApplication.getInstance().isLogin());
    }
}
