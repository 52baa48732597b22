/*
 * Robolectric test of buying a VIP level from the balance: the quarterly level is refused with
 * 50.00, then bought once the server row holds 100.00, and the reopened screen shows an expiry
 * date and the new balance.
 */
package com.lanravan.buildeapp;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.activity.order.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.lanravan.buildeapp.J23MineTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J28: the VIP levels are listed and one is bought from the balance. */
@Config(qualifiers = "h1200dp") // room for all the levels
public class J28MembershipTest extends AppTestCase {

    @Test
    public void buyVipLevelFromBalance() throws Exception {
        String token = login("13928000001").getToken();
        JSONObject row = account("13928000001", "50.00");
        payPassword(token, "13928000001", "908070");
        MyHuiYuanActivity vip = open(MyHuiYuanActivity.class);
        waitText(vip, "年度会员");
        assertTrue(texts(vip).contains("月度会员") && texts(vip).contains("到期时间：--"));
        clickRow("季度会员");
        vip.findViewById(R.id.aLiPayRv).performClick();
        vip.findViewById(R.id.re_bottom).performClick();
        typeKeys("908070");
        // 50.00 is too little, so vipType stays 0.
        waitForToast("余额不足");
        assertEquals("0", row.getString("vipType"));

        // Raising money straight in the server row lets the same screen retry without reloading.
        row.put("money", "100.00");
        vip.findViewById(R.id.re_bottom).performClick();
        typeKeys("908070");
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", row.getString("vipType"));
        // 100.00 - 79.00 = 21.00, so the quarterly level costs 79.00, and vipType 1 marks it as
        // bought.
        assertEquals("21.00", row.getString("money"));

        vip = open(MyHuiYuanActivity.class);
        // The expiry date replaces -- and must start with 20.
        waitText(vip, "到期时间：20");
        assertTrue(texts(vip).contains("季度会员") && texts(vip).contains("(当前余额¥21.00)"));
    }
}
