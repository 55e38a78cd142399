/*
 * Wraps an Education value as a picker item. createPickerList builds one item for every Education
 * constant except NONE, in declaration order. Equality and hashing follow the wrapped value.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.enums.Education;

import java.util.ArrayList;
import java.util.Objects;

import picker.PickerViewItem;

public class EductionPicker implements PickerViewItem {

    private Education education;

    public static ArrayList createPickerList() {
        ArrayList<EductionPicker> list = new ArrayList<>();
        Education[] values = Education.values();
        for (Education value : values) {
            if (value != Education.NONE) {
                EductionPicker eductionPicker = new EductionPicker();
                eductionPicker.education = value;
                list.add(eductionPicker);
            }
        }
        return list;
    }

    public final Education getEducation() {
        return education;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EductionPicker)) return false;
        EductionPicker that = (EductionPicker) o;
        return education == that.education;
    }

    @Override
    public final String getPickerViewText() {
        // An item made with the implicit constructor holds a null education and would throw here;
        // createPickerList never produces such items.
        return education.getDisplayValue();
    }

    @Override
    public final int hashCode() {
        return Objects.hash(education);
    }

}
