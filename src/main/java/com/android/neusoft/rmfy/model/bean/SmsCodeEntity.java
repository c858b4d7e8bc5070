/*
 * Gson model of the SMS-code response: a result string and the code itself, read from the
 * all-lowercase JSON key "smscode".
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 获取短信验证码接口实体
 */
public class SmsCodeEntity {

    @SerializedName("result")
    private String result;
    @SerializedName("smscode")
    private String smscode;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
