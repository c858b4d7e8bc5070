/*
 * Gson model of a user-existence check; the answer is the raw string under "isExists", not a
 * boolean, so callers must compare its text.
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户是否已存在的查询结果
 */
public class UserCheckEntity {

    @SerializedName("isExists")
    private String isExists;

    public String getIsExists() {
        return isExists;
    }

    public void setIsExists(String isExists) {
        this.isExists = isExists;
    }
}
