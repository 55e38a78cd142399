/*
 * Watches the maximum field of the value dialog: each edit hides the range error, strips leading
 * zeros, updates the clear button against the current minimum, and rewrites the field if zeros
 * were removed.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class MaxTextWatcher implements TextWatcher {
    private final SettingAttributeDialogAdapter adapter;

    public MaxTextWatcher(SettingAttributeDialogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.setValueInputState(false);
        String curValue = s.toString();
        String minStr = adapter.minEdit.getText().toString();
        // For example "0042" becomes "42" and "000" becomes "", which refreshEditText then writes
        // back as "0".
        String validValue = curValue.replaceFirst("^0*", "");
        SettingAttributeDialogAdapter.updateClearButton(adapter, minStr, validValue);
        SettingAttributeDialogAdapter.refreshEditText(adapter, adapter.maxEdit, this, curValue, validValue);
    }
}
