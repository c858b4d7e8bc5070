package io.realm.internal;

/**
 * Stand-in for Realm (io.realm), whose native core does not load on this JVM: the interface of
 * the proxies Realm generates for managed objects. The stand-in makes no proxies, so no model
 * object implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
