/*
 * Process-wide event bus where publish pushes any object into one shared subject, and toObservable
 * gives a stream of one event class, so senders and receivers never reference each other.
 */
package com.android.neusoft.rmfy.common.rx;

import rx.Observable;
import rx.subjects.Subject;

/**
 * RxJava 消息总线
 */
public class RxBus {
    private final Subject<Object, Object> subject;

    private RxBus() {
        // The serialized wrapper lets publish be called from several threads, and PublishSubject
        // delivers only events published after a subscriber attaches.
        subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());
    }

    public static RxBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public void publish(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType keeps events that are instances of eventType, subclasses included, and casts
        // them; toObservable(Object.class) receives everything.
        return subject.ofType(eventType);
    }
}
