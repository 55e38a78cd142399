/*
 * Shows a notice that a trade was revoked: the target user, an optional scrollable reason, the
 * product's photo, kind, id and name, the base-currency amount and, for voucher trades, a numbered
 * voucher list. It uses the same layout resource as SdkAskTradeDialogAdapter and binds views the
 * same way. It differs in where the user name comes from, in showing the reason, and in the
 * presenter call it makes. notice and presenter must be set before the view is created. onClick
 * answers through presenter.replySdkRevokeTrade, with true for the confirm view and false for the
 * negative button, then closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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
import com.pelnomex.QPP.beans.comprehensive.SDKRevokeTradeNotice;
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

/********************************************************************************
**
** 类名： 撤销交易的窗口
**
*********************************************************************************/
public final class SdkRevokeTradeNoticeDialogAdapter extends ConfigurableDialogFragment.DialogConfig{
    public MemberPresenter presenter;
    public SDKRevokeTradeNotice notice;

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
     * An id matching neither case sends no reply, but the dialog is still dismissed.
     */
    private void onClick(View view) {
        SDKRevokeTradeNotice notice = this.notice;
        MemberPresenter presenter = this.presenter;
        switch (view.getId()) {
            case R.id.dialog_click_router_view:
                presenter.replySdkRevokeTrade(notice, true);
                break;
            case R.id.negative_button:
                presenter.replySdkRevokeTrade(notice, false);
                break;
        }
        dismissDialog();
    }

    /**
     * Static entry point that forwards to the private onClick.
     */
    public static void dispatchClick(SdkRevokeTradeNoticeDialogAdapter adapter, View view) {
        adapter.onClick(view);
    }

    @Override
    public final int getLayoutRes() {
        // This is the ask dialog's layout, so the view ids looked up in onViewReady must stay in
        // step across both classes.
        return R.layout.sdk_ask_trade_dialog_adapter;
    }

    @Override
    public final boolean isCancelable() {
        // Cancelable. A dismissal that bypasses onClick makes no replySdkRevokeTrade call anywhere
        // in this class.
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

        SDKRevokeTradeNotice notice = this.notice;
        // Runs once with no break inside, so it only scopes the binding locals.
        do {
            // 用户
            User target = notice.getTarget();
            TextView userView = this.userView;
            // String.valueOf keeps MessageFormat from grouping the id digits. The name comes from
            // getDisplayNameNew here, not from the getDisplayNameForContact used by the ask
            // dialog.
            userView.setText(MessageFormat.format("{0} {1}", String.valueOf(target.getId()), target.getDisplayNameNew()));

            // notify-icon?
            boolean isOfficialAccount = target.isOfficial();
            if (isOfficialAccount) {
                userView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_official_small, 0, 0, 0);
            }

            // 取消理由
            String reason = notice.getReason();
            TextView reasonView = this.reasonView;
            // The reason view scrolls on its own, so a long reason stays inside the dialog.
            // TextUtils.isEmpty hides the view for both a null and an empty reason.
            reasonView.setMovementMethod(new ScrollingMovementMethod());
            reasonView.setVisibility(
                    TextUtils.isEmpty(reason) ?
                            View.GONE : View.VISIBLE
            );
            reasonView.setText(reason);

            // 产品
            Product product = notice.getProduct();
            ShapeableImageView productImage = this.productImage;
            ProductUtils.loadProductPhoto(product, productImage);

            // 种类 - 子种类
            ProductKind kind = product.getKind();
            ProductSubKind subKind = product.getSubKind();
            TextView kindView = this.kindView;
            kindView.setText(product.getDisplayKindValueForInfo());

            // Hidden vouchers take their sub-kind icon; all other kinds take their own drawable.
            int iconId = kind == ProductKind.HIDDEN_VOUCHER ?
                    subKind.getIconRes() : kind.getDrawableRes();
            kindView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);

            // product-id
            idView.setText(String.valueOf(product.getId()));

            // 产品名称
            nameView.setText(product.getName());

            // 本币
            long baseCurrencyAmount = notice.getAmount();
            // The long amount goes through MessageFormat's locale number formatting, so 1234567
            // can appear grouped, for example as 1,234,567.
            amountView.setText(MessageFormat.format("{0}：{1}",
                    StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string),
                    baseCurrencyAmount
            ));

            // Vouchers appear only when the notice is a voucher trade with a non-empty list.
            // Otherwise the container is hidden and no adapter is set.
            if (notice.isVoucher()) {
                // 虚拟券
                List<Voucher> vouchers = notice.getVouchers();
                int visibility = vouchers.size() <= 0 ? View.GONE : View.VISIBLE;
                voucherContainer.setVisibility(visibility);

                if (vouchers.size() > 0) {
                    TicketAdapter tickets = new TicketAdapter();
                    voucherList.setAdapter(tickets);

                    tickets.setItems(vouchers);
                }
            } else {
                voucherContainer.setVisibility(View.GONE);
            }

        } while (false);

        Button confirmButton = this.confirmButton;
        // Both buttons share one listener, and onClick separates them by view id.
        confirmButton.setOnClickListener(new MarketClickDispatcher(this,0));

        Button cancelButton = this.cancelButton;
        cancelButton.setOnClickListener(new MarketClickDispatcher(this,0));
    }

    // region TicketAdapter
    public class TicketAdapter extends SimpleListAdapter<Voucher> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_ask_trade_dialog_adapter_2, parent, false);

            return new TicketViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            Voucher ticket = getItem(position);
            if (holder instanceof TicketViewHolder) {
                TicketViewHolder sdkAskHolder = (TicketViewHolder)holder;
                TextView amountView = sdkAskHolder.amountView;
                // The label is the 1-based position in three digits: position 0 gives "001" and
                // position 41 gives "042".
                String name = String.format("%03d", 1 + sdkAskHolder.getBindingAdapterPosition());

                // Reads the enclosing dialog's notice at bind time, so every row uses the current
                // product.
                Product product = notice.getProduct();
                MaterialButton countButton = sdkAskHolder.countButton;
                // Fun-one products hide the count and use the Context-based fun-one value. Other
                // products show the count and getDisplayValue.
                int visibility = product.isFunOneTicket() ? View.GONE : View.VISIBLE;
                countButton.setVisibility(visibility);
                countButton.setText(name);

                // 金额
                CharSequence amount = product.isFunOneTicket() ?
                        ticket.getDisplayFunOneValue(amountView.getContext()) :
                        ticket.getDisplayValue();

                amountView.setText(amount);
            }
        }

        public final class TicketViewHolder extends RecyclerView.ViewHolder {
            public final MaterialButton countButton;
            public final TextView amountView;

            public TicketViewHolder(View itemView) {
                super(itemView);

                countButton = itemView.findViewById(R.id.count_button);
                final TextView amountView = itemView.findViewById(R.id.message_view_3);
                this.amountView = amountView;
                // Auto-linking is switched off so amount text is never turned into links.
                amountView.setAutoLinkMask(0);
            }
        }
    }
    // endregion
}
