package com.pelnomex.QPP.design.alert.dialog;

import com.pelnomex.QPP.beans.EductionPicker;
import com.pelnomex.QPP.enums.Education;

import java.util.ArrayList;

/**
 * items and listener must be set before showing. selectedPosition positions the wheel.
 */
public final class EducationPickerDialog extends WheelPickerDialog {
    public int selectedPosition;
    public ArrayList items;
    public PickListener<Education> listener;

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final boolean isCascading() {
        return false;
    }

    @Override
    public final void onSelected(Object... objects) {
        EductionPicker pickerObj = (EductionPicker) objects[0];
        // indexOf matches by equals and gives -1 when the pick is not in choices. That -1 reaches
        // setCurrentIndexes on the next show.
        this.selectedPosition = this.items.indexOf(pickerObj);
        Education education = pickerObj.getEducation();
        // The pick itself commits: the listener updates user, label and save button, then the
        // dialog closes.
        listener.onPicked(education);
        dismissDialog();
    }

    @Override
    public final void setupWheels() {
        // No confirm button, because onSelected already applies the choice.
        hideCancelButton();
        setCyclicFlags(false);
        setWheelData(this.items);
        setCurrentIndexes(this.selectedPosition);
    }
}
