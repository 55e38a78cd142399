/*
 * Routes clicks by actionType: type 0 dismisses an OpenResultDialog, and any other value forwards
 * to WelcomeActivity.forwardClick along with the clicked view.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.view.View;

import com.pelnomex.QPP.design.welcome.WelcomeActivity;

public final class WelcomeClickListener implements View.OnClickListener {
  public final Object target;
  public final int actionType;

  public WelcomeClickListener(Object target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (actionType) {
      case 0:
        ((OpenResultDialog) target).dismissDialog();
        break;
      default:
        WelcomeActivity.forwardClick((WelcomeActivity) target, v);
    }
  }
}
