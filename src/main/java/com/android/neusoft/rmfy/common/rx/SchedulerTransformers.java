package com.android.neusoft.rmfy.common.rx;

import d.e_2;

/**
 * 切换线程Transformer封装
 */
public class SchedulerTransformers {

    /**
     * Builds a new transformer on every call, and it applies both scheduler switches in this
     * order.
     */
    public static <T> e_2.c_2<T, T> transformer() {
        return new e_2.c_2<T, T>() {
            @Override
            public e_2<T> a(e_2<T> observable) {
                return observable.b(d.h.a_2.c())
                        .a(d.a.b.a_2.a());
            }
        };
    }
}
