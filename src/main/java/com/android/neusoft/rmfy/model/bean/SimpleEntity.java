/*
 * Generic response holder that maps the JSON "result" key to a public string.
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 简单的实体类
 */
public class SimpleEntity {

    @SerializedName("result")
    public String result;

}
