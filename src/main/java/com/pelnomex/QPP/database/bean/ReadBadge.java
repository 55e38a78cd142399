/*
 * Keeps read state for badges grouped by category. The Type value is the primary key, so there is
 * one record per category, and it holds a list of BadgeInfo entries. Fixed categories track a
 * single entry whose id is the enum name. SPECIFIC_NOTIFICATION tracks any number of entries,
 * chosen through the in-memory badgeID set with setBadgeID. isRead picks the entry by category,
 * and putRead creates entries on demand and sets their flag.
 */
package com.pelnomex.QPP.database.bean;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ReadBadge extends RealmObject {

    public static enum Type {
        NONE(0),
        TAB_INVENTORY(1),
        NFT_INVENTORY(2),
        NOTIFICATION(3),
        SPECIFIC_NOTIFICATION(4),
        ;

        int value;

        Type(int val) {
            this.value = val;
        }

        /**
         * Linear scan over the constants. Any number without a matching constant, negative ones
         * included, maps to NONE instead of throwing.
         */
        public static Type findTypeByValue(int val) {

            for (Type type : Type.values()) {
                if (type.value == val) {
                    return type;
                }
            }
            return NONE;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 類別
     */
    @PrimaryKey
    private int type;

    /**
     * base badge id
     */
    @Ignore
    private String badgeID;


    /**
     * Persisted list of per-badge flags, searched by id in getBadgeInfoByID.
     */
    private RealmList<BadgeInfo> infos;

    public ReadBadge() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 新增
     *
     * @param type
     * @return
     */
    public static ReadBadge create(Type type) {
        // SPECIFIC_NOTIFICATION starts with an empty list and gains entries only through putRead.
        // Every other type gets one unread entry whose id is its constant name; for example,
        // NOTIFICATION gets the id "NOTIFICATION".
        RealmList<BadgeInfo> infos = new RealmList<>();
        ReadBadge readBadge = new ReadBadge();
        readBadge.realmSet$type(type.getValue());
        switch (type) {

            case SPECIFIC_NOTIFICATION:

                break;
            default:
                //其他建立一份Badge Info
                BadgeInfo info = BadgeInfo.create(type.name());
                infos.add(info);
        }
        readBadge.realmSet$infos(infos);
        return readBadge;
    }

    public Type getType() {
        return Type.findTypeByValue(realmGet$type());
    }

    public int getTypeValue() {
        return realmGet$type();
    }

    public void setBadgeID(String s) {
        this.badgeID = s;
    }

    public String getBadgeID() {
        return badgeID;
    }

    /**
     * 是否需要執行更新
     *
     * @param badgeID
     * @return
     */
    public boolean isNeedProcess(String badgeID) {
        // True only when a non-empty badgeID has been set and it equals the argument exactly. A
        // null argument therefore gives false.
        if (!TextUtils.isEmpty(this.badgeID)) {
            //判斷badge有否一樣
            return this.badgeID.equals(badgeID);
        }
        return false;
    }

    /**
     * 依據當前的狀態判斷是否已閱讀
     *
     * @return
     */
    public boolean isRead() {
        // SPECIFIC_NOTIFICATION looks up the in-memory badgeID, while other types look up their
        // own constant name. When no entry is found, including when badgeID was never set, the
        // badge counts as read.
        Type type = getType();
        BadgeInfo badgeInfo = null;
        switch (type) {

            case SPECIFIC_NOTIFICATION:
                badgeInfo = getBadgeInfoByID(this.badgeID);
                break;
            default:
                badgeInfo = getBadgeInfoByID(type.name());
        }
        if (badgeInfo != null) {
            return badgeInfo.isRead();
        }
        return true;
    }

    /**
     * Appends a new entry when the id is absent, so repeated calls with the same id update a
     * single entry. The list must be non-null, as it is for objects built by create.
     */
    public void putRead(String badgeID, boolean read) {
        BadgeInfo badgeInfo = getBadgeInfoByID(badgeID);
        if (badgeInfo == null) {
            badgeInfo = BadgeInfo.create(badgeID);
            realmGet$infos().add(badgeInfo);
        }
        badgeInfo.setRead(read);
    }

    /**
     * 依據ID取得BadgeInfo
     *
     * @param id
     * @return
     */
    private BadgeInfo getBadgeInfoByID(final String id) {
        // A null or empty id, or a missing list, gives null. Otherwise it returns the first entry
        // whose id equals the argument.
        if (!TextUtils.isEmpty(id)) {
            if (realmGet$infos() != null) {
                Optional<BadgeInfo> optional = Iterables.tryFind(realmGet$infos(), new Predicate<BadgeInfo>() {
                    @Override
                    public boolean apply(BadgeInfo badgeInfo) {
                        return badgeInfo.getId().equals(id);
                    }
                });
                return optional.orNull();
            }
        }
        return null;
    }

    public RealmList realmGet$infos() {
        return this.infos;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$infos(RealmList realmList) {
        this.infos = realmList;
    }

    public void realmSet$type(int i) {
        this.type = i;
    }
}
