/*
 * Wraps an underlying failure with a numeric error code; the constructor leaves errorMessage null,
 * and callers may set it directly.
 */
package com.android.neusoft.rmfy.net.response;

/**
 * 功能：定义错误异常
 */

public class ApiException extends Exception {
    public int errorCode;
    public String errorMessage;

    public ApiException(Throwable throwable, int errorCode) {
        super(throwable);
        this.errorCode = errorCode;
    }
}
