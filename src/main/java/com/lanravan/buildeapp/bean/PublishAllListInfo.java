/*
 * Collects a list of WorkTypesBean entries, each with an extendId, a title and a select flag, plus
 * a list of workYears strings, all behind plain accessors.
 */
package com.lanravan.buildeapp.bean;

import java.io.Serializable;
import java.util.List;

public class PublishAllListInfo {
    private List<WorkTypesBean> workTypes;
    private List<String> workYears;

    public List<WorkTypesBean> getWorkTypes() {
        return workTypes;
    }

    public void setWorkTypes(List<WorkTypesBean> workTypes) {
        this.workTypes = workTypes;
    }

    public List<String> getWorkYears() {
        return workYears;
    }

    public void setWorkYears(List<String> workYears) {
        this.workYears = workYears;
    }

    /**
     * This class is Serializable on its own. As a static nested class it holds no link to the
     * outer PublishAllListInfo, which is not Serializable, so single entries can be serialized
     * apart from the holder.
     */
    public static class WorkTypesBean implements Serializable {
        private String extendId;
        private String title;
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
