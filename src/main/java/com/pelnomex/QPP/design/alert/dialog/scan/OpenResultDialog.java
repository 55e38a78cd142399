/*
 * Shows a dialog that cannot be cancelled and asks whether to open a scanned link. It displays
 * webUrl, but confirm (ScanActionClickListener type 0) opens directUrl in the browser. Cancel
 * (WelcomeClickListener type 0) only dismisses.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.ConfigurableDialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.OpenResult;

public final class OpenResultDialog extends ConfigurableDialogFragment.DialogConfig {
  /**
   * Both URLs are copied from the result once, at construction; webUrl is the one shown to the
   * user, and directUrl is the one opened.
   */
  public final String webUrl;
  public final String directUrl;

  public OpenResultDialog(OpenResult result) {
    this.webUrl = result.getWebUrl();
    this.directUrl = result.getDirectUrl();
  }

  @Override
  public final boolean isCancelable() {
    return false;
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.dialog_open_url;
  }

  @Override
  public final void setSize(final int width, final int height) {
    // With no host activity, no layout params are applied.
    if (getHostActivity() != null) {
      applyLayoutParams(getHostActivity().getResources().getDimensionPixelSize(R.dimen.dialog_col_4), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public final void onViewReady(final View contentView) {
    TextView tvUrl = contentView.findViewById(R.id.tv_action_url);
    tvUrl.setText(webUrl);
    contentView.findViewById(R.id.btn_cancel).setOnClickListener(new WelcomeClickListener(this, 0));
    contentView.findViewById(R.id.btn_confirm).setOnClickListener(new ScanActionClickListener(this,  0));
  }

}
