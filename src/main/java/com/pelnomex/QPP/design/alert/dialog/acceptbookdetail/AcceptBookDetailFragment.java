/*
 * Fills the acceptance detail card from a Trade in three steps. initViews caches the layout's
 * views in public fields, and setupViews starts a background load keyed by the mid height
 * argument. onTradeSelected, the TradeListener callback, then writes the product, status colours,
 * vouchers or amount, sender and times into those fields. initViews must have run before
 * onTradeSelected, because that method dereferences every cached field. The funOneTicket flag
 * written by onTradeSelected is shared with the inner VouchersAdapter, which reads it per row to
 * choose between a numbered row and a bare value.
 */
package com.pelnomex.QPP.design.alert.dialog.acceptbookdetail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BaseFragment;
import app.chat.click.DispatchClickListener;

import com.raltarex.others.DividerItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.TradeListener;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.trade.BasePresenter2;
import app.trade2.BarterDetailsSubscriber;
import app.trade2.ProductPresenter;
import app.trade2.TradeDetailsTask;

import androidx.core.content.ContextCompat;
import uiutils.ColorUtils;

/**
 * Body of the acceptance detail dialog. setupViews starts an asynchronous fetch from the
 * "trade_mid_height" argument, and onTradeSelected fills the cached views from the resulting
 * Trade.
 */
public class AcceptBookDetailFragment extends BaseFragment<MemberPresenter> implements TradeListener {

