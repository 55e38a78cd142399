/*
 * Configures a dialog that explains trade fees. It formats a minimum and a maximum fee text and
 * inserts both into a rate sentence. It highlights the span from the minimum through the maximum
 * in a theme colour, and the OK button dismisses the dialog.
 */
package app.trade3;

import android.view.View;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.ConfigurableDialogFragment;
import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ColorUtils;

public final class TradeHintItem extends ConfigurableDialogFragment.DialogConfig {
        @Override
        public final int getLayoutRes() {
            return R.layout.dialog_trade_hint;
        }

        @Override
        public final void onViewReady(View layout) {
            layout.findViewById(R.id.btn_OK).setOnClickListener(view -> dismissDialog());
            //构建说明文案
            String minF = String.format(StringResourcesKt.getLocalizedString(R.string.trade_hint_fee_min), 4L);
            String maxF = String.format(StringResourcesKt.getLocalizedString(R.string.trade_hint_fee_max), 10L);
            String feeRate = String.format(StringResourcesKt.getLocalizedString(R.string.trade_hint_fee_rate), minF, maxF);
            // The highlight begins at the first occurrence of minF and ends after the first
            // occurrence of maxF. If feeRate reads "Fee A up to B" with minF "A" and maxF "B",
            // keywords is "A up to B".
            int startIndex = feeRate.indexOf(minF);
            int endIndex = feeRate.indexOf(maxF) + maxF.length();
            String keywords = feeRate.substring(startIndex, endIndex);
            TextView exchange = layout.findViewById(R.id.tv_content);
            //Highlight the fee range inside the hint text
            SpanBuilder span = SpannableHelper.from(layout.getContext()).build(feeRate, keywords);
            // The colour is looked up from a theme attribute with the layout's context, not taken
            // from a fixed colour resource.
            span.foregroundColor = ColorUtils.getColor(layout.getContext(), R.attr.confirm_dialog_message_color_2);
            exchange.setText(span.build());
        }
    }
