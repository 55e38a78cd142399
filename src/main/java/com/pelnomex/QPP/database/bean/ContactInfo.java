/*
 * Holds a user's address book together with its sync state. The owner id, the last sync time and
 * the permission flag are persisted. The contact list and the upload-finished flag are kept in
 * memory only. Callers fill the list through setUsers or addAllUsers. mergeUserInfoToContacts
 * copies server-side user details onto the contacts, and isNeedSync compares the stored sync time
 * with a timestamp to decide whether another upload is needed.
 */
package com.pelnomex.QPP.database.bean;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.ProductRules;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo extends RealmObject {

    /**
     * 不要映射到DB
     */
    @Ignore
    private List<User> contacts;
    /**
     * 通讯录所有者ID
     */
    @PrimaryKey
    private long uid;
    /**
     * 同步时间戳
     */
    private long syncTimeMills;

    /**
     * Persisted flag that the constructor sets to true, so every newly built instance starts with
     * it true until setAskPermission changes it.
     */
    private boolean isAskPermission;
    /**
     * 是否已经成功上传
     */
    @Ignore
    private boolean isSyncFinish;

    /**
     * Runs for proxies as well as plain instances, so the permission flag is written as true right
     * after any context injection.
     */
    public ContactInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        //默认未询问用户
        realmSet$isAskPermission(true);
    }

    public static ContactInfo create(long uid) {
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.realmSet$uid(uid);
        return contactInfo;
    }

    /**
     * Mutates each contact in place and returns the same list it was given. For every contact it
     * runs a linear search over users, which costs contacts times users comparisons. Null entries
     * in users are skipped, but every contact must be non-null because its id is read inside the
     * predicate. A match marks the contact uploaded and copies info, name and verify kind. When no
     * user matches, the contact is left untouched.
     */
    public static List<User> mergeUserInfoToContacts(List<User> contacts, final List<User> users) {
        for (final User contact : contacts) {
            Optional<User> info = Iterables.tryFind(users, new Predicate<User>() {
                @Override
                public boolean apply(User user) {
                    return user != null && user.getId() == contact.getId();
                }
            });
            User user = info.orNull();
            if (user != null) {
                contact.setUpload(true);
                contact.setInfo(user.getInfo());
                contact.setName(user.getName());
                contact.setVerifyKind(user.getVerifyKind().getValue());
                // Status is copied only for the favourite state, so other server statuses never
                // overwrite the contact's current status.
                if (user.getStatus() == UserStatus.CONTACT_FAVORITE) {
                    //更新關注
                    contact.setStatus(user.getStatus());
                }
                // This check runs after the favourite check, so an own-user match ends as SELF
                // even when the server reported a favourite.
                if(ProductRules.isOwnUser(user.getId())){
                    //修正是自己使用者狀況
                    contact.setStatus(UserStatus.SELF);
                }
            }
        }

        return contacts;
    }

    /**
     * Creates the list lazily, so calling this on a fresh instance works, and users are appended
     * after any existing entries without removing duplicates.
     */
    public void addAllUsers(List<User> users) {
        if (contacts == null) {
            this.contacts = new ArrayList<>();
        }
        this.contacts.addAll(users);
    }

    public long getId() {
        return realmGet$uid();
    }

    /**
     * Returns 0 when no list was ever set, instead of failing.
     */
    public int getSize() {
        if (contacts != null) {
            return contacts.size();
        }
        return 0;
    }

    public long getSyncTimeMills() {
        return realmGet$syncTimeMills();
    }

    public void setSyncTimeMills(long syncTimeMills) {
        realmSet$syncTimeMills(syncTimeMills);
    }

    /**
     * 是否需要同步通訊錄
     */
    public boolean isNeedSync(long timestamp) {
        // A zero timestamp always forces a sync. Otherwise a sync is needed only when the stored
        // time is strictly older: with a stored time of 1000, a timestamp of 2000 gives true and
        // 1000 gives false.
        if (timestamp == 0) {
            return true;
        }
        if (realmGet$syncTimeMills() < timestamp) {
            return true;
        }
        return false;
    }

    /**
     * Expects the list to have been set through setUsers or addAllUsers first, because the loop
     * reads it directly. Ids come out in list order, duplicates included.
     */
    public List<Long> getUserIDS() {
        ArrayList<Long> ids = new ArrayList<>();
        for (User user : contacts) {
            ids.add(user.getId());
        }
        return ids;
    }

    /**
     * Returns the internal list itself, so changes made by the caller show up in this object; it
     * is null until a list is set.
     */
    public List<User> getUsers() {
        return contacts;
    }

    /**
     * Copies the argument, so later changes to the caller's list do not affect this object.
     */
    public void setUsers(List<User> users) {
        this.contacts = new ArrayList<>(users);
    }

    public boolean isAskPermission() {
        return realmGet$isAskPermission();
    }

    public void setAskPermission(boolean askPermission) {
        realmSet$isAskPermission(askPermission);
    }

    /**
     * Kept in memory only, so after the object is reloaded from the database it reads false.
     */
    public boolean isSyncFinish() {
        return isSyncFinish;
    }

    public void setSyncFinish(boolean syncFinish) {
        isSyncFinish = syncFinish;
    }

    public boolean realmGet$isAskPermission() {
        return this.isAskPermission;
    }

    public long realmGet$syncTimeMills() {
        return this.syncTimeMills;
    }

    public long realmGet$uid() {
        return this.uid;
    }

    public void realmSet$isAskPermission(boolean z) {
        this.isAskPermission = z;
    }

    public void realmSet$syncTimeMills(long j) {
        this.syncTimeMills = j;
    }

    public void realmSet$uid(long j) {
        this.uid = j;
    }
}
