/*
 * Models an identity card as a Realm record keyed by id. It holds the card's key, image index,
 * annotations, publisher and creator ids, fetch flag, active, expiry and cancellation times, and
 * circulation. Amount, the creator and publisher users, possession status and data state are
 * ignored by Realm. Callers must therefore set them on each instance before relying on
 * isFetchVisible or the publisher display name. parse copies a Tag's decoded IdentifyTag fields
 * onto the card the database returns for the tag's id. The display getters turn stored times and
 * counts into text, using "-" or a localized no-expiry string when a value is absent.
 */
package com.pelnomex.QPP.database.bean.products;


import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.beans.tags.IdentifyTag;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class IdentifyCard extends RealmObject {

    @PrimaryKey
    private long id;
    private String key;
    private long imgIndex;
    private String annotations;
    private long publisherID;
    private long creatorID;
    private boolean isEnableFetch;
    private long expireTimeMills;
    private long activeTimeMills;
    private long cancellationTimeMills;
    private long circulation;
    @Ignore
    private long amount;
    @Ignore
    private User creator;
    @Ignore
    private User publisher;
    @Ignore
    private PossessStatus status;
    @Ignore
    private DataState dataState;

    /**
     * The ignored status and data state start at NONE rather than null, and the key and
     * annotations start empty.
     */
    public IdentifyCard() {
        realmSet$key("");
        realmSet$annotations("");
        status = PossessStatus.NONE;
        dataState = DataState.NONE;
    }

    /**
     * Sets only the id and creator id. Times, circulation and the fetch flag stay at 0 or false,
     * so the card starts with no expiry.
     */
    public static IdentifyCard create(long id, long creatorId) {
        IdentifyCard card = new IdentifyCard();
        card.realmSet$id(id);
        card.realmSet$creatorID(creatorId);
        return card;
    }

    /**
     * Fields are written onto whatever getOrCreateIdentifyCard returns for the tag id, so an
     * existing card returned there is overwritten in place. The cancellation time comes from the
     * Tag itself, and every other field comes from the parsed IdentifyTag. The data state goes to
     * the ignored field and is not stored.
     */
    public static IdentifyCard parse(Tag tag) {
        IdentifyTag iTag = IdentifyTag.parse(tag);
        IdentifyCard card = DataBase.edit().getOrCreateIdentifyCard(tag.getId());
        card.realmSet$cancellationTimeMills(tag.getUsedTimeMills());
        card.realmSet$annotations(iTag.getAnnotations());
        card.realmSet$activeTimeMills(iTag.getActiveTime());
        card.realmSet$expireTimeMills(iTag.getExpireTime());
        card.realmSet$publisherID(iTag.getPublisherID());
        card.realmSet$key(iTag.getKey());
        card.realmSet$imgIndex(iTag.getImgIndex());
        card.setDataState(iTag.getState());
        return card;
    }

    public long getId() {
        return realmGet$id();
    }

    /**
     * The checks run in order. A card whose creator passes ProductRules.isOwnUser is never
     * fetchable, and neither is one held with AUTHORIZE status or held in COLLECTION with a
     * positive amount. Otherwise the stored flag decides. For example, COLLECTION with amount 0,
     * the default, and the flag on gives true.
     */
    public boolean isFetchVisible() {
        if (ProductRules.isOwnUser(realmGet$creatorID())) {
            return false;
        }
        if (status == PossessStatus.AUTHORIZE || (status == PossessStatus.COLLECTION && amount > 0)) {
            return false;
        }
        return realmGet$isEnableFetch();
    }

    public long getCirculation() {
        return realmGet$circulation();
    }

    public String getDisplayCirculation() {
        return String.valueOf(realmGet$circulation());
    }

    /**
     * A time of 0 or below shows "-", and positive times are formatted with
     * MiscUtils.formatAmount.
     */
    public String getDisplayActiveTime() {
        return realmGet$activeTimeMills() > 0 ? MiscUtils.formatAmount(realmGet$activeTimeMills()) : "-";
    }

    public String getDisplayExpireTime() {
        return hasExpireTime() ? MiscUtils.formatAmount(realmGet$expireTimeMills()) : StringResourcesKt.getLocalizedString(R.string.show_product_no_expire_time);
    }

    /**
     * publisher is ignored by Realm and is set only through setPublisher, so this shows "-" until
     * a caller fills it in.
     */
    public String getDisplayPublisherName() {
        return publisher != null ? publisher.getDisplayProductInfoName() : "-";
    }

    /**
     * Cards with no expiry never expire. Otherwise a negative result (expiry time less now) counts
     * as expired.
     */
    public boolean isOverExpiration() {
        if (!hasExpireTime()) {
            return false;
        }
        // Example: an expiry 1000 ms in the past gives over = -1000 and returns true, while an
        // expiry at exactly the current millisecond gives 0 and returns false.
        long over = realmGet$expireTimeMills() - System.currentTimeMillis();
        return over < 0;
    }

    /**
     * Any value of 0 or below, including the default left by create, means no expiry.
     * isOverExpiration and getDisplayExpireTime both depend on this.
     */
    public boolean hasExpireTime() {
        return realmGet$expireTimeMills() > 0;
    }

    public boolean isRevoke() {
        return realmGet$cancellationTimeMills() == 0;
    }

    public void setCancellationTimeMills(long value) {
        realmSet$cancellationTimeMills(value);
    }

    public ExpirationDate getExpirationDate() {
        return ExpirationDate.create(realmGet$expireTimeMills());
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getAnnotations() {
        return realmGet$annotations();
    }

    public long getImgIndex() {
        return realmGet$imgIndex();
    }

    public boolean isEnableFetch() {
        return realmGet$isEnableFetch();
    }

    public void setEnableFetch(boolean enable) {
        realmSet$isEnableFetch(enable);
    }

    public long getPublisherID() {
        return realmGet$publisherID();
    }

    public User getPublisher() {
        return publisher;
    }

    public void setPublisher(User user) {
        publisher = user;
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User user) {
        creator = user;
    }

    public void setCirculation(long value) {
        realmSet$circulation(value);
    }

    public void setStatus(PossessStatus value) {
        status = value;
    }

    public void setAmount(long value) {
        amount = value;
    }

    public void setDataState(DataState dataState){
        this.dataState = dataState;
    }

    public DataState getDataState(){
        return this.dataState;
    }

    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public long realmGet$imgIndex() {
        return this.imgIndex;
    }

    public void realmSet$imgIndex(long imgIndex) {
        this.imgIndex = imgIndex;
    }

    public long realmGet$publisherID() {
        return this.publisherID;
    }

    public void realmSet$publisherID(long publisherID) {
        this.publisherID = publisherID;
    }

    public boolean realmGet$isEnableFetch() {
        return this.isEnableFetch;
    }

    public void realmSet$isEnableFetch(boolean isEnableFetch) {
        this.isEnableFetch = isEnableFetch;
    }

    public long realmGet$expireTimeMills() {
        return this.expireTimeMills;
    }

    public void realmSet$expireTimeMills(long expireTimeMills) {
        this.expireTimeMills = expireTimeMills;
    }

    public long realmGet$activeTimeMills() {
        return this.activeTimeMills;
    }

    public void realmSet$activeTimeMills(long activeTimeMills) {
        this.activeTimeMills = activeTimeMills;
    }

    public String realmGet$annotations() {
        return this.annotations;
    }

    public void realmSet$annotations(String annotations) {
        this.annotations = annotations;
    }

    public long realmGet$circulation() {
        return this.circulation;
    }

    public void realmSet$circulation(long circulation) {
        this.circulation = circulation;
    }

    public long realmGet$cancellationTimeMills() {
        return this.cancellationTimeMills;
    }

    public void realmSet$cancellationTimeMills(long cancellationTimeMills) {
        this.cancellationTimeMills = cancellationTimeMills;
    }

    public long realmGet$creatorID() {
        return this.creatorID;
    }

    public void realmSet$creatorID(long creatorID) {
        this.creatorID = creatorID;
    }
}
