package com.android.neusoft.rmfy.model.bean;

import com.c.a.a.c_2;

/**
 * 获取短信验证码接口实体
 */
public class SmsCodeEntity {

    /**
     * Both values are held as strings under the keys result and smscode.
     */
    @c_2(a = "result")
    private String result;
    @c_2(a = "smscode")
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
