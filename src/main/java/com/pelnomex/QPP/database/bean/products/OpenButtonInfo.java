/*
 * Stores, for each product ID, an int code that selects the OpenType of the product's open button,
 * and exposes that code as the enum. setType records a user change in a transient flag, while
 * create sets the code without marking the record modified.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.enums.OpenType;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.List;

public class OpenButtonInfo extends RealmObject {

    @PrimaryKey
    private long id;

    private int code;

    /**
     * Realm does not persist this flag; only setType sets it.
     */
    @Ignore
    private boolean isModified;

    public OpenButtonInfo() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public int realmGet$code() {
        return code;
    }

    public void realmSet$code(int code) {
        this.code = code;
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public boolean isModified() {
        return isModified;
    }

    public OpenType getType() {
        return OpenType.findTypeByValue(realmGet$code());
    }

    /**
     * Returns every OpenType in enum declaration order as a fixed-size list, whatever code is
     * stored.
     */
    public List<OpenType> getOpenTypes() {
        return Arrays.asList(OpenType.values());
    }

    public void setType(OpenType type) {
        // The flag is set on every call, even when the new type equals the current one.
        this.isModified = true;
        realmSet$code(type.getCode());
    }

    public static OpenButtonInfo create(long productID, int typeCode) {
        OpenButtonInfo info = new OpenButtonInfo();
        info.realmSet$id(productID);
        info.realmSet$code(typeCode);
        return info;
    }

}
