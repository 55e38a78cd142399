/*
 * Asks the user to authorize an external login and is shown as a sheet. It sizes itself by screen
 * orientation and can be cancelled unless an AppLinkProcessActivity hosts it. onViewReady fills in
 * the nickname, title and message. The cancel button goes to DialogClickListener2 with code 1. The
 * action button goes to GenericClickListener with code 0, which hands the stored ExternalLogin to
 * presenter.externalLogin and then dismisses.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.ConfigurableDialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExternalLogin;
import com.pelnomex.QPP.design.alert.dialog.DialogClickListener2;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ScreenUtils;

public final class ExternalLoginDialog extends ConfigurableDialogFragment.DialogConfig {
  public final ExternalLogin externalLogin;
  public final MemberPresenter presenter;

  public ExternalLoginDialog(MemberPresenter presenter, ExternalLogin externalLogin) {
    this.externalLogin = externalLogin;
    this.presenter = presenter;
  }

  @Override
  public final boolean isSheetStyle() {
    return true;
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.dialog_external_login;
  }

  @Override
  public final void setSize(final int width, final int height) {
    // Landscape uses the dialog_col_4 width with a wrapped height; portrait uses the fixed qrcode
    // width and height dimensions.
    Context parentContext = ScreenUtils.toContext(getHostActivity());
    if (ScreenUtils.isLandscape(parentContext)) {
      applyLayoutParams(getHostActivity().getResources().getDimensionPixelSize(R.dimen.dialog_col_4), ViewGroup.LayoutParams.WRAP_CONTENT);
    } else {
      Resources resources = parentContext.getResources();
      applyLayoutParams(
          resources.getDimensionPixelSize(R.dimen.dialog_qrcode_width),
          resources.getDimensionPixelSize(R.dimen.dialog_qrcode_height)
      );
    }
  }

  @Override
  public final boolean isCancelable() {
    // Inside AppLinkProcessActivity the dialog cannot be cancelled, so only its buttons can close
    // it.
    return !(getHostActivity() instanceof AppLinkProcessActivity);
  }

  @Override
  public final void onViewReady(final View contentView) {
    TextView nickName = contentView.findViewById(R.id.tv_nickname);
    TextView message = contentView.findViewById(R.id.tv_message);
    TextView tvTitle = contentView.findViewById(R.id.tv_title);
    Button closeBtn = contentView.findViewById(R.id.btn_cancel);
    Button confirmBtn = contentView.findViewById(R.id.btn_action);

    closeBtn.setOnClickListener(new DialogClickListener2(this,  1));
    confirmBtn.setOnClickListener(new GenericClickListener(this,  0));

    // The size is read as raw pixels from a dimension, so COMPLEX_UNIT_PX applies it as is, with
    // no second density scaling.
    nickName.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentView.getContext().getResources().getDimensionPixelSize(R.dimen.dialog_text_size_large));
    tvTitle.setText(StringResourcesKt.getLocalizedString(R.string.authorize_title));
    String displayText = externalLogin.getDisplayText();
    // Falls back to the display user name when the display text is null or empty.
    nickName.setText(TextUtils.isEmpty(displayText) ? externalLogin.getDisplayUserName() : displayText);
    // The format placeholder is filled with an empty string, and trim removes any whitespace left
    // at either end.
    message.setText(String.format(StringResourcesKt.getLocalizedString(R.string.authorize_title_3), "").trim());
  }
}
