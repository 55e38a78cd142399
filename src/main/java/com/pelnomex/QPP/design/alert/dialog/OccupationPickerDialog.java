package com.pelnomex.QPP.design.alert.dialog;

import com.pelnomex.QPP.beans.OccupationPicker;
import com.pelnomex.QPP.enums.Occupation;

import java.util.ArrayList;

/**
 * Single non-cyclic wheel of occupations. A pick goes to the listener, which writes the value into
 * the settings activity and enables saving; then the dialog closes.
 */
public final class OccupationPickerDialog extends WheelPickerDialog {

    /**
     * Holds OccupationPicker items, as onSelected casts them.
     */
    public ArrayList items;

    public int selectedPosition;
    public PickListener<Occupation> listener;

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final boolean isCascading() {
        return false;
    }

    @Override
    public final void setupWheels() {
        super.hideCancelButton();
        setCyclicFlags(false);
        setWheelData(items);
        setCurrentIndexes(selectedPosition);
    }

    @Override
    public final void onSelected(Object... selectedValues) {
        OccupationPicker picker = (OccupationPicker) selectedValues[0];
        // Remembered so the next opening starts on this choice; indexOf gives -1 if the item is
        // not in the list.
        selectedPosition = items.indexOf(picker);
        Occupation occupation = picker.getOccupation();
        listener.onPicked(occupation);
        dismissDialog();
    }
}
