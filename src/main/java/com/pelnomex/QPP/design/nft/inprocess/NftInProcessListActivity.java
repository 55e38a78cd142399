/*
 * Displays the processing chains in a list, with an empty-state view. On creation it connects the
 * adapter to the presenter and shows loading through the presenter's repository. It then starts an
 * RxJava pipeline that produces the chains on the computation scheduler and hands them on the main
 * thread to a subscriber built around that repository. showData and showDataError decide whether
 * the list or the empty view is visible.
 */
package com.pelnomex.QPP.design.nft.inprocess;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.exceptions.DexException;


import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.List;

import app.trade2.NftFilterMapper;
import app.trade2.ProductPresenter;
import app.trade2.ProcessingChainListTask;
import app.trade2.OwnerChainMapper;

import app.account.ActionSubscriber;

import app.callback.DataView;
import androidx.core.content.ContextCompat;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NftInProcessListActivity extends ConnectConsoleActivity<MemberPresenter> implements DataView {
    public static final int DEFAULT_INDEX = 0;
    public NftInProcessListAdapter adapter;
    public EmptyView emptyView;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_nft_in_process_list;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.nft_in_process_list);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);

        // The adapter is created before the request below starts, so a result has an adapter to
        // fill.
        adapter = new NftInProcessListAdapter(presenter);

        setTabIndex(DEFAULT_INDEX);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.simple_divider)));
        recyclerView.setAdapter(adapter);

        ProductPresenter repository = presenter.repository;
        repository.showViewLoading();

        // Request the processing chains in the background, fall back on error and hand the result to the repository
        Flowable source = Flowable.create(new ProcessingChainListTask(), BackpressureStrategy.BUFFER);
        OwnerChainMapper mapper = new OwnerChainMapper(repository, 1);
        int bufferSize = Flowable.bufferSize();
        // In these flatMap arguments errors are not delayed, and both the maximum number of
        // concurrent inner streams and the prefetch size are Flowable.bufferSize().
        Flowable chains = source.flatMap(mapper, false, bufferSize, bufferSize);
        NftFilterMapper fallback = new NftFilterMapper(1);
        // FlowableOnErrorReturn replaces an upstream error with the value the fallback function
        // returns for it, so the subscriber gets an item instead of an error; the work runs on the
        // computation pool and results are observed on the main thread, where views may be
        // touched.
        new FlowableOnErrorReturn<>(chains, fallback).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber(repository));
    }

    @Override
    public final void showData(Object object) {
        // This is an unchecked cast: callers must pass a List of ProcessingChain, and any other
        // type throws ClassCastException here.
        List<ProcessingChain> list = (List<ProcessingChain>) object;

        // A non-empty list hides the empty view and replaces the adapter's items, while an empty
        // list only shows the empty view and leaves the previous items in the adapter.
        if (list.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter.setItems(list);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showDataError(DexException error) {
        // Any error shows the empty view and leaves the list contents unchanged.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        finish();
    }
}
