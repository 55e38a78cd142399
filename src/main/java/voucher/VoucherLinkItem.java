/*
 * Configures a bottom-anchored, full-width dialog for a single voucher whose content is either a
 * link or plain text. onViewReady binds the views and routes the close icon and the action button
 * to DialogClickRouter with code 5. It then shows the used time and places the content in the URL
 * view or the content view according to isUrl.
 */
package voucher;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.DialogClickRouter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.ConfigurableDialogFragment;

public final class VoucherLinkItem extends ConfigurableDialogFragment.DialogConfig {

  public final Voucher voucher;

  public final MemberPresenter presenter;

  public TextView usedTimeView;

  public ImageView closeIcon;

  public TextView contentView;

  public TextView urlView;

  public Button actionButton;

  public VoucherLinkItem(Voucher voucher, MemberPresenter presenter) {
    this.voucher = voucher;
    this.presenter = presenter;
  }

  @Override public int getThemeResId() {
    return R.style.wheel_picker_dialog_style;
  }

  @Override public int getLayoutRes() {
    return R.layout.voucher_link_item;
  }

  /**
   * Ignores its arguments and always asks for full width and wrapped height.
   */
  @Override public void setSize(int width, int height) {
    applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override public int getGravity() {
    return Gravity.BOTTOM;
  }

  @Override public void onViewReady(View view) {

    usedTimeView = view.findViewById(R.id.TextView_text);

    closeIcon = view.findViewById(R.id.ImageView_close);

    contentView = view.findViewById(R.id.TextView_content);

    urlView = view.findViewById(R.id.TextView_url);

    actionButton = view.findViewById(R.id.Button_action);

    closeIcon.setOnClickListener(new DialogClickRouter(this, 5));

    actionButton.setOnClickListener(new DialogClickRouter(this, 5));

    usedTimeView.setText(voucher.getDisplayUsedTime());
    // Only one of the two text views is made visible here; the other keeps whatever visibility the
    // layout gives it.
    if (voucher.isUrl()) {
      urlView.setVisibility(View.VISIBLE);
      urlView.setText(voucher.getContent());
    } else {
      contentView.setVisibility(View.VISIBLE);
      contentView.setText(voucher.getContent());
    }

    // The button text follows the same isUrl test: one string for links, the copy string for plain
    // content.
    actionButton.setText(StringResourcesKt.getLocalizedString(voucher.isUrl() ? R.string.alert_result_dialog_secondary_text_2 : R.string.voucher_link_action_copy));
  }
}
