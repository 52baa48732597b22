package com.lanravan.buildeapp;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.MyMessageActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.fragment.MyMessageItemFragment;

import org.junit.Test;

import backend.MineApi;

import static com.lanravan.buildeapp.J23MineTabTest.*;
import static org.junit.Assert.assertEquals;

/** J29: system messages are listed newest first, paged by ten, and marked read on opening; the mine tab counts only these. */
public class J29MessagesTest extends AppTestCase {

    @Test
    public void systemMessagesPagedAndMarkedRead() throws Exception {
        JSONObject row = account(login("13929000001").getMobile(), "0.00");
        for (int i = 1; i <= 10; i++) { // as wallet and order events add them
            MineApi.message(server.db, row, i == 5 ? "2" : "1", "通知" + i, "内容" + i);
        }
        assertEquals("9", row.getString("systemInfoSystem"));
        MyMessageActivity a = open(MyMessageActivity.class);
        waitText(a, "通知10");
        assertEquals(10, rows(a.getWindow().getDecorView()));
        ((MyMessageItemFragment) a.getSupportFragmentManager().getFragments().get(0)).onLoadMore();
        waitFor(() -> rows(a.getWindow().getDecorView()) == 11); // 9 own system messages + 2 for everybody
        waitFor(() -> "0".equals(row.getString("systemInfoSystem")));
        assertEquals("1", row.getString("systemInfoOrder"));
        MainNewActivity main = J05MainTabsTest.openMain(row.getString("mobile"));
        waitFor(() -> MyApplication.getInstance().isStaetLocated());
        main.findViewById(R.id.tab_me).performClick();
        waitText(main, "系统消息(0)"); // the unread order message is not counted
    }
}
