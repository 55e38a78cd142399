/*
 * Fills a TextValue's language slots from a single string resource, looked up once per language,
 * and chooses display text with a fallback.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class NftTextValue extends TextValue {

    public static NftTextValue create(int resourceId, boolean isMultiLang, int defaultLang) {
        NftTextValue value = new NftTextValue();
        value.isMulti = isMultiLang;
        value.defaultLanguage = defaultLang;
        // Because the switch falls through, each iteration writes its own slot and every slot
        // listed after it. A slot therefore keeps the string of the last language, in
        // Language.values() order, whose case reaches it. ID, for example, is written by every
        // listed language. Languages with no case change nothing.
        for (Language language : Language.values()) {
            String stringLang = StringResourcesKt.getLocalizedStringForLocale(resourceId,
                    Language.findLocaleByValue(language));
            // no break until INDONESIA: each case also fills every field below it
            switch (language) {
                case ENGLISH:
                    value.US = stringLang;
                case TRADITIONAL_CHINESE:
                    value.CHT = stringLang;
                case SIMPLIFIED_CHINESE:
                    value.CHS = stringLang;
                case JAPANESE:
                    value.JP = stringLang;
                case KOREAN:
                    value.KR = stringLang;
                case VIETNAM:
                    value.VN = stringLang;
                case THAILAND:
                    value.TH = stringLang;
                case INDONESIA:
                    value.ID = stringLang;
                    break;
                default:
                    break;
            }
        }
        return value;
    }

    @Override
    public String getDisplayValue() {
        // Uses the current app language's text, or the default language's text when that is empty.
        String str = findTextByLanguage(MiscUtils.getLanguage());
        return TextUtils.isEmpty(str) ? getDefaultValue() : str;
    }
}
