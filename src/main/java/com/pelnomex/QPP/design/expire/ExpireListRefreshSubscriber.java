/*
 * On each successful tick, redraws every row of the expiry list so that the remaining-time labels
 * are recomputed. It does nothing while the activity's adapter is still null.
 */
package com.pelnomex.QPP.design.expire;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;

public final class ExpireListRefreshSubscriber extends SimpleSubscriber {
    public final ExpireProductListActivity activity;

    @Override
    public final void onSuccess(Object value) {
        RecyclerView.Adapter adp = this.activity.adapter;
        if (adp != null) {
            adp.notifyDataSetChanged();
        }
    }

    public ExpireListRefreshSubscriber(ExpireProductListActivity activity) {
        // This tag is the one that ExpireProductListActivity clears and re-adds before each timer
        // start, and removes in onDestroy.
        super("Loop_Check");
        this.activity = activity;
    }
}
