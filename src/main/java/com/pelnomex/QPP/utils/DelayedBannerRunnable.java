package com.pelnomex.QPP.utils;

import android.view.View;
import android.widget.TextView;
import com.pelnomex.QPP.R;

/**
 * Runs 2.5 s after the banner showed a status: a connected banner goes away, any other one opens
 * into its offline description (OffLineUtils.updateExpandState).
 */
public final class DelayedBannerRunnable implements Runnable {
    public final View view;

    public DelayedBannerRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        TextView textView = (TextView) view.findViewById(R.id.offline_text);
        if (textView.getText().toString().equals(StringResourcesKt.getLocalizedString(R.string.offline_connected))) {
            view.setVisibility(View.GONE);
        } else {
            OffLineUtils.updateExpandState(view);
        }
    }
}
