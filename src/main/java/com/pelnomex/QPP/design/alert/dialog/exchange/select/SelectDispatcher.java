package com.pelnomex.QPP.design.alert.dialog.exchange.select;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;

/**
 * Loads the next page of the voucher list when the target's list reaches its end. The target
 * must be an ExchangeCommoditySelectVoucherFragment, or the cast throws ClassCastException.
 */
public final class SelectDispatcher implements RecyclerViewForLoaded.LoadingListener {
    public final Object target;

    public SelectDispatcher(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onLoadMore() {
        ExchangeCommoditySelectVoucherFragment exchangeCommoditySelectVoucherFragment = (ExchangeCommoditySelectVoucherFragment) this.target;
        exchangeCommoditySelectVoucherFragment.presenter.loadMoreTags(exchangeCommoditySelectVoucherFragment.tagsInfo);
    }
}
