/*
 * Robolectric test of topping up promotion money twice from the balance with the pay password,
 * then listing its bills. Each top-up moves money from the money field to recomMoney in the server
 * row. The bill list must show exactly one bill per paid top-up.
 */
package com.lanravan.buildeapp;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.MyTGZhangDanListActivity;
import com.lanravan.buildeapp.activity.SaveTGMoneyActivity;
import com.lanravan.buildeapp.activity.order.PaySuccessActivity;
import com.lanravan.buildeapp.activity.publish.MyTGMoneyActivity;

import org.junit.Test;

import static com.lanravan.buildeapp.J23MineTabTest.*;
import static org.junit.Assert.assertEquals;

/** J27: promotion money is topped up from the balance and its bills are listed. */
public class J27PromotionTest extends AppTestCase {

    @Test
    public void topUpPromotionMoneyTwiceAndListBills() throws Exception {
        String token = login("13927000001").getToken();
        JSONObject row = account("13927000001", "300.00");
        payPassword(token, "13927000001", "135790");
        MyTGMoneyActivity tg = open(MyTGMoneyActivity.class);
        waitText(tg, "0.00");
        tg.findViewById(R.id.jiaocun_re).performClick();
        SaveTGMoneyActivity save = open(nextStarted());
        waitText(save, "(当前余额 ¥ 300.00)");
        clickRow("100");
        save.findViewById(R.id.aLiPayRv).performClick();
        save.findViewById(R.id.re_bottom).performClick();
        // The wrong last digit, 1, gives a toast; 删除 removes it and typing 0 completes 135790, so
        // the first 100 is paid.
        typeKeys("135791");
        waitForToast("支付密码错误");
        find("删除").performClick();
        typeKeys("0");
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());

        tg.findViewById(R.id.jiaocun_re).performClick();
        save = open(nextStarted());
        // 300.00 - 100 = 200.00 is left before the 50 top-up.
        waitText(save, "(当前余额 ¥ 200.00)");
        clickRow("50");
        save.findViewById(R.id.aLiPayRv).performClick();
        save.findViewById(R.id.re_bottom).performClick();
        typeKeys("135790");
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // money is 200.00 - 50 = 150.00, and recomMoney is 100 + 50 = 150.00.
        assertEquals("150.00", row.getString("money"));
        assertEquals("150.00", row.getString("recomMoney"));

        tg = open(MyTGMoneyActivity.class);
        waitText(tg, "150.00");
        tg.findViewById(R.id.next_tv).performClick();
        MyTGZhangDanListActivity bills = open(nextStarted());
        waitText(bills, "+50.00元");
        waitText(bills, "+100.00元");
        // Exactly two bill rows, one for each paid top-up; the refused password added none.
        assertEquals(2, rows(bills.getWindow().getDecorView()));
    }
}
