/*
 * Routes three listener callbacks to one target object, casting it to the type each callback
 * needs: load-more goes to a search market fragment, confirm to a scan fragment and cancel to a
 * trade activity. The target must match whichever callback fires, or the cast throws
 * ClassCastException.
 */
package com.pelnomex.QPP.design.market.search.fragments;

import android.app.Activity;
import android.content.Intent;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.main.scan.ScanFragment;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.design.transaction.trade.center.processing.TradeProcessParentActivity;

import app.dialog.DialogManager;

import java.util.ArrayList;

import app.trade.MarketLoadMoreSubscriber;
import app.trade.MarketSearchSource;
import app.trade2.ProductPresenter;
import app.trade.BasePresenter2;

public final class FragmentCallbacks implements RecyclerViewForLoaded.LoadingListener,
        CustomResultDialogAdapter.CancelListener,
        CustomResultDialogAdapter.ConfirmListener {

    public final Object target;

    public FragmentCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onLoadMore() {
        SearchMarketBaseFragment fragment = (SearchMarketBaseFragment) target;
        MemberPresenter presenter = fragment.presenter;
        SearchMarketCache cache = fragment.cache;
        ProductPresenter model = presenter.repository;
        // Returns early when updateEmptyState, given the cache size as a decimal string, yields
        // false. Otherwise it shows content and subscribes a source built from the repository, the
        // cache and a new empty list, with a subscriber that holds the same repository and cache.
        if (!model.updateEmptyState(String.valueOf(cache.getSize()))) {
            return;
        }
        model.showContent();
        MarketLoadMoreSubscriber callback = new MarketLoadMoreSubscriber(model, cache);
        ArrayList list = new ArrayList<>();
        BasePresenter2.subscribeInBackground(new MarketSearchSource(model, cache, list), callback);
    }

    @Override
    public void onConfirm() {
        ScanFragment fragment = (ScanFragment) target;
        // Dialogs are dismissed before the fragment is told the scan closed.
        DialogManager.dismissAll();
        fragment.onScanClosed();
    }

    @Override
    public void onCancel() {
        TradeActivity activity = (TradeActivity) target;
        // Opens the process screen in its pending state, then reports RESULT_OK. setResult must
        // run before finish, or the caller never receives the result.
        TradeProcessParentActivity.ProcessType type = TradeProcessParentActivity.ProcessType.PENDING;
        Intent intent = new Intent(activity, TradeProcessParentActivity.class);
        intent.putExtra("process_type", type);
        activity.startActivity(intent);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
