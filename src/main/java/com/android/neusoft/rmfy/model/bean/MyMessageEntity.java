/*
 * Gson fills one page of the user's messages from the server's JSON. It holds an overall count
 * plus the rows of this page, each carrying a title, a body and a push date as plain strings, and
 * a flag kept only on the device that says whether the row is expanded.
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的消息，一页
 */
public class MyMessageEntity {

    /**
     * The number of all the user's messages, not of this page.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("messageList")
    private List<MessageList> messageList;

    public int getTotal() {
        return total;
    }

    public List<MessageList> getMessageList() {
        return messageList;
    }

    /**
     * detailOpen is transient, so Gson neither reads nor writes it, and every parsed row starts
     * collapsed.
     */
    public static class MessageList {
        @SerializedName("pushTitle")
        private String pushTitle;
        @SerializedName("content")
        private String content;
        @SerializedName("pushDate")
        private String pushDate;
        /**
         * Kept on the device only: whether the row shows all its text.
         */
        private transient boolean detailOpen;

        public String getPushTitle() {
            return pushTitle;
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
