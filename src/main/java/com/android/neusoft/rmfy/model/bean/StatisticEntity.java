package com.android.neusoft.rmfy.model.bean;

import com.c.a.a.c_2;

/**
 * 公告统计实体
 */
public class StatisticEntity {

    /**
     * Each count starts as "0", which remains if nothing sets it. Counts are strings and are not
     * parsed here.
     */
    @c_2(a = "executiveNotice")
    private String executiveNotice = "0";
    @c_2(a = "hearingNotice")
    private String hearingNotice = "0";
    @c_2(a = "judgmentNotice")
    private String judgmentNotice = "0";
    @c_2(a = "otherNotice")
    private String otherNotice = "0";
    @c_2(a = "totalPublished")
    private String totalPublished = "0";
    @c_2(a = "updateNoticeToday")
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
