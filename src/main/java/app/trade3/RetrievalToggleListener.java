/*
 * Handles the retrieval switch on the trade screen. It writes the choice to the trade info and
 * saves it through a background task. It then rebuilds the amount filter and refreshes fees, for
 * NFT and other trades alike.
 */
package app.trade3;

import android.widget.CompoundButton;

import com.pelnomex.QPP.design.transaction.trade.TradeActivity;

import app.account.UseRetrievalSaver;
import app.trade.BasePresenter2;

public final class RetrievalToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final TradeActivity activity;

    public RetrievalToggleListener(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.tradeInfo.setUseRetrieval(isChecked);
        BasePresenter2.runInBackground(new UseRetrievalSaver(isChecked));
        activity.setupAmountFilter();
        activity.refreshFeeInfo();
    }
}
