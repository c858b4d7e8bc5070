/*
 * Login response holder whose only field is the public token string.
 */
package com.android.neusoft.rmfy.model.bean;

/**
 * 登录实体
 */
public class LoginEntity {

    public String token;
}
