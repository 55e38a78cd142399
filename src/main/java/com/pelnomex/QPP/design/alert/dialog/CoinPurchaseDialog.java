/*
 * Fills a purchase prompt layout with a title, a total-points subtitle and a price detail line,
 * each made by formatting a localized pattern with literal arguments. The confirm button goes
 * through SwitchClickListener with code 0, whose only action for that code is calling
 * dismissDialog on this instance.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class CoinPurchaseDialog extends DialogConfig {
    public TextView titleView;
    public TextView detailView;
    public TextView subtitleView;

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_business_card_sample;
    }

    @Override
    public final void onViewReady(View dialogView) {
        View confirmButton = findDialogView(R.id.button_confirm);
        titleView = (TextView) findDialogView(R.id.text_dialog_title);
        detailView = (TextView) findDialogView(R.id.text_dialog_detail);
        subtitleView = (TextView) findDialogView(R.id.text_subtitle);

        confirmButton.setOnClickListener(new SwitchClickListener(this, 0));

        // Arguments go in placeholder order. If a pattern's placeholders don't match these
        // argument types or counts, String.format throws.
        String title = String.format(getLocalizedString(R.string.title_buy_product), "Star Tokens");
        titleView.setText(title);

        String subtitle = String.format(getLocalizedString(R.string.message_buy_total_points), "Star Tokens", 100L);
        subtitleView.setText(subtitle);

        String detail = String.format(getLocalizedString(R.string.format_buy_price_detail),
                800L, 2L, 5L, 20L, "Star Tokens");
        detailView.setText(detail);
    }
}
