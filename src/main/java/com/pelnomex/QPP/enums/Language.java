/*
 * Lists the app's selectable languages, each with a numeric value, a BCP 47 language tag and a
 * custom code stored or sent to the backend. SYSTEM carries no locale of its own:
 * findLocaleByValue and getCustomLanguageValue resolve it through getSystemLanguage, which picks a
 * concrete constant from the default locale's country. The country, language, display name and
 * calling code getters all go through findLocaleByValue. Each constant also holds a mutable
 * selection flag, shared by every user of that constant.
 */
package com.pelnomex.QPP.enums;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedStringForLocale;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.MiscUtils;

import java.util.Locale;


public enum Language {
    SYSTEM(0, "", ""),
    ENGLISH(1, Locale.US.toLanguageTag(), "en-US"),
    TRADITIONAL_CHINESE(2, Locale.TRADITIONAL_CHINESE.toLanguageTag(), "zh-CHT"),
    SIMPLIFIED_CHINESE(3, Locale.SIMPLIFIED_CHINESE.toLanguageTag(), "zh-CHS"),
    JAPANESE(4, Locale.JAPAN.toLanguageTag(), "ko-KR"), //customValue 與 KOREAN 對調
    KOREAN(5, Locale.KOREA.toLanguageTag(), "ja-JP"), //customValue 與 JAPANESE 對調
    VIETNAM(6, "vi-VN", "vi-VN"),
    /**
     * The "u-ca-buddhist" extension asks for the Buddhist calendar; the locale's language and
     * country stay "th" and "TH".
     */
    THAILAND(7, "th-TH-u-ca-buddhist", "th-TH"),
    INDONESIA(8, "id-ID", "id-ID");

    /**
     * The name of the language tag
     */
    private String languageTag;

    private int mValue;

    private String customValue;

    /**
     * Set on the shared constant, so a selection made on one screen is seen everywhere until
     * cleared.
     */
    private boolean isSelected;

    Language(int value, String languageTag, String customValue) {
        mValue = value;
        this.languageTag = languageTag;
        this.customValue = customValue;
    }

