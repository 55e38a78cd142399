/*
 * Configures a dialog that sits at the bottom of the screen, fills the full width, wraps its
 * height and cannot be cancelled. It uses the letter-alert layout and the translucent theme. Once
 * the view exists, the title shows one of two punch hints, chosen by singleMode. The button passes
 * its clicks to a RouteClickListener with code 1.
 */
package com.pelnomex.QPP.design.alert.dialog.punchticket;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.ConfigurableDialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.RouteClickListener;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class PunchTicketHintDialog extends ConfigurableDialogFragment.DialogConfig {
  /**
   * Chooses the hint: true shows keep_punch_hint and false shows keep_punch_hint_1.
   */
  public final boolean singleMode;

  public PunchTicketHintDialog(boolean singleMode) {
    this.singleMode = singleMode;
  }

  public TextView hintView;
  public Button confirmButton;

  @Override
  public final int getGravity() {
    return Gravity.BOTTOM;
  }

  @Override
  public final void setSize(final int width, final int height) {
    // The width and height passed in are ignored; the size is always full width by wrapped height.
    applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public final boolean isCancelable() {
    return false;
  }

  @Override
  public final int getThemeResId() {
    return R.style.TranslucentDialogTheme;
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.dialog_letter_alert;
  }

  @Override
  public final void onViewReady(final View contentView) {
    // hintView and confirmButton stay null until onViewReady runs.
    hintView = contentView.findViewById(R.id.tv_title);
    confirmButton = contentView.findViewById(R.id.btn_cancel);
    hintView.setText(StringResourcesKt.getLocalizedString(singleMode ? R.string.keep_punch_hint : R.string.keep_punch_hint_1));
    confirmButton.setOnClickListener(new RouteClickListener(this, 1));
  }

  public void onDismissAction() {
    throw null;
  }
}
