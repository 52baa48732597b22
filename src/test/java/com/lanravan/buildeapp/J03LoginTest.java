/*
 * Drives the login screen by hand and checks two paths. A valid phone and the SMS code the server
 * issued log the user in and open the main screen. A malformed phone or a wrong code leave the
 * user logged out.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.widget.EditText;

import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.application.MyApplication;

import org.junit.Test;

import backend.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J3: log in by phone with an SMS code. */
public class J03LoginTest extends AppTestCase {
    @Test
    public void phoneAndCodeLogInAndOpenTheMainScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.usename)).setText("13700000003");
        login.findViewById(R.id.getcode_text).performClick();
        // Both conditions are waited for: the server has recorded a code for the number, and the
        // get-code control has turned unclickable. Only then is the code typed in.
        waitFor(() -> AccountApi.lastCode("13700000003") != null && !login.findViewById(R.id.getcode_text).isClickable());
        ((EditText) login.findViewById(R.id.password)).setText(AccountApi.lastCode("13700000003"));
        login.findViewById(R.id.re_login).performClick();
        Intent main = nextStarted();
        assertEquals(MainNewActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("13700000003", MyApplication.getInstance().user.getMobile());
        assertNotNull(MyApplication.getInstance().user.getToken());
        // The token the app saved is sent back to the server's verifyToken. Its data must carry
        // status "1".
        assertEquals("1", JSON_status(post("/api/tool/verifyToken", null, "token", MyApplication.getInstance().user.getToken())));
    }

    /**
     * Reads the status field from the data string that post returns. JSON is written out in full
     * because this file does not import it.
     */
    private static String JSON_status(String data) {
        return com.alibaba.fastjson.JSON.parseObject(data).getString("status");
    }

    @Test
    public void malformedPhoneAndWrongCodeAreRefused() {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.usename)).setText("1234567");
        login.findViewById(R.id.getcode_text).performClick();
        // Seven digits fail the phone check before any request is sent. So the toast is already
        // there when the click returns, and the server has no code for the number.
        assertEquals("请先输入正确的手机号码...", latestToast());
        assertNull(AccountApi.lastCode("1234567"));

        ((EditText) login.findViewById(R.id.usename)).setText("13700000004");
        ((EditText) login.findViewById(R.id.password)).setText("000000");
        login.findViewById(R.id.re_login).performClick();
        // The test waits for a toast other than the phone-format one, i.e. the message from the
        // login attempt.
        waitFor(() -> latestToast() != null && !latestToast().startsWith("请先"));
        assertFalse(MyApplication.getInstance().isLogin());
        // A refused login leaves the login screen open.
        assertTrue(!login.isFinishing());
    }
}
