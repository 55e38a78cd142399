/*
 * Stores an item's description as a Realm record keyed by the item id. The record holds a list of
 * per-language TextData entries, a default language, a server update time and a load state. The
 * create factories fill it from an API description, setting it LOADED and then marking it FAILED
 * when the response does not validate. Callers use isNeedUpdate to decide whether to fetch again,
 * and getDisplayTextByLanguage or getDefaultText to pick one string. That string falls back from
 * the requested language to the default language, or becomes a failure message or placeholder when
 * the data is not loaded. Edit state lives only in memory: an ignored flag plus each entry's own
 * isModified.
 */
package com.pelnomex.QPP.database.bean.products;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.DescriptionValue;
import com.pelnomex.QPP.apis.response.item.ItemDescriptionSelectResponse;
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

public class DescriptionInfo extends RealmObject {

    @PrimaryKey
    private long id;
    /**
     * Language stored as its int value and read back through Language.findLanguageByValue; the
     * constructor starts it at TRADITIONAL_CHINESE.
     */
    private int language;
    private int dataState;
    /**
     * Server update time for the loaded text; 0 means no time was ever recorded, which
     * isNeedUpdate treats as stale.
     */
    private long updateTimeMills;
    private RealmList<TextData> textList;

    /**
     * Realm ignores this field, so it is not stored and is false on every new instance; only
     * setDefaultLanguage sets it.
     */
    @Ignore
    private boolean isModified;

    @Deprecated
    private boolean isMulti;

    public static DescriptionInfo create(long itemId, ItemDescriptionSelectResponse descriptionSelectResponse) {
        DescriptionInfo info = DescriptionInfo.create(itemId, descriptionSelectResponse.getDescription());

        // This must run after the inner create, because that call always sets LOADED; an invalid
        // response downgrades the record to FAILED while keeping whatever text it carried.
        if (!descriptionSelectResponse.isValidate()) {
            info.realmSet$dataState(DataState.FAILED.getValue());
        }

        return info;
    }

    public static DescriptionInfo create(long itemId, DescriptionValue descriptionValue) {
        DescriptionInfo info = DescriptionInfo.create(itemId);

        info.setTextList(TextData.create(descriptionValue, TextData.Type.DESCRIPTION));
        info.realmSet$updateTimeMills(descriptionValue.getUpdateTime());
        info.realmSet$language(descriptionValue.getDefaultLanguage());
        info.realmSet$dataState(DataState.LOADED.getValue());

        return info;
    }

    public static DescriptionInfo create(long id) {
        DescriptionInfo info = new DescriptionInfo();

        info.setId(id);
        info.setTextList(new RealmList<>());

        return info;
    }

