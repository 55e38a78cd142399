/*
 * Clears the title's selected state when the type popup closes, undoing the setSelected(true) that
 * SpecifyProductsActivity applies when it opens the popup.
 */
package com.pelnomex.QPP.design.transaction.selector.products;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final SpecifyProductsActivity activity;

    public PopupDismissListener(SpecifyProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.titleText.setSelected(false);
    }
}
