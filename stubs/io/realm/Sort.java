package io.realm;

/**
 * Stand-in for Realm (io.realm), whose native core does not load on this JVM: the sort order
 * of a query.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
