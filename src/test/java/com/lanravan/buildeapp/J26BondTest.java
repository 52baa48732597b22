/*
 * Robolectric tests of the bond screens. The first test tries a refund with nothing paid, then
 * pays a 1000 bond from a 1200.00 balance with the pay password, then refunds it, checking the
 * server row's bonds and money after each step. The second test points the app at an unreachable
 * server and checks that the bond pay screen still refuses to pay when no amount is chosen.
 */
package com.lanravan.buildeapp;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.BaoZhengJiaoActivity;
import com.lanravan.buildeapp.activity.MyBaoZhenActivity;
import com.lanravan.buildeapp.activity.MyTixianSuccessActivity;
import com.lanravan.buildeapp.activity.order.PaySuccessActivity;

import org.junit.Test;

import android.content.Intent;

import static com.lanravan.buildeapp.J23MineTabTest.*;
import static org.junit.Assert.assertEquals;

/** J26: a bond is paid from the balance with the pay password and refunded to the balance. */
public class J26BondTest extends AppTestCase {

    @Test
    public void payBondFromBalanceThenRefundIt() throws Exception {
        String token = login("13926000001").getToken();
        JSONObject row = account("13926000001", "1200.00");
        payPassword(token, "13926000001", "246810");
        MyBaoZhenActivity bond = open(MyBaoZhenActivity.class);
        waitText(bond, "未缴纳(元)");
        bond.findViewById(R.id.tui_re).performClick();
        find("确定").performClick();
        // With no bond paid, confirming a refund only shows a toast.
        waitForToast("暂无可退还的保证金");

        bond.findViewById(R.id.jiaocun_re).performClick();
        BaoZhengJiaoActivity pay = open(nextStarted());
        waitText(pay, "5000");
        // The amount list is awaited by its 5000 row, then the 1000 row is chosen.
        clickRow("1000");
        pay.findViewById(R.id.aLiPayRv).performClick();
        pay.findViewById(R.id.re_bottom).performClick();
        typeKeys("246810");
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1000", row.getString("bonds"));
        // 1200.00 - 1000 = 200.00 left in the balance.
        assertEquals("200.00", row.getString("money"));

        MyBaoZhenActivity paid = open(MyBaoZhenActivity.class);
        waitText(paid, "已缴纳(元)");
        assertEquals("1000", paid.<android.widget.TextView>findViewById(R.id.money).getText().toString());
        paid.findViewById(R.id.tui_re).performClick();
        find("确定").performClick();
        Intent done = nextStarted();
        assertEquals(MyTixianSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("退还保证金", done.getStringExtra("title"));
        assertEquals("0", row.getString("bonds"));
        // The refund moves the 1000 back: bonds goes to 0 and money to 200.00 + 1000 = 1200.00.
        assertEquals("1200.00", row.getString("money"));
    }

    @Test
    public void bondScreenWhoseWalletFailedToLoad() throws Exception {
        login("13926000002");
        // Nothing answers on port 9 of localhost, so the screen's requests fail; the finally block
        // restores the test server's URL for later tests.
        System.setProperty("buildeapp.server", "http://127.0.0.1:9"); // the server can't be reached
        try {
            BaoZhengJiaoActivity pay = open(BaoZhengJiaoActivity.class);
            settle();
            pay.findViewById(R.id.rule).performClick();
            pay.findViewById(R.id.re_bottom).performClick();
            // With no amount list loaded and none selected, paying is refused with a toast.
            assertEquals("请选择保证金金额", latestToast());
        } finally {
            System.setProperty("buildeapp.server", server.url());
        }
    }
}
