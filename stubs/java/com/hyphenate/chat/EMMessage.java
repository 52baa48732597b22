// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): a one-to-one text message.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.UUID;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    String msgId;
    final String from, to;
    long msgTime;
    final EMMessageBody body;
    final Direct direct;
    Status status;
    EMCallBack statusCallback;

    EMMessage(String msgId, String from, String to, String text, long time, Direct direct, Status status) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.body = new EMTextMessageBody(text);
        this.msgTime = time;
        this.direct = direct;
        this.status = status;
    }

    /** A new outgoing text message from the logged-in user; send it with chatManager().sendMessage. */
    public static EMMessage createTxtSendMessage(String text, String to) {
        return new EMMessage(UUID.randomUUID().toString(), EMClient.getInstance().getCurrentUser(), to, text,
                System.currentTimeMillis(), Direct.SEND, Status.CREATE);
    }

    public String getMsgId() { return msgId; }

    public String getFrom() { return from; }

    public String getTo() { return to; }

    public long getMsgTime() { return msgTime; }

    public EMMessageBody getBody() { return body; }

    public Direct direct() { return direct; }

    /**
     * getChatType always gives Chat in this stub, which has no group or room messages, while the
     * SDK reports the type actually set on the message.
     */
    public ChatType getChatType() { return ChatType.Chat; }

    public synchronized Status status() { return status; }

    public void setMessageStatusCallback(EMCallBack callback) { statusCallback = callback; }

    @Override
    public String toString() { return from + "->" + to + ": " + body; }
}
