/*
 * Checks the after-sale (return and refund) flow in both directions between a buyer and a store
 * holding two paid orders. The buyer applies through the order screen, while the store's
 * application on the second order is posted straight to the server. Each side then reviews the
 * other's request on OrderExitDetActivity, reached through the store's after-sale list or by
 * passing the apply id. Agreeing cancels the order and refunds the buyer; refusing keeps the order
 * paid and clears its apply flag.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanravan.buildeapp.activity.order.ExitOrderSuccessActivity;
import com.lanravan.buildeapp.activity.order.OrderDetActivity;
import com.lanravan.buildeapp.activity.order.OrderExitDetActivity;
import com.lanravan.buildeapp.activity.order.OrderExitListActivity;
import com.lanravan.buildeapp.activity.order.ReasionForOrderActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.lanravan.buildeapp.J14StoresTest.popup;
import static com.lanravan.buildeapp.J17OrderPayTest.*;
import static com.lanravan.buildeapp.J18MyOrdersTest.orderTab;
import static com.lanravan.buildeapp.J18MyOrdersTest.shown;
import static com.lanravan.buildeapp.J18MyOrdersTest.sn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19: after-sale - the buyer applies from the order, the store agrees or refuses from the after-sale list. */
public class J19AfterSaleTest extends AppTestCase {

    @Test
    public void applyThenTheOtherSideAgreesOrRefuses() throws Exception {
        User store = store("13619010001");
        User u = buyer("13619010002");
        // Both orders are paid from the buyer's balance: 200 and then 100.
        String first = paidOrder(u, store, "200");
        String second = paidOrder(u, store, "100");
        View tab = orderTab();
        waitFor(() -> find(tab, sn(first)) != null);
        click(tab, sn(first));
        OrderDetActivity det = open(nextOf(OrderDetActivity.class));
        waitFor(() -> texts(det).contains("共2件"));
        det.findViewById(R.id.next_img).performClick();
        click(popup(), "退货/退款");
        ReasionForOrderActivity apply = open(nextStarted());
        // Submitting without a reason only shows the toast; the reason goes into the field with id
        // phone.
        apply.findViewById(R.id.next_tv).performClick();
        assertEquals("请填写退款原因", latestToast());
        ((EditText) apply.findViewById(R.id.phone)).setText("瓷砖破损");
        apply.findViewById(R.id.next_tv).performClick();
        waitFor(apply::isFinishing);
        // The apply row is found by the order id in orderInfoId, and its applyId goes to the
        // detail screen as the OrderId extra.
        OrderExitDetActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), OrderExitDetActivity.class)
                .putExtra("OrderId", row("orderApplies", "orderInfoId", first).getString("applyId")));
        waitFor(() -> texts(mine).contains("瓷砖破损"));
        // The side that applied sees its own request without 同意 or 拒绝.
        assertTrue(shown(mine, "同意") == null && shown(mine, "拒绝") == null);
        // The store's request on the second order goes straight to the server, with reason 缺货.
        post("/api/order/actOrderApply", store.getToken(), "orderInfoId", second, "reason", "缺货", "classId", "2");

        // the store opens its after-sale list from the order tab's menu and agrees to the buyer's request
        MyApplication.getInstance().saveUser(store);
        View storeTab = orderTab();
        storeTab.findViewById(R.id.more_image_ll).performClick();
        click(popup(), "退款/售后");
        OrderExitListActivity list = open(nextOf(OrderExitListActivity.class));
        String sn1 = "订单编号：" + row("orders", "orderId", first).getString("orderSn");
        // The first row is matched by its full label, the second only by its number appearing
        // somewhere in the list text.
        waitFor(() -> find(list.getWindow().getDecorView(), sn1) != null
                && texts(list).contains(row("orders", "orderId", second).getString("orderSn")));
        click(list.getWindow().getDecorView(), sn1);
        OrderExitDetActivity exit = open(nextStarted());
        waitFor(() -> texts(exit).contains("瓷砖破损"));
        click(exit.getWindow().getDecorView(), "同意");
        assertEquals(ExitOrderSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Agreeing moves the order to status "6" and returns the 200 to the buyer.
        assertEquals("6", row("orders", "orderId", first).getString("orderStatus"));
        assertEquals("900.00", row("users", "uuid", u.getUuid()).getString("money")); // 1000 - 200 - 100 + 200

        // the buyer refuses the store's request: the order stays paid and open to a new request
        MyApplication.getInstance().saveUser(u);
        OrderExitDetActivity refuse = open(new Intent(RuntimeEnvironment.getApplication(), OrderExitDetActivity.class)
                .putExtra("OrderId", row("orderApplies", "orderInfoId", second).getString("applyId")));
        waitFor(() -> texts(refuse).contains("缺货"));
        click(refuse.getWindow().getDecorView(), "拒绝");
        assertEquals(ExitOrderSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor(() -> texts(refuse).contains("已拒绝"));
        // After a refusal the order keeps status "3".
        assertEquals("3", row("orders", "orderId", second).getString("orderStatus"));
        assertEquals("0", row("orders", "orderId", second).getString("isApply"));
    }
}
