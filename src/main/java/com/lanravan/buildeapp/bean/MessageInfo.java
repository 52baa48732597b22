/*
 * Holds one message's addTime, content and title as Strings. Because addTime is kept as text,
 * ordering or date arithmetic needs the caller to parse it first.
 */
package com.lanravan.buildeapp.bean;

public class MessageInfo {
    private String addTime;
    private String content;
    private String title;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
