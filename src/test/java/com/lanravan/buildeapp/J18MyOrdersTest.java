/*
 * Covers the "my orders" tab and order detail screens for both sides of a deal, switching the
 * app's saved user between buyer and store with saveUser. Orders are set up through the
 * J17OrderPayTest helpers, then driven through the UI: list by state, search by number, ship with
 * a driver phone, confirm receipt, rate, share the goods and cancel. tab(), orderTab(), shown()
 * and sn() are shared with J19AfterSaleTest, and each detail-screen check relies on which of 发货,
 * 确认收货 and 评价 the screen shows in a given state.
 */
package com.lanravan.buildeapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.lanravan.buildeapp.activity.MainActivity;
import com.lanravan.buildeapp.activity.SearchOrderActivity;
import com.lanravan.buildeapp.activity.SijiPhoneActivity;
import com.lanravan.buildeapp.activity.message.ShopListActivity;
import com.lanravan.buildeapp.activity.order.GetShopSuccessActivity;
import com.lanravan.buildeapp.activity.order.OrderDetActivity;
import com.lanravan.buildeapp.activity.order.PingJiaActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.fragment.OrderFragment;

import org.junit.Test;

import static com.lanravan.buildeapp.J14StoresTest.popup;
import static com.lanravan.buildeapp.J17OrderPayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: my orders by state, search, ship (driver phone), receive, rate, cancel and share the goods. */
public class J18MyOrdersTest extends AppTestCase {

    /** The view of a tab of the main screen, as its tab bar opens it. */
    static View tab(int tabId, Class<?> fragment) {
        // setStaetLocated(true) is set before the main screen is opened.
        MyApplication.getInstance().setStaetLocated(true);
        MainActivity main = open(MainActivity.class);
        main.findViewById(tabId).performClick();
        // Finds the tab's fragment among all fragments the main screen holds; no match fails the
        // test with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + fragment);
    }

    static View orderTab() {
        return tab(R.id.order_me, OrderFragment.class);
    }

    /** The shown view of the screen with exactly this text, or null. */
    static View shown(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    /**
     * The label an order row and detail show: the 订单编号： prefix plus the order's orderSn from the
     * server.
     */
    static String sn(String orderId) {
        return "订单编号：" + row("orders", "orderId", orderId).getString("orderSn");
    }

    @Test
    public void ordersByStateThenShipReceiveRateAndCancel() throws Exception {
        User store = store("13618010001");
        User u = buyer("13618010002");
        String paid = paidOrder(u, store, "200");
        String open = order(u);
        View tab = orderTab();
        waitFor(() -> find(tab, sn(paid)) != null && find(tab, sn(open)) != null);
        // Two orders for this buyer give 全部(2); the paid one appears under 待发货.
        assertTrue(texts(tab).contains("全部(2)") && texts(tab).contains("待发货"));
        click(tab, sn(paid));
        // The buyer's detail intent is kept so it can be reopened after the store ships and after
        // receipt.
        Intent buyerDet = nextOf(OrderDetActivity.class);

        // the store finds the order by its number and ships it with the driver's phone
        MyApplication.getInstance().saveUser(store);
        SearchOrderActivity search = open(SearchOrderActivity.class);
        // Searching with an empty field only shows the toast.
        search.findViewById(R.id.search).performClick();
        assertEquals("请输入您要搜索的订单编号", latestToast());
        ((EditText) search.findViewById(R.id.edit)).setText(row("orders", "orderId", paid).getString("orderSn"));
        search.findViewById(R.id.search).performClick();
        waitFor(() -> find(search.getWindow().getDecorView(), sn(paid)) != null);
        click(search.getWindow().getDecorView(), sn(paid));
        Intent storeIntent = nextStarted();
        OrderDetActivity storeDet = open(storeIntent);
        // For the store a paid order offers 发货 and not 评价.
        waitFor(() -> shown(storeDet, "发货") != null);
        assertNull(shown(storeDet, "评价"));
        click(storeDet.getWindow().getDecorView(), "发货");
        SijiPhoneActivity siji = open(nextStarted());
        ((EditText) siji.findViewById(R.id.phone)).setText("1361801");
        siji.findViewById(R.id.next_tv).performClick();
        assertEquals("请先输入正确的手机号码...", latestToast());
        ((EditText) siji.findViewById(R.id.phone)).setText("13618010009");
        siji.findViewById(R.id.next_tv).performClick();
        waitFor(siji::isFinishing);
        // Shipping moves the order to status "4".
        assertEquals("4", row("orders", "orderId", paid).getString("orderStatus"));
        // Reopened from the same intent, the store's detail no longer offers shipping.
        OrderDetActivity shipped = open(storeIntent);
        waitFor(() -> texts(shipped).contains("共2件"));
        assertNull(shown(shipped, "发货"));

        // the buyer confirms receipt and rates the order
        MyApplication.getInstance().saveUser(u);
        OrderDetActivity det = open(buyerDet);
        waitFor(() -> shown(det, "确认收货") != null);
        // After shipping, the buyer sees 确认收货 and the driver phone, but neither 评价 nor 发货.
        assertTrue(shown(det, "司机电话") != null && shown(det, "评价") == null && shown(det, "发货") == null);
        click(det.getWindow().getDecorView(), "确认收货");
        popup().findViewById(R.id.sure).performClick();
        GetShopSuccessActivity got = open(nextStarted());
        // Once receipt is confirmed, 评价 replaces 确认收货 on the reopened detail.
        OrderDetActivity received = open(buyerDet);
        waitFor(() -> shown(received, "评价") != null);
        assertNull(shown(received, "确认收货"));
        got.findViewById(R.id.pingjia).performClick();
        PingJiaActivity rate = open(nextStarted());
        // The three star images are tapped before submit; the server then stores serviceRank 3 and
        // isCommet "1".
        for (int id : new int[]{R.id.image11111, R.id.image222, R.id.image33, R.id.tijiao}) {
            rate.findViewById(id).performClick();
        }
        waitFor(rate::isFinishing);
        assertEquals("1", row("orders", "orderId", paid).getString("isCommet"));
        assertEquals(3, row("orders", "orderId", paid).getIntValue("serviceRank"));

        // the open order: its goods shared as one image, then cancelled from the menu
        click(tab, sn(open));
        OrderDetActivity openDet = open(nextOf(OrderDetActivity.class));
        waitFor(() -> texts(openDet).contains("共2件"));
        // An unpaid order shows neither 发货 nor 评价.
        assertTrue(shown(openDet, "发货") == null && shown(openDet, "评价") == null);
        click(openDet.getWindow().getDecorView(), "共2件");
        ShopListActivity goods = open(nextStarted());
        assertTrue(texts(goods).contains("东鹏抛釉砖 800x800") && texts(goods).contains("马可波罗仿古砖 600x600"));
        goods.findViewById(R.id.next_img).performClick();
        click(popup(), "微信好友");
        Intent[] share = new Intent[1]; // the share sheet, started from the screen itself
        waitFor(() -> (share[0] = shadowOf(goods).getNextStartedActivity()) != null);
        assertEquals("image/*", ((Intent) share[0].getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        openDet.findViewById(R.id.next_img).performClick();
        click(popup(), "取消订单");
        popup().findViewById(R.id.sure).performClick();
        // Cancelling is asynchronous, so the test waits for status "6".
        waitFor(() -> "6".equals(row("orders", "orderId", open).getString("orderStatus")));
    }
}
