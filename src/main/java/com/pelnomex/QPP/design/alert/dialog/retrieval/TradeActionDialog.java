/*
 * Hosts a TradeDetailFragment inside a transparent dialog sized to most of the screen. The
 * fragment receives only the trade's mid height, passed through its arguments.
 */
package com.pelnomex.QPP.design.alert.dialog.retrieval;

import android.graphics.Color;
import android.os.Bundle;

import app.callbacks.BaseFragment;

import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.design.alert.dialog.FragmentHostDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import uiutils.ScreenUtils;

public final class TradeActionDialog extends FragmentHostDialog<MemberPresenter> {
  public final Trade trade;

  public TradeActionDialog(Trade trade, MemberPresenter presenter) {
    super(presenter);
    this.trade = trade;
  }


  @Override
  public final void setSize(final int width, final int height) {
    // Ignores the sizes passed in; for example, a 1080 x 2340 screen gives 942 x 1755 pixels,
    // since 941.76 is rounded to 942.
    applyLayoutParams(Math.round(ScreenUtils.getScreenWidth() * 0.872f), Math.round(ScreenUtils.getScreenHeight() * 0.75f));
  }

  @Override
  public final BaseFragment<MemberPresenter> createFragment() {
    long midHeight = trade.getMidHeight();
    Bundle bundle = new Bundle();
    // Only this long value reaches the fragment, under the key "trade_mid_height"; the Trade
    // object itself is not passed along.
    bundle.putLong("trade_mid_height", midHeight);
    TradeDetailFragment tradeDetailFragment = new TradeDetailFragment();
    tradeDetailFragment.setArguments(bundle);
    return tradeDetailFragment;
  }

  @Override
  public final int getBackgroundColor() {
    return Color.TRANSPARENT;
  }
}
