package com.pelnomex.QPP.design.alert.dialog;

public final class OptionItem extends WheelPickerDialog.NamedDialogItem {

    public final WheelPickerDialog parentDialog;

    public OptionItem(WheelPickerDialog wheelPickerDialog, String str) {
        // NamedDialogItem is an inner class, so it needs this outer-instance constructor call.
        wheelPickerDialog.super(str);
        this.parentDialog = wheelPickerDialog;
    }

    /** The key is the wheel's level: its index is stored there, then the wheels after it follow. */
    @Override
    public void onItemSelected(int index) {
        int level = Integer.parseInt(key);
        parentDialog.selectedIndexes[level] = index;
        WheelPickerDialog.cascadeSelection(parentDialog, level);
    }
}
