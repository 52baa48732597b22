/*
 * Covers the home reward popup, the share buttons on home, the share-images screen and the invite
 * screen, and the friends list. Two users sign up with this user's uuid as inviter. The reward
 * popup then credits the balance. Each share() picks a platform in the share popup and checks the
 * chooser carries the invite link. It then waits for the server record's shareNum to reach the
 * running total. A second test adds a newer release record so the update popup shows first and the
 * reward popup follows.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.MyFriendsListActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.activity.ShareListActivity;
import com.lanravan.buildeapp.activity.UseVIPActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.fragment.HomeNewFragment;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.AccountApi;

import static com.lanravan.buildeapp.J05MainTabsTest.fragment;
import static com.lanravan.buildeapp.J05MainTabsTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: the home reward and share popups, the share images and invite screens, the invited friends. */
@Config(qualifiers = "w400dp-h3000dp")
public class J09ShareTest extends AppTestCase {

    static PopupWindow popup() {
        // The most recently shown popup from Robolectric's application shadow; it is null before
        // any popup appears.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks a platform in the share popup; the share sheet opens and the share is counted on the server. */
    static void share(int platform, JSONObject me, int shares) {
        ((ViewGroup) popup().getContentView()).getChildAt(platform).performClick();
        // The share starts a chooser whose wrapped intent holds the shared text.
        Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        // The text must carry the invite link, uid set to the sharer's uuid.
        assertTrue(((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("uid=" + me.getString("uuid")));
        // me is polled afresh each time, so this waits until the server raises the user's share
        // count to the expected running total.
        waitFor(() -> me.getIntValue("shareNum") == shares);
    }

    @Test
    public void rewardShareInviteAndFriends() throws Exception {
        MainNewActivity main = openMain("13900000901");
        // The server's record for this user; its money and shareNum fields are read as the server
        // updates them.
        JSONObject me = server.db.find("users", "mobile", "13900000901");
        for (String m : new String[]{"13900000911", "13900000912"}) { // sign up through this user's invite
            post("/api/login/getMobileCode", null, "mobile", m);
            // Passing this user's uuid as uid makes each new user an invitee of this one.
            post("/api/login/mobileLogin", null, "mobile", m, "code", AccountApi.lastCode(m), "uid", me.getString("uuid"));
        }
        // Waits for the reward popup, identified by its confirm button.
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.sure_ll) != null);
        popup().getContentView().findViewById(R.id.sure_ll).performClick();
        waitForToast("领取成功，红包已存入余额");
        // Confirming the reward adds it to the balance.
        assertEquals("1.88", me.getString("money"));
        ImageView homeShare = fragment(main, HomeNewFragment.class).getView().findViewById(R.id.share_image);
        assertTrue(homeShare.isShown() && homeShare.getDrawable() != null);
        homeShare.performClick();
        // Platform 0 in the popup; this is the first share, so the count must reach 1.
        share(0, me, 1);

        ShareListActivity images = open(ShareListActivity.class);
        ViewPager banner = (ViewPager) ((XBanner) images.findViewById(R.id.xbanner)).getChildAt(0);
        // Both share images must load into the banner before sharing.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        ImageView imagesShare = images.findViewById(R.id.share_image);
        assertTrue(imagesShare.isShown() && imagesShare.getDrawable() != null);
        imagesShare.performClick();
        share(1, me, 2);
        images.findViewById(R.id.next_tv).performClick();
        MyFriendsListActivity friends = open(nextStarted());
        // Focus gain is what loads the friends list.
        friends.onWindowFocusChanged(true);
        waitFor(() -> texts(friends).contains("13900000911") && texts(friends).contains("13900000912"));

        MyHuiYuanActivity vip = open(MyHuiYuanActivity.class);
        vip.findViewById(R.id.noVip_ll).performClick();
        UseVIPActivity invite = open(nextStarted());
        // The invite screen lists the same two invitees.
        waitFor(() -> texts(invite).contains("13900000911") && texts(invite).contains("13900000912"));
        assertTrue(texts(invite).contains("每邀请一位好友注册"));
        invite.findViewById(R.id.share_re).performClick();
        share(0, me, 3);
        invite.findViewById(R.id.share_re).performClick();
        share(2, me, 4); // QQ gets the invite link as well
        // The app's saved user is the same account the server counted shares for.
        assertEquals(MyApplication.getInstance().user.getUuid(), me.getString("uuid"));
    }

    @Test
    public void newerReleaseShowsTheUpdatePopupThenTheReward() throws Exception {
        // A release record for the app to show as an update; isAndroidOpen set to 1.
        JSONObject release = JSONObject.parseObject("{\"version\":\"2\",\"versionShow\":\"2.0\",\"versionCont\":\"修复已知问题\",\"appAndroidUrl\":\"\",\"isAndroidOpen\":\"1\"}");
        server.db.table("versions").add(release);
        // The record is removed in finally so other tests on the same server see no update popup,
        // even if this one fails.
        try {
            openMain("13900000921");
            waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.close) != null);
            assertEquals("最新版本：V2.0", ((TextView) popup().getContentView().findViewById(R.id.title)).getText().toString());
            popup().getContentView().findViewById(R.id.close).performClick();
            // Closing the update popup lets the reward popup show next.
            waitFor(() -> popup().getContentView().findViewById(R.id.sure_ll) != null);
        } finally {
            server.db.table("versions").remove(release);
        }
    }
}
