/*
 * A dialog that hosts ExchangeCommoditySelectVoucherFragment and passes it the barter result and
 * the host activity. Its size uses the same screen fractions as the product item dialogs.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange.select;

import androidx.annotation.NonNull;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;

import app.callbacks.BaseFragment;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.design.alert.dialog.FragmentHostDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import uiutils.ScreenUtils;

public final class ExchangeVoucherSelectDialog extends FragmentHostDialog<MemberPresenter> {
    public final CheckBarterResult barterResult;
    public final ExchangeMarketCommodityActivity host;


    @Override
    public final void setSize(int w, int h) {
        int layoutWidth = Math.round(ScreenUtils.getScreenWidth() * 0.872f);
        int layoutHeight = Math.round(ScreenUtils.getScreenHeight() * 0.75f);
        this.applyLayoutParams(layoutWidth, layoutHeight);
    }

    public ExchangeVoucherSelectDialog(MemberPresenter presenter, CheckBarterResult barterResult, ExchangeMarketCommodityActivity host) {
        super(presenter);
        this.barterResult = barterResult;
        this.host = host;
    }

    @NonNull
    @Override
    public final BaseFragment<MemberPresenter> createFragment() {
        // A new fragment is built each time the host asks for one, and every fragment shares this
        // dialog's barterResult instance.
        return new ExchangeCommoditySelectVoucherFragment(this.barterResult, this.host);
    }
}
