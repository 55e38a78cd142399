package com.pelnomex.QPP.design.alert.dialog;

import com.pelnomex.QPP.beans.EductionPicker;
import com.pelnomex.QPP.design.edit.profile.PersonalInfoSettingActivity;
import com.pelnomex.QPP.design.edit.profile.PersonalInfoSettingActivity.ActivityHolder;
import com.pelnomex.QPP.enums.Education;

import java.util.ArrayList;

/**
 * choices and activityHolder must be set before showing. selectedIndex positions the wheel.
 */
public final class EducationPickerDialog extends WheelPickerDialog {
    public int selectedIndex;
    public ArrayList choices;
    public ActivityHolder activityHolder;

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
        this.selectedIndex = this.choices.indexOf(pickerObj);
        ActivityHolder activityHolder = this.activityHolder;
        Education education = pickerObj.getEducation();
        PersonalInfoSettingActivity personalInfoSettingActivity = activityHolder.activity;
        personalInfoSettingActivity.user.setEducation(education);
        personalInfoSettingActivity.educationButton.setText(education.getDisplayValue());
        personalInfoSettingActivity.saveButton.setEnabled(true);
        // The pick itself commits: user, label and save button are updated, then the dialog
        // closes.
        dismissDialog();
    }

    @Override
    public final void setupWheels() {
        // No confirm button, because onSelected already applies the choice.
        hideCancelButton();
        setCyclicFlags(false);
        setWheelData(this.choices);
        setCurrentIndexes(this.selectedIndex);
    }
}
