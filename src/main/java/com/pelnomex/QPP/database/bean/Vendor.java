/*
 * Stores a vendor authorization as a string id, a user id and an authorization time. It can also
 * hold an attached User in memory only, which setUser fills and which is not read back from the
 * database. getDisplayAuthorizeTime combines a localized label with the formatted authorization
 * time to build display text.
 */
package com.pelnomex.QPP.database.bean;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Vendor extends RealmObject {
    /**
     * vendorID userID
     */
    @PrimaryKey
    private String id;

    private long uid;

    /**
     * 授權時間
     */
    private long authorizeTimeMills;

    /**
     * 不要寫入db
     */
    @Ignore
    private User user;

    public Vendor() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static Vendor create(String id, long uid, long authorizeTimeMills) {
        Vendor vendor = new Vendor();
        vendor.realmSet$id(id);
        vendor.realmSet$uid(uid);
        vendor.realmSet$authorizeTimeMills(authorizeTimeMills);
        return vendor;
    }

    public String getId() {
        return realmGet$id();
    }

    public long getUid() {
        return realmGet$uid();
    }

    public long getAuthorizeTimeMills() {
        return realmGet$authorizeTimeMills();
    }

    /**
     * Builds the pattern by appending " %s" to the localized label. It then fills in the
     * authorization time after passing it through MiscUtils.formatAmount, so the output depends on
     * that helper's rendering of the raw number.
     */
    public String getDisplayAuthorizeTime() {
        String pattern = StringResourcesKt.getLocalizedString(R.string.business_account_valid_time) + " %s";
        return StringResourcesKt.format(pattern, MiscUtils.formatAmount(realmGet$authorizeTimeMills()));
    }


    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public String realmGet$id() {
        return this.id;
    }

    public long realmGet$authorizeTimeMills() {
        return this.authorizeTimeMills;
    }

    public long realmGet$uid() {
        return this.uid;
    }

    public void realmSet$id(String str) {
        this.id = str;
    }

    public void realmSet$authorizeTimeMills(long authorizeTimeMills) {
        this.authorizeTimeMills = authorizeTimeMills;
    }

    public void realmSet$uid(long j) {
        this.uid = j;
    }
}
