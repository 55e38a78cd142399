/*
 * Routes view clicks for several unrelated screens through one listener type. The constructor
 * stores a target object and a numeric kind, and onClick casts the target to the type that kind
 * implies and forwards the click. Matching kind to target type is the caller's contract, and a
 * mismatch throws ClassCastException when the view is clicked.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import popup.AnimatedPopup;
import com.pelnomex.QPP.design.alert.popup.EditProductPopupAdapter;
import com.pelnomex.QPP.design.edit.product.EditProductActivity;
import com.pelnomex.QPP.design.market.exchange.info.adapter.ExchangeMarketNftInfoAdapter;
import com.pelnomex.QPP.design.tags.TagListFragment;
import binders.AdapterAwareBinder;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 to 4, including negative values, reaches the default branch and is
        // treated as a popup.
        switch (kind) {
            default: {
                AnimatedPopup popup = (AnimatedPopup) target;
                if (popup.isOutsideTouchable()) {
                    popup.dismiss();
                }
                break;
            }
            case 0: {
                CustomResultDialogAdapter dialogAdapter = (CustomResultDialogAdapter) target;
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed; a null listener just skips the callback.
                dialogAdapter.dismissDialog();
                CustomResultDialogAdapter.ConfirmListener confirmListener = dialogAdapter.confirmListener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            }
            case 1: {
                ((EditProductPopupAdapter.ActionItemAdapter.ActionViewHolder) target).onClick(view);
                break;
            }
            case 2: {
                EditProductActivity.EditInfoAdapter.ProductImageHolder.dispatchClick((EditProductActivity.EditInfoAdapter.ProductImageHolder) target, view);
                break;
            }
            case 3: {
                AdapterAwareBinder binder = ((ExchangeMarketNftInfoAdapter.HeaderHolder) target);
                // The clicked view's selected state is flipped in the same step as the holder's
                // expanded state, so the two change together.
                view.setSelected(!view.isSelected());
                binder.toggleExpanded();
                break;
            }
            case 4: {
                ((TagListFragment) target).recyclerView.scrollToPosition(0);
                break;
            }
        }
    }
}
