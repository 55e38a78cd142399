package com.pelnomex.QPP.design.alert.dialog;

public final class OptionItem extends WheelPickerDialog.NamedDialogItem {

    public final WheelPickerDialog parentDialog;

    public OptionItem(WheelPickerDialog wheelPickerDialog, String str) {
        // NamedDialogItem is an inner class, so it needs this outer-instance constructor call.
        wheelPickerDialog.super(str);
        this.parentDialog = wheelPickerDialog;
    }
}
