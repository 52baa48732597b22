/*
 * Holds a questionList of title and URL pairs alongside two single strings, string and uuid, all
 * stored and returned as given.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class KefuInfo {
    private List<QuestionListBean> questionList;
    /**
     * getString only returns this field; it does not convert anything.
     */
    private String string;
    private String uuid;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * One entry with questionTitle and questionUrl strings. Nothing checks that the URL is well
     * formed.
     */
    public static class QuestionListBean {
        private String questionTitle;
        private String questionUrl;

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionUrl() {
            return questionUrl;
        }

        public void setQuestionUrl(String questionUrl) {
            this.questionUrl = questionUrl;
        }
    }
}
