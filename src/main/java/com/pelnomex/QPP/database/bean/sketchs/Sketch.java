/*
 * Holds a product draft that Realm persists: its id, creator uid, name, photo URL, amount, kind
 * and sub-kind codes, flags, expiration settings, and four linked child records (description,
 * link, questionnaire and open button). create() builds a draft whose children all carry the
 * draft's id, and setId later pushes a new id down to each of them, so the children and the draft
 * stay keyed alike. Several getters apply kind rules on top of the stored values, so amount,
 * decimal places, prohibition and expiration validity depend on getKind. The @Ignore fields
 * (modified flag, photo refresh time, cache flag, creator User) live only in memory and are not
 * saved by Realm.
 */
package com.pelnomex.QPP.database.bean.sketchs;


import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.DescriptionValue;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.Expiration;
import com.pelnomex.QPP.enums.OpenType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.Calendar;

import datetime.DateTimeUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Sketch extends RealmObject {

    @PrimaryKey
    private long id;

    private boolean isSearchable;
    private String name;
    private String photo;
    private long amount;
    private long uid;

    private DescriptionInfo descriptionInfo;
    private LinkInfo linkInfo;
    private Questionnaire questionnaire;
    private OpenButtonInfo openButtonInfo;

    private boolean isUseFree;
    private boolean isProhibit;
    private int kind;
    private int subKind;

    private boolean isUseExpiration;
    private long expiration;

    /**
     * Set to true by setAmount, setExpirationDate, setExpirationYear, setName, setPhoto and
     * setProhibit. isModified() also checks the four children's own flags.
     */
    private @Ignore
    boolean isModified;

    /**
     * Starts at 0 and is set to the current time by setPhoto. getPhoto uses it as the Photo key,
     * so a new photo gets a new key even if the URL stays the same.
     */
    private @Ignore
    long refreshTimestamp;

    private @Ignore
    boolean isCache;

    /**
     * Set through setCreator. getDisplayNameForSketch reads it on every path, so it must be set
     * before that call.
     */
    private @Ignore
    User user;


    /**
     * Gives every child the same id. The open button defaults to OPEN_APP, and the link and
     * description each get their own DescriptionValue. The questionnaire starts with one topic
     * built by ProductUtils. The uid is later returned as the creator id.
     */
    public static Sketch create(long id, long uid) {
        Sketch sketch = new Sketch();
        sketch.realmSet$id(id);
        sketch.realmSet$uid(uid);

        OpenButtonInfo openButtonInfo = OpenButtonInfo.create(id, OpenType.OPEN_APP.getCode());
        sketch.realmSet$openButtonInfo(openButtonInfo);

        sketch.realmSet$linkInfo(LinkInfo.create(id, DescriptionValue.create(id)));
        sketch.realmSet$descriptionInfo(DescriptionInfo.create(id, DescriptionValue.create(id)));

        Questionnaire questionnaire = Questionnaire.create(id);
        questionnaire.addTopic(ProductUtils.createTopic(questionnaire), false);
        sketch.realmSet$questionnaire(questionnaire);
        return sketch;
    }

    /**
     * When the instance is a Realm proxy, its object context is injected first. Kind and sub-kind
     * start as UNKNOWN, searchable starts true, and name and photo start as empty strings. Every
     * other field keeps the Java default: amount and expiration 0, other flags false, children
     * null. Only create() fills the children.
     */
    public Sketch() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$kind(ProductKind.UNKNOWN.getValue());
        realmSet$subKind(ProductSubKind.UNKNOWN.getValue());

        realmSet$isSearchable(true);

        realmSet$name("");
        realmSet$photo("");

    }

    /**
     * Applies kind rules without touching the stored amount: QUESTIONNAIRE always reports 1 and
     * ID_CARD 0. VIRTUAL_COIN and every other kind return the stored value.
     */
    public long getAmount() {
        switch (getKind()) {
            case VIRTUAL_COIN:
                return realmGet$amount();
            case QUESTIONNAIRE:
                return 1;
            case ID_CARD:
                return 0;
            default:
                return realmGet$amount();
        }
    }

    public User getCreator() {
        return user;
    }

    public long getCreatorID() {
        return realmGet$uid();
    }

    public DescriptionInfo getDescriptionInfo() {
        return realmGet$descriptionInfo();
    }

    /**
     * Uses the raw stored amount rather than getAmount(), scaled by getFloatPosition(): scale 2
     * for VIRTUAL_COIN and 0 otherwise. The result is formatted without a digit limit.
     */
    public String getDisplayAmount() {
        long amount = realmGet$amount();
        return NumberFormatUtils.formatDecimalUnlimited(NumberFormatUtils.toScaledDecimal(getFloatPosition(), amount));
    }

    /**
     * Takes the same scaled value as getDisplayAmount but uses the compact format for list rows.
     */
    public String getDisplayAmountForList() {
        long amount = realmGet$amount();
        return NumberFormatUtils.formatCompact(NumberFormatUtils.toScaledDecimal(getFloatPosition(), amount));
    }

    /**
     * A positive expiration is formatted with style 3 in the app locale. Zero or a negative value
     * shows the localized permanent label instead.
     */
    public String getDisplayExpiration() {
        return realmGet$expiration() > 0
                ? DateTimeUtils.format(realmGet$expiration(), 3, MiscUtils.getLocale()) : StringResourcesKt.getLocalizedString(R.string.kind_permanent);
    }

    /**
     * The system check runs on the sketch id, not on its kind. Either a system id or an official
     * creator shows the creator's name. Any other case shows the uid as digits, for example uid 42
     * gives "42".
     */
    public String getDisplayNameForSketch() {
        if (ProductRules.isSystemProductKindValue(realmGet$id()) || user.isOfficial()) {
            return user.getName();
        } else {
            return String.valueOf(realmGet$uid());

        }
    }

    public long getExpirationDate() {
        return realmGet$expiration();
    }

    /**
     * Maps the stored expiration back to an Expiration. setExpirationYear stores the enum's value,
     * so the two round-trip.
     */
    public Expiration getExpirationYear() {
        return Expiration.findTypeByValue(realmGet$expiration());
    }

    /**
     * Compares the raw kind code, so only VIRTUAL_COIN amounts get two decimal places.
     */
    public int getFloatPosition() {
        if (realmGet$kind() == ProductKind.VIRTUAL_COIN.getValue()) {
            return 2;
        } else {
            return 0;
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public ProductKind getKind() {
        return ProductKind.findTypeByValue(realmGet$kind());
    }

    public int getKindValue() {
        return realmGet$kind();
    }

    public LinkInfo getLinkInfo() {
        return realmGet$linkInfo();
    }

    public String getName() {
        return realmGet$name();
    }

    public OpenButtonInfo getOpenButtonInfo() {
        return realmGet$openButtonInfo();
    }

    /**
     * Builds a new URL-kind Photo on each call. Its key is the refreshTimestamp as text, so it is
     * "0" until setPhoto is called.
     */
    public Photo getPhoto() {
        String url = realmGet$photo();
        String timestamp = String.valueOf(refreshTimestamp);
        Photo.DataKind dataKind = Photo.DataKind.URL;
        Photo photo = new Photo();
        photo.key = timestamp;
        photo.kind = dataKind;
        photo.data = url;
        return photo;
    }

    public String getPhotoUrl() {
        return realmGet$photo();
    }

    public Questionnaire getQuestionnaire() {
        return realmGet$questionnaire();
    }

    public ProductSubKind getSubKind() {
        return ProductSubKind.findTypeByValue(realmGet$subKind());
    }

    public boolean isCache() {
        return isCache;
    }

    /**
     * Sketches with expiration turned off, and the three exempt kinds, always pass. Every other
     * kind needs a positive expiration that also satisfies both DateTimeUtils.getDifference checks: at least 1 by
     * Calendar.HOUR and at most 366 by Calendar.DAY_OF_YEAR.
     */
    public boolean isExpirationDateValid() {
        // When expiration is turned off, this returns before the kind is even looked up.
        if (!realmGet$isUseExpiration()) {
            return true;
        }
        switch (getKind()) {
            case VIRTUAL_COIN:
            case ID_CARD:
            case QUESTIONNAIRE:
                return true;
            default:
                return realmGet$expiration() > 0
                        && DateTimeUtils.getDifference(System.currentTimeMillis(), Calendar.HOUR, realmGet$expiration()) >= 1
                        && DateTimeUtils.getDifference(System.currentTimeMillis(), Calendar.DAY_OF_YEAR, realmGet$expiration()) <= 366;
        }
    }

    /**
     * Returns at once if this object's own flag is set. Otherwise it reads all four children, so
     * they must not be null.
     */
    public boolean isModified() {
        return isModified
                || realmGet$descriptionInfo().isModified()
                || realmGet$linkInfo().isModified()
                || realmGet$openButtonInfo().isModified()
                || realmGet$questionnaire().isModified();
    }

    /**
     * ID_CARD and QUESTIONNAIRE are always prohibited and VIRTUAL_COIN never is. Only the other
     * kinds use the stored flag, although setProhibit marks the object modified for every kind.
     */
    public boolean isProhibit() {
        switch (getKind()) {
            case ID_CARD:
                return true;
            case QUESTIONNAIRE:
                return true;
            case VIRTUAL_COIN:
                return false;
            default:
                return realmGet$isProhibit();
        }
    }

    public boolean isSearchable() {
        return realmGet$isSearchable();
    }

    public boolean isUseExpiration() {
        return realmGet$isUseExpiration();
    }

    public boolean isUseFree() {
        return realmGet$isUseFree();
    }

    /**
     * These plain accessors return and store the raw field values. The public getters and setters
     * above and below are built on them and add the kind rules and the modified flag.
     */
    public long realmGet$amount() {
        return amount;
    }

    public DescriptionInfo realmGet$descriptionInfo() {
        return descriptionInfo;
    }

    public long realmGet$expiration() {
        return expiration;
    }

    public long realmGet$id() {
        return id;
    }

    public boolean realmGet$isProhibit() {
        return isProhibit;
    }

    public boolean realmGet$isSearchable() {
        return isSearchable;
    }

    public boolean realmGet$isUseExpiration() {
        return isUseExpiration;
    }

    public boolean realmGet$isUseFree() {
        return isUseFree;
    }

    public int realmGet$kind() {
        return kind;
    }

    public LinkInfo realmGet$linkInfo() {
        return linkInfo;
    }

    public String realmGet$name() {
        return name;
    }

    public OpenButtonInfo realmGet$openButtonInfo() {
        return openButtonInfo;
    }

    public String realmGet$photo() {
        return photo;
    }

    public Questionnaire realmGet$questionnaire() {
        return questionnaire;
    }

    public int realmGet$subKind() {
        return subKind;
    }

    public long realmGet$uid() {
        return uid;
    }

    public void realmSet$amount(long amount) {
        this.amount = amount;
    }

    public void realmSet$descriptionInfo(DescriptionInfo descriptionInfo) {
        this.descriptionInfo = descriptionInfo;
    }

    public void realmSet$expiration(long expiration) {
        this.expiration = expiration;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$isProhibit(boolean isProhibit) {
        this.isProhibit = isProhibit;
    }

    public void realmSet$isSearchable(boolean isSearchable) {
        this.isSearchable = isSearchable;
    }

    public void realmSet$isUseExpiration(boolean isUseExpiration) {
        this.isUseExpiration = isUseExpiration;
    }

    public void realmSet$isUseFree(boolean isUseFree) {
        this.isUseFree = isUseFree;
    }

    public void realmSet$kind(int kind) {
        this.kind = kind;
    }

    public void realmSet$linkInfo(LinkInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$openButtonInfo(OpenButtonInfo openButtonInfo) {
        this.openButtonInfo = openButtonInfo;
    }

    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    public void realmSet$questionnaire(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void realmSet$subKind(int subKind) {
        this.subKind = subKind;
    }

    public void realmSet$uid(long uid) {
        this.uid = uid;
    }

    /**
     * A zero amount is stored without raising the modified flag. Any other value raises it.
     */
    public void setAmount(long amount) {
        realmSet$amount(amount);
        if (amount != 0) {
            isModified = true;
        }
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setCreator(User user) {
        this.user = user;
    }

    /**
     * Zero means permanent (see getDisplayExpiration) and is stored without raising the modified
     * flag. setExpirationYear, by contrast, always raises it.
     */
    public void setExpirationDate(long value) {
        realmSet$expiration(value);
        if (value != 0) {
            isModified = true;
        }
    }

    public void setExpirationYear(Expiration expiration) {
        realmSet$expiration(expiration.getValue());
        isModified = true;
    }

    /**
     * Pushes the new id to all four children so they keep the matching key that create() gave
     * them. Each child must already exist.
     */
    public void setId(long id) {
        realmSet$id(id);
        realmGet$openButtonInfo().setId(id);
        realmGet$linkInfo().setId(id);
        realmGet$descriptionInfo().setId(id);
        realmGet$questionnaire().setId(id);
    }

    /**
     * Changing the kind does not raise the modified flag, and neither do setSearchable,
     * setUseExpiration or setUseFree.
     */
    public void setKind(ProductKind kind) {
        realmSet$kind(kind.getValue());
    }

    public void setName(String name) {
        realmSet$name(name);
        isModified = true;
    }

    /**
     * Refreshing the timestamp changes the key that getPhoto returns, which sets the new image
     * apart from the old one.
     */
    public void setPhoto(String photo) {
        realmSet$photo(photo);
        refreshTimestamp = System.currentTimeMillis();
        isModified = true;
    }

    public void setProhibit(boolean prohibit) {
        realmSet$isProhibit(prohibit);
        isModified = true;
    }

    public void setSearchable(boolean searchable) {
        realmSet$isSearchable(searchable);
    }

    public void setUseExpiration(boolean useExpiration) {
        realmSet$isUseExpiration(useExpiration);
    }

    public void setUseFree(boolean useFree) {
        realmSet$isUseFree(useFree);
    }
}
