/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
