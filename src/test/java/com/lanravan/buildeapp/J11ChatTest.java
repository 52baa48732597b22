/*
 * Checks chat between customers and a store owner. chatAs() saves a user in the app and logs into
 * the chat client under their uuid. send() types a text and waits until both the server's stub
 * chat list and the screen show it. Two customers write to the store owner and one writes to
 * customer service. The owner then sees both conversations newest first, receives a live message
 * and replies. Last, the first customer sees the reply.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanravan.buildeapp.activity.AllStoreActivity;
import com.lanravan.buildeapp.activity.ChatActivity;
import com.lanravan.buildeapp.activity.MessageEaseUiActivity;
import com.lanravan.buildeapp.activity.MyKeFuListActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: chat from a store and from customer service; the other user's conversation list gets it. */
public class J11ChatTest extends AppTestCase {

    /** Logs into chat under the user's uuid, as MainActivity / MainNewActivity do. */
    static void chatAs(User user) {
        // Saved first so the app shows this user; the chat login uses the uuid with a fixed
        // password.
        MyApplication.getInstance().saveUser(user);
        EMClient.getInstance().login(user.getUuid(), "x", new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        // The callbacks do nothing, so success is observed by polling the client's current user.
        waitFor(() -> user.getUuid().equals(EMClient.getInstance().getCurrentUser()));
    }

    /** Types and sends the text in the chat; waits until the server holds it. */
    static void send(ChatActivity chat, String to, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        // post() throws checked exceptions, which the waitFor lambda cannot, so they are wrapped.
        waitFor(() -> {
            try {
                return post("/stub/chat/list", null, "user", to).contains(text);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Beyond the server holding it, the message must also appear in the open chat.
        waitFor(() -> texts(chat).contains(text));
    }

    static ListView conversations(MessageEaseUiActivity a) {
        return (ListView) a.findViewById(R.id.conversation_list);
    }

    @Test
    public void storeAndServiceChatsReachTheOtherUser() throws Exception {
        User a = login("13911000001");
        chatAs(a);
        AllStoreActivity store = open(new Intent(RuntimeEnvironment.getApplication(), AllStoreActivity.class)
                .putExtra("storeId", "1"));
        waitFor(() -> texts(store).contains("鑫源建材商行"));
        store.findViewById(R.id.text_chat).performClick();
        ChatActivity chat = open(nextStarted());
        // The store's chat button targets the store owner's id.
        assertEquals("store-owner-1", chat.getIntent().getStringExtra("userId"));
        chat.findViewById(R.id.chat_send).performClick();
        // An empty input only shows this toast.
        assertEquals("请输入消息", latestToast());
        send(chat, "store-owner-1", "瓷砖有现货吗");

        MyKeFuListActivity kefu = open(MyKeFuListActivity.class);
        kefu.onWindowFocusChanged(true); // the window gains focus: the list loads
        waitFor(() -> texts(kefu).contains("如何发布信息？") && texts(kefu).contains("如何开通会员？"));
        // This button opens a chat with customer service, the kefu user send() checks against.
        kefu.findViewById(R.id.bottom_text22).performClick();
        send(open(nextStarted()), "kefu", "怎么退保证金");

        User c = login("13911000002"); // a second customer of the store
        chatAs(c);
        store.findViewById(R.id.text_chat).performClick();
        send(open(nextStarted()), "store-owner-1", "能送货到西湖区吗");

        // The owner is built from JSON with only uuid and name, then logged in through chatAs like
        // the customers.
        User owner = JSON.parseObject("{\"uuid\":\"store-owner-1\",\"userName\":\"王经理\"}", User.class);
        chatAs(owner);
        MessageEaseUiActivity list = open(MessageEaseUiActivity.class);
        // One conversation per customer who wrote: two.
        waitFor(() -> conversations(list).getCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("瓷砖有现货吗") && shown.contains("能送货到西湖区吗"));
        assertTrue(shown.indexOf("能送货到西湖区吗") < shown.indexOf("瓷砖有现货吗")); // newest first
        // A message from the second customer, pushed through the stub server while the list is
        // open.
        post("/stub/chat/send", null, "from", c.getUuid(), "to", "store-owner-1", "text", "下午三点前送到");
        waitFor(() -> texts(list).contains("下午三点前送到")); // arrives while the list is open

        ListView lv = conversations(list);
        // Newest first, so the second customer's conversation is on top and position 1 is the
        // first customer's.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        ChatActivity reply = open(nextStarted());
        // The reply chat is with the first customer.
        assertEquals(a.getUuid(), reply.getIntent().getStringExtra("userId"));
        waitFor(() -> texts(reply).contains("瓷砖有现货吗"));
        send(reply, a.getUuid(), "有的，今天可送");

        chatAs(a); // back as A: both conversations, the store's reply shown
        MessageEaseUiActivity mine = open(MessageEaseUiActivity.class);
        waitFor(() -> conversations(mine).getCount() == 2 && texts(mine).contains("有的，今天可送"));
    }
}
