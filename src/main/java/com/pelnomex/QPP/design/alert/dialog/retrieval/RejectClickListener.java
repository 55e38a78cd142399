/*
 * Opens a dialog in the fragment's child fragment manager, built from a TradeActionButton of type
 * Reject and tagged "onBtnRejectClicked".
 */
package com.pelnomex.QPP.design.alert.dialog.retrieval;

import android.view.View;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public final class RejectClickListener implements View.OnClickListener {
  public final TradeDetailFragment fragment;

  public RejectClickListener(TradeDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    TradeDetailFragment fragment = this.fragment;
    DialogShowRequest request = DialogManager.forFragmentManager(fragment.getChildFragmentManager());
    // Creating the inner class binds the adapter to this fragment instance as well as to its
    // presenter.
    request.adapter = fragment.new TradeActionButton(fragment.presenter, TradeDetailFragment.BtnType.Reject);
    request.show("onBtnRejectClicked");
  }
}
