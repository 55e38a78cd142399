/*
 * Shows the result of a punch as an action dialog. Its icon, message colour, texts and buttons
 * depend on punchMode and on which activity hosts it. The presenter-only constructor sets
 * punchMode to true, which gives the success look. The titled constructor sets it to false, which
 * gives the failure look. bindContent fills the view, and for some hosts the confirm and cancel
 * clicks finish the host with RESULT_OK before dismissing.
 */
package com.pelnomex.QPP.design.alert.dialog.punchticket;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.qrcode.MyQrcodeActivity;
import com.pelnomex.QPP.design.transaction.punch.PunchTicketActivity;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;

public class PunchTicketResultDialog extends ActionDialogBase<MemberPresenter> {

  /**
   * True only when built with the presenter-only constructor; it selects the success or failure
   * icon, colour, message and default title.
   */
  public final boolean punchMode;
  /**
   * Set only by the second constructor; a null or empty value falls back to a localized default in
   * bindContent.
   */
  public String title;

  public PunchTicketResultDialog(@NonNull MemberPresenter presenter) {
    super(presenter);
    this.punchMode = true;
  }

  public PunchTicketResultDialog(@NonNull MemberPresenter presenter, String title) {
    super(presenter);
    this.punchMode = false;
    this.title = title;
  }

  @Override
  public final boolean isCancelable() {
    return false;
  }

  @Override
  public void onConfirmClick(View view) {
    // Confirm closes the host only when it is a MyQrcodeActivity; under any other host it just
    // dismisses the dialog.
    Activity curActivity = ScreenUtils.getActivity(view.getContext());
    if ((curActivity instanceof MyQrcodeActivity)) {
      curActivity.setResult(Activity.RESULT_OK);
      curActivity.finish();
    }
    dismissDialog();
  }

  @Override
  public void onCancelClick(View view) {
    Activity curActivity = ScreenUtils.getActivity(view.getContext());
    // Both branches do the same thing; under any other host the activity keeps running and only
    // the dialog closes.
    if (curActivity instanceof PunchTicketActivity) {
      curActivity.setResult(Activity.RESULT_OK);
      curActivity.finish();
    } else if ((curActivity instanceof MyQrcodeActivity)) {
      curActivity.setResult(Activity.RESULT_OK);
      curActivity.finish();
    }
    dismissDialog();
  }

  @Override
  public final boolean showIcon() {
    return true;
  }

  @Override
  public final boolean hidePrimaryButton() {
    // The primary button is always hidden under PunchTicketActivity, and hidden under
    // MyQrcodeActivity only in failure mode; in success mode a MyQrcodeActivity host shows both
    // buttons.
    return getHostActivity() instanceof PunchTicketActivity || (!punchMode && getHostActivity() instanceof MyQrcodeActivity);
  }

  @Override
  public final void bindContent(View contentView) {
    boolean punchMode = this.punchMode;
    setIconResource(punchMode ? R.drawable.punch_success : R.drawable.punch_fail);
    setMessageColor(ColorUtils.getColor(contentView.getContext(), punchMode ? R.attr.success : R.attr.colorError));
    setMessage(StringResourcesKt.getLocalizedString(punchMode ? R.string.result_desc_1 : R.string.result_desc));
    String title = this.title;
    // The fallback title depends on the mode: with a null or empty title, success shows
    // title_punch_to_get_change and failure shows action_ok.
    if (TextUtils.isEmpty(title)) {
      title = StringResourcesKt.getLocalizedString(punchMode ? R.string.title_punch_to_get_change : R.string.action_ok);
    }
    setTitle(title);
    // Only a MyQrcodeActivity host in success mode gets a primary check button and an outlined
    // orange scan-again button; every other case gets a single solid orange close button.
    if (getHostActivity() instanceof MyQrcodeActivity) {
      if (punchMode) {
        setPrimaryText(StringResourcesKt.getLocalizedString(R.string.action_check));
        setPrimaryBackground();
        setPrimaryTextColor();
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.scan_again));
        setSecondaryBackground(R.drawable.rectangle_border_orange);
        setSecondaryTextColor(R.color.orange);
      } else {
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.close));
        setSecondaryBackground(R.drawable.rectangle_solid_orange);
        setSecondaryTextColor(R.color.white);
      }
    } else {
      setSecondaryText(StringResourcesKt.getLocalizedString(R.string.close));
      setSecondaryBackground(R.drawable.rectangle_solid_orange);
      setSecondaryTextColor(R.color.white);
    }
  }

}
