/*
 * Registration response holder carrying only the public userId string.
 */
package com.android.neusoft.rmfy.model.bean;

/**
 * 注册实体类
 */
public class RegisterEntity {
    public String userId;
}
