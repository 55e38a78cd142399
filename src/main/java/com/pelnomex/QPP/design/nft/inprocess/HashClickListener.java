package com.pelnomex.QPP.design.nft.inprocess;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.beans.nfts.ProcessingChain;

import app.trade.BasePresenter2;
import app.trade2.NftActionSubscriber;
import app.trade2.OpenResultSource;

/**
 * A click on a chain row's hash opens the chain's hash url, as the transaction screen's hash row
 * does.
 */
public final class HashClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ProcessingChain chain;

    public HashClickListener(RecyclerView.ViewHolder holder, ProcessingChain chain) {
        this.holder = holder;
        this.chain = chain;
    }

    @Override
    public void onClick(View view) {
        NftInProcessListActivity activity = (NftInProcessListActivity) holder.itemView.getContext();
        BasePresenter2.subscribeInBackground(new OpenResultSource(chain.getHashUrl(), false),
                new NftActionSubscriber(activity.presenter.repository, 0));
    }
}
