/*
 * Stores one product's external link and its texts in several languages as a Realm object, keyed
 * by the product ID. The factory methods build the record in one of three ways: empty in state
 * NONE, filled from a DescriptionValue in state LOADED, or from an ItemIntroLinkSelectResponse
 * that is switched to FAILED when the response is not validated. The display methods pick a text
 * by data state and language, and fall back to the stored default language when the text they want
 * is missing. Edits are detected through a transient flag, which only setDefaultLanguage sets,
 * together with the modified flags of the individual texts.
 */
package com.pelnomex.QPP.database.bean.products;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.DescriptionValue;
import com.pelnomex.QPP.apis.response.item.ItemIntroLinkSelectResponse;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class LinkInfo extends RealmObject {

    /**
     * Holds the product ID passed to create, so each product has at most one link record.
     */
    @PrimaryKey
    private long id;

    private ExternalLink link;

    private RealmList<TextData> textList;

    /**
     * Stores the default language as its Language value code; the constructor sets it to
     * Traditional Chinese, and display falls back to it when the requested text is missing.
     */
    private int language;

    @Deprecated
    private boolean isMulti;

    private long updateTimeMills;

    /**
     * Stores the DataState value code: NONE from the constructor, LOADED when created from a
     * DescriptionValue, and FAILED when the response fails validation.
     */
    private int dataState;

    /**
     * Realm does not persist this field, so it resets to false whenever the object is loaded
     * again.
     */
    @Ignore
    private boolean isModified;

    public LinkInfo() {
        super();
        // For a Realm proxy instance, the object context is injected here so that the accessor
        // calls below reach the managed object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$language(Language.TRADITIONAL_CHINESE.getValue());
        realmSet$dataState(DataState.NONE.getValue());
    }

    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public boolean realmGet$isMulti() {
        return isMulti;
    }

    public void realmSet$isMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }

    public ExternalLink realmGet$link() {
        return link;
    }

    public void realmSet$link(ExternalLink link) {
        this.link = link;
    }

    public RealmList realmGet$textList() {
        return textList;
    }

    public void realmSet$textList(RealmList textList) {
        this.textList = textList;
    }

    public long realmGet$updateTimeMills() {
        return updateTimeMills;
    }

    public void realmSet$updateTimeMills(long updateTimeMills) {
        this.updateTimeMills = updateTimeMills;
    }

    public int realmGet$dataState() {
        return dataState;
    }

    public void realmSet$dataState(int dataState) {
        this.dataState = dataState;
    }

    public int realmGet$language() {
        return language;
    }

    public void realmSet$language(int language) {
        this.language = language;
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) { realmSet$id(id); }

    public ExternalLink getExternalLink() {
        return realmGet$link();
    }

    public void setExternalLink(ExternalLink link) {
        realmSet$link(link);
    }

    public List<TextData> getTexts() {
        return realmGet$textList();
    }

    /**
     * Builds a new list that keeps only the entries whose text is non-empty, in their original
     * order; entries with null or "" text are dropped.
     */
    public List<TextData> getEditTexts() {
        ArrayList<TextData> editTexts = new ArrayList<>();
        for (TextData text : (RealmList<TextData>) realmGet$textList()) {
            if (!TextUtils.isEmpty(text.getText())) {
                editTexts.add(text);
            }
        }
        return editTexts;
    }

    public void setTextList(RealmList<TextData> textList) {
        realmSet$textList(textList);
    }

    /**
     * Returns true unless the state is LOADED and there is at least one text; for example, a
     * FAILED record that holds three texts still counts as empty.
     */
    public boolean isEmpty() {
        return realmGet$dataState() != DataState.LOADED.getValue() ||
                realmGet$textList() == null ||
                realmGet$textList().size() == 0;
    }

    // Modified when the default language changed or any of the texts was edited.
    public boolean isModified() {
        if (isModified) {
            return true;
        } else {
            // tryFind stops at the first non-null text that reports a change, so orNull() is
            // non-null exactly when some text was edited.
            return Iterables.tryFind(realmGet$textList(), new Predicate<TextData>() {
                @Override
                public boolean apply(TextData input) {
                    return input != null && input.isModified();
                }
            }).orNull() != null;
        }
    }

    /**
     * A stored time of 0 means the record was never filled, so it always needs an update; a stored
     * time of 1000 against 2000 gives true, while equal times give false.
     */
    public boolean isNeedUpdate(long updateTimeMills) {
        return realmGet$updateTimeMills() == 0 ||
                realmGet$updateTimeMills() < updateTimeMills;
    }

    public TextData getTextByLanguage(final Language language) {
        return (TextData) Iterables.tryFind(realmGet$textList(), new Predicate<TextData>() {
            @Override
            public boolean apply(TextData input) {
                // Compares value codes, not enum identity; a null entry never matches, and when
                // nothing matches the method returns null.
                return input != null && input.getLanguage().getValue() == language.getValue();
            }
        }).orNull();
    }

    /**
     * When the stored default language is SYSTEM, English is requested; otherwise the app language
     * from MiscUtils is used, and missing text still falls back inside getDisplayTextByLanguage.
     */
    public String getDefaultText() {
        Language language = getDefaultLanguage() == Language.SYSTEM ?
                Language.ENGLISH :
                MiscUtils.getLanguage();
        return getDisplayTextByLanguage(language);
    }

    public String getDisplayTextByLanguage(Language language) {
        DataState dataState = getDataState();
        switch (dataState) {
            case LOADED:
                // Falls back to the text in the default language when the requested one is missing or empty.
                TextData text = getTextByLanguage(language);
                // Worked case: if ENGLISH is requested and its text is empty but the Traditional
                // Chinese default has text, the default's text is returned; if the default entry
                // is also absent, the result is "".
                if (text == null || TextUtils.isEmpty(text.getText())) {
                    text = getTextByLanguage(getDefaultLanguage());
                    return text == null ? "" : text.getText();
                } else {
                    return text.getText();
                }
            case FAILED:
                return StringResourcesKt.getLocalizedString(R.string.product_detail_fail_load_data);
            // NONE, and any state other than LOADED or FAILED, shows "-".
            default:
                return "-";
        }
    }

    public DataState getDataState() {
        return DataState.findTypeByValue(realmGet$dataState());
    }

    public Language getDefaultLanguage() {
        return Language.findLanguageByValue(realmGet$language());
    }

    public void setDefaultLanguage(Language language) {
        // The flag is raised only on a real change, so setting the same language twice leaves it
        // false, and nothing in this class ever clears it.
        if (realmGet$language() != language.getValue()) {
            this.isModified = true;
        }
        realmSet$language(language.getValue());
    }

    public static LinkInfo create(long productID) {
        LinkInfo linkInfo = new LinkInfo();
        linkInfo.realmSet$id(productID);
        linkInfo.realmSet$link(ExternalLink.create(productID));
        // The link and an empty list are filled in so that getTexts and isModified can iterate;
        // the state stays NONE until data arrives.
        linkInfo.realmSet$textList(new RealmList<TextData>());
        return linkInfo;
    }

    public static LinkInfo create(long productID, DescriptionValue value) {
        LinkInfo linkInfo = create(productID);
        linkInfo.realmSet$textList(TextData.create(value, TextData.Type.LINK));
        // The server update time is copied here so that a later isNeedUpdate call compares against
        // it.
        linkInfo.realmSet$updateTimeMills(value.getUpdateTime());
        linkInfo.realmSet$language(value.getDefaultLanguage());
        linkInfo.realmSet$dataState(DataState.LOADED.getValue());
        return linkInfo;
    }

    public static LinkInfo create(long productID, ItemIntroLinkSelectResponse response) {
        // The record is first built as LOADED with the response's texts; when validation fails,
        // only the state is overwritten, so getDisplayTextByLanguage returns the load-failure
        // message.
        LinkInfo linkInfo = create(productID, response.getIntroLink());
        if (!response.isValidate()) {
            linkInfo.realmSet$dataState(DataState.FAILED.getValue());
        }
        return linkInfo;
    }

}
