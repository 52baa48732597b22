/*
 * Checks the detail screens for the five listing kinds: each loads the post named by dataId, with
 * its texts and image count. The call button shows a dial prompt whose confirm opens the dialer
 * with the post's phone. The server counts each phone view. After three views the fourth is
 * refused with a VIP offer, and one share earns another view. A second test shows that sharing
 * without a logged-in user closes the share sheet.
 */
package com.lanravan.buildeapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.FindWorksNewActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.activity.home.NewCleanDetActivity;
import com.lanravan.buildeapp.activity.home.NewGoodPeopleDetActivity;
import com.lanravan.buildeapp.activity.home.TwoShopDetActivity;
import com.lanravan.buildeapp.activity.publish.NewWorkerDetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.lanravan.buildeapp.J09ShareTest.popup;
import static com.lanravan.buildeapp.J09ShareTest.share;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: the listing detail screens show the post by dataId; the phone comes from the server, which asks for VIP. */
@Config(qualifiers = "w400dp-h3000dp")
public class J10DetailsTest extends AppTestCase {

    /** Opens the detail screen as the lists do and waits for the post's texts. */
    static Activity detail(Class<? extends Activity> cls, String dataId, String... shows) {
        // Built as the lists build it: dataId plus isShowBootom, which the call tests need.
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("dataId", dataId).putExtra("isShowBootom", true));
        // Waits on the first text only, then asserts all; shows must hold at least one text, or
        // shows[0] throws.
        waitFor(() -> texts(a).contains(shows[0]));
        for (String s : shows) {
            // The text is the failure message, so a missing one is named.
            assertTrue(s, texts(a).contains(s));
        }
        return a;
    }

    /** Taps the call button; the dial prompt's confirm opens the dialer with the post's phone. */
    static void call(Activity a, int button, String phone) {
        // The previous popup is kept so the wait needs a new prompt, not a stale one still on
        // screen.
        PopupWindow before = popup();
        a.findViewById(button).performClick();
        waitFor(() -> popup() != before && popup().isShowing() && popup().getContentView().findViewById(R.id.sure) != null);
        popup().getContentView().findViewById(R.id.sure).performClick();
        // getNextStartedActivity consumes the intent, so each call sees only its own dial.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    static int images(Activity a) {
        // The count of images the screen's RecyclerView adapter holds.
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void detailsShowPostsAndRevealPhonesUntilVipIsAskedFor() throws Exception {
        login("13900001001");
        JSONObject me = server.db.find("users", "mobile", "13900001001");
        Activity worker = detail(NewWorkerDetActivity.class, "5001", "木工师傅找活", "王师傅", "男 | 42岁", "十年木工经验");
        assertEquals(2, images(worker));
        call(worker, R.id.bootomText, "13800005001");
        Activity job = detail(FindWorksNewActivity.class, "5011", "招木工2名", "350元", "陈老板");
        assertEquals(1, images(job));
        call(job, R.id.bootomText, "13800005011");
        call(detail(FindWorksNewActivity.class, "5012", "招水电工", "面议"), R.id.bootomText, "13800005012");
        // Each revealed phone is counted on the server: three so far.
        assertEquals(3, me.getIntValue("phoneViews"));

        Activity fourth = detail(NewWorkerDetActivity.class, "5002", "水电工接活");
        fourth.findViewById(R.id.bootomText).performClick(); // the day's views are used up: VIP is offered
        // Instead of the dial prompt, the popup offers VIP through kt_vip.
        waitFor(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.kt_vip) != null);
        popup().getContentView().findViewById(R.id.kt_vip).performClick();
        assertEquals(MyHuiYuanActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The refused view was not counted.
        assertEquals(3, me.getIntValue("phoneViews"));
        job.findViewById(R.id.next_img).performClick(); // sharing the post earns one more view
        share(0, me, 1);
        // With the earned view, the fourth phone is revealed.
        call(fourth, R.id.bootomText, "13800005002");

        Activity clean = detail(NewCleanDetActivity.class, "5021", "新房开荒保洁", "西湖区", "教工路50号", "专业开荒保洁");
        assertEquals(1, images(clean));
        call(clean, R.id.bootomText, "13800005021");
        Activity people = detail(NewGoodPeopleDetActivity.class, "5041", "拾金不昧的保洁阿姨", "西湖边", "捡到钱包原物奉还");
        call(people, R.id.bootomText, "13800005041");
        Activity shop = detail(TwoShopDetActivity.class, "5031", "九成新电锤转让", "￥150", "用过两次，配钻头");
        assertEquals(1, images(shop));
        // The shop screen's call button is bootomRe, not bootomText.
        call(shop, R.id.bootomRe, "13800005031");
    }

    @Test
    public void sharingWhileLoggedOutClosesTheSheet() {
        Activity worker = detail(NewWorkerDetActivity.class, "5001", "木工师傅找活");
        worker.findViewById(R.id.next_img).performClick();
        // The share sheet that next_img opened.
        PopupWindow sheet = popup();
        ((ViewGroup) sheet.getContentView()).getChildAt(0).performClick(); // WeChat: no user to share as
        // With no user to share as, picking a platform closes the sheet.
        assertFalse(sheet.isShowing());
    }
}
