/*
 * Logs a user in, sets a location, grants permissions, and opens the main screen through openMain.
 * The fragment helper finds a tab's fragment, so its hidden state can be checked. The test checks
 * four things in order. First, before location has started, a tab tap leaves the tab hidden. Once
 * located, taps switch tabs. Next, a local broadcast of a new message shows the red dot. Last, two
 * back presses finish the screen, with a temporary SecurityManager turning the process exit into
 * an exception. token logs a number in on the server only, for tests that need a second user's
 * token.
 */
package com.lanravan.buildeapp;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.fragment.HomeNewFragment;
import com.lanravan.buildeapp.fragment.MineNewFragment;
import com.lanravan.buildeapp.fragment.NewPublishFragment;

import backend.AccountApi;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the main screen's tabs (once location has started), the message red dot, two back presses quit. */
public class J05MainTabsTest extends AppTestCase {

    /** Logs in, sets the location stand-in and the granted permissions, and opens the main screen. */
    static MainNewActivity openMain(String mobile) throws Exception {
        // The user is saved in the app before the main screen opens. Its home tab then asks the
        // server as a logged-in user.
        login(mobile);
        System.setProperty("buildeapp.location", "30.27,120.15,浙江省,杭州市,西湖区,文三路1号");
        // All five permissions are granted up front. They cover location, storage and phone state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return open(MainNewActivity.class);
    }

    /**
     * Returns the first fragment of the class in the support fragment manager. If none is there,
     * it fails with an AssertionError.
     */
    static <T extends Fragment> T fragment(MainNewActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Logs a user in on the server only (not in the app) and returns the token. */
    static String token(String mobile) throws Exception {
        post("/api/login/getMobileCode", null, "mobile", mobile);
        // The code passed is the one the server recorded for the request just made.
        return JSON.parseObject(post("/api/login/mobileLogin", null, "mobile", mobile, "code", AccountApi.lastCode(mobile),
                "uid", "")).getString("token");
    }


    @Test
    public void tabsSwitchOnceLocatedRedDotAndTwoBacksQuit() throws Exception {
        MainNewActivity main = openMain("13900000501");
        // Home is the visible tab right after opening.
        assertFalse(fragment(main, HomeNewFragment.class).isHidden());
        // before location has started a tap only starts it
        assertFalse(MyApplication.getInstance().isStaetLocated());
        // The first tap comes before location has started. It leaves the Mine tab hidden, and the
        // test then waits for the location flag to turn on.
        main.findViewById(R.id.tab_me).performClick();
        assertTrue(fragment(main, MineNewFragment.class).isHidden());
        waitFor(() -> MyApplication.getInstance().isStaetLocated());

        // Once located, each tap shows its tab and hides the one shown before. The test checks
        // each pair in turn.
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> !fragment(main, MineNewFragment.class).isHidden());
        assertTrue(fragment(main, HomeNewFragment.class).isHidden());
        main.findViewById(R.id.tab_service).performClick();
        waitFor(() -> !fragment(main, NewPublishFragment.class).isHidden());
        assertTrue(fragment(main, MineNewFragment.class).isHidden());
        main.findViewById(R.id.tab_home).performClick();
        waitFor(() -> !fragment(main, HomeNewFragment.class).isHidden());

        // The dot is hidden first. Its turning visible then proves the broadcast did it, not the
        // screen's setup.
        View dot = main.findViewById(R.id.message2);
        dot.setVisibility(View.INVISIBLE);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(MainNewActivity.MESSAGE_RECEIVED_ACTION)
                .putExtra(MainNewActivity.KEY_MESSAGE, "新消息").putExtra(MainNewActivity.KEY_EXTRAS, "{\"key\":\"0\"}"));
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        // The first back press only shows the hint toast and keeps the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // the second press finishes and exits the process: the exit is stopped here
        SecurityManager old = System.getSecurityManager();
        // Any exit now throws a SecurityException instead of stopping the test JVM.
        // checkPermission is left empty so every other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        // If the exit happens while waitFor runs the looper, it escapes as a RuntimeException. The
        // catch still checks that the screen was finishing.
        try {
            waitFor(main::isFinishing);
        } catch (RuntimeException exited) {
            assertTrue(main.isFinishing());
        } finally {
            // The previous security manager is put back even when the wait fails. Later tests then
            // run under it again.
            System.setSecurityManager(old);
        }
        assertTrue(main.isFinishing());
    }
}
