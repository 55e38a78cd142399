/*
 * Stores a product's publication to a possessor as a Realm object, keyed by
 * "productID_possessorID". parse fills the record from a GeneralTag: its key is always copied, and
 * the JSON tag body, read as an IdentifyTag, supplies the annotations, publisher, expire time and
 * active time. The product, possessor, publisher and certified fields are not persisted and stay
 * empty until callers set them after loading. The display getters then fall back to "-", "" or an
 * empty Photo.
 */
package com.pelnomex.QPP.database.bean.products;

import android.util.Log;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.tags.GeneralTag;
import com.pelnomex.QPP.beans.tags.IdentifyTag;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import json.JsonParser;

public class PublicationInfo extends RealmObject {

    /**
     * For example, product 42 published to possessor 7 gives the id "42_7".
     */
    @PrimaryKey
    private String id;

    private long pid;

    private long possessorID;

    private long publisherID;

    private ImageTimestamp identifyPhotoTimeStamp;

    private String annotations;

    private long expireTimeMills;

    private long activeTimeMills;

    private String key;

    /**
     * This field and the three below are not stored by Realm, so they are null or false on every
     * loaded object until a setter fills them.
     */
    @Ignore
    private Product product;

    @Ignore
    private User possessor;

    @Ignore
    private User publisher;

    @Ignore
    private boolean isCertified;

    public PublicationInfo() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Annotations start as "" so that a record whose tag failed to parse still returns a
        // non-null string.
        realmSet$annotations("");
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public long realmGet$pid() {
        return pid;
    }

    public void realmSet$pid(long pid) {
        this.pid = pid;
    }

    public long realmGet$possessorID() {
        return possessorID;
    }

    public void realmSet$possessorID(long possessorID) {
        this.possessorID = possessorID;
    }

    public long realmGet$publisherID() {
        return publisherID;
    }

    public void realmSet$publisherID(long publisherID) {
        this.publisherID = publisherID;
    }

    public ImageTimestamp realmGet$identifyPhotoTimeStamp() {
        return identifyPhotoTimeStamp;
    }

    public void realmSet$identifyPhotoTimeStamp(ImageTimestamp identifyPhotoTimeStamp) {
        this.identifyPhotoTimeStamp = identifyPhotoTimeStamp;
    }

    public String realmGet$annotations() {
        return annotations;
    }

    public void realmSet$annotations(String annotations) {
        this.annotations = annotations;
    }

    public long realmGet$expireTimeMills() {
        return expireTimeMills;
    }

    public void realmSet$expireTimeMills(long expireTimeMills) {
        this.expireTimeMills = expireTimeMills;
    }

    public long realmGet$activeTimeMills() {
        return activeTimeMills;
    }

    public void realmSet$activeTimeMills(long activeTimeMills) {
        this.activeTimeMills = activeTimeMills;
    }

    public String realmGet$key() {
        return key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public String getAnnotations() {
        return realmGet$annotations();
    }

    public void setAnnotations(String annotations) {
        realmSet$annotations(annotations);
    }

    public ImageTimestamp getIdentifyPhotoTimeStamp() {
        return realmGet$identifyPhotoTimeStamp();
    }

    public void setIdentifyPhotoTimeStamp(ImageTimestamp identifyPhotoTimeStamp) {
        realmSet$identifyPhotoTimeStamp(identifyPhotoTimeStamp);
    }

    public String getIdentifyPhotoUrl() {
        // getIdentifyPhoto never returns null, so when there is no timestamp the URL comes from an
        // empty Photo.
        return getIdentifyPhoto().getString();
    }

    public Photo getIdentifyPhoto() {
        if (this.realmGet$identifyPhotoTimeStamp() != null) {
            // The rotation is set on the Photo that the timestamp returns, before that Photo is
            // handed out.
            Photo photo = this.realmGet$identifyPhotoTimeStamp().getPhoto();
            // The identify photo is shown rotated by -90 degrees.
            photo.rotation = -90;
            return photo;
        } else {
            return new Photo();
        }
    }

    public String getDisplayPublisherName() {
        // Depends on the transient publisher, so the method returns "-" until setPublisher has
        // been called with a non-null user.
        if (publisher != null) {
            return publisher.getDisplayProductInfoName();
        }
        return "-";
    }

    public long getPublisherID() {
        return realmGet$publisherID();
    }

    public long getPossessorID() {
        return realmGet$possessorID();
    }

    public long getProductID() {
        return realmGet$pid();
    }

    public User getPossessor() {
        return possessor;
    }

    public void setPossessor(User possessor) {
        this.possessor = possessor;
    }

    public Photo getPhoto() {
        if (product != null) {
            return product.getPhoto();
        } else {
            return new Photo();
        }
    }

    public String getDisplayName() {
        // Uses the transient product; without one the name is "", while the photo is an empty
        // Photo.
        if (product != null) {
            return product.getName();
        } else {
            return "";
        }
    }

    public User getPublisher() {
        return publisher;
    }

    public void setPublisher(User publisher) {

        this.publisher = publisher;
    }

    public String getDisplayProductID() {
        // Concatenates with "" to turn the numeric product ID into text, for example 42 becomes
        // "42".
        return realmGet$pid() + "";
    }

    public String getDisplayActiveTime() {
        // Values of zero or below show "-"; positive values are formatted with
        // MiscUtils.formatAmount.
        if (realmGet$activeTimeMills() > 0) {
            return MiscUtils.formatAmount(realmGet$activeTimeMills());
        } else {
            return "-";
        }
    }

    public String getDisplayExpireTime() {
        // An expire time of 0 means the publication never expires.
        if (realmGet$expireTimeMills() == 0) {
            return StringResourcesKt.getLocalizedString(R.string.product_publish_info_expire_time_no_limit);
        } else {
            // Any nonzero value, including a negative one, goes to formatAmount.
            return MiscUtils.formatAmount(realmGet$expireTimeMills());
        }
    }

    public boolean isCertified() {
        return isCertified;
    }

    public void setCertified(boolean certified) {
        isCertified = certified;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public static PublicationInfo create(long productID, long possessorID) {
        PublicationInfo info = new PublicationInfo();
        // Only the key, the product and the possessor are set here; the publisher and both times
        // stay 0, and the annotations stay "".
        info.realmSet$id(productID + "_" + possessorID);
        info.realmSet$pid(productID);
        info.realmSet$possessorID(possessorID);
        return info;
    }

    public static PublicationInfo parse(long productID, long possessorID, GeneralTag tag) {
        PublicationInfo info = create(productID, possessorID);
        IdentifyTag identifyTag = null;
        try {
            // A JSON failure is logged and swallowed, so the method still returns a record, with
            // its key set but the tag fields left at their defaults.
            identifyTag = JsonParser.fromJson(IdentifyTag.class, tag.getTag());
        } catch (Exception e) {
            Log.e("PublicationInfo parse", e.toString());
        }
        // The key is copied before the null check, so it is stored even when the tag body could
        // not be parsed.
        info.realmSet$key(tag.getKey());
        if (identifyTag != null) {
            info.realmSet$annotations(identifyTag.getAnnotations());
            info.realmSet$publisherID(identifyTag.getPublisherID());
            info.realmSet$expireTimeMills(identifyTag.getExpireTime());
            info.realmSet$activeTimeMills(identifyTag.getActiveTime());
        }
        return info;
    }

}
