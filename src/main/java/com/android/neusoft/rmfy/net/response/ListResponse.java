/*
 * Gson-mapped envelope for list results: the JSON field responseData becomes the list and
 * responseCode the status code. A field absent from the JSON leaves data null and code 0, so
 * callers should check both.
 */
package com.android.neusoft.rmfy.net.response;

import java.util.List;

/**
 * 功能：定义公用的数组类型response结构
 */

public class ListResponse<T> {
    @com.google.gson.annotations.SerializedName("responseData")
    private List<T> data;
    @com.google.gson.annotations.SerializedName("responseCode")
    private int code;

    public List<T> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
