package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (io.realm), whose native core does not load on this JVM: a small object
 * store. The objects of one Realm file are held in memory, shared by all open instances of that
 * file, and written to the file (Java serialization, so model classes must be Serializable) on
 * every commitTransaction; the file is read again when the first instance of it is opened.
 * Changes are only allowed inside a write transaction. Fields are read by name with reflection.
 */
public class Realm {
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<File, Store> openStores = new HashMap<>();

    private final Store store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Remembers the app's files directory, where the Realm files live, and sets up the default
     * configuration ("default.realm").
     */
    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File getFilesDir() {
        return filesDir;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(openStore(configuration));
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    private static synchronized Store openStore(RealmConfiguration configuration) {
        File file = configuration.getRealmFile().getAbsoluteFile();
        // Once a file is open, the store keeps the delete flag it was first opened with, and later
        // configurations for that file are not compared. Realm throws when two configurations for
        // one file differ.
        Store store = openStores.get(file);
        if (store == null) {
            store = new Store(file, Store.load(file, configuration.shouldDeleteRealmIfMigrationNeeded()));
            openStores.put(file, store);
        }
        store.openCount++;
        return store;
    }

    private static synchronized void releaseStore(Store store) {
        store.openCount--;
        if (store.openCount == 0) {
            openStores.remove(store.file);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Closes this instance; an open write transaction is dropped without being written.
     */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        inTransaction = false;
        releaseStore(store);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.file);
        }
        // The flag is per instance, so two instances of one file can both be writing at once.
        // Realm makes a second beginTransaction wait for the first to end.
        inTransaction = true;
    }

    /**
     * Ends the write transaction and writes the store to its file.
     */
    public void commitTransaction() {
        checkInTransaction();
        try {
            store.save();
        } finally {
            inTransaction = false;
        }
    }

    /**
     * Stores a copy of the object and returns the copy, which is managed by this Realm; the given
     * object stays unmanaged.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        // This is a shallow copy, so linked objects and lists are shared; Realm copies them too.
        // All instances of the file see the copy at once, before any commit, while Realm shows it
        // to others only after commit.
        E managed = copyOf(object);
        managed.realm = this;
        store.add(managed);
        return managed;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Deletes all objects of the class.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        for (RealmObject object : store.removeAll(clazz)) {
            object.realm = null;
        }
    }

    /**
     * Unmanaged copies of the managed objects, in the same order.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            if (object.realm == null) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add(copyOf(object));
        }
        return copies;
    }

    void deleteObject(RealmObject object) {
        checkInTransaction();
        if (!store.remove(object)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        object.realm = null;
    }

    /**
     * The stored objects of exactly this class, in the order they were added, as objects managed
     * by this instance.
     */
    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        checkOpen();
        List<E> objects = store.snapshot(clazz);
        for (E object : objects) {
            // Every instance gets the same Java objects, bound to the latest caller, where Realm
            // gives each instance its own. Their fields can be set outside a transaction, which
            // Realm forbids.
            object.realm = this;
        }
        return objects;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The instance field of that name, declared in the model class or one of its superclasses
     * below RealmObject.
     */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    static Object valueOf(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new, unmanaged object of the same class with the same field values.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copyOf(E source) {
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = source.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(source));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName(), e);
        }
    }

    /**
     * The objects of one Realm file.
     */
    private static class Store {
        final File file;
        final List<RealmObject> objects;
        int openCount;

        Store(File file, List<RealmObject> objects) {
            this.file = file;
            this.objects = objects;
        }

        synchronized void add(RealmObject object) {
            objects.add(object);
        }

        synchronized boolean remove(RealmObject object) {
            for (Iterator<RealmObject> it = objects.iterator(); it.hasNext(); ) {
                if (it.next() == object) {
                    it.remove();
                    return true;
                }
            }
            return false;
        }

        synchronized List<RealmObject> removeAll(Class<?> clazz) {
            List<RealmObject> removed = new ArrayList<>();
            for (Iterator<RealmObject> it = objects.iterator(); it.hasNext(); ) {
                RealmObject object = it.next();
                if (object.getClass() == clazz) {
                    it.remove();
                    removed.add(object);
                }
            }
            return removed;
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
            List<E> found = new ArrayList<>();
            for (RealmObject object : objects) {
                if (object.getClass() == clazz) {
                    found.add((E) object);
                }
            }
            return found;
        }

        synchronized void save() {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(new ArrayList<>(objects));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write the Realm file " + file, e);
            }
        }

        /**
         * The objects kept in the file; none if there is no file yet. A file whose objects no
         * longer fit the model classes needs a migration: it is deleted when the configuration
         * allows it, else opening fails.
         */
        static List<RealmObject> load(File file, boolean deleteIfMigrationNeeded) {
            List<RealmObject> objects = new ArrayList<>();
            if (!file.exists()) {
                return objects;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                for (Object object : (List<?>) in.readObject()) {
                    objects.add((RealmObject) object);
                }
                return objects;
            } catch (InvalidClassException | ClassNotFoundException | ClassCastException e) {
                if (!deleteIfMigrationNeeded) {
                    throw new IllegalStateException("The Realm file " + file + " needs a migration", e);
                }
                file.delete();
                return new ArrayList<>();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the Realm file " + file, e);
            }
        }
    }
}
