/*
 * Realm model for one popular search tag of a market, holding localized names as TextData rows
 * plus its default language and market type as int values. The static factories turn server
 * TextValue lists into tags, deriving each primary key from type, default language and list
 * position and building the text rows under that key. Name lookups go through getTextByLanguage,
 * preferring the app's current language and falling back to the tag's default language.
 */
package com.pelnomex.QPP.database.bean.market;

import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.beans.TextValue;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.utils.MiscUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class PopularTag extends RealmObject {

    @PrimaryKey
    private String id;
    private RealmList<TextData> textList;
    private int language;
    private int type;

    /**
     * Fresh instances start as Traditional Chinese and MarketType.NONE; create overwrites both, so
     * these defaults only show on tags built some other way.
     */
    public PopularTag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$language(Language.TRADITIONAL_CHINESE.getValue());
        realmSet$type(MarketType.NONE.getValue());
    }

    /**
     * NFT markets get POPULAR_NFT_TAG text rows and every other market type, NONE included, gets
     * POPULAR_PRODUCT_TAG.
     */
    public static PopularTag create(int index, MarketType type, TextValue textValue) {
        TextData.Type textType;
        if (type == MarketType.NFT) {
            textType = TextData.Type.POPULAR_NFT_TAG;
        } else {
            textType = TextData.Type.POPULAR_PRODUCT_TAG;
        }
        int defaultLanguage = textValue.getDefaultLanguage();

        PopularTag popularTag = new PopularTag();
        // Key is typeValue_language_index, so a type value 2, default language 1 and index 3 give
        // "2_1_3".
        popularTag.realmSet$id(type.getValue() + "_" + defaultLanguage + "_" + index);
        popularTag.realmSet$type(type.getValue());
        popularTag.realmSet$language(defaultLanguage);
        // The id must already be set here because it is passed to TextData.create along with the
        // text.
        popularTag.realmSet$textList(TextData.create(popularTag.realmGet$id(), textValue, textType));
        return popularTag;
    }

    /**
     * The index is the position in the input list, so an empty list gives an empty result and the
     * same type and language fed in twice yield the same primary keys again.
     */
    public static List<PopularTag> create(List<? extends TextValue> textValues, MarketType type) {
        final ArrayList<PopularTag> tags = new ArrayList<>();
        for (int i = 0; i < textValues.size(); i++) {
            tags.add(create(i, type, textValues.get(i)));
        }
        return tags;
    }

    public MarketType getMarketType() {
        return MarketType.findTypeByValue(realmGet$type());
    }

    public Language getDefaultLanguage() {
        return Language.findLanguageByValue(realmGet$language());
    }

    public String getDefaultName() {
        TextData textData = getTextByLanguage(getDefaultLanguage());
        return textData != null ? textData.getText() : "";
    }

    /**
     * Uses the current app language only when its text is non-empty; otherwise it returns the
     * default-language text, or an empty string when that row is missing too.
     */
    public String getName() {
        TextData dataByLanguage = getTextByLanguage(MiscUtils.getLanguage());
        if (dataByLanguage != null && !TextUtils.isEmpty(dataByLanguage.getText())) return dataByLanguage.getText();
        TextData textData = getTextByLanguage(getDefaultLanguage());
        return textData != null ? textData.getText() : "";
    }

    /**
     * Compares languages by int value and returns the first match, skipping null rows; a missing
     * list or no match gives null.
     */
    public TextData getTextByLanguage(Language language) {
        if (realmGet$textList() != null) {
            return Iterables.tryFind(realmGet$textList(),
                    textData -> textData != null && textData.getLanguage().getValue() == language.getValue()
                    )
                    .orNull();
        }
        return null;
    }

    public String realmGet$id() {
        return id;
    }

    public int realmGet$language() {
        return language;
    }

    public RealmList<TextData> realmGet$textList() {
        return textList;
    }

    public int realmGet$type() {
        return type;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$language(int language) {
        this.language = language;
    }

    public void realmSet$textList(RealmList<TextData> textList) {
        this.textList = textList;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }
}
