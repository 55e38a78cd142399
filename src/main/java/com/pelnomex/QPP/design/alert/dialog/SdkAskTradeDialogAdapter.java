/*
 * Shows an incoming trade request: the target user, the product's photo, kind, id and name, the
 * base-currency amount and, for voucher trades, a numbered voucher list. notice and presenter must
 * be set before the view is created, because onViewReady binds every field from notice and the
 * click handler passes both to the presenter. onViewReady first looks up all views into public
 * fields, then binds them, then gives both buttons one listener. onClick answers through
 * presenter.replySdkAskTrade, with true for confirm and false for cancel, then closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.SDKAskTradeNotice;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.ConfigurableDialogFragment;

import java.text.MessageFormat;
import java.util.List;
import android.view.LayoutInflater;

/**
 * SDK请求
 *
 */
public final class SdkAskTradeDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    public SDKAskTradeNotice notice;
    public MemberPresenter presenter;

    public TextView userView;
    public TextView reasonView;
    public ShapeableImageView productImage;
    public TextView kindView;
    public TextView idView;
    public TextView nameView;
    public TextView amountView;
    public FrameLayout voucherContainer;
    public RecyclerView voucherList;
    public Button confirmButton;
    public Button cancelButton;

    /**
     * The buttons are told apart by view id. An id matching neither case sends no reply but still
     * dismisses the dialog.
     */
    private void onClick(View view) {

        final SDKAskTradeNotice notice = this.notice;
        final MemberPresenter presenter = this.presenter;
        switch (view.getId()) {
            case R.id.dialog_click_router_view:
                presenter.replySdkAskTrade(notice, true);
                break;
            case R.id.negative_button:
                presenter.replySdkAskTrade(notice, false);
                break;
        }

        dismissDialog();
    }

    /**
     * Static entry point that forwards to the private onClick.
     */
    public static void dispatchClick(SdkAskTradeDialogAdapter adapter, View view) {
        adapter.onClick(view);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.sdk_ask_trade_dialog_adapter;
    }

    @Override
    public final boolean isCancelable() {
        // Cancelable. A dismissal that does not come through onClick makes no replySdkAskTrade
        // call anywhere in this class.
        return true;
    }

    @Override
    public final void onViewReady(@NonNull View rootView) {
        userView = rootView.findViewById(R.id.user_view);
        reasonView = rootView.findViewById(R.id.reason_view);
        productImage = rootView.findViewById(R.id.product_image_2);
        kindView = rootView.findViewById(R.id.kind_view);
        idView = rootView.findViewById(R.id.id_view_2);
        nameView = rootView.findViewById(R.id.name_view_3);
        amountView = rootView.findViewById(R.id.amount_view_2);
        voucherContainer = rootView.findViewById(R.id.voucher_container);
        voucherList = rootView.findViewById(R.id.voucher_list_3);
        confirmButton = rootView.findViewById(R.id.dialog_click_router_view);
        cancelButton = rootView.findViewById(R.id.negative_button);

        final SDKAskTradeNotice notice = this.notice;
        // The loop body runs exactly once and contains no break, so it acts as a plain block.
        do {
            final User target = notice.getTarget();
            final TextView userView = this.userView;
            // 用户
            userView.setText(MessageFormat.format("{0} {1}",
                    String.valueOf(target.getId()), target.getDisplayNameForContact()
            ));

            // notify-icon?
            final boolean isOfficialAccount = target.isOfficial();
            if (isOfficialAccount) {
                userView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_official_small, 0, 0, 0);
            }

            final TextView reasonView = this.reasonView;
            // The shared layout has a reason view, and this dialog always hides it.
            reasonView.setVisibility(View.GONE);
            // 产品
            final Product product = notice.getProduct();
            final ShapeableImageView productImage = this.productImage;
            ProductUtils.loadProductPhoto(product, productImage);

            // 种类 - 子种类
            final ProductKind kind = product.getKind();
            final ProductSubKind subKind = product.getSubKind();
            final TextView kindView = this.kindView;
            kindView.setText(product.getDisplayKindValueForInfo());

            // Hidden vouchers show their sub-kind icon; every other kind shows its own drawable.
            final int iconId = kind == ProductKind.HIDDEN_VOUCHER ?
                    subKind.getIconRes() : kind.getDrawableRes();
            kindView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);

            // product-id
            idView.setText(String.valueOf(product.getId()));

            // 产品名称
            final String name = product.getName();
            this.nameView.setText(name);

            // 本币
            final long baseCurrencyAmount = notice.getAmount();
            final TextView amountView = this.amountView;
            // Unlike the user id, the amount is passed as a long, so MessageFormat applies locale
            // number formatting. In an English locale, 1234567 appears as 1,234,567.
            amountView.setText(MessageFormat.format("{0}：{1}",
                    StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string),
                    baseCurrencyAmount
            ));

            final int visibility;
            // The voucher area is visible only for a voucher trade with at least one voucher. An
            // empty list hides it and creates no adapter.
            if (notice.isVoucher()) {
                // 虚拟券
                final List<Voucher> vouchers = notice.getVouchers();
                visibility = vouchers.size() <= 0 ? View.GONE : View.VISIBLE;
                voucherContainer.setVisibility(visibility);

                if (vouchers.size() > 0) {

                    final TicketAdapter tickets = new TicketAdapter();
                    voucherList.setAdapter(tickets);

                    tickets.setItems(vouchers);
                }
            } else {
                visibility = View.GONE;
                voucherContainer.setVisibility(visibility);
            }

        } while (false);

        final Button confirmButton = this.confirmButton;
        // Both buttons get the same listener, so onClick's switch on the view id is what separates
        // confirm from cancel.
        confirmButton.setOnClickListener(new ActionClickListener(this,1));

        final Button cancelButton = this.cancelButton;
        cancelButton.setOnClickListener(new ActionClickListener(this,1));
    }

    /**
     * An inner class, so each bind reads the product from the enclosing dialog's current notice.
     */
    public class TicketAdapter extends SimpleListAdapter<Voucher> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_ask_trade_dialog_adapter_2, parent, false);
            return new SdkAskTicketViewHolder(
                    view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            final Voucher ticket = getItem(position);
            final int visibility;
            if (holder instanceof SdkAskTicketViewHolder) {
                final SdkAskTicketViewHolder sdkAskHolder = (SdkAskTicketViewHolder)holder;
                final TextView amountView = sdkAskHolder.amountView;
                // Labels are the 1-based position padded to three digits: position 0 gives "001"
                // and position 11 gives "012". From position 999 on, labels grow to four digits.
                final String name =  String.format("%03d", 1 + sdkAskHolder.getBindingAdapterPosition());

                final Product product = SdkAskTradeDialogAdapter.this.notice.getProduct();
                final MaterialButton countButton = sdkAskHolder.countButton;
                // Fun-one products hide the count button and show getDisplayFunOneValue, which
                // needs a Context. Other products show the count and getDisplayValue.
                visibility = product.isFunOneTicket() ? View.GONE : View.VISIBLE;
                countButton.setVisibility(visibility);
                countButton.setText(name);

                // 金额
                final CharSequence amount;
                if (product.isFunOneTicket()) {
                    amount = ticket.getDisplayFunOneValue(amountView.getContext());

                } else {
                    amount = ticket.getDisplayValue();
                }
                amountView.setText(amount);
            }
        }

        public final class SdkAskTicketViewHolder extends RecyclerView.ViewHolder {
            public final MaterialButton countButton;
            public final TextView amountView;

            public SdkAskTicketViewHolder(View itemView) {
                super(itemView);

                countButton = itemView.findViewById(R.id.count_button);
                final TextView amountView = itemView.findViewById(R.id.message_view_3);
                this.amountView = amountView;
                // Auto-linking is switched off so amount text is never turned into links.
                amountView.setAutoLinkMask(0);
            }
        }
    }
}
