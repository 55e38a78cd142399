/*
 * Stores one text for one language, keyed by a Type, an item key and the language value. The
 * static create methods expand a multilingual source into one TextData per Language other than
 * SYSTEM, and setText records whether the text was changed.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.apis.beans.DescriptionValue;
import com.pelnomex.QPP.apis.beans.TextValue;
import com.pelnomex.QPP.enums.Language;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 描述：用于保存多语言文本
 */
public class TextData extends RealmObject {
    @PrimaryKey
    private String id; //type_id_language 生成

    private String text;
    private int language;
    /**
     * Persisted, unlike the flag in Topic; setText sets it, and nothing in this class clears it.
     */
    private boolean isModified;

    public TextData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Uses the source's item id as the key and skips the SYSTEM language, giving one entry per
     * other language.
     */
    public static RealmList<TextData> create(DescriptionValue values, Type type) {
        RealmList<TextData> realmList = new RealmList<>();
        for (Language language : Language.values()) {
            String textValue = values.findTextByLanguage(language);
            if (language != Language.SYSTEM) {
                TextData textData = create(String.valueOf(values.getItemId()), language, textValue, type);
                realmList.add(textData);
            }
        }
        return realmList;
    }

    /**
     * Works like the method above but with a key supplied by the caller.
     */
    public static RealmList<TextData> create(String key, TextValue values, Type type) {
        RealmList<TextData> realmList = new RealmList<>();
        for (Language language : Language.values()) {
            String textValue = values.findTextByLanguage(language);
            if (language != Language.SYSTEM) {
                TextData textData = create(key, language, textValue, type);
                realmList.add(textData);
            }
        }
        return realmList;
    }

    /**
     * Type DESCRIPTION with key 42 gives an id of DESCRIPTION_42_ followed by the language value,
     * so rebuilding from the same source yields the same primary keys.
     */
    private static TextData create(String key, Language language, String textValue, Type type) {
        TextData textData = new TextData();
        textData.realmSet$id(type.name() + "_" + key + "_" + language.getValue());
        textData.realmSet$language(language.getValue());
        textData.realmSet$text(textValue);
        return textData;
    }

    /**
     * Entries start with empty text, so the first setText with real text marks them modified.
     */
    public static RealmList<TextData> createDefault(long productId, Type type) {
        RealmList<TextData> realmList = new RealmList<>();
        for (Language language : Language.values()) {
            if (language != Language.SYSTEM) {
                TextData textData = create(String.valueOf(productId), language, "", type);
                realmList.add(textData);
            }
        }
        return realmList;
    }

    public Language getLanguage() {
        return Language.findLanguageByValue(realmGet$language());
    }

    public String getText() {
        return realmGet$text();
    }

    public boolean isModified() {
        return realmGet$isModified();
    }

    /**
     * Flags a change only when the new text differs, and setting the same text keeps the flag as
     * it was. The stored text must be non-null for the comparison.
     */
    public void setText(String text) {
        if (!realmGet$text().equals(text)) {
            realmSet$isModified(true);
        }

        realmSet$text(text);
    }


    public String realmGet$id() {
        return this.id;
    }

    public boolean realmGet$isModified() {
        return this.isModified;
    }

    public int realmGet$language() {
        return this.language;
    }

    public String realmGet$text() {
        return this.text;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isModified(boolean isModified) {
        this.isModified = isModified;
    }

    public void realmSet$language(int language) {
        this.language = language;
    }

    public void realmSet$text(String text) {
        this.text = text;
    }

    public enum Type {
        POPULAR_PRODUCT_TAG,
        POPULAR_NFT_TAG,

        DESCRIPTION,
        LINK
    }
}