    public String getLanguageTag() {
        return languageTag;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * 語意化數字取得Language
     *
     * @param value 語意數字
     * @return LanguageType
     */
    public static Language findLanguageByValue(int value) {
        // Unknown values, e.g. 9, return SYSTEM.
        for (Language t : values()) {
            if (t.getValue() == value)
                return t;
        }
        return SYSTEM;
    }

    public static Language findLanguageByCustomValue(String value) {
        // Matches the custom code exactly; because of the swap noted above, "ko-KR" returns
        // JAPANESE and "ja-JP" returns KOREAN, and null or unknown codes return SYSTEM.
        for (Language t : values()) {
            if (t.customValue.equals(value))
                return t;
        }
        return SYSTEM;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static Locale findLocaleByValue(Language targetLanguage) {
        // The eight listed constants build their locale from their tag; SYSTEM recurses once with
        // getSystemLanguage, which never returns SYSTEM, so the recursion ends.
        switch (targetLanguage) {
            case ENGLISH:
            case TRADITIONAL_CHINESE:
            case SIMPLIFIED_CHINESE:
            case JAPANESE:
            case KOREAN:
            case VIETNAM:
            case THAILAND:
            case INDONESIA:

                return Locale.forLanguageTag(targetLanguage.getLanguageTag());
        }
        return findLocaleByValue(getSystemLanguage());
    }

    public static Language getSystemLanguage() {
        // Only the country is read, not the language, so a device with country TW maps to
        // TRADITIONAL_CHINESE whatever its language.
        String currentCountry = Locale.getDefault().getCountry();
        // This check must stay first: "CN".contains("") is true, so an empty country would
        // otherwise map to SIMPLIFIED_CHINESE.
        if (currentCountry.isEmpty())
            return Language.ENGLISH;
        // For a two-letter country, contains acts as an exact match, e.g. "JP" gives JAPANESE and
        // "US" reaches the ENGLISH default.
        if (Locale.SIMPLIFIED_CHINESE.getCountry().contains(currentCountry)) {
            return Language.SIMPLIFIED_CHINESE;
        } else if (Locale.TRADITIONAL_CHINESE.getCountry().contains(currentCountry)) {
            return Language.TRADITIONAL_CHINESE;
        } else if (Locale.JAPAN.getCountry().contains(currentCountry)) {
            return Language.JAPANESE;
        } else if (Locale.KOREA.getCountry().contains(currentCountry)) {
            return Language.KOREAN;
        } else if ("ID".contains(currentCountry)) { // 印尼
            return Language.INDONESIA;
        } else if ("VN".contains(currentCountry)) { // 越南
            return Language.VIETNAM;
        } else if ("TH".contains(currentCountry)) { // 泰國
            return Language.THAILAND;
        } else {  //Default
            return Language.ENGLISH;
        }
    }


    /**
     * 取得儲存/上傳後端的語言代號
     *
     * @return 語言代號
     */
    public String getCustomLanguageValue() {
        // SYSTEM returns the resolved language's code, e.g. default country KR gives KOREAN and so
        // "ja-JP".
        switch (this) {
            case SYSTEM:
                return getSystemLanguage().customValue;
        }
        return this.customValue;
    }

    /**
     * Country and language come from the tag, e.g. TRADITIONAL_CHINESE yields "TW", "zh" and, from
     * getSimpleLanguageValue, "zh_TW".
     */
    public String getCountryCode() {
        return findLocaleByValue(this).getCountry();
    }

    public String getLanguageValue() {
        return findLocaleByValue(this).getLanguage();
    }

    public String getSimpleLanguageValue() {
        Locale l = findLocaleByValue(this);
        return l.getLanguage() + "_" + l.getCountry();
    }

    /**
     * The name is rendered in the device's default locale, not in the language itself.
     */
    public String getDisplayName() {
        return findLocaleByValue(this).getDisplayName();
    }

    @StringRes
    public int getTitleResource() {
        // VIETNAM, THAILAND and INDONESIA have no title resource and return -1, so callers must
        // check before using it.
        switch (this) {
            case SYSTEM:
                return R.string.default_setting;
            case ENGLISH:
                return R.string.english_title;
            case TRADITIONAL_CHINESE:
                return R.string.traditional_chinese_title;
            case SIMPLIFIED_CHINESE:
                return R.string.simplified_chinese_title;
            case JAPANESE:
                return R.string.japanese_title;
            case KOREAN:
                return R.string.language_korea;
            case VIETNAM:
                return -1;
            case THAILAND:
                return -1;
            case INDONESIA:
                return -1;
        }
        return -1;
    }


    public String getDisplayTitle() {
        // SYSTEM takes the default branch and reads default_setting for the locale given by
        // MiscUtils.getLocale.
        switch (this) {
            case ENGLISH:
                return getLocalizedString(R.string.language_english);
            case TRADITIONAL_CHINESE:
                return getLocalizedString(R.string.language_traditional);
            case SIMPLIFIED_CHINESE:
                return getLocalizedString(R.string.language_simplified);
            case JAPANESE:
                return getLocalizedString(R.string.language_japanese);
            case KOREAN:
                return getLocalizedString(R.string.language_korea);
            case VIETNAM:
                return getLocalizedString(R.string.language_vietnam);
            case THAILAND:
                return getLocalizedString(R.string.language_thailand);
            case INDONESIA:
                return getLocalizedString(R.string.language_indonesia);
            default:
                return getLocalizedStringForLocale(R.string.default_setting, MiscUtils.getLocale());
        }
    }

    public String getSettingDisplayTitle() {
        // Names each language in its own script so it reads the same whatever the UI language;
        // only SYSTEM is localized.
        switch (this) {
            case ENGLISH:
                return "English";
            case TRADITIONAL_CHINESE:
                return "中文(繁體)";
            case SIMPLIFIED_CHINESE:
                return "中文(简体)";
            case JAPANESE:
                return "日本語";
            case KOREAN:
                return "한국어";
            case VIETNAM:
                return "Việt Nam";
            case THAILAND:
                return "ภาษาไทย";
            case INDONESIA:
                return "Bahasa Indonesia";
            default:
                return getLocalizedStringForLocale(R.string.default_setting, MiscUtils.getLocale());
        }
    }

    @DrawableRes
    public int getDrawableRes() {
        // All nine constants have a case, so the 0 return is not reached.
        switch (this) {
            case SYSTEM:
                return R.drawable.icon_default;
            case ENGLISH:
                return R.drawable.icon_en;
            case TRADITIONAL_CHINESE:
                return R.drawable.icon_tw;
            case SIMPLIFIED_CHINESE:
                return R.drawable.icon_cn;
            case JAPANESE:
                return R.drawable.icon_jp;
            case KOREAN:
                return R.drawable.icon_kr;
            case VIETNAM:
                return R.drawable.icon_vn;
            case THAILAND:
                return R.drawable.icon_th;
            case INDONESIA:
                return R.drawable.icon_id;
        }
        return 0;
    }

    public String getCallingCode() {
        Locale l = findLocaleByValue(this);
        PhoneNumberUtil phoneInstance = PhoneNumberUtil.getInstance();
        // The region comes from the locale's country, e.g. JAPANESE uses "JP" and gives "81".
        int code = phoneInstance.getCountryCodeForRegion(l.getCountry());
        return String.valueOf(code);
    }
}
