/*
 * Gson model of one notice listing; each field takes the JSON value under the key named in its
 * annotation, and the accessors pass values through unchanged.
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 公告实体类
 */
public class NoticeEntity {
    @SerializedName("court")
    private String court;

    @SerializedName("detailPageUrl")
    private String detailPageUrl;

    /**
     * publishDate is kept as raw text, and nothing in this class parses it.
     */
    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("toSendPeople")
    private String toSendPeople;

    @SerializedName("uuid")
    private String uuid;

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getToSendPeople() {
        return toSendPeople;
    }

    public void setToSendPeople(String toSendPeople) {
        this.toSendPeople = toSendPeople;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
