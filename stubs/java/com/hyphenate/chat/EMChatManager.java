// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): conversations of the logged-in user,
// relayed through the backend stand-in at the system property buildeapp.server:
// POST /stub/chat/send [from,to,text] sends, POST /stub/chat/list [user] lists all messages.
// loadAllConversations (and, after login, a poll every second) refreshes from the server; new incoming
// messages (unread ones not seen before in this process) then go to the message listeners, on the
// refreshing thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EMChatManager {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final Set<String> seen = new HashSet<>();
    private final Map<String, Long> readMarks = new ConcurrentHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private Thread poller;

    public void addMessageListener(EMMessageListener listener) { messageListeners.add(listener); }

    public void removeMessageListener(EMMessageListener listener) { messageListeners.remove(listener); }

    public void addConversationListener(EMConversationListener listener) { conversationListeners.add(listener); }

    public void removeConversationListener(EMConversationListener listener) { conversationListeners.remove(listener); }

    /** The conversation with this user, created empty if there is none yet. */
    public synchronized EMConversation getConversation(String id) {
        EMConversation c = conversations.get(id);
        if (c == null) conversations.put(id, c = new EMConversation(id));
        return c;
    }

    /** One-to-one chats only here; without createIfNotExists, null when there is no conversation yet. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return createIfNotExists ? getConversation(id) : conversations.get(id);
    }

    /** Conversations that hold at least one message, by the other user's id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<>();
        for (EMConversation c : conversations.values()) {
            if (c.getLastMessage() != null) all.put(c.conversationId(), c);
        }
        return all;
    }

    /** Adds the message to its conversation and sends it on a background thread; the message's
     *  status callback hears the outcome on that thread. */
    public void sendMessage(final EMMessage message) {
        synchronized (this) {
            message.status = EMMessage.Status.INPROGRESS;
            EMConversation c = getConversation(message.to);
            synchronized (c) {
                c.messages.add(message);
            }
        }
        notifyConversations();
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMCallBack cb = message.statusCallback;
                try {
                    JSONObject m = (JSONObject) post("/stub/chat/send",
                            new FormBody.Builder().add("from", String.valueOf(message.from))
                                    .add("to", message.to).add("text", text(message)).build());
                    synchronized (EMChatManager.this) {
                        message.msgId = m.getString("msgId");
                        message.msgTime = m.getLongValue("time");
                        // not when another user logged in meanwhile: his list must still load it
                        if (message.from != null && message.from.equals(EMClient.getInstance().getCurrentUser())) seen.add(message.msgId);
                        message.status = EMMessage.Status.SUCCESS;
                    }
                    if (cb != null) cb.onSuccess();
                } catch (IOException e) {
                    synchronized (EMChatManager.this) {
                        message.status = EMMessage.Status.FAIL;
                    }
                    if (cb != null) cb.onError(300, e.getMessage());
                }
            }
        }, "em-send").start();
    }

    /** Refreshes from the server: at once when called off the main thread, else on a new thread. */
    public void loadAllConversations() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            refresh();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() { refresh(); }
        }, "em-load").start();
    }

    /** Live delivery: once a user has logged in, asks the server for new messages every second. */
    synchronized void startPolling() {
        if (poller != null) return;
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    try {
                        refresh();
                    } catch (RuntimeException e) { // a listener's failure must not end delivery
                        Log.e("EMChatManager", "delivery failed", e);
                    }
                }
            }
        }, "em-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private void refresh() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) return;
        JSONArray rows;
        try {
            rows = (JSONArray) post("/stub/chat/list", new FormBody.Builder().add("user", user).build());
        } catch (IOException | ClassCastException e) {
            Log.e("EMChatManager", "cannot load conversations: " + e.getMessage());
            return;
        }
        List<EMMessage> incoming = new ArrayList<>();
        boolean changed = false;
        synchronized (this) {
            if (!user.equals(EMClient.getInstance().getCurrentUser())) return;
            for (int i = 0; rows != null && i < rows.size(); i++) {
                JSONObject r = rows.getJSONObject(i);
                if (!seen.add(r.getString("msgId"))) continue;
                boolean mine = user.equals(r.getString("from"));
                EMMessage m = new EMMessage(r.getString("msgId"), r.getString("from"), r.getString("to"),
                        r.getString("text"), r.getLongValue("time"),
                        mine ? EMMessage.Direct.SEND : EMMessage.Direct.RECEIVE, EMMessage.Status.SUCCESS);
                String other = mine ? m.to : m.from;
                EMConversation c = getConversation(other);
                synchronized (c) {
                    c.messages.add(m);
                    Collections.sort(c.messages, new Comparator<EMMessage>() {
                        @Override
                        public int compare(EMMessage a, EMMessage b) { return Long.compare(a.msgTime, b.msgTime); }
                    });
                }
                changed = true;
                if (!mine && m.msgTime > readMark(other)) incoming.add(m);
            }
        }
        if (!incoming.isEmpty()) {
            for (EMMessageListener l : messageListeners) l.onMessageReceived(incoming);
        }
        if (changed) notifyConversations();
    }

    synchronized void reset() {
        conversations.clear();
        seen.clear();
    }

    private void notifyConversations() {
        for (EMConversationListener l : conversationListeners) l.onCoversationUpdate();
    }

    private static String text(EMMessage m) {
        return m.body instanceof EMTextMessageBody ? ((EMTextMessageBody) m.body).getMessage() : "";
    }

    /** Posts the form and returns the answer's "data"; IOException on a failure or a refusal. */
    private static Object post(String path, FormBody form) throws IOException {
        String base = System.getProperty("buildeapp.server");
        if (base == null) throw new IOException("buildeapp.server is not set");
        Request req = new Request.Builder().url(base.replaceAll("/+$", "") + path).post(form).build();
        try (Response resp = HTTP.newCall(req).execute()) {
            if (!resp.isSuccessful()) throw new IOException("HTTP " + resp.code());
            JSONObject answer = JSON.parseObject(resp.body().string());
            if (!"1".equals(answer.getString("status"))) throw new IOException(answer.getString("msg"));
            return answer.get("data");
        } catch (RuntimeException e) {
            throw new IOException("bad answer: " + e.getMessage(), e);
        }
    }

    // Read marks: time of the last message read, per user and conversation (no lock needed).
    long readMark(String conversationId) {
        String key = EMClient.getInstance().getCurrentUser() + "/" + conversationId;
        SharedPreferences sp = prefs();
        if (sp != null) return sp.getLong(key, 0);
        Long mark = readMarks.get(key);
        return mark == null ? 0 : mark;
    }

    void setReadMark(String conversationId, long time) {
        String key = EMClient.getInstance().getCurrentUser() + "/" + conversationId;
        SharedPreferences sp = prefs();
        if (sp != null) sp.edit().putLong(key, time).apply();
        else readMarks.put(key, time);
    }

    private static SharedPreferences prefs() {
        Context c = EMClient.getInstance().context;
        return c == null ? null : c.getSharedPreferences("em_chat", Context.MODE_PRIVATE);
    }
}
