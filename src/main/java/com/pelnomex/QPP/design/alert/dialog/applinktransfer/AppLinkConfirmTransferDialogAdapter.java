/*
 * Configures a non-cancelable bottom-sheet dialog that shows a transfer request's product, its
 * quantity and, for tagged products, the chosen vouchers before the request is sent. onViewReady
 * binds the views and calls fillExistsData, which fills them from the request. For tagged products
 * the quantity shown is the voucher count, and a request amount of zero or less is replaced by
 * that count. VoucherAdapter lists the vouchers with a one-based index, or with the fun-one
 * display when the product calls for it. The dialog is opened both from the amount dialog's
 * confirm and from the voucher selection fragment.
 */
package com.pelnomex.QPP.design.alert.dialog.applinktransfer;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.ClickRouter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;

import java.util.List;

import uiutils.ScreenUtils;
import app.dialog.ConfigurableDialogFragment;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;

public final class AppLinkConfirmTransferDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    public final TransferRequest transferRequest;
    public final MemberPresenter memberPresenter;
    public ShapeableImageView productIcon;
    public TextView kindText;
    public TextView inventoryText;
    public TextView nameText;
    public TextView amountText;
    public FrameLayout voucherContainer;
    public RecyclerView voucherList;
    public Button cancelButton;
    public Button confirmButton;

    public AppLinkConfirmTransferDialogAdapter(@NonNull TransferRequest request, @NonNull MemberPresenter presenter) {
        this.transferRequest = request;
        this.memberPresenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_app_link_confirm_transfer;
    }

    @Override
    public void onViewReady(View view) {
        productIcon = (ShapeableImageView) findDialogView(R.id.dialog_product_icon);
        kindText = (TextView) findDialogView(R.id.dialog_product_kind);
        inventoryText = (TextView) findDialogView(R.id.dialog_product_inventory);
        nameText = (TextView) findDialogView(R.id.dialog_product_name);
        amountText = (TextView) findDialogView(R.id.dialog_product_selected_amount);
        voucherContainer = (FrameLayout) findDialogView(R.id.dialog_voucher_container);
        voucherList = (RecyclerView) findDialogView(R.id.app_link_vouchers_list);
        cancelButton = (Button) findDialogView(R.id.app_link_select_voucher_cancel);
        confirmButton = (Button) findDialogView(R.id.app_link_select_voucher_confirm);
        cancelButton.setOnClickListener(new ClickRouter(this, 2));
        confirmButton.setOnClickListener(new ClickRouter(this, 2));
        // 展示初始信息
        fillExistsData();
    }

    @Override
    public boolean isSheetStyle() {
        return true;
    }

    @Override
    public void setSize(int screenWidth, int screenHeight) {
        boolean isTablet = ScreenUtils.isTablet(ScreenUtils.getScreenInfo(getHostActivity()));
        double rate = isTablet ? 0.9 : 0.8;
        // The cast truncates: a 1080 px phone gives 1080 × 0.8 = 864, and a 1600 px tablet gives
        // 1600 × 0.9 = 1440.
        int width = (int) (ScreenUtils.getScreenWidth() * rate);
        // The height follows the content.
        applyLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isCancelable() {
        // Always false, so the user cannot dismiss the dialog by cancelling it.
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void fillExistsData() {
        // Builds a format of the localized quantity label followed by a ": %1$s" placeholder; it
        // is filled once with the decimal amount and, for tagged products, again with the voucher
        // count.
        String suffixText = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.quantity)).append(": %1$s").toString();
        Product product = transferRequest.getProduct();
        // Read before the tagged branch, which may change the request amount, so the first
        // quantity text uses the original value.
        long amount = transferRequest.getAmount();
        Object[] formatArgs = new Object[1];
        // The stored long amount is rendered with the product's defined decimal places.
        formatArgs[0] = NumberFormatUtils.longToDecimalString(product.getDefineFloatPosition(), amount);
        kindText.setText(product.getDisplayKindValueForInfo());
        kindText.setCompoundDrawablesRelativeWithIntrinsicBounds(product.getDisplayIconResForInfo(), 0, 0, 0);
        inventoryText.setText(product.getDisplayKindValueForInventory());
        nameText.setText(product.getName());
        amountText.setText(String.format(suffixText, formatArgs));
        ProductUtils.loadProductPhoto(product, productIcon);
        // For tagged products the voucher count replaces the amount in the quantity line: with
        // three vouchers the text shows 3, whatever the request amount was.
        if (ProductRules.hasTagType(product)) {
            List<Voucher> vouchers =transferRequest.getVouchers();
            formatArgs = new Object[1];
            formatArgs[0] =vouchers.size();
            amountText.setText(String.format(suffixText,formatArgs));
            //如果选券不传数量值，那就把数量值变为选券数量
            if(transferRequest.getAmount()<=0)transferRequest.setAmount(vouchers.size());
            // The voucher list is revealed only for tagged products; otherwise the container keeps
            // the visibility set in its layout.
            voucherContainer.setVisibility(View.VISIBLE);
            SimpleListAdapter<Voucher> voucherAdapter = new VoucherAdapter();
            voucherList.setAdapter(voucherAdapter);
            voucherAdapter.setItems(vouchers);
        }

    }

    /**
     * An inner class, so binding can read the outer request's product, which decides the index and
     * value display for every row.
     */
    public class VoucherAdapter extends SimpleListAdapter<Voucher> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_voucher_value_amplifier, parent, false);
            return new ConfirmVoucherViewHolder(holder);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof ConfirmVoucherViewHolder) {
                ConfirmVoucherViewHolder confirmVoucherViewHolder = (ConfirmVoucherViewHolder) holder;
                TextView valueText = confirmVoucherViewHolder.valueText;
                Voucher voucher = getItem(position);
                Product product = transferRequest.getProduct();
                // Fun-one tickets hide the index and show their own value text; other products
                // show a one-based index, so position 0 reads 1.
                confirmVoucherViewHolder.indexButton.setVisibility(product.isFunOneTicket() ? View.GONE : View.VISIBLE);
                confirmVoucherViewHolder.indexButton.setText(String.valueOf(position + 1));
                valueText.setText(product.isFunOneTicket() ? voucher.getDisplayFunOneValue(valueText.getContext()) : voucher.getDisplayValue());
            }
        }
        public final class ConfirmVoucherViewHolder extends RecyclerView.ViewHolder {

            public final MaterialButton indexButton;
            public final TextView valueText;

            public ConfirmVoucherViewHolder(@NonNull View itemView) {
                super(itemView);
                indexButton = (MaterialButton) itemView.findViewById(R.id.voucher_key);
                valueText = (TextView) itemView.findViewById(R.id.voucher_value);
                // A mask of 0 turns off automatic link detection, so voucher values stay plain
                // text.
                valueText.setAutoLinkMask(0);
            }
        }

    }
}
