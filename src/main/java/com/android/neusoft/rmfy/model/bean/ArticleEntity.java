/*
 * Gson model of one article item; each field is filled from the JSON key named in its
 * SerializedName annotation, and the getters and setters pass values through unchanged.
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 文章实体类
 */
public class ArticleEntity {

    @SerializedName("articleType")
    private String articleType;

    @SerializedName("createDate")
    private String createDate;

    /**
     * The Java field name differs from its JSON key, so the value comes from "detailPageUrl".
     */
    @SerializedName("detailPageUrl")
    private String detail_page_url;

    @SerializedName("title")
    private String title;

    /**
     * The JSON key keeps its trailing underscore, so this maps from "uuid_" and not from "uuid".
     */
    @SerializedName("uuid_")
    private String uuid_;

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDetail_page_url() {
        return detail_page_url;
    }

    public void setDetail_page_url(String detail_page_url) {
        this.detail_page_url = detail_page_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid_() {
        return uuid_;
    }

    public void setUuid_(String uuid_) {
        this.uuid_ = uuid_;
    }
}
