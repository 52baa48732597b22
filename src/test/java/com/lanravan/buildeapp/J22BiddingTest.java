/*
 * Robolectric tests of bidding on purchase orders: a buyer's order is bid on by a store user
 * through the order tab, the detail screen, a confirmation popup and the bid form, and the bid is
 * then checked in the server's orderTenders table. The same order list also holds awarded bids,
 * and the detail of one must show the winning store and price. A third user with no store or bond
 * is sent to a screen listing what is missing. A second test checks that destroying the main
 * screen freezes a row's countdown.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanravan.buildeapp.activity.BaoZhengJiaoActivity;
import com.lanravan.buildeapp.activity.MainActivity;
import com.lanravan.buildeapp.activity.message.DoneAllInfromationActivity;
import com.lanravan.buildeapp.activity.message.JinBiaoDetActivity;
import com.lanravan.buildeapp.activity.message.JinBiaoIngActivity;
import com.lanravan.buildeapp.activity.message.JinBiaoSuccessActivity;
import com.lanravan.buildeapp.activity.message.ZhaoBiaoDetActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.fragment.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.lanravan.buildeapp.J14StoresTest.popup;
import static com.lanravan.buildeapp.J17OrderPayTest.*;
import static com.lanravan.buildeapp.J18MyOrdersTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: bid orders and awards of the city; bid on one (rules, amount, ticked rules); what is missing before bidding. */
@Config(qualifiers = "h1600dp") // tall enough to lay out the whole bid list
public class J22BiddingTest extends AppTestCase {

    /**
     * Text of the detail screen's bottom button, read again and again to follow the order's state:
     * placeholder, own order, open for bids or already bid.
     */
    private static String bottom(ZhaoBiaoDetActivity det) {
        return ((TextView) det.findViewById(R.id.bottom_text)).getText().toString();
    }

    /**
     * Starts the detail screen for orderId straight from an Intent; returning before the order
     * loads would let a caller read 竞标 and fail its assertion.
     */
    private static ZhaoBiaoDetActivity detail(String orderId) {
        ZhaoBiaoDetActivity det = open(new Intent(RuntimeEnvironment.getApplication(), ZhaoBiaoDetActivity.class).putExtra("orderId", orderId));
        waitFor(() -> !"竞标".equals(bottom(det))); // the layout's text until the order loads
        return det;
    }

    @Test
    public void bidOnAnOrderOfTheCityAndSeeTheAwards() throws Exception {
        // The buyer's own order is used in every part of the test; opened by its owner, the detail
        // shows 本人不能抢单.
        User u = buyer("13622010001");
        String mine = order(u);
        assertEquals("本人不能抢单", bottom(detail(mine)));
        User store = store("13622010002");
        // The store user's order list view is kept, because the later search for awarded bids runs
        // on the same view.
        View bids = tab(R.id.tab_order, MessageFragment.class);
        String title = "东鹏抛釉砖 800x800等2种商品";
        // Both the new order and a second listed order must exist as views before the click; the
        // tall screen qualifier on the class gives the list room to lay them out.
        waitFor(() -> find(bids, title) != null && find(bids, "瓷砖 800x800 抛釉砖") != null);
        click(bids, title);
        ZhaoBiaoDetActivity det = open(nextOf(ZhaoBiaoDetActivity.class));
        waitFor(() -> "我要抢单".equals(bottom(det)));
        det.findViewById(R.id.bottom_re).performClick();
        TextView sure = popup().findViewById(R.id.sure);
        // The popup is clicked only once its button reads 确定, so the click hits the popup in its
        // ready state.
        waitFor(() -> "确定".equals(sure.getText().toString()));
        sure.performClick();
        JinBiaoIngActivity bid = open(nextStarted());
        // The form checks its inputs in this order: an empty amount gives 请输入抢单金额, an amount with
        // the rules unticked gives 请阅读抢单规则, and only with both filled does submitting start
        // JinBiaoSuccessActivity.
        bid.findViewById(R.id.jinbiao_re).performClick();
        assertEquals("请输入抢单金额", latestToast());
        ((EditText) bid.findViewById(R.id.num)).setText("300");
        bid.findViewById(R.id.jinbiao_re).performClick();
        assertEquals("请阅读抢单规则", latestToast());
        bid.findViewById(R.id.rule_image).performClick();
        bid.findViewById(R.id.jinbiao_re).performClick();
        assertEquals(JinBiaoSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The detail screen opened earlier refreshes to 已抢单 after the bid, and the stored price
        // keeps two decimals: 300 entered becomes 300.00.
        waitFor(() -> "已抢单".equals(bottom(det)));
        assertEquals("300.00", row("orderTenders", "orderId", mine).getString("price"));

        // the awards tab lists the city's awarded bids
        String award = "订单编号:202601019003";
        // Awarded bids appear in the same list under their order numbers; the detail of one must
        // show the winning store and its 650.00 price.
        waitFor(() -> find(bids, award) != null && find(bids, "订单编号:202601019004") != null);
        click(bids, award);
        JinBiaoDetActivity won = open(nextOf(JinBiaoDetActivity.class));
        waitFor(() -> texts(won).contains("鑫源建材商行") && texts(won).contains("650.00"));

        // a user without a store or bond is shown what is missing
        login("13622010003");
        // Logged in as a user with no store and no bond, the same order's bid flow ends on
        // DoneAllInfromationActivity instead of the bid form.
        ZhaoBiaoDetActivity other = detail(mine);
        other.findViewById(R.id.bottom_re).performClick();
        popup().findViewById(R.id.sure).performClick();
        DoneAllInfromationActivity missing = open(nextStarted());
        waitFor(() -> texts(missing).contains("未开通"));
        // That screen shows the store as 未开通 and the bond as 0元, with the store_became button
        // visible; its jiao button leads to paying the bond.
        assertTrue(texts(missing).contains("0元") && missing.findViewById(R.id.store_became).isShown());
        missing.findViewById(R.id.jiao).performClick();
        assertEquals(BaoZhengJiaoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Destroying MainActivity must stop the countdowns in the order rows: the row's time1 text is
     * read after destroy and must be unchanged after three more seconds of main looper time.
     */
    @Test
    public void closingTheBidListStopsItsCountdowns() throws Exception {
        buyer("13622010004");
        // The located flag is set before setup, so the main screen starts with it already true.
        MyApplication.getInstance().setStaetLocated(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_order).performClick();
        View screen = main.get().getWindow().getDecorView();
        waitFor(() -> find(screen, "瓷砖 800x800 抛釉砖") != null);
        View row = find(screen, "瓷砖 800x800 抛釉砖");
        // Climbs from the title's text view to the nearest ancestor that holds a time1 view, which
        // is the row that owns the countdown.
        while (row.findViewById(R.id.time1) == null) {
            row = (View) row.getParent();
        }
        TextView left = row.findViewById(R.id.time1);
        main.pause().stop().destroy();
        String shown = left.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, left.getText().toString());
    }
}
