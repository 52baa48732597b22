/*
 * Pairs a list of image strings with a content string; getImages returns the held list itself, so
 * a caller's changes to it change the bean.
 */
package com.lanravan.buildeapp.bean;

import java.util.List;

public class BaseImageAndContentBean {
    private List<String> images;
    private String content;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
