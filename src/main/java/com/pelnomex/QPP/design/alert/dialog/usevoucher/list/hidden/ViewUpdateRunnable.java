package com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;


import pending.PendingCompletion;

/**
 * Deferred work selected by kind: 0 updates a voucher row's expand icon, and any other kind
 * completes a pending completion.
 */
public final class ViewUpdateRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ViewUpdateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HiddenVoucherSelectFragment.HiddenVoucherUseAdapter.VoucherViewHolder holder =
                        (HiddenVoucherSelectFragment.HiddenVoucherUseAdapter.VoucherViewHolder) target;
                ImageView expandIcon = holder.expandIcon;
                TextView descriptionText = holder.descriptionText;

                // Same rule as the posted lambda in onBindViewHolder, decided from the line count
                // after layout.
                expandIcon.setVisibility(
                        (descriptionText.getLayout() != null && descriptionText.getLineCount() > 0 && descriptionText.getLayout().getEllipsisCount(descriptionText.getLineCount() - 1) > 0) ? View.VISIBLE : View.INVISIBLE);
                break;
            default:
                PendingCompletion completion = (PendingCompletion) target;
                CallbackToFutureAdapter.Completer<Void> aVoidCompleter = completion.completer;
                if (aVoidCompleter != null) {
                    // The completer is cleared after use, so a repeated run leaves it untouched.
                    aVoidCompleter.a(null);
                    completion.completer = null;
                }
        }

    }
}