    /**
     * Read by VouchersAdapter when each row is bound, not when the adapter is created. It starts
     * false, so rows bound before onTradeSelected assigns it use the numbered layout.
     */
    public boolean funOneTicket = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accept_book_detail;
    }

    @Override
    public void initViews() {
        // Every view is looked up once here and kept in the fields below. onTradeSelected runs
        // later and fills them without repeating the lookups.
        final TextView titleText = (TextView) findView(R.id.titleText);
        final TextView orderProductNameText = (TextView) findView(R.id.orderProductNameText);
        final ImageView close = (ImageView) findView(R.id.close);
        final ImageView orderProductImage = (ImageView) findView(R.id.orderProductImage);
        final RelativeLayout orderLayout = (RelativeLayout) findView(R.id.orderLayout);
        final View headView = findView(R.id.headView);
        final View topView = findView(R.id.topView);
        final View leftView = findView(R.id.leftView);
        final View rightView = findView(R.id.rightView);
        final View bottomView = findView(R.id.bottomView);
        final TextView statusText = (TextView) findView(R.id.statusText);
        // Kept in the field product_type although its layout id is orderTypeText.
        final HorizonTitleContentItemView product_type = (HorizonTitleContentItemView) findView(R.id.orderTypeText);
        final TextView codeOrAmountText = (TextView) findView(R.id.codeOrAmountText);
        final TextView codeOrAmountCountText = (TextView) findView(R.id.codeOrAmountCountText);
        final RecyclerView voucherList = (RecyclerView) findView(R.id.voucherList);
        final HorizonTitleContentItemView sender = (HorizonTitleContentItemView) findView(R.id.sender);
        final HorizonTitleContentItemView startTime = (HorizonTitleContentItemView) findView(R.id.startTime);
        final HorizonTitleContentItemView endTime = (HorizonTitleContentItemView) findView(R.id.endTime);

        // This listener comes from the dialog package and is given this fragment and tag 1. The
        // voucher count's listener further down is a different class from the chat package.
        close.setOnClickListener(new com.pelnomex.QPP.design.alert.dialog.DispatchClickListener(this, 1));

        // The title is the only text fixed here; all trade-specific content waits for
        // onTradeSelected.
        titleText.setText(StringResourcesKt.getLocalizedString(R.string.accept_book_detail_title));

        this.orderProductNameText = orderProductNameText;
        this.orderProductImage = orderProductImage;
        this.orderLayout = orderLayout;
        this.headView = headView;
        this.topView = topView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.bottomView = bottomView;
        this.statusText = statusText;
        this.product_type = product_type;
        this.codeOrAmountText = codeOrAmountText;
        this.codeOrAmountCountText = codeOrAmountCountText;
        this.voucherList = voucherList;
        this.sender = sender;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        // Without arguments no load starts, so onTradeSelected never fills the card and
        // orderLayout is never made visible by this class.
        if (arguments != null) {
            // Bundle.getLong returns 0 when the key is missing, so a bundle lacking it still
            // starts a fetch, with mid height 0.
            long trade_mid_height = arguments.getLong("trade_mid_height");
            // Loads the trade asynchronously
            ProductPresenter productPresenter = presenter.repository;
            // The same ProductPresenter is handed to both the task and the subscriber, and the
            // subscriber is given tag 1.
            BasePresenter2.subscribeInBackground(new TradeDetailsTask(productPresenter, trade_mid_height),
                    new BarterDetailsSubscriber(productPresenter, 1));
        }
    }

    public ImageView orderProductImage;

    public TextView orderProductNameText;

    public RelativeLayout orderLayout;

    public TextView statusText;

    public HorizonTitleContentItemView product_type;

    public TextView codeOrAmountText;

    public TextView codeOrAmountCountText;

    public RecyclerView voucherList;

    public HorizonTitleContentItemView sender;

    public HorizonTitleContentItemView startTime;

    public HorizonTitleContentItemView endTime;

    /**
     * The five frame pieces of the card: headView takes the status background colour, and the
     * other four take its foreground colour.
     */
    public View headView, topView, leftView, rightView, bottomView;

    /**
     * tintRes is a theme attribute, not a colour, and is resolved against the view's own context.
     * ColorStateList.valueOf gives one colour for every state, so the background keeps its shape
     * but shows that colour whether pressed, focused or idle.
     */
    public static void tintView(@AttrRes int tintRes, View view) {
        Context context = view.getContext();
        ViewCompat.setBackgroundTintList(view,
                ColorStateList.valueOf(
                        ColorUtils.getColor(context, tintRes)
                )
        );
    }

    /**
     * Expects the product, its tags info, the sender, the sender's verify kind and the accept
     * status to be present; only the voucher list may be null or empty.
     */
    @Override
    public void onTradeSelected(Trade trade) {
        Product product = trade.getProduct();
        ProductKind productKind = product.getKind();
        SystemProductKind systemProductKind = product.getSystemProductKind();
        final User sender = trade.getSender();
        final AcceptStatus status = trade.getAcceptStatus();
        // null or an empty list selects the money layout below; one or more vouchers selects the
        // voucher list layout.
        final List<Voucher> vouchers = product.getTagsInfo().getAllVouchers();

        orderProductNameText.setText(product.getName());

        ProductUtils.loadProductPhoto(product, orderProductImage);

        ProductSubKind subKind = product.getSubKind();

        // Hidden vouchers show their sub-kind icon, and every other kind shows its own drawable.
        product_type.setLeftIcon(productKind == ProductKind.HIDDEN_VOUCHER ?
                subKind.getIconRes() : productKind.getDrawableRes());

        // The second text is the product id when the system kind is NORMAL and the kind's display
        // name otherwise. For example, a NORMAL product with id 42 shows "42".
        product_type.setCombinedText(
                product.getDisplayKindValueForInfo(),
                systemProductKind == SystemProductKind.NORMAL ?
                        String.valueOf(product.getId()) : productKind.getDisplayName()
        );

        // These four hold attribute, drawable and string resource ids, not resolved colours or
        // text; they are resolved per context further down.
        @AttrRes final int backgroundColor;
        @AttrRes final int foregroundColor;
        @DrawableRes final int rightIcon;
        @StringRes final int statusString;
        // Switching on a null status throws NullPointerException. Only three statuses get their
        // own styling, and any other AcceptStatus value falls to the processing style.
        switch (status) {
            case REFUSED:
                // 拒收
                backgroundColor = R.attr.colorPit;
                foregroundColor = R.attr.colorStroke;
                rightIcon = R.drawable.ic_dealtrade_dismissed;
                statusString = R.string.order_status_refused;
                break;
            // The two retrieval statuses share the success colours and icon and differ only in
            // their status text.
            case RETRIEVED_BY_SYSTEM:
                // 系统撤回
                backgroundColor = R.attr.colorSuccess;
                foregroundColor = R.attr.colorWhite;
                rightIcon = R.drawable.ic_dealtrade_succeed;
                statusString = R.string.order_status_retrieved_by_system;
                break;
            case RETRIEVED:
                // 撤回
                backgroundColor = R.attr.colorSuccess;
                foregroundColor = R.attr.colorWhite;
                rightIcon = R.drawable.ic_dealtrade_succeed;
                statusString = R.string.order_status_retrieved;
                break;
            default:
                backgroundColor = R.attr.colorAccent;
                foregroundColor = R.attr.colorText;
                rightIcon = R.drawable.ic_dealtrade_processing;
                statusString = R.string.display_trade_info_processing;
                break;
        }

        // This frames the card in the status colours; for example, REFUSED gives a colorPit head
        // with colorStroke on all four edges.
        tintView(backgroundColor, headView);
        tintView(foregroundColor, leftView);
        tintView(foregroundColor, topView);
        tintView(foregroundColor, rightView);
        tintView(foregroundColor, bottomView);

        // Resolving the colour against the status text's own context keeps the attribute lookup on
        // that view's theme, the same way tintView does.
        @NonNull Context context = statusText.getContext();
        statusText.setTextColor(ColorUtils.getColor(context, foregroundColor));
        statusText.setText(StringResourcesKt.getLocalizedString(statusString));
        // Puts the status icon on the end side only (the right side in left-to-right layouts),
        // with no start, top or bottom drawable.
        statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rightIcon, 0);

        // Revealed only after the product header and status styling have been written.
        orderLayout.setVisibility(View.VISIBLE);

        // With no vouchers the row shows the money amount, and voucherList is given no adapter in
        // this branch.
        if (vouchers == null || vouchers.size() == 0) {
            String amountDetail = trade.getDisplayAmountDetail();

            codeOrAmountText.setText(StringResourcesKt.getLocalizedString(R.string.display_trade_info_money));

            codeOrAmountCountText.setText(amountDetail);

            // Clears every compound drawable so the amount shows as plain text.
            codeOrAmountCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // Each call builds a fresh adapter, so a later onTradeSelected replaces the list
            // contents instead of appending.
            SimpleListAdapter<Voucher> adapter = new VouchersAdapter();
            adapter.setItems(vouchers);
            voucherList.setAdapter(adapter);

            codeOrAmountText.setText(StringResourcesKt.getLocalizedString(R.string.order_pick_code));

            // The localized pattern receives the voucher count as its only argument; for example,
            // three vouchers fill it with 3.
            codeOrAmountCountText.setText(String.format(
                    StringResourcesKt.getLocalizedString(R.string.view_qpp_qrcode), vouchers.size()
            ));
            codeOrAmountCountText.setSelected(false);
            // Clicks on the count text go through the chat-package DispatchClickListener with this
            // fragment and tag 2.
            codeOrAmountCountText.setOnClickListener(new DispatchClickListener(this, 2));
        }

        // this.sender is the view row, while the bare sender is the User local declared above,
        // which shadows the field. The row's title comes from the status rather than a fixed
        // string.
        this.sender.setTitleText(status.getDisplaySenderDescription());

        this.sender.setContentText(sender.getDisplayProductInfoName());

        this.sender.setLeftIcon(sender.getVerifyKind().getDrawableRes());

        this.startTime.setContentText(trade.getDisplayStartTime());

        // The end time's title also depends on the status, while the start time keeps its layout
        // title.
        this.endTime.setTitleText(status.getDisplayEndTimeTitleDescription());

        this.endTime.setContentText(trade.getDisplayEndTime());

        // Tag 0 makes ActionClickListener open the product photo on click, except for SYSTEM_COIN
        // products.
        orderProductImage.setOnClickListener(new ActionClickListener(product, 0));

        // Assigned after the adapter is attached; rows read it when they are bound.
        this.funOneTicket = product.isFunOneTicket();

        // Only fun-one tickets get the inset divider decoration, and the decoration is added each
        // time this branch runs.
        if (this.funOneTicket) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(
                    ContextCompat.getDrawable(voucherList.getContext(), R.drawable.divider_inset_line_1));

            itemDecoration.includeLast = true;

            voucherList.addItemDecoration(itemDecoration);
        }
    }

    /**
     * super.onBindViewHolder runs for every holder, and the voucher-specific binding applies only
     * to VoucherViewHolder instances.
     */
    public class VouchersAdapter extends SimpleListAdapter<Voucher> {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            Voucher voucher = getItem(position);

            if (holder instanceof VoucherViewHolder) {
                VoucherViewHolder h = (VoucherViewHolder) holder;

                final View thumbnailView = h.thumbnailView;
                final TextView indexText = h.indexText;
                final TextView valueText = h.valueText;

                // The number comes from the item's first position in items, not from position, so
                // vouchers that compare equal share the first one's number. Among distinct
                // vouchers, position 4 gives index 4, shown as 005.
                int index = items.indexOf(voucher);

                // The flag is read from the enclosing fragment at bind time, so every row uses the
                // value current when it is drawn.
                if (funOneTicket) {
                    thumbnailView.setVisibility(View.GONE);
                    indexText.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) valueText.getLayoutParams();
                    // Both branches set visibility and margin explicitly so that a recycled row
                    // never keeps the other layout's settings.
                    layoutParams.setMarginStart(0);
                    valueText.setText(voucher.getDisplayFunOneValue(valueText.getContext()));
                } else {
                    thumbnailView.setVisibility(View.VISIBLE);
                    indexText.setVisibility(View.VISIBLE);
                    // Pads the one-based number to three digits: the tenth row shows 010. Row 1000
                    // shows 1000, because leftPad pads but never truncates.
                    indexText.setText(StringUtils.leftPad(String.valueOf(index + 1), 3, "0"));
                    ConstraintLayout.LayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) valueText.getLayoutParams();
                    layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.view_margin));
                    valueText.setText(voucher.getDisplayValue());
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row is a VoucherViewHolder. Inflating against the parent with attachToRoot
            // false applies the parent's layout params and lets RecyclerView attach the view
            // itself.
            return new VouchersAdapter.VoucherViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_vouchers_item, parent, false));
        }

        /**
         * Looks up each row's views once per inflated row, not on every bind.
         */
        public final class VoucherViewHolder extends RecyclerView.ViewHolder {

            public final ImageFilterView thumbnailView;
            public final TextView indexText;
            public final TextView valueText;

            public VoucherViewHolder(@NonNull View itemView) {
                super(itemView);

                View dividerView = itemView.findViewById(R.id.dividerView);
                this.thumbnailView = itemView.findViewById(R.id.thumbnailView);
                this.indexText = itemView.findViewById(R.id.indexText);
                this.valueText = itemView.findViewById(R.id.valueText);

                // Row dividers are always hidden, so any separators come from an item decoration
                // on the list.
                dividerView.setVisibility(View.GONE);
                // Mask 0 turns off automatic link detection, so voucher values that look like
                // links or numbers stay plain, non-clickable text.
                valueText.setAutoLinkMask(0);
            }
        }
    }
}
