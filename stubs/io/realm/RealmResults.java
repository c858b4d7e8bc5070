package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Realm (io.realm), whose native core does not load on this JVM: the read-only
 * list of managed objects a query found, as they were when it ran.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Removes the found objects from their Realm; only inside a write transaction. False when
     * there were none.
     */
    public boolean deleteAllFromRealm() {
        for (E object : objects) {
            object.deleteFromRealm();
        }
        return !objects.isEmpty();
    }

    /**
     * Keeps the first object of each value of the field, in the current order.
     */
    public RealmResults<E> distinct(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Set<Object> seen = new HashSet<>();
        List<E> kept = new ArrayList<>();
        for (E object : objects) {
            if (seen.add(Realm.valueOf(field, object))) {
                kept.add(object);
            }
        }
        return new RealmResults<>(clazz, kept);
    }
}
