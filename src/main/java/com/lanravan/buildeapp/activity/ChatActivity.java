/*
 * Runs a one-to-one text chat on the chat SDK. setViews gets or creates the conversation for
 * userId, wires the list adapter and the send button, and registers a message listener that
 * onDestroy removes. Every redraw goes through refresh, which re-reads all messages of the
 * conversation, marks them read, updates the list and scrolls to the newest. Incoming messages, a
 * completed send and the background load all post the same refresher to the UI thread. refresh
 * uses the conversation, adapter and list view created in setViews, so it must not run before
 * setViews.
 */
package com.lanravan.buildeapp.activity;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.fragment.EaseConversationListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Text chat with the user named by the "userId" extra: shows the conversation, sends messages and
 * redraws on open, after sending and when messages arrive.
 */
public class ChatActivity extends BaseActivity {

    private String userId;
    private EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    private BaseAdapter adapter;
    private ListView listView;
    private EditText input;

    /**
     * One shared Runnable, so every callback redraws the same way through runOnUiThread, whichever
     * thread it runs on.
     */
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // The received list is ignored because refresh re-reads this whole conversation; a
            // message for another chat only causes a harmless redraw here.
            runOnUiThread(refresher);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public int getRootViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void setViews() {
        userId = getIntent().getStringExtra("userId");
        setTitleTv(EaseConversationListFragment.nickname(userId));
        // The true flag creates an empty conversation when none exists yet, so conversation is set
        // before refresh uses it.
        conversation = EMClient.getInstance().chatManager().getConversation(userId, EMConversation.EMConversationType.Chat, true);
        listView = (ListView) findViewById(R.id.chat_list);
        input = (EditText) findViewById(R.id.chat_input);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Paired with the removal in onDestroy; without it the SDK would keep the listener, and
        // with it this activity, after the screen is gone.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void initData() {
        refresh();
        // Loads the latest messages from the server off the main thread, then redraws.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(refresher);
            }
        }).start();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(getApplicationContext(), "请输入消息");
            return;
        }
        // The refresh at the end of send shows the conversation straight away, and onSuccess
        // redraws once more when the send completes.
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(refresher);
            }

            @Override
            public void onError(int code, final String error) {
                // The error callback may come on another thread, and a toast must be shown from
                // the UI thread, so it is posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getApplicationContext(), "发送失败：" + error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refresh();
    }

    private void refresh() {
        // The field is replaced, not filled in, so the adapter always counts and reads the list
        // returned by the latest refresh.
        messages = conversation.getAllMessages();
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
        // Jumps to the newest message at index size - 1: with 5 messages, that is position 4.
        listView.setSelection(messages.size() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Builds each row from the messages field: sent messages are aligned right and received ones
     * left, with the time above the text.
     */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.item_chat_message, parent, false);
            }
            EMMessage message = messages.get(position);
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            ((LinearLayout) convertView).setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
            ((TextView) convertView.findViewById(R.id.chat_time)).setText(DateFormat.format("MM-dd HH:mm", message.getMsgTime()));
            TextView text = (TextView) convertView.findViewById(R.id.chat_text);
            text.setText(((EMTextMessageBody) message.getBody()).getMessage());
            // Both colors are set on every bind, because a recycled convertView may come from the
            // other side and would otherwise keep its colors.
            text.setBackgroundColor(getResources().getColor(mine ? R.color.app_color : R.color.white));
            text.setTextColor(getResources().getColor(mine ? R.color.white : R.color.text_black));
            return convertView;
        }
    }
}
