package io.realm;

/**
 * Stand-in for Realm (io.realm), whose native core does not load on this JVM: the field
 * accessors Realm generates for the ArticleHistRealm model.
 */
public interface ArticleHistRealmRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$title();

    void realmSet$title(String value);

    long realmGet$updateDate();

    void realmSet$updateDate(long value);
}
