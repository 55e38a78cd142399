/*
 * Describes one country dialing entry, filled by Gson from JSON. In a picker it shows the country
 * name in the app's current language, followed by the calling code in parentheses.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.utils.MiscUtils;

import java.io.Serializable;

import picker.PickerViewItem;

import com.google.gson.annotations.SerializedName;

public class PhoneCodeData implements Serializable, PickerViewItem {

    @SerializedName("Column1")
    private String Column;

    @SerializedName("country_code")
    private String countryCode;     //國家編碼

    @SerializedName("calling_code")
    private String callingCode;     //電話前綴


    /**
     * One country name per supported language; Gson fills these from JSON keys that match the
     * field names.
     */
    private String en;
    private String zh;
    private String cn;
    private String jp;
    private String ko;
    private String vi;
    private String th;
    private String id;

    private int sort;

    public String getCallingCode() {
        return callingCode;
    }


    /**
     * Picks the name field for the language returned by MiscUtils.getLanguage. ENGLISH, and any
     * language without its own case, falls back to en. If the JSON had no key for the chosen
     * language, the result is null.
     */
    public String getCountry() {
        String result = "";

        Language language = MiscUtils.getLanguage();

        switch (language) {
            case TRADITIONAL_CHINESE:
                result = this.zh;
                break;
            case SIMPLIFIED_CHINESE:
                result = this.cn;
                break;
            case JAPANESE:
                result = this.jp;
                break;
            case KOREAN:
                result = this.ko;
                break;

            case VIETNAM:
                result = this.vi;
                break;

            case THAILAND:
                result = this.th;
                break;

            case INDONESIA:
                result = this.id;
                break;

            case ENGLISH:
            default:
                result = this.en;
                break;
        }

        return result;
    }

    public String getCountryCode() {
        return countryCode;
    }


    /**
     * A country name X with calling code 81 gives "X(81)". No space is inserted, and a null name
     * prints as "null".
     */
    public String getDisplayValue() {
        return getCountry() + "(" + callingCode + ")";
    }

    @Override
    public String getPickerViewText() {
        return getDisplayValue();
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
