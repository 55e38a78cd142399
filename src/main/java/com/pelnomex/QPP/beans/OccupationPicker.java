/*
 * Wraps each Occupation value as a picker row. The row's label is the occupation's display value,
 * and equality and hashing depend only on the wrapped occupation.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.enums.Occupation;

import java.util.ArrayList;
import java.util.Objects;

import picker.PickerViewItem;

public class OccupationPicker implements PickerViewItem {
    private Occupation occupation;

    /**
     * Builds one picker per Occupation constant in declaration order, leaving out NONE. The result
     * is returned as a raw ArrayList.
     */
    public static ArrayList createAll() {
        ArrayList<OccupationPicker> data = new ArrayList<>();

        for (Occupation occupation : Occupation.values()) {
            if (occupation != Occupation.NONE) {
                OccupationPicker occupationPicker = new OccupationPicker();
                occupationPicker.occupation = occupation;
                data.add(occupationPicker);
            }

        }

        return data;
    }

    public final Occupation getOccupation() {
        return occupation;
    }

    /**
     * Two pickers are equal when they wrap the same constant, so a selected item can be located
     * again in the list built by createAll.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OccupationPicker)) {
            return false;
        }

        OccupationPicker occupationPicker = (OccupationPicker) o;
        return this.occupation == occupationPicker.occupation;
    }

    /**
     * occupation is set only in createAll. A picker created any other way has a null occupation,
     * and this call throws.
     */
    @Override
    public final String getPickerViewText() {
        return this.occupation.getDisplayValue();
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.occupation);
    }
}
