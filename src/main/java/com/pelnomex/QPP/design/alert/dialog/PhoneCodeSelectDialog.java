/*
 * Single-wheel, non-cascading picker of phone codes that reports the chosen code to listener and
 * closes.
 */
package com.pelnomex.QPP.design.alert.dialog;

import com.pelnomex.QPP.beans.PhoneCodeData;

import java.util.ArrayList;

public final class PhoneCodeSelectDialog extends WheelPickerDialog {

    public ArrayList<PhoneCodeData> phoneCodes;

    public PhoneCodeSelectListener listener;

    /**
     * Starts at 0 and keeps the last chosen index, so setupWheels reopens the wheel there.
     */
    public int selectedIndex = 0;

    @Override
    public final boolean isCascading() {
        return false;
    }

    @Override
    public final void onSelected(Object... selectedItems) {
        PhoneCodeData item = null;
        // A first item that is not PhoneCodeData leaves selectedIndex unchanged and passes null to
        // the listener.
        if (selectedItems[0] instanceof PhoneCodeData) {
            item = (PhoneCodeData) selectedItems[0];
            selectedIndex = phoneCodes.indexOf(item);
        }

        if (listener != null) {
            listener.onPhoneCodeSelected(item);
        }

        dismissDialog();
    }

    @Override
    public final void setupWheels() {
        hideCancelButton();
        setCyclicFlags(false);
        setWheelData(phoneCodes);
        setCurrentIndexes(selectedIndex);
    }

    public interface PhoneCodeSelectListener {
        void onPhoneCodeSelected(PhoneCodeData data);
    }
}
