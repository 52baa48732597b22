/*
 * Shows the chat conversation list inside fragment_container and keeps it current from chat client
 * events. initData adds the list fragment and registers a message listener and a conversation
 * listener with the chat manager. Both listeners route to refreshUIWithMessage, which refreshes
 * the list on the UI thread. onDestroy removes both listeners. Tapping a conversation whose last
 * message is a one-to-one chat opens ChatActivity for that conversation; group chats do nothing.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.fragment.EaseConversationListFragment;

import java.util.List;

public class MessageEaseUiActivity extends BaseActivity {


    @InjectView(R.id.fragment_container)
    FrameLayout fragment_container;

    /**
     * Null until initMassage runs, which is why refreshUIWithMessage checks it before refreshing.
     */
    private EaseConversationListFragment conversationListFragment;

    private EMConversationListener conversationListener;


    @Override
    public int getRootViewId() {
        return R.layout.messageeaseuiactivity;
    }

    @Override
    public void setViews() {
        setTitleTv("我的消息");
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true,0.2f)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void initData() {
        initMassage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // messageListener is a field initializer and so is always set, while conversationListener
        // exists only if initData ran, hence the null check. Both listeners are removed before
        // super.onDestroy.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (conversationListener != null) {
            EMClient.getInstance().chatManager().removeConversationListener(conversationListener);
        }
        super.onDestroy();
    }
    /**
     * 初始化消息
     */
    private void initMassage() {
        // 会话列表界面
        conversationListFragment = new EaseConversationListFragment();

        //设置item点击事件
        conversationListFragment.setConversationListItemClickListener(new com.hyphenate.easeui.ui.EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // The chat type of the conversation's last message decides the target screen.
                EMMessage.ChatType chatType = conversation.getLastMessage().getChatType();
                if (chatType == EMMessage.ChatType.Chat) {
                    Intent intent = new Intent(MessageEaseUiActivity.this, ChatActivity.class);
                    // ChatActivity receives the conversation id under the "userId" extra.
                    intent.putExtra("userId", conversation.conversationId());
                    startActivity(intent);
                } else if (chatType == EMMessage.ChatType.GroupChat) {

                }
            }
        });
        // Added without a tag, so each run of initMassage adds another list fragment to the
        // container.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,conversationListFragment).commit();

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        conversationListener = new EMConversationListener() {
            @Override
            public void onCoversationUpdate() {
                refreshUIWithMessage();
                Log.e("addConversationListener", "addConversationListener");

            }
        };
        EMClient.getInstance().chatManager().addConversationListener(conversationListener);
    }
    private void refreshUIWithMessage() {
        // Posting to the UI thread lets the refresh touch views whichever thread the chat listener
        // is called on.
        runOnUiThread(new Runnable() {
            public void run() {
                Log.e("addConversationListener", "refreshUIWithMessage");

                if(conversationListFragment != null){
                    // 刷新会话列表
                    conversationListFragment.refresh();
                }
            }
        });
    }

    /**
     * Only onMessageReceived refreshes the list; the other callbacks just log.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageRead(List<EMMessage> arg0) {
            Log.e("onMessageRead", "onMessageRead");


        }
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息

            refreshUIWithMessage();



        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            Log.e("onCmdMessageReceived", "onCmdMessageReceived---");

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
            Log.e("onMessageDelivered", "onMessageDelivered");

        }
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            Log.e("onMessageRecalled", "onMessageRecalled");

            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            Log.e("onMessageChanged", "onMessageChanged");
            //消息状态变动
        }
    };
}
