/*
 * Gson-mapped envelope for single-object results. It reads responseData, responseCode and
 * responseMessage into fields that expose only getters. Fields absent from the JSON stay null or
 * 0, and T is set by the generic type the response is parsed into.
 */
package com.android.neusoft.rmfy.net.response;

/**
 * 功能：定义公用的非数组类型返回数据
 */

public class ObjectResponse<T> {
    @com.google.gson.annotations.SerializedName("responseData")
    private T data;
    @com.google.gson.annotations.SerializedName("responseCode")
    private int code;
    @com.google.gson.annotations.SerializedName("responseMessage")
    private String message;

    /**
     * Null if the JSON carried no responseData or set it to null.
     */
    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
