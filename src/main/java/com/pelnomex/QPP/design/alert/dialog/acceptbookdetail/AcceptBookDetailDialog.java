/*
 * Shows an AcceptBookDetailFragment inside a host dialog sized from the screen. The trade's mid
 * height is the only value handed over, as a long argument, and the fragment loads the trade
 * itself.
 */
package com.pelnomex.QPP.design.alert.dialog.acceptbookdetail;

import android.graphics.Color;
import android.os.Bundle;

import app.callbacks.BaseFragment;

import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.design.alert.dialog.FragmentHostDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import uiutils.ScreenUtils;

public final class AcceptBookDetailDialog extends FragmentHostDialog<MemberPresenter> {

    public final Trade trade;

    public AcceptBookDetailDialog(Trade trade, MemberPresenter presenter) {
        super(presenter);
        this.trade = trade;
    }

    @Override
    public void setSize(int width, int height) {
        // Ignores the requested width and height and always uses 87.2% of the screen width by 75%
        // of the screen height. For example, a 1080-pixel-wide screen gives round(941.76) = 942.
        applyLayoutParams(Math.round(ScreenUtils.getScreenWidth() * 0.872f),
                Math.round(ScreenUtils.getScreenHeight() * 0.750f));
    }

    @Override
    public BaseFragment<MemberPresenter> createFragment() {
        // Only this number crosses to the fragment, so the Trade held here is not reused there.
        long mid = this.trade.getMidHeight();

        Bundle args = new Bundle();
        // The key must match the one read in AcceptBookDetailFragment.setupViews.
        args.putLong("trade_mid_height", mid);

        BaseFragment<MemberPresenter> fragment = new AcceptBookDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getBackgroundColor() {
        return Color.TRANSPARENT;
    }
}
