/*
 * Shows a countdown on the product screen's mVoteBtn: each tick writes the remaining value into
 * the button through a localized format string, and finishing re-enables it with the
 * products_info_exchange_once_more text.
 */
package com.pelnomex.QPP.design.contents.product;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import timer.RxTimer;

public final class CountdownTimer extends RxTimer {
    public final ProductInfoActivity productActivity;

    public CountdownTimer(ProductInfoActivity activity) {
      super(10L, null);
      productActivity = activity;
    }

    @Override
    public final void onTick(Long remain) {
      productActivity.mVoteBtn.setText(String.format(StringResourcesKt.getLocalizedString(R.string.wallet_exchange_info_remain_time_h_m_s), remain));
    }

    @Override
    public final void onFinish() {
      // Undoes the setEnabled(false) done by the refresh_button click in the product screen.
      productActivity.mVoteBtn.setEnabled(true);
      productActivity.mVoteBtn.setText(StringResourcesKt.getLocalizedString(R.string.products_info_exchange_once_more));
    }
  }
