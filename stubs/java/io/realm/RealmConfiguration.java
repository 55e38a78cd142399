/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {

    final String name;
    final long schemaVersion;
    final List<Object> modules;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        modules = builder.modules;
        migration = builder.migration;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private final List<Object> modules = new ArrayList<>();
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            // Any object, null included, is accepted as a module here, unlike Realm, which rejects
            // a module class not annotated with @RealmModule.
            modules.clear();
            modules.add(baseModule);
            Collections.addAll(modules, additionalModules);
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
