/*
 * Sends a view click to one of three handler objects, picked by an integer type fixed at
 * construction, so one listener class can serve several click targets.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import android.view.View;

import com.pelnomex.QPP.design.main.market.fragment.NFTMarketFragment;
import com.pelnomex.QPP.design.market.launch.adapter.EditPutListAdapter;

public final class ClickDispatcher implements View.OnClickListener  {

    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override

    public final void onClick(View v) {
        // Type 0 casts the target to the questionnaire type holder, 1 to the market fragment, and
        // any other value to the exchange product holder; a target of another class throws
        // ClassCastException on the click.
        switch (this.type) {
            case 0:
                ((CreateItemAdapter.QuestionnaireTypeHolder)this.target).onClick(v);
                return;
            case 1:
                ((NFTMarketFragment)this.target).onClick(v);
                return;
            default:
                ((EditPutListAdapter.WantToExchangeHolder.WantExchangeAdapter.ExchangeProductHolder)this.target).onClick(v);
        }
    }
}
