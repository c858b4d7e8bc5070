/*
 * Gson fills one page of the user's announcements from the server's JSON. It holds an overall
 * count plus this page's rows, each with an id, a progress text, a body and a push date, all as
 * strings, and a flag kept only on the device that says whether the row is expanded.
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的公告，一页
 */
public class MyNoticeEntity {

    /**
     * The number of all the user's announcements, not of this page.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("annList")
    private List<AnnList> annList;

    public int getTotal() {
        return total;
    }

    public List<AnnList> getAnnList() {
        return annList;
    }

    /**
     * detailOpen is transient, so Gson skips it and every parsed row starts collapsed; only
     * setDetailOpen changes it.
     */
    public static class AnnList {
        @SerializedName("annId")
        private String annId;
        /**
         * Progress arrives as text, not as a number, and getProgress returns it as received.
         */
        @SerializedName("progress")
        private String progress;
        @SerializedName("content")
        private String content;
        @SerializedName("pushDate")
        private String pushDate;
        /**
         * Kept on the device only: whether the row shows all its text.
         */
        private transient boolean detailOpen;

        public String getAnnId() {
            return annId;
        }

        public String getProgress() {
            return progress;
        }

        public String getContent() {
            return content;
        }

        public String getPushDate() {
            return pushDate;
        }

        public boolean isDetailOpen() {
            return detailOpen;
        }

        public void setDetailOpen(boolean detailOpen) {
            this.detailOpen = detailOpen;
        }
    }
}
