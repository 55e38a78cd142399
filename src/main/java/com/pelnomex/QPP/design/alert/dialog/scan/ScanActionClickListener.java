/*
 * Routes clicks by actionType, and target must match the cast for that type. Type 0 opens the
 * OpenResultDialog's directUrl in a browser and dismisses the dialog. Type 1 forwards the click to
 * a chat photo holder. Any other value resets the selector's search state.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.view.View;

import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.design.market.launch.selector.ExchangeCommoditySelectorActivity;
import com.pelnomex.QPP.utils.IntentHelper;

public final class ScanActionClickListener implements View.OnClickListener {
  public final Object target;
  public final int actionType;

  public ScanActionClickListener(Object target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (actionType) {
      case 0:
        OpenResultDialog dialog = (OpenResultDialog) target;
        // The browser opens first, using the clicked view's context; the dialog closes afterwards.
        IntentHelper.openUrlInBrowser(v.getContext(), dialog.directUrl);
        dialog.dismissDialog();
        break;
      case 1:
        ChatRoomActivity.ChatMsgAdapter.ImageHolder.ShowImageAdapter.PhotoHolder.dispatchClick((ChatRoomActivity.ChatMsgAdapter.ImageHolder.ShowImageAdapter.PhotoHolder) target, v);
        break;
      default:
        ExchangeCommoditySelectorActivity activity = (ExchangeCommoditySelectorActivity) target;
        // Passing false clears the query text without submitting it.
        activity.searchView.setQuery("", false);
        activity.scanButton.setVisibility(View.GONE);
        activity.searchView.clearFocus();
        // The reset also hides the scan button and the filter panel and drops focus from the
        // search view.
        activity.filterPanel.setVisibility(View.GONE);
    }
  }
}
