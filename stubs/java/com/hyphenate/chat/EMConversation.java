// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the messages exchanged with one other
// user, oldest first. Unread = received messages newer than the read mark, which is kept in the
// app's preferences per user and conversation.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat }

    private final String id;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) { this.id = id; }

    public String conversationId() { return id; }

    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        long mark = EMClient.getInstance().chatManager().readMark(id);
        int n = 0;
        for (EMMessage m : messages) {
            if (m.direct == EMMessage.Direct.RECEIVE && m.msgTime > mark) n++;
        }
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        EMMessage last = getLastMessage();
        if (last != null) EMClient.getInstance().chatManager().setReadMark(id, last.msgTime);
    }
}
