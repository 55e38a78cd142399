/*
 * Mirrors the maximum watcher for the minimum field: every edit hides the range error, drops
 * leading zeros, recomputes the clear button against the current maximum and, when zeros were
 * dropped, rewrites the field.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class MinTextWatcher implements TextWatcher {
    private final SettingAttributeDialogAdapter adapter;

    public MinTextWatcher(SettingAttributeDialogAdapter adapter) {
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
        String validValue = curValue.replaceFirst("^0*", "");
        String maxStr = adapter.maxEdit.getText().toString();
        // Passes the stripped minimum but the raw maximum text; updateClearButton counts an empty
        // string as zero.
        SettingAttributeDialogAdapter.updateClearButton(adapter, validValue, maxStr);
        SettingAttributeDialogAdapter.refreshEditText(adapter, adapter.minEdit, this, curValue, validValue);
    }
}
