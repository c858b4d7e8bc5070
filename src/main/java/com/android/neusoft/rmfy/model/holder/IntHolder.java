/*
 * Wraps a single int set at construction; there is a getter but no setter, so the value cannot
 * change afterwards.
 */
package com.android.neusoft.rmfy.model.holder;

/**
 * 封装一个 Int 值
 */

public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
