package com.pelnomex.QPP.design.alert.dialog;

import com.pelnomex.QPP.beans.OccupationPicker;
import com.pelnomex.QPP.design.edit.profile.PersonalInfoSettingActivity;
import com.pelnomex.QPP.design.edit.profile.PersonalInfoSettingActivity.OccupationSelectListener;
import com.pelnomex.QPP.enums.Occupation;

import java.util.ArrayList;

/**
 * Single non-cyclic wheel of occupations. A pick writes the value into the settings activity,
 * enables saving and closes the dialog.
 */
public final class OccupationPickerDialog extends WheelPickerDialog {

    /**
     * Holds OccupationPicker items, as onSelected casts them.
     */
    public ArrayList occupations;

    public int selectedIndex;
    public OccupationSelectListener listener;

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
        setWheelData(occupations);
        setCurrentIndexes(selectedIndex);
    }

    @Override
    public final void onSelected(Object... selectedValues) {
        OccupationPicker picker = (OccupationPicker) selectedValues[0];
        // Remembered so the next opening starts on this choice; indexOf gives -1 if the item is
        // not in the list.
        selectedIndex = occupations.indexOf(picker);
        Occupation occupation = picker.getOccupation();
        PersonalInfoSettingActivity activity = listener.activity;
        activity.personalInfo.setOccupation(occupation);
        activity.occupationView.setText(occupation.getDisplayValue());
        activity.saveButton.setEnabled(true);
        dismissDialog();
    }
}
