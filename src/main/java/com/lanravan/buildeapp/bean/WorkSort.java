/*
 * Holds an extendId, a title and a selection flag, the same fields as ExtendBean. Unlike
 * ExtendBean it does not implement Serializable, so it cannot go through Java object
 * serialization.
 */
package com.lanravan.buildeapp.bean;

public class WorkSort {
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
