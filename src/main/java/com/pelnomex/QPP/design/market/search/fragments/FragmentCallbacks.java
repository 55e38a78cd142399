package com.pelnomex.QPP.design.market.search.fragments;

import android.app.Activity;
import android.content.Intent;
import android.media.Image;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import camera.ImageWriterBridge;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.main.scan.ScanFragment;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.design.transaction.trade.center.processing.TradeProcessParentActivity;

import app.dialog.DialogManager;

import java.util.ArrayList;

import search.MarketSearchModel;

import trade.LoadMoreCallback;
import trade.LoadMoreTask;
import app.trade.BasePresenter2;

/**
 * One callback object for several screens. Each method casts target to the type it expects, so
 * target must match the callback actually registered, or the cast throws.
 */
public final class FragmentCallbacks implements RecyclerViewForLoaded.LoadingListener,
        ImageReaderProxy.OnImageAvailableListener,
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
        MarketSearchModel model = presenter.searchModel;
        // The current cache size decides whether another page exists. Nothing is loaded when it
        // does not.
        if (!model.canLoadMore(String.valueOf(cache.getSize()))) {
            return;
        }
        // The model is marked loading before the task runs.
        model.startLoading();
        LoadMoreCallback callback = new LoadMoreCallback(model, cache);
        ArrayList list = new ArrayList<>();
        BasePresenter2.subscribeInBackground(new LoadMoreTask(model, cache, list), callback);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        ImageWriterBridge bridge = (ImageWriterBridge) target;
        // This runs under the bridge lock so a close cannot race it. Images that arrive after
        // close are not forwarded.
        synchronized (bridge.lock) {
            if (!bridge.closed) {
                ImageProxy image = imageReader.g();
                if (image != null) {
                    Image media = image.getImage();
                    if (media != null) {
                        // The timestamp is overwritten only when one was set and it is not the -1
                        // sentinel.
                        if (bridge.hasTimestamp && bridge.timestamp != -1L) {
                            media.setTimestamp(bridge.timestamp);
                        }
                        bridge.imageWriter.queueInputImage(media);
                    }
                }
            }
        }
    }

    @Override
    public void onConfirm() {
        ScanFragment fragment = (ScanFragment) target;
        // Open dialogs are dismissed before the fragment is told the scan closed.
        DialogManager.dismissAll();
        fragment.onScanClosed();
    }

    @Override
    public void onCancel() {
        TradeActivity activity = (TradeActivity) target;
        TradeProcessParentActivity.ProcessType type = TradeProcessParentActivity.ProcessType.PENDING;
        Intent intent = new Intent(activity, TradeProcessParentActivity.class);
        // Opens trade processing in the PENDING state, then finishes this activity with RESULT_OK.
        intent.putExtra("process_type", type);
        activity.startActivity(intent);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
