/*
 * Gson model of notice statistics; every count is kept as a string, and each annotated key maps to
 * one field with pass-through accessors.
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 公告统计实体
 */
public class StatisticEntity {

    /**
     * Every field starts at "0". Gson builds the object with the no-arg constructor, so the
     * initializers run and a key missing from the response leaves its count at "0" instead of
     * null.
     */
    @SerializedName("executiveNotice")
    private String executiveNotice = "0";
    @SerializedName("hearingNotice")
    private String hearingNotice = "0";
    @SerializedName("judgmentNotice")
    private String judgmentNotice = "0";
    @SerializedName("otherNotice")
    private String otherNotice = "0";
    /**
     * totalPublished and updateNoticeToday follow the same "0" default when their keys are absent.
     */
    @SerializedName("totalPublished")
    private String totalPublished = "0";
    @SerializedName("updateNoticeToday")
    private String updateNoticeToday = "0";

    public String getExecutiveNotice() {
        return executiveNotice;
    }

    public void setExecutiveNotice(String executiveNotice) {
        this.executiveNotice = executiveNotice;
    }

    public String getHearingNotice() {
        return hearingNotice;
    }

    public void setHearingNotice(String hearingNotice) {
        this.hearingNotice = hearingNotice;
    }

    public String getJudgmentNotice() {
        return judgmentNotice;
    }

    public void setJudgmentNotice(String judgmentNotice) {
        this.judgmentNotice = judgmentNotice;
    }

    public String getOtherNotice() {
        return otherNotice;
    }

    public void setOtherNotice(String otherNotice) {
        this.otherNotice = otherNotice;
    }

    public String getTotalPublished() {
        return totalPublished;
    }

    public void setTotalPublished(String totalPublished) {
        this.totalPublished = totalPublished;
    }

    public String getUpdateNoticeToday() {
        return updateNoticeToday;
    }

    public void setUpdateNoticeToday(String updateNoticeToday) {
        this.updateNoticeToday = updateNoticeToday;
    }
}
