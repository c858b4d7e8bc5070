package io.realm;

/**
 * Stand-in for Realm (io.realm), whose native core does not load on this JVM: the base of model
 * classes. An object is managed once it is in a Realm (copyToRealm, queries); it then belongs to
 * the Realm instance it was last obtained from.
 */
public abstract class RealmObject {
    Realm realm;

    /**
     * Removes this managed object from its Realm; only inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.deleteObject(this);
    }
}
