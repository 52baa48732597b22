/*
 * Robolectric test of the Mine tab, plus static helpers that the later wallet, bond, promotion,
 * membership and message tests import. The test seeds a user's name, balance and bond on the
 * server and grants permissions, then sets a location through the buildeapp.location property and
 * waits for the app's located flag. It then checks the tab's texts, checks that each of eight
 * entries starts its own screen, and checks that logout clears the user and finishes the activity.
 * The helpers edit server rows directly, set a pay password through the code-checked endpoint, and
 * find, click or count views on screen.
 */
package com.lanravan.buildeapp;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.AboutUsActivity;
import com.lanravan.buildeapp.activity.ChangePhoneActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.MyMessageActivity;
import com.lanravan.buildeapp.activity.MyMoneyActivity;
import com.lanravan.buildeapp.activity.PersonalActivity;
import com.lanravan.buildeapp.activity.SaveMoneyActivity;
import com.lanravan.buildeapp.activity.SuggestBackActivity;
import com.lanravan.buildeapp.activity.publish.MyTGMoneyActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: the Mine tab of the main screen shows the user's data, opens the mine screens and logs out. */
public class J23MineTabTest extends AppTestCase {

    @Test
    public void mineTabShowsUserOpensScreensAndLogsOut() throws Exception {
        String token = login("13923000001").getToken();
        // The name is set through the update endpoint, while the balance and bond are written
        // straight into the server row; the tab must show all three along with the mobile number
        // and 普通用户.
        post("/api/users/update", token, "userName", "王师傅");
        account("13923000001", "88.50").put("bonds", "500");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        System.setProperty("buildeapp.location", "30.27,120.15,浙江省,杭州市,西湖区,文三路90号");
        MainNewActivity main = open(MainNewActivity.class);
        // The Mine tab is opened only after the app reports its located flag.
        waitFor(() -> MyApplication.getInstance().isStaetLocated());
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> texts(main).contains("王师傅"));
        String shown = texts(main);
        assertTrue(shown, shown.contains("13923000001") && shown.contains("88.50") && shown.contains("500") && shown.contains("普通用户"));
        // ids and screens are parallel arrays of the same length: the entry at index i must start
        // the activity at index i.
        int[] ids = {R.id.mine_head, R.id.mine_money_ll, R.id.mine_tg_ll, R.id.mine_save_money, R.id.mine_message,
                R.id.mine_change_phone, R.id.mine_suggest, R.id.mine_about};
        Class<?>[] screens = {PersonalActivity.class, MyMoneyActivity.class, MyTGMoneyActivity.class, SaveMoneyActivity.class,
                MyMessageActivity.class, ChangePhoneActivity.class, SuggestBackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Clearing the queue before each click makes nextStarted return the Intent from this
            // click, not one left over from an earlier entry.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        main.findViewById(R.id.mine_logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logout must drop the cached user, start LoginActivity and finish the main screen.
        assertNull(MyApplication.getInstance().user);
        assertTrue(main.isFinishing());
    }

    // Helpers shared by the tests of J23-J30.

    /** The user's row on the server, given this balance. */
    static JSONObject account(String mobile, String money) {
        // The mobile must already have a users row, as login creates. The returned row is the one
        // tests put fields into, such as bonds or money, and later assert on after UI actions, so
        // no request is needed to change them.
        JSONObject row = server.db.find("users", "mobile", mobile);
        row.put("money", money);
        return row;
    }

    /** Sets the user's 6-digit pay password through the server, as ChangePasswordActivity does. */
    static void payPassword(String token, String mobile, String pwd) throws Exception {
        // A code is requested first, so AccountApi.lastCode holds a fresh one for this mobile; the
        // same password goes into both fields, so the endpoint's match check passes.
        post("/api/login/getMobileCode", null, "mobile", mobile);
        post("/api/users/actPayPassword", token, "phone", mobile, "code", AccountApi.lastCode(mobile),
                "payPassword", pwd, "payPasswordAgain", pwd);
    }

    /** Clicks the list row that shows this text. */
    static void clickRow(String text) {
        // Climbs from the text's view to the direct child of the RecyclerView, which is the row,
        // and clicks it; the text must sit inside a RecyclerView.
        View v = find(text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Types the digits on the pay popup's keyboard. */
    static void typeKeys(String digits) {
        // Each digit is pressed by finding the key whose text is that digit, so 246810 clicks six
        // keys in order.
        for (char c : digits.toCharArray()) {
            find(String.valueOf(c)).performClick();
        }
    }

    /** Rows held by the first XRecyclerView under the view. */
    static int rows(View view) {
        // Depth-first search. An XRecyclerView returns the item count of the adapter from
        // getOriginalAdapter. Any other view searches its children in order and returns the first
        // count found, or -1 when no list is found.
        if (view instanceof XRecyclerView) {
            return ((XRecyclerView) view).getOriginalAdapter().getItemCount();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int n = rows(((ViewGroup) view).getChildAt(i));
            // n >= 0 tells a found list, even an empty one with 0 rows, apart from the -1 of a
            // subtree with no list.
            if (n >= 0) {
                return n;
            }
        }
        return -1;
    }

    /** Waits until the activity shows this text. */
    static void waitText(Activity a, String text) {
        try {
            waitFor(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            // The AssertionError from waitFor is replaced by one that names the missing text and
            // lists the screen's texts joined with |.
            throw new AssertionError("no " + text + " in " + texts(a).replace('\n', '|'));
        }
    }
}
