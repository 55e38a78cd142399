/*
 * Holds one text in several languages, with one string slot per language, plus a default language
 * code and a multi-language flag. findTextByLanguage maps a Language onto its slot and turns null
 * or empty into "". The display, default and search methods all build on it. parse turns trending
 * keywords into values that each fill only the slot for the keyword's language.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.utils.MiscUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextValue implements Serializable {

    protected String US = "";
    protected String CHT = "";
    protected String CHS = "";
    protected String JP = "";
    protected String KR = "";
    protected String VN = "";
    protected String TH = "";
    protected String ID = "";
    protected String IN = "";
    protected int defaultLanguage;
    protected boolean isMulti;

    /**
     * Same choice as getDisplayValue: English when the default language is SYSTEM, otherwise the
     * current app language.
     */
    public String getDisplayDefaultText(){
        return findTextByLanguage(Language.findLanguageByValue(defaultLanguage) == Language.SYSTEM? Language.ENGLISH: MiscUtils.getLanguage());
    }

    public String getDisplayValue() {
        return findTextByLanguage(Language.findLanguageByValue(defaultLanguage) == Language.SYSTEM? Language.ENGLISH: MiscUtils.getLanguage());
    }

    public static List<TextValue> parse(List<TrendingKeyword> trendingKeywordList) {
        List<TextValue> list = new ArrayList<>();
        // Example: a keyword whose lang maps to JAPANESE gives a value with JP set, every other
        // slot "", defaultLanguage set to JAPANESE's value and isMulti false. A language with no
        // case leaves all slots empty.
        for (TrendingKeyword item : trendingKeywordList) {
            String keyword = item.getKeyword();
            Language language = Language.findLanguageByCustomValue(item.getLang());
            TextValue textValue = new TextValue();
            textValue.defaultLanguage = language.getValue();
            switch (language){
                case ENGLISH -> textValue.US = keyword;
                case TRADITIONAL_CHINESE -> textValue.CHT = keyword;
                case SIMPLIFIED_CHINESE -> textValue.CHS = keyword;
                case JAPANESE -> textValue.JP = keyword;
                case KOREAN -> textValue.KR = keyword;
                case VIETNAM -> textValue.VN = keyword;
                case THAILAND -> textValue.TH = keyword;
                case INDONESIA -> textValue.ID = keyword;
                default -> { }
            }
            list.add(textValue);
        }
        return list;
    }

    public int getDefaultLanguage(){
        return defaultLanguage;
    }

    public String getDefaultValue() {
        return findTextByLanguage(Language.findLanguageByValue(defaultLanguage));
    }

    public boolean isMulti() {
        return isMulti;
    }

    /**
     * A null language throws NullPointerException at the switch. SYSTEM and any other language
     * without a case yield "".
     */
    public String findTextByLanguage(Language language) {
        String str = "";
        switch (language) {
            case TRADITIONAL_CHINESE -> str = CHT;
            case SIMPLIFIED_CHINESE -> str = CHS;
            case ENGLISH -> str = US;
            case JAPANESE -> str = JP;
            case KOREAN -> str = KR;
            case INDONESIA -> str = ID;
            case THAILAND -> str = TH;
            case VIETNAM -> str = VN;
            default -> str = "";
        }
        return !TextUtils.isEmpty(str) ? str : "";
    }

    /**
     * Compares exactly, with case, against every slot; null never matches, because equals(null) is
     * false.
     */
    public boolean isContains(String text) {
        Language[] languages = Language.values();
        for (Language language : languages) {
            if (findTextByLanguage(language).equals(text)) {
                return true;
            }
        }
        return false;
    }
}
