/*
 * Builds a TextValue that carries an item id. The first factory leaves it empty apart from the
 * app's current language. The other two fill it with one text per language from a LinkInfo or a
 * DescriptionInfo. The two copying factories differ only in source type: each takes the id, the
 * modified flag and the default language from the source, then copies every TextData into the
 * language slot that matches its language.
 */
package com.pelnomex.QPP.apis.beans;

import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.utils.MiscUtils;

public class DescriptionValue extends TextValue {

    private long itemId;

    /**
     * None of the factories set this, so values they build report 0.
     */
    private long updateTime;

    public long getItemId() {
        return itemId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Sets only the id and the default language; isMulti and every text slot are left untouched.
     */
    public static DescriptionValue create(long itemId) {
        DescriptionValue value = new DescriptionValue();
        value.itemId = itemId;
        value.defaultLanguage = MiscUtils.getLanguage().getValue();
        return value;
    }

    public static DescriptionValue create(LinkInfo link) {
        DescriptionValue value = new DescriptionValue();
        value.itemId = link.getId();
        // The source's modified flag becomes isMulti.
        value.isMulti = link.isModified();
        value.defaultLanguage = link.getDefaultLanguage().getValue();

        // Each TextData must have a non-null language, because a switch on a null enum throws
        // NullPointerException. A later entry with the same language overwrites an earlier one,
        // and a language with no case here is skipped. For example, ENGLISH "Sword" followed by
        // KOREAN "Geom" sets US and KR and nothing else.
        for (TextData data : link.getTexts()) {
            String text = data.getText();
            switch (data.getLanguage()) {
                case ENGLISH:
                    value.US = text;
                    break;
                case TRADITIONAL_CHINESE:
                    value.CHT = text;
                    break;
                case SIMPLIFIED_CHINESE:
                    value.CHS = text;
                    break;
                case JAPANESE:
                    value.JP = text;
                    break;
                case KOREAN:
                    value.KR = text;
                    break;
                case VIETNAM:
                    value.VN = text;
                    break;
                case THAILAND:
                    value.TH = text;
                    break;
                case INDONESIA:
                    value.ID = text;
                    break;
            }
        }
        return value;
    }

    /**
     * Uses the same mapping as the LinkInfo factory, so any change to a language case must be made
     * in both.
     */
    public static DescriptionValue create(DescriptionInfo description) {
        DescriptionValue value = new DescriptionValue();
        value.itemId = description.getId();
        value.isMulti = description.isModified();
        value.defaultLanguage = description.getDefaultLanguage().getValue();

        for (TextData data : description.getTexts()) {
            String text = data.getText();
            switch (data.getLanguage()) {
                case ENGLISH:
                    value.US = text;
                    break;
                case TRADITIONAL_CHINESE:
                    value.CHT = text;
                    break;
                case SIMPLIFIED_CHINESE:
                    value.CHS = text;
                    break;
                case JAPANESE:
                    value.JP = text;
                    break;
                case KOREAN:
                    value.KR = text;
                    break;
                case VIETNAM:
                    value.VN = text;
                    break;
                case THAILAND:
                    value.TH = text;
                    break;
                case INDONESIA:
                    value.ID = text;
                    break;
            }
        }
        return value;
    }
}
