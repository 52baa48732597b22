// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the chat client. Login only records
// the user (any non-empty name is accepted); messages go through the backend stand-in's
// /stub/chat relay (see EMChatManager).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    Context context;
    private volatile String currentUser;

    public static EMClient getInstance() { return INSTANCE; }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    public void setDebugMode(boolean debug) {
    }

    /** Calls back on a background thread, as the chat SDK does. */
    public void login(final String userName, String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (userName == null || userName.trim().isEmpty()) {
                    callback.onError(101, "invalid user name");
                    return;
                }
                synchronized (chatManager) { // a refresh for the previous user must not refill the reset lists
                    if (!userName.equals(currentUser)) chatManager.reset();
                    currentUser = userName;
                }
                chatManager.startPolling();
                callback.onSuccess();
            }
        }, "em-login").start();
    }

    public String getCurrentUser() { return currentUser; }

    public EMChatManager chatManager() { return chatManager; }

    public EMGroupManager groupManager() { return groupManager; }
}
