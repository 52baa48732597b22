/*
 * Pairs an extendId and a title with a selection flag that starts false. It implements
 * Serializable, and since every field is a String or a boolean, instances can go through Java
 * object serialization.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;

public class ExtendBean implements Serializable{
    private String extendId;
    private String title;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getExtendId() {
        return extendId;
    }

    public void setExtendId(String extendId) {
        this.extendId = extendId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
