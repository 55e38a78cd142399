package com.pelnomex.QPP.design.alert.dialog;

import com.pelnomex.QPP.beans.BornYear;

import java.util.List;

/**
 * Single non-cyclic wheel of birth years. A pick goes to the listener, which writes the year into
 * the settings activity and enables saving; then the dialog closes.
 */
public final class BornYearPickerDialog extends WheelPickerDialog {
    public List<BornYear> items;

    public int selectedPosition;
    public PickListener<BornYear> listener;

    @Override
    public final boolean isCancelable() {
        return true;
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
        BornYear bornYear = (BornYear) selectedValues[0];
        // Remembered so the next opening starts on this year; indexOf gives -1 if it is not in the
        // list.
        selectedPosition = items.indexOf(bornYear);
        listener.onPicked(bornYear);
        dismissDialog();
    }
}
