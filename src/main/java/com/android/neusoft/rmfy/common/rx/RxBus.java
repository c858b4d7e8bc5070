package com.android.neusoft.rmfy.common.rx;

import d.e_2;
import d.i.c_2;

/**
 * RxJava 消息总线
 */
public class RxBus {
    private final c_2<Object, Object> subject;

    private RxBus() {
        subject = new d.i.b_2<>(d.i.a_2.e());
    }

    public static RxBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        /**
         * The holder class defers creating the single instance until getInstance first runs, and
         * JVM class initialisation guarantees it is created only once.
         */
        private static final RxBus INSTANCE = new RxBus();
    }

    public void publish(Object event) {
        subject.onNext(event);
    }

    public <T> e_2<T> toObservable(Class<T> eventType) {
        return subject.b(eventType);
    }
}
