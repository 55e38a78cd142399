package com.pelnomex.QPP.design.alert.dialog;

import com.pelnomex.QPP.beans.BornYear;
import com.pelnomex.QPP.design.edit.profile.PersonalInfoSettingActivity;
import com.pelnomex.QPP.design.edit.profile.PersonalInfoSettingActivity.BornYearSelectListener;

import java.util.List;

/**
 * Single non-cyclic wheel of birth years. A pick writes the year into the settings activity,
 * enables saving and closes the dialog.
 */
public final class BornYearPickerDialog extends WheelPickerDialog {
    public List<BornYear> bornYears;

    public int selectedIndex;
    public BornYearSelectListener listener;

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void setupWheels() {
        super.hideCancelButton();
        setCyclicFlags(false);
        setWheelData(bornYears);
        setCurrentIndexes(selectedIndex);
    }

    @Override
    public final void onSelected(Object... selectedValues) {
        BornYear bornYear = (BornYear) selectedValues[0];
        // Remembered so the next opening starts on this year; indexOf gives -1 if it is not in the
        // list.
        selectedIndex = bornYears.indexOf(bornYear);
        PersonalInfoSettingActivity activity = listener.activity;
        activity.personalInfo.setBornYear(bornYear);
        activity.bornYearView.setText(bornYear.getDisplayYear());
        activity.bornYearView.setSelected(false);
        activity.saveButton.setEnabled(true);
        dismissDialog();
    }
}
