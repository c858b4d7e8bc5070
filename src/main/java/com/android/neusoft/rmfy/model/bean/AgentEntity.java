package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 代理人实体类
 */
public class AgentEntity {

    /**
     * The province's place in the side index bar, two digits ("00" is 安徽), so that sorting by
     * sid groups the agents by province in the bar's order.
     */
    @SerializedName("sid")
    private String sid;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    /**
     * One or more numbers, joined by "、".
     */
    @SerializedName("tel")
    private String tel;

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The joined string is returned as received, so a caller that wants single numbers must split
     * it on "、" itself.
     */
    public String getTel() {
        return tel;
    }
}
