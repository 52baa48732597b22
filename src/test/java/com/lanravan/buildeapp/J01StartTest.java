/*
 * Opens the welcome screen under different stored states and checks which activity it starts next.
 * The states are a first use, a first-use flag already cleared with no user logged in, a saved
 * user whose token the server accepts, and a saved user whose token a later login has replaced. A
 * last test passes install data in the intent and checks that the inviter's uid ends up in shared
 * preferences.
 */
package com.lanravan.buildeapp;

import android.content.Intent;

import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.activity.GuideActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.WelComeActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** J1: the start asks the server (checkToken) and routes to guide, login or the main screen. */
public class J01StartTest extends AppTestCase {

    /**
     * Each call opens a fresh welcome screen. nextStarted then takes the next queued start that
     * names a component, so each call reports its own route.
     */
    private static String routeFromWelcome() {
        open(WelComeActivity.class);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void firstUseGoesToGuideAndLaterToLogin() {
        assertEquals(GuideActivity.class.getName(), routeFromWelcome());
        // With FirstUse stored as false, the same welcome screen no longer goes to the guide.
        SpUtil.saveBooleanToSP(RuntimeEnvironment.getApplication(), "FirstUse", false);
        assertEquals(LoginActivity.class.getName(), routeFromWelcome());
    }

    @Test
    public void validTokenGoesToMainAndExpiredTokenToLogin() throws Exception {
        User user = login("13900000001");
        assertEquals(MainNewActivity.class.getName(), routeFromWelcome());
        // The second login gets a new token from the server. The user from the first login still
        // holds the old one.
        login("13900000001"); // a new login makes the earlier token unknown
        // Only the in-memory user is set back, without saveUser, so the welcome screen checks the
        // stale token.
        MyApplication.getInstance().user = user;
        assertEquals(LoginActivity.class.getName(), routeFromWelcome());
    }

    @Test
    public void installDataStoresTheInviterUid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelComeActivity.class);
        intent.putExtra("openinstall_data", "{\"uid\":\"10077\"}");
        open(intent);
        // The uid is polled for, up to 10 s, because it may be stored after setup returns.
        waitFor(() -> "10077".equals(SpUtil.getStringSP(RuntimeEnvironment.getApplication(), "uid", "")));
    }
}