    public DescriptionInfo() {
        // managed proxies need their object context before any accessor runs
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults for records built with the constructor alone: TRADITIONAL_CHINESE as default
        // language, and NONE as state, so isEmpty is true and display text is "-" until a factory
        // loads data.
        realmSet$language(Language.TRADITIONAL_CHINESE.getValue());
        realmSet$dataState(DataState.NONE.getValue());
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public Language getDefaultLanguage() {
        return Language.findLanguageByValue(realmGet$language());
    }

    public void setDefaultLanguage(Language language) {
        isModified = true;

        realmSet$language(language.getValue());
    }

    public DataState getDataState() {
        return DataState.findTypeByValue(realmGet$dataState());
    }

    /**
     * True when no time was recorded, when the stored time is older, or when the state is anything
     * but LOADED; e.g. stored 1000 and given 2000 gives true, while stored 2000 and given 2000
     * with LOADED gives false.
     */
    public boolean isNeedUpdate(long updateTimeMills) {
        return realmGet$updateTimeMills() == 0 || realmGet$updateTimeMills() < updateTimeMills || realmGet$dataState() != DataState.LOADED.getValue();
    }

    public List<TextData> getTexts() {
        return realmGet$textList();
    }

    public void setTextList(RealmList<TextData> textList) {
        realmSet$textList(textList);
    }

    /**
     * Builds a new list holding the same TextData objects whose text is neither null nor empty, in
     * stored order; the Realm list itself is left unchanged.
     */
    public List<TextData> getEditTexts() {
        List<TextData> textDataList = new ArrayList<>();

        for (TextData textData : (RealmList<TextData>) realmGet$textList()) {
            if (!TextUtils.isEmpty(textData.getText())) {
                textDataList.add(textData);
            }
        }

        return textDataList;
    }

    /**
     * Returns the first entry whose language value matches, skipping null entries; returns null
     * when the list is null or nothing matches.
     */
    public TextData getTextByLanguage(final Language language) {
        return realmGet$textList() != null ? (TextData) Iterables.tryFind(realmGet$textList(), new Predicate<TextData>() {
            @Override
            public boolean apply(TextData input) {
                return input != null
                        && input.getLanguage().getValue() == language.getValue();
            }
        }).orNull() : null;
    }

    /**
     * LOADED returns the requested language's text if it is non-empty, otherwise the default
     * language's text, or "" if that entry is missing. For example, with no English entry and a
     * TRADITIONAL_CHINESE default, asking for ENGLISH yields the Chinese text. FAILED yields a
     * localized failure string, and any other state yields "-".
     */
    public String getDisplayTextByLanguage(Language language) {
        String text;

        switch (getDataState()) {
            case LOADED:
                TextData textData = getTextByLanguage(language);
                if (textData != null && !TextUtils.isEmpty(textData.getText())) {
                    text = textData.getText();
                } else {
                    TextData data = getTextByLanguage(getDefaultLanguage());

                    text = data != null ? data.getText() : "";
                }
                break;
            case FAILED:
                text = StringResourcesKt.getLocalizedString(R.string.initial_data_failed);
                break;
            default:
                text = "-";
        }

        return text;
    }

    /**
     * When the default language is anything but SYSTEM, the language from MiscUtils.getLanguage()
     * is requested; when it is SYSTEM, ENGLISH is requested. Either way the default-language
     * fallback above still applies.
     */
    public String getDefaultText() {
        return getDisplayTextByLanguage(getDefaultLanguage() != Language.SYSTEM
                ? MiscUtils.getLanguage() : Language.ENGLISH);
    }

    /**
     * Modified if the language was changed here or if any non-null text entry reports its own
     * change.
     */
    public boolean isModified() {
        return isModified ||
                Iterables.tryFind(realmGet$textList(), new Predicate<TextData>() {
                    @Override
                    public boolean apply(TextData input) {
                        return input != null && input.isModified();
                    }
                }).orNull() != null;
    }

    /**
     * Anything that is not LOADED counts as empty, even with entries present; a LOADED record is
     * empty only with a null or zero-size list.
     */
    public boolean isEmpty() {
        return realmGet$dataState() != DataState.LOADED.getValue()
                || realmGet$textList() == null
                || realmGet$textList().size() == 0;
    }

    /**
     * The public getters and setters above go through these realmGet$/realmSet$ accessors rather
     * than the fields, so that a managed RealmObjectProxy's overriding versions are the ones used.
     */
    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public int realmGet$language() {
        return language;
    }

    public void realmSet$language(int language) {
        this.language = language;
    }

    public int realmGet$dataState() {
        return dataState;
    }

    public void realmSet$dataState(int dataState) {
        this.dataState = dataState;
    }

    public long realmGet$updateTimeMills() {
        return updateTimeMills;
    }

    public void realmSet$updateTimeMills(long updateTimeMills) {
        this.updateTimeMills = updateTimeMills;
    }

    public RealmList realmGet$textList() {
        return textList;
    }

    public void realmSet$textList(RealmList textList) {
        this.textList = textList;
    }

    public boolean realmGet$isMulti() {
        return isMulti;
    }

    public void realmSet$isMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }
}
