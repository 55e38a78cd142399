/*
 * Wraps a single long as a persistable object, so a list of numbers can be stored as a RealmList
 * of these wrappers. The list form of create builds one wrapper per element, in input order.
 */
package com.pelnomex.QPP.database.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class RealmLong extends RealmObject {

    private long value;

    public RealmLong() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every element must be non-null, because each one is unboxed into the primitive field. An
     * empty input gives an empty list.
     */
    public static RealmList<RealmLong> create(List<Long> values) {
        RealmList<RealmLong> realmLongs = new RealmList<>();
        for (Long value : values) {
            realmLongs.add(RealmLong.create(value));
        }
        return realmLongs;
    }

    public static RealmLong create(Long value) {
        RealmLong realmLong = new RealmLong();
        realmLong.realmSet$value(value);
        return realmLong;
    }

    public long getValue() {
        return realmGet$value();
    }

    public long realmGet$value() {
        return this.value;
    }

    public void realmSet$value(long j) {
        this.value = j;
    }
}
