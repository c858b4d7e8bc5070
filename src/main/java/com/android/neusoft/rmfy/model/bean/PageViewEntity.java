/*
 * Statistic tile model holding a count string, a type code and a background icon value; getCount
 * builds a label for the type with the count shown in red. Each call builds a fresh
 * SpannableStringBuilder, so setCount or setType changes appear on the next call.
 */
package com.android.neusoft.rmfy.model.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * 带高亮数量文本的公告统计展示实体类
 */
public class PageViewEntity {

    /**
     * Raw count text, inserted verbatim into the label; it must not be null because getCount calls
     * count.length().
     */
    private String count;

    /**
     * Selects the label prefix: codes 1 to 6 pick fixed labels, and any other value falls back to
     * the same label as 6.
     */
    private int type;

    /**
     * Stored and returned untouched; nothing in this class reads it.
     */
    private int bgIcon;

    public PageViewEntity(String count, int type, int bgIcon) {
        this.count = count;
        this.type = type;
        this.bgIcon = bgIcon;
    }

    /**
     * The span starts at the prefix length and ends at start plus the count length, so only the
     * number is red and not the trailing 篇. Type 1 with count "12" gives "执行公告: 12篇": the prefix
     * is 6 chars (4 characters plus colon and space), so the span runs from 6 to 8.
     */
    public SpannableStringBuilder getCount() {
        SpannableStringBuilder entryGuide = new SpannableStringBuilder();
        switch (type) {
            case 1:
                entryGuide.append("执行公告: " + count + "篇");
                entryGuide.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#E73E3D")),
                        6, count.length() + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                // This prefix has 6 characters plus ": ", which is why this case starts the span
                // at 8 and not 6.
                entryGuide.append("今日更新公告: " + count + "篇");
                entryGuide.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#E73E3D")),
                        8, count.length() + 8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                entryGuide.append("刊登总量: " + count + "篇");
                entryGuide.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#E73E3D")),
                        6, count.length() + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 4:
                entryGuide.append("开庭公告: " + count + "篇");
                entryGuide.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#E73E3D")),
                        6, count.length() + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 5:
                entryGuide.append("裁判公告: " + count + "篇");
                entryGuide.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#E73E3D")),
                        6, count.length() + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 6:
                entryGuide.append("其他公告: " + count + "篇");
                entryGuide.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#E73E3D")),
                        6, count.length() + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Unknown type codes reuse case 6's label and offsets.
            default:
                entryGuide.append("其他公告: " + count + "篇");
                entryGuide.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#E73E3D")),
                        6, count.length() + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }

        return entryGuide;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBgIcon() {
        return bgIcon;
    }

    public void setBgIcon(int bgIcon) {
        this.bgIcon = bgIcon;
    }
}
