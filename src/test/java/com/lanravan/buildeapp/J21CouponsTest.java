/*
 * Tests coupons end to end: claim from the claim screens, see them under my coupons, apply one to
 * an awarded order and pay with the balance, plus paging of the coupon lists. Coupons are claimed
 * through the UI and orders through the J17OrderPayTest helpers, with the awarded order's info
 * passed into SureOrderActivity. The coupon chooser is reached from the order screen each time a
 * coupon is picked. Each pick recomputes the final amount, and a coupon whose minimum is not met
 * is refused. The paging test adds coupon kinds to the server and removes them again in finally.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.GetYouHuiCardActivity;
import com.lanravan.buildeapp.activity.UseYouHuiCardActivity;
import com.lanravan.buildeapp.activity.YouHuiCardActivity;
import com.lanravan.buildeapp.activity.order.PaySuccessActivity;
import com.lanravan.buildeapp.activity.order.SureOrderActivity;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.bean.ZhongBiaoInfo;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.lanravan.buildeapp.J14StoresTest.popup;
import static com.lanravan.buildeapp.J17OrderPayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J21: claim coupons (once each), see them in my coupons, pick one for an order (its minimum checked) and pay. */
public class J21CouponsTest extends AppTestCase {

    /** Clicks the view with this id in the list row showing the text. */
    private static void clickIn(View root, String text, int id) {
        // Walks up from the text to the first ancestor holding a view with this id, which is the
        // button of that row.
        View row = find(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
    }

    /** Picks the coupon in the coupon list the order screen opens. */
    private static void pick(SureOrderActivity sure, String title) {
        sure.findViewById(R.id.youhui_re).performClick();
        UseYouHuiCardActivity use = open(nextStarted());
        use.onWindowFocusChanged(true);
        assertTrue(texts(use).contains("满500减30") && texts(use).contains("满2000减150"));
        click(use.getWindow().getDecorView(), title);
        // Choosing a coupon closes the chooser immediately, before any wait.
        assertTrue(use.isFinishing());
    }

    @Test
    public void claimCouponsThenUseOneOnAnOrder() throws Exception {
        User store = store("13621010001");
        User u = buyer("13621010002");
        YouHuiCardActivity mine = open(YouHuiCardActivity.class);
        mine.onWindowFocusChanged(true);
        click(mine.getWindow().getDecorView(), "去领取");
        GetYouHuiCardActivity get = open(nextStarted());
        get.onWindowFocusChanged(true);
        waitFor(() -> texts(get).contains("满2000减150"));
        clickIn(get.getWindow().getDecorView(), "满500减30", R.id.lingqu);
        waitForToast("领取成功");
        // Claiming marks the row 已领取, and my coupons, still open, now lists the coupon.
        waitFor(() -> texts(get).contains("已领取") && texts(mine).contains("满500减30"));
        clickIn(get.getWindow().getDecorView(), "满500减30", R.id.lingqu);
        // A second claim of the same coupon is refused.
        waitForToast("您已领取过该优惠券");
        SelectYouHuiCardActivity select = open(SelectYouHuiCardActivity.class);
        select.onWindowFocusChanged(true);
        waitFor(() -> texts(select).contains("满2000减150"));
        clickIn(select.getWindow().getDecorView(), "满2000减150", R.id.lingqu);
        // Three pieces after splitting on 已领取 means the marker shows twice: 满500减30 claimed
        // earlier and 满2000减150 just claimed.
        waitFor(() -> texts(select).split("已领取").length == 3);

        String id = order(u);
        bid(store, id, "600");
        // The award response is parsed as ZhongBiaoInfo and handed to the payment screen as its
        // extra.
        ZhongBiaoInfo awarded = JSON.parseObject(post("/api/order/confirmTender", u.getToken(), "orderId", id,
                "tenderId", row("orderTenders", "orderId", id).getString("tenderId")), ZhongBiaoInfo.class);
        SureOrderActivity sure = open(new Intent(RuntimeEnvironment.getApplication(), SureOrderActivity.class)
                .putExtra("ZhongBiaoInfo", awarded));
        TextView finalMoney = sure.findViewById(R.id.finalMoney);
        pick(sure, "满500减30");
        // 600 minus 30 gives 570.0.
        assertEquals("570.0", finalMoney.getText().toString());
        pick(sure, "满2000减150");
        // 600 is below the 2000 minimum, so the coupon is refused.
        assertEquals("该优惠券没达到最低消费金额", latestToast());
        assertEquals("600.00", finalMoney.getText().toString()); // the rejected coupon takes the discount back
        pick(sure, "满500减30");
        assertEquals("570.0", finalMoney.getText().toString());

        payPassword(u);
        sure.findViewById(R.id.aLiPayRv).performClick();
        sure.findViewById(R.id.re_bottom).performClick();
        for (String k : "123456".split("")) {
            click(popup(), k);
        }
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 1000.00 minus the 570 paid leaves 430.00.
        assertEquals("430.00", row("users", "uuid", u.getUuid()).getString("money"));
        // Of the two coupons claimed, one entry is left after paying with 满500减30.
        assertEquals(1, JSON.parseArray(post("/api/users/myBonus", u.getToken())).size());
    }

    @Test
    public void couponListsLoadTheirNextPage() throws Exception {
        String token = login("13621010003").getToken();
        List<JSONObject> added = new ArrayList<>();
        for (int i = 1; i <= 9; i++) { // 12 kinds in all: ten on the first page, two on the second
            added.add(server.db.insert("bonusKinds", "couponID", new JSONObject().fluentPut("couponTitle", "满" + i + "00减" + i)
                    .fluentPut("couponNum", "" + i).fluentPut("minAmount", i + "00").fluentPut("couponTime", "2026-01-01至2030-12-31")));
        }
        try {
            // Every kind, the added nine and the rest, is claimed, so both lists hold 12 entries.
            for (JSONObject kind : server.db.table("bonusKinds")) {
                post("/api/users/actBonus", token, "bonusId", kind.getString("couponID"));
            }
            for (BaseListActivity list : new BaseListActivity[]{open(GetYouHuiCardActivity.class), open(YouHuiCardActivity.class)}) {
                XRecyclerView rows = list.mRecyclerview;
                // The first page holds ten entries; the test waits for any change and then asserts
                // 12, so a wrong second page fails on the count.
                waitFor(() -> rows.getOriginalAdapter().getItemCount() == 10);
                list.onLoadMore();
                waitFor(() -> rows.getOriginalAdapter().getItemCount() != 10);
                assertEquals(12, rows.getOriginalAdapter().getItemCount());
            }
        } finally {
            // The added kinds are removed even on failure, so other tests see only the original
            // kinds.
            server.db.table("bonusKinds").removeAll(added);
        }
    }
}
