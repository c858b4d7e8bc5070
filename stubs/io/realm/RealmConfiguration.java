package io.realm;

import java.io.File;

/**
 * Stand-in for Realm (io.realm), whose native core does not load on this JVM: names the file of
 * a Realm in the app's files directory, and whether a file that no longer fits the model classes
 * may be deleted.
 */
public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmFile;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(File realmFile, boolean deleteRealmIfMigrationNeeded) {
        this.realmFile = realmFile;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
    }

    File getRealmFile() {
        return realmFile;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            directory = Realm.getFilesDir();
            if (directory == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            fileName = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, fileName), deleteRealmIfMigrationNeeded);
        }
    }
}
