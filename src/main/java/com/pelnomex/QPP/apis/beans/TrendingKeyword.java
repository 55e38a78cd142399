package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;

/**
 * Holds one trending keyword with a type and a language code that TextValue.parse resolves through
 * Language.findLanguageByCustomValue.
 */
public class TrendingKeyword implements Serializable {
    private int type;
    private String lang;
    private String keyword;

    public String getLang() {
        return lang;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }
}
