/*
 * Mirrors the search box's focus into its selected state and hides the soft keyboard from the view
 * that lost focus, reaching the box through the activity it was given.
 */
package com.pelnomex.QPP.design.transaction.trade.center.book;

import android.view.View;

import uiutils.KeyboardUtils;

public final class AcceptBookFocusListener implements View.OnFocusChangeListener {

    public final AcceptBookListActivity activity;

    public AcceptBookFocusListener(final AcceptBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        activity.searchEdit.setSelected(hasFocus);
        if(!hasFocus) {
            KeyboardUtils.hideKeyboard(v);
        }
    }
}
