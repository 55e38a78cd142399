package com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * Deferred work selected by kind: 0 updates a voucher row's expand icon once its text is laid out.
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
                expandIcon.setVisibility(isEllipsized(descriptionText) ? View.VISIBLE : View.INVISIBLE);
                break;
        }

    }

    /** True when the text's last laid-out line is cut short, so an expand control is needed. */
    public static boolean isEllipsized(TextView text) {
        return text.getLayout() != null && text.getLineCount() > 0 && text.getLayout().getEllipsisCount(text.getLineCount() - 1) > 0;
    }
}
