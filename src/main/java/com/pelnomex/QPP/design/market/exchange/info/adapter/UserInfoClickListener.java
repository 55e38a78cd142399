/*
 * Opens the user page for the publisher of the adapter's current nft when the description's
 * publisher row is tapped. It casts the bound row's context to an Activity, and any exception from
 * that cast or from reading nft is logged and goes no further.
 */
package com.pelnomex.QPP.design.market.exchange.info.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.pelnomex.QPP.design.contents.user.UserInfoActivity;

public final class UserInfoClickListener implements View.OnClickListener {

    public final ExchangeMarketNftInfoAdapter.DescriptionHolder holder;
    public final View view;

    public UserInfoClickListener(ExchangeMarketNftInfoAdapter.DescriptionHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        try {
            UserInfoActivity.startWithUser((Activity) view.getContext(), holder.outer.nft.getPublisher());
        } catch (Exception e) {
            Log.e("Open User Info Error", e.toString());
        }
    }
}
