package com.android.neusoft.rmfy.model.bean;

import com.c.a.a.c_2;

/**
 * 简单的实体类
 */
public class SimpleEntity {

    /**
     * A public field mapped to the key "result".
     */
    @c_2(a = "result")
    public String result;

}
