/*
 * Wraps an ObjectId value as a NativeRealmAny; a() casts the stored value c to ObjectId, so a
 * value of any other type fails with ClassCastException.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

import org.bson.types.ObjectId;

public final class a0_2 extends d0_2 {

    @Override
    public final NativeRealmAny a() {
        return new NativeRealmAny(ObjectId.class.cast(c));
    }

    public a0_2(Serializable value, RealmAny.Type currentType, NativeRealmAny nativeRealmAny) {
        super(value, currentType, nativeRealmAny);
    }
}
