/*
 * Lists occupation choices, each tied to a text code and a localized display label. There are two
 * lookups: parse matches the text code, while findTypeByValue matches getValue, which is the
 * constant's declaration position rather than a stored number. Inserting or reordering constants
 * therefore changes the numbers that findTypeByValue and getValue exchange, while the text codes
 * stay the same. getDisplayValue resolves each constant to a string resource at call time.
 */
package com.pelnomex.QPP.enums;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public enum Occupation {

    NONE(""),
    GOVERNMENT_OWNED_ENTERPRISE("GovernmentOwnedEnterprise"),
    NATIONAL_PUBLIC_SERVANT("NationalPublicServant"),
    AGRICULTURE_FORESTRY_AND_FISHERY("AgricultureForestryAndFishery"),
    MINING("Mining"),
    WHOLESALE_AND_RETAIL_TRADE("WholesaleAndRetailTrade"),
    MASS_COMMUNICATION_AND_DESIGNERS("MassCommunicationAndDesigners"),
    GENERAL_SERVICE("GeneralService"),
    FOOD_SERVICE("FoodService"),
    TRADITIONAL_MANUFACTURING("TraditionalManufacturing"),
    REAL_ESTATE("RealEstate"),
    FINANCIAL("Financial"),
    CULTURE_AND_EDUCATION("CultureAndEducation"),
    LEISURE_INDUSTRY("LeisureIndustry"),
    ELECTRONIC_SOFTWARE_AND_SEMICONDUCTOR("ElectronicSoftwareAndSemiconductor"),
    SOCIAL_WELFARE("SocialWelfare"),
    LEGAL_AND_ACCOUNTING("LegalAndAccounting"),
    MEDICAL("Medical"),
    OTHER("Other"),;

    /**
     * parse matches against this text code. Apart from NONE, it matches the suffix of the string
     * resource name that getDisplayValue uses for the same constant.
     */
    String code;

    Occupation(String code) {
        this.code = code;
    }

    /**
     * Matches on ordinal: 0 gives NONE, 1 gives GOVERNMENT_OWNED_ENTERPRISE and 18 gives OTHER.
     * Any number outside 0 to 18 gives NONE.
     */
    public static Occupation findTypeByValue(int value) {
        for (Occupation item : Occupation.values())
            if (item.getValue() == value)
                return item;
        return NONE;
    }

    public static Occupation parse(String value) {
        // TextUtils.isEmpty treats both null and the empty string as empty, so those inputs skip
        // the loop and return NONE. The comparison is case-sensitive, so "mining" does not match
        // MINING.
        if (!TextUtils.isEmpty(value))
            for (Occupation item : Occupation.values()) {
                if (item.getCode().equals(value))
                    return item;
            }
        return Occupation.NONE;
    }

    public String getCode() {
        return code;
    }

    /**
     * The ordinal is zero-based, so this is the index of the constant in the declaration list
     * above and shifts if constants are reordered.
     */
    public int getValue() {
        return ordinal();
    }

    public String getDisplayValue() {
        switch (this) {
            case NONE:
                return StringResourcesKt.getLocalizedString(R.string.none);
            case GOVERNMENT_OWNED_ENTERPRISE:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_GovernmentOwnedEnterprise);
            case NATIONAL_PUBLIC_SERVANT:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_NationalPublicServant);
            case AGRICULTURE_FORESTRY_AND_FISHERY:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_AgricultureForestryAndFishery);
            case MINING:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_Mining);
            case WHOLESALE_AND_RETAIL_TRADE:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_WholesaleAndRetailTrade);
            case MASS_COMMUNICATION_AND_DESIGNERS:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_MassCommunicationAndDesigners);
            case GENERAL_SERVICE:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_GeneralService);
            case FOOD_SERVICE:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_FoodService);
            case TRADITIONAL_MANUFACTURING:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_TraditionalManufacturing);
            case REAL_ESTATE:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_RealEstate);
            case FINANCIAL:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_Financial);
            case CULTURE_AND_EDUCATION:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_CultureAndEducation);
            case LEISURE_INDUSTRY:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_LeisureIndustry);
            case ELECTRONIC_SOFTWARE_AND_SEMICONDUCTOR:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_ElectronicSoftwareAndSemiconductor);
            case SOCIAL_WELFARE:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_SocialWelfare);
            case LEGAL_AND_ACCOUNTING:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_LegalAndAccounting);
            case MEDICAL:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_Medical);
            case OTHER:
                return StringResourcesKt.getLocalizedString(R.string.Occupation_Other);
        }
        // Reached only by a constant that has no case above; every current constant has one.
        return "";
    }
}
