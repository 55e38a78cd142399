/*
 * Shows a scanned product card: its photo, name, kind and item number, and holder. It also shows
 * an optional expiration date with an expired badge, and every voucher numbered from 001. The two
 * constructors differ in title text and in whether a camera-session Runnable is set. On dismissal,
 * while shouldRefresh is true, it replies to the pending punch-ticket notice held in
 * ScanStateHolder, then runs cameraSession if one is set. Views are looked up in onViewReady, and
 * clicks go to routing listeners with fixed codes.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ConfigurableDialogFragment;
import app.state.ScanStateHolder;

import com.raltarex.widget.ClickRouter;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.RouterClickListener;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.ActionClickListener;
import com.pelnomex.QPP.design.alert.dialog.ExpandCollapseClickListener;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;
import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import android.view.LayoutInflater;

public final class ScannerPunchTicketDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
  public final QrCode qrCode;
  public final MemberPresenter presenter;
  public final String titleText;
  public TextView countText;
  public RecyclerView vouchersList;
  /**
   * Starts true, so dismissal replies to the pending notice unless something sets this to false
   * first.
   */
  public boolean shouldRefresh = true;
  /**
   * Null when built with the two-argument constructor; otherwise run after each dismissal.
   */
  public Runnable cameraSession;
  public Button actionButton;


  public ScannerPunchTicketDialogAdapter(QrCode qrCode, MemberPresenter presenter) {
    this.qrCode = qrCode;
    this.presenter = presenter;
    // Without a camera session, the title shows the close label.
    this.titleText = StringResourcesKt.getLocalizedString(R.string.action_close);
  }

  public ScannerPunchTicketDialogAdapter(QrCode qrCode, MemberPresenter presenter, Runnable cameraSession) {
    this.cameraSession = cameraSession;
    this.qrCode = qrCode;
    this.presenter = presenter;
    this.titleText = StringResourcesKt.getLocalizedString(R.string.scanner_punch_ticket_dialog_adapter_title_text);
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.dialog_show_card_message;
  }

  @Override
  public final void onDismissed() {
    if (shouldRefresh) {
      // The notice is read from the shared holder when the dialog is dismissed, not when it is
      // built; a null notice means there is nothing to reply to.
      PunchTicketNotice notice = ScanStateHolder.getInstance().punchTicketNotice;
      if (notice != null) {
        presenter.replyPunchTicket(notice);
      }
    }
    if (cameraSession != null) {
      // Runs after the reply step, whether or not shouldRefresh was true.
      cameraSession.run();
    }
  }

  public void onClose(View view) {
    // Closes the dialog without changing shouldRefresh.
    dismissDialog();
  }

  @Override
  public final void setSize(final int width, final int height) {
    // Ignores the sizes passed in and uses 0.872 of the screen width and 0.75 of its height; for
    // example, 1080 x 2340 gives 942 x 1755.
    applyLayoutParams(Math.round(ScreenUtils.getScreenWidth() * 0.872f), Math.round(ScreenUtils.getScreenHeight() * 0.75f));
  }

  @Override
  public final void onViewReady(final View view) {
    ImageView ivClose = view.findViewById(R.id.iv_close);
    ImageView imgCard = view.findViewById(R.id.img_card);
    TextView tvTitle = view.findViewById(R.id.tv_title_2);
    TextView tvProductName = view.findViewById(R.id.tv_product_name);
    TextView tipText = view.findViewById(R.id.tv_punch_hint);
    countText = view.findViewById(R.id.tv_expand_collapse);
    vouchersList = view.findViewById(R.id.rv_vouchers);

    HorizonTitleContentItemView kindItem = view.findViewById(R.id.tci_product_kind);
    HorizonTitleContentItemView ownerItem = view.findViewById(R.id.tci_user);
    HorizonTitleContentItemView expirationItem = view.findViewById(R.id.tci_expiration_date);
    TextView badge = view.findViewById(R.id.tv_expired_badge);
    actionButton = view.findViewById(R.id.btn_action);

    // Each listener is given this dialog and a fixed code that selects the action it routes to.
    ivClose.setOnClickListener(new RouterClickListener(this, 3));
    actionButton.setOnClickListener(new ActionClickListener(this, 1));
    countText.setOnClickListener(new ExpandCollapseClickListener(this, 1));
    imgCard.setOnClickListener(new ClickRouter(this, 3));

    Product product = qrCode.getProduct();
    ProductKind kind = product.getKind();
    SystemProductKind systemKind = product.getSystemProductKind();
    // The voucher list is read once; its size and items feed both the count text and the adapter
    // below.
    final List<Voucher> allVouchers = product.getTagsInfo().getAllVouchers();
    SimpleListAdapter<Voucher> adapter = new VouchersAdapter();
    vouchersList.setAdapter(adapter);

    User user = qrCode.getUser();
    tvTitle.setText(titleText);
    tvProductName.setText(product.getName());
    ProductUtils.loadProductPhoto(product, imgCard);

    kindItem.setTitleText(StringResourcesKt.getLocalizedString(R.string.item));
    kindItem.setLeftIcon(kind.getDrawableRes());
    // A NORMAL system product shows its numeric id, for example 57 becomes "57"; any other kind
    // shows the kind's display name.
    String itemNo = systemKind == SystemProductKind.NORMAL ? String.valueOf(product.getId()) : kind.getDisplayName();
    kindItem.setCombinedText(product.getDisplayKindValueForInfo(), itemNo);

    ownerItem.setTitleText(StringResourcesKt.getLocalizedString(R.string.ops_transactions_holder));
    ownerItem.setContentText(user.getDisplayProductInfoName());
    ownerItem.setLeftIcon(user.getVerifyKind().getDrawableRes());

    // The expiration row is filled only when the product uses an expiration date; the error colour
    // and visible badge are added only when that date has passed.
    if (product.isUseExpirationDate()) {
      ExpirationDate expirationDate = product.getExpirationDate();
      expirationItem.setTitleText(StringResourcesKt.getLocalizedString(R.string.expiration_date));
      expirationItem.setContentText(expirationDate.getDisplayExpirationDate());
      if (expirationDate.isOverExpiration()) {
        expirationItem.setContentTextColor(ColorUtils.getColor(view.getContext(), R.attr.colorError));
        badge.setText(StringResourcesKt.getLocalizedString(R.string.expire_badge));
        badge.setVisibility(View.VISIBLE);
      }
    }
    tipText.setText(StringResourcesKt.getLocalizedString(R.string.punch_tip));

    // The placeholder is filled with the voucher count; for example, 5 vouchers put 5 into
    // show_punch_count.
    countText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.show_punch_count), allVouchers.size()));
    // The count toggle starts selected with the list visible, so the vouchers show without a tap.
    countText.setSelected(true);
    vouchersList.setVisibility(View.VISIBLE);
    adapter.setItems(allVouchers);
    // Styles the action button as an outlined orange close button, the same label the close-mode
    // title uses.
    actionButton.setBackground(ContextCompat.getDrawable(actionButton.getContext(), R.drawable.rectangle_border_orange));
    actionButton.setTextColor(ContextCompat.getColorStateList(actionButton.getContext(), R.color.orange));
    actionButton.setText(StringResourcesKt.getLocalizedString(R.string.action_close));
  }


  /**
   * Lists vouchers, each row with a zero-padded ordinal and the voucher's display value, and with
   * its fade line hidden.
   */
  public static class VouchersAdapter extends SimpleListAdapter<Voucher> {
    public final class VoucherHolder extends RecyclerView.ViewHolder {
      public final TextView indexText;
      public final TextView valueText;

      public VoucherHolder(@NonNull View itemView) {
        super(itemView);
        itemView.findViewById(R.id.v_line_fade).setVisibility(View.GONE);
        indexText = itemView.findViewById(R.id.tv_voucher_index);
        valueText = itemView.findViewById(R.id.tv_voucher_name);
      }
    }

    /**
     * The constructor is private, so only the enclosing class creates this adapter.
     */
    private VouchersAdapter() {}

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
      // The base class binds first; this method then fills the number and value only when the
      // holder is a VoucherHolder.
      super.onBindViewHolder(holder, pos);
      Voucher item = getItem(pos);
      if (holder instanceof VoucherHolder) {
        VoucherHolder vh = (VoucherHolder) holder;
        // The number comes from the item's first position in items, not from pos; for example,
        // index 0 gives "001" and index 11 gives "012". leftPad never truncates, so index 1233
        // gives "1234".
        int index = items.indexOf(item);
        vh.indexText.setText(StringUtils.leftPad(String.valueOf(index + 1), 3, "0"));
        vh.valueText.setText(item.getDisplayValue());
      }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the row itself.
      return new VoucherHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false));
    }
  }
}
