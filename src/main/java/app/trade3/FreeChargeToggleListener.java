/*
 * Keeps the trade screen in step with the free-charge switch. It stores the choice and rebuilds
 * the amount filter only for non-NFT trades. Fees are refreshed in every case.
 */
package app.trade3;

import android.widget.CompoundButton;

import com.pelnomex.QPP.design.transaction.trade.TradeActivity;

public final class FreeChargeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final TradeActivity activity;

    public FreeChargeToggleListener(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.tradeInfo.setUseFreeCharge(isChecked);
        if (!activity.tradeInfo.isNftTrade()) {
            activity.setupAmountFilter();
        }
        activity.refreshFeeInfo();
    }
}
