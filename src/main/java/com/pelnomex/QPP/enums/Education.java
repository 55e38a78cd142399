/*
 * Maps education levels both to string codes and to ordinal-based numbers, and gives each a
 * localized display text.
 */
package com.pelnomex.QPP.enums;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.text.TextUtils;

import com.pelnomex.QPP.R;

public enum Education {
    NONE("none"),
    ELEMENTARY("ElementarySchool"),
    JUNIOR("JuniorHighSchool"),
    SENIOR("SeniorHighSchool"),
    UNIVERSITY("University"),
    MASTER("GraduateSchool"),
    DOCTORATE("DoctorProgram");

    /**
     * The case-sensitive code that parse matches against.
     */
    String code;

    Education(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * NONE shows the select hint; every constant has a case, so the empty-string default is not
     * reached.
     */
    public String getDisplayValue() {
        switch (this) {
            case ELEMENTARY:
                return getLocalizedString(R.string.education_elementary_school);
            case JUNIOR:
                return getLocalizedString(R.string.education_junior_school);
            case SENIOR:
                return getLocalizedString(R.string.education_senior_school);
            case UNIVERSITY:
                return getLocalizedString(R.string.education_university);
            case MASTER:
                return getLocalizedString(R.string.education_graduate_school);
            case DOCTORATE:
                return getLocalizedString(R.string.education_doctor_program);
            case NONE:
                return getLocalizedString(R.string.hint_select_big);
            default:
                return "";
        }
    }

    /**
     * Uses declaration order, NONE 0 through DOCTORATE 6, so reordering or inserting constants
     * changes every stored number.
     */
    public int getValue() {
        return this.ordinal();
    }

    /**
     * Out-of-range numbers such as 7 or -1 return NONE.
     */
    public static Education findTypeByValue(int value) {
        for (Education s : values()) {
            if (s.getValue() == value)
                return s;
        }
        return NONE;
    }

    public static Education parse(String code) {
        // Null or empty text returns NONE; matching is exact, so "University" gives UNIVERSITY but
        // "university" gives NONE.
        if (!TextUtils.isEmpty(code)) {
            for (Education t : values())
                if (t.getCode().equals(code))
                    return t;
        }
        return NONE;
    }
}
