/*
 * Routes a click to one of five targets by an integer kind, casting the stored Object to the type
 * that kind needs; any kind above 3 or below 0 goes to the SpecifyProductsActivity handler.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.exchange.ExchangeInfoActivity;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsActivity;

public final class MarketClickDispatcher implements View.OnClickListener
{
    public final Object target;
    public final int kind;

    public MarketClickDispatcher(Object target, int kind){
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View triggerView) {
        switch (kind){
            case 0: SdkRevokeTradeNoticeDialogAdapter.dispatchClick(((SdkRevokeTradeNoticeDialogAdapter)target), triggerView); break;
            case 1: ((CreateItemAdapter.DirectionsHolder)target).onClick(triggerView); break;
            // Instead of forwarding triggerView, this replays a click on the holder's own
            // itemView, so whatever listener that view holds runs.
            case 2: ((ExchangeInfoActivity.OptionAdapter.QuickOptionViewHolder) target).itemView.performClick(); break;
            case 3: UserMarketInfoActivity.onTopBarClick((UserMarketInfoActivity) target, triggerView); break;
            default: SpecifyProductsActivity.handleClick(((SpecifyProductsActivity) target), triggerView); break;
        }
    }

}
