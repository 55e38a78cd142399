/*
 * Shows the details of one trade, identified by the midHeight long read from the fragment
 * arguments, and lets the user accept or reject it. initViews binds the views and reads midHeight,
 * and setupViews then uses both to start a background TradeDetailsTask on the presenter's
 * repository, so initViews must run first. onTrade stores the trade and fills the product, sender,
 * start time, voucher or amount, link and description views. Accepting or rejecting opens a
 * TradeActionButton confirmation, whose confirm button sends request 112 carrying the trade's
 * midHeight and a reply flag.
 */
package com.pelnomex.QPP.design.alert.dialog.retrieval;

import app.trade.BasePresenter2;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.TradeView;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;

import java.util.List;

import app.trade2.BarterDetailsSubscriber;
import app.trade2.ProductPresenter;
import app.trade2.SwitchOutSideRemindSubscriber;
import app.trade2.TradeDetailsTask;
import app.trade2.TradeAcceptOrInventorySubscriber;



import org.apache.commons.lang3.StringUtils;

import app.callbacks.BaseFragment;
import com.pelnomex.QPP.design.alert.dialog.ViewClickListener;
import com.pelnomex.QPP.design.alert.dialog.acceptbookdetail.ActionClickListener;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import uiutils.ColorUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class TradeDetailFragment extends BaseFragment<MemberPresenter> implements TradeView {

    public static final int INITIAL_ARG = 0;

    /**
     * Trade key taken from the trade_mid_height argument. It stays 0 when the fragment has no
     * arguments, and Bundle.getLong also returns 0 when the key is missing.
     */
    public long midHeight;

    /**
     * Null until onTrade runs; onConfirmClick returns without sending anything while it is still
     * null.
     */
    public Trade trade;

    public ImageView productImage;

    public TextView titleText;

    public TextView productNameText;

    public HorizonTitleContentItemView kindItem;

    public HorizonTitleContentItemView senderItem;

    public TextView voucherLabel;

    public TextView amountText;

    public HorizonTitleContentItemView startTimeItem;

    public HorizonTitleContentItemView linkItem;

    public RecyclerView voucherList;

    public HorizonTitleContentItemView descriptionItem;

    /**
     * Opens the reject confirmation in the child fragment manager. TradeActionButton is created as
     * an inner instance of this fragment, so its confirm can read the trade that has been loaded.
     */
    public static void showRejectDialog(TradeDetailFragment fragment) {
        DialogShowRequest request = DialogManager.forFragmentManager(fragment.getChildFragmentManager());
        request.adapter = fragment.new TradeActionButton(fragment.presenter, BtnType.Reject);
        request.show("onBtnRejectClicked");
    }

    /**
     * Same as showRejectDialog except for the BtnType, which selects the dialog texts, icon and
     * colour as well as the reply flag.
     */
    public static void showAcceptDialog(TradeDetailFragment fragment) {
        DialogShowRequest request = DialogManager.forFragmentManager(fragment.getChildFragmentManager());
        request.adapter = fragment.new TradeActionButton(fragment.presenter, BtnType.Accept);
        request.show("onBtnAcceptClicked");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_trade_detail;
    }

    @Override
    public final void setupViews() {
        titleText.setText(StringResourcesKt.getLocalizedString(R.string.phrase_detail));

        // midHeight must already hold the argument value here, which is why initViews has to run
        // before this; a midHeight of 0 is passed to the task unchanged.
        MemberPresenter profileVM = this.presenter;
        long midHeight = this.midHeight;

        ProductPresenter profileRepo = profileVM.repository;
        BasePresenter2.subscribeInBackground(
                new TradeDetailsTask(profileRepo, midHeight),
                new BarterDetailsSubscriber(profileRepo, 1));
    }

    @Override
    public final void initViews() {
        productImage = findView(R.id.dialog_widget_trade_pic);

        titleText = findView(R.id.dialog_title_text_view);
        productNameText = findView(R.id.dialog_widget_trade_product_name);
        kindItem = findView(R.id.item_trade_detail_kind);
        senderItem = findView(R.id.item_trade_detail_sender);
        voucherLabel = findView(R.id.dialog_widget_trade_label);
        amountText = findView(R.id.dialog_widget_trade_amount);
        startTimeItem = findView(R.id.item_trade_detail_start_time);
        linkItem = findView(R.id.item_trade_detail_link);
        voucherList = findView(R.id.dialog_widget_trade_list);
        descriptionItem = findView(R.id.item_trade_detail_description);

        findView(R.id.dialog_title_bar_close)
                .setOnClickListener(
                        new RetrievalClickListener(this, 0));

        findView(R.id.btn_trade_accept)
                .setOnClickListener(
                        new AcceptClickListener(this));

        findView(R.id.btn_trade_reject)
                .setOnClickListener(
                        new RejectClickListener(this));

        Bundle arguments = getArguments();
        if (arguments != null) {
            midHeight = arguments.getLong("trade_mid_height");
        }
    }

    public final void onError(DexException exception) {
    }

    @Override
    public final void onTrade(Trade trade) {
        this.trade = trade;

        // The trade must carry a product and a sender, and the product must carry tag info,
        // because each of these is dereferenced without a null check.
        Product product = trade.getProduct();
        User sender = trade.getSender();

        ProductKind productKind = product.getKind();
        SystemProductKind systemProductKind = product.getSystemProductKind();
        List<Voucher> voucherList = product.getTagsInfo().getAllVouchers();

        productNameText.setText(product.getName());

        ProductSubKind productSubKind = product.getSubKind();
        // Hidden vouchers show their sub-kind icon; every other kind uses its own drawable.
        kindItem.setLeftIcon(productKind == ProductKind.HIDDEN_VOUCHER ? productSubKind.getIconRes() : productKind.getDrawableRes());
        String kindValue = product.getDisplayKindValueForInfo();
        // NORMAL system products label the row with the product id, so an id of 42 shows as "42";
        // other system kinds use the kind's display name.
        String kindLabel = systemProductKind == SystemProductKind.NORMAL ? String.valueOf(product.getId()) : productKind.getDisplayName();
        kindItem.setCombinedText(kindValue, kindLabel);

        ProductUtils.loadProductPhoto(product, productImage);
        // QPP_COIN products get no tap action on the image; every other product opens an
        // ActionClickListener for this product.
        if (systemProductKind != SystemProductKind.QPP_COIN) {
            productImage.setOnClickListener(
                    new ActionClickListener(
                            product, 0));
        }

        // Official senders get the charity icon, and 0 is passed for everyone else.
        senderItem.setLeftIcon(sender.isOfficial() ? R.drawable.ic_charity_account_2 : 0);
        senderItem.setContentText(sender.getDisplayProductInfoName());

        startTimeItem.setContentText(trade.getDisplayStartTime());

        // Vouchers take priority over the amount. The local voucherList shadows the RecyclerView
        // field of the same name, which is why the field is reached through this.
        if (voucherList != null && voucherList.size() != 0) {
            SimpleListAdapter<Voucher> voucherAdapter = new TradeDetailFragment.VouchersAdapter();
            voucherAdapter.setItems(voucherList);
            this.voucherList.setAdapter(voucherAdapter);

            voucherLabel.setText(StringResourcesKt.getLocalizedString(R.string.phrase_voucher_information));
            // The format placeholder receives the voucher count, so three vouchers fill it with 3.
            amountText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.phrase_x_count_voucher), voucherList.size()));
            amountText.setSelected(false);
            // amountText starts unselected, and performClick runs the new listener once right
            // away, so its effect is applied on first display as if the user had tapped it.
            amountText.setOnClickListener(
                    new ViewClickListener(this, 2));
            amountText.performClick();
        } else {
            String amountDetail = trade.getDisplayAmountDetail();
            voucherLabel.setText(StringResourcesKt.getLocalizedString(R.string.phrase_amount_information));
            amountText.setText(amountDetail);
            // Without vouchers, the amount text gets no compound drawables, which clears any the
            // view already had.
            amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The link row is shown only when the link info is LOADED and the display link is
        // non-empty. In any other case it is hidden, and when the link info is not loaded its text
        // is also blanked.
        if (product.getLinkInfo().getDataState() == DataState.LOADED) {
            if (!TextUtils.isEmpty(product.getDisplayLink())) {
                linkItem.setLinkifiedContent(
                        presenter, product.getDisplayLink());
                linkItem.setVisibility(View.VISIBLE);
            } else {
                linkItem.setVisibility(View.GONE);
            }
        } else {
            linkItem.setContentText("");
            linkItem.setVisibility(View.GONE);
        }

        descriptionItem.setLinkifiedContent(
                presenter, product.getDisplayDescription());
    }

    /**
     * Lists the product's vouchers with a three-digit running number; the constructor is private,
     * so only this fragment creates the adapter.
     */
    public static class VouchersAdapter extends SimpleListAdapter<Voucher> {

        private VouchersAdapter() {
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            Voucher item = getItem(position);
            if (holder instanceof VoucherViewHolder) {
                VoucherViewHolder viewHolder = ((VoucherViewHolder) holder);
                // Numbers are the item's index in items plus one, left-padded with zeros: index 0
                // shows 001, index 11 shows 012, and numbers above 999 keep all their digits.
                int sequence = items.indexOf(item) + 1;
                viewHolder.indexText.setText(StringUtils.leftPad(String.valueOf(sequence), 3, "0"));
                viewHolder.valueText.setText(item.getDisplayValue());
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VoucherViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_information, parent, false));
        }

        public final class VoucherViewHolder extends RecyclerView.ViewHolder {

            public final TextView indexText;

            public final TextView valueText;

            public VoucherViewHolder(View itemView) {
                super(itemView);

                // The item_voucher_de_bug view is hidden in every row created here.
                itemView.findViewById(R.id.item_voucher_de_bug).setVisibility(View.GONE);

                indexText = itemView.findViewById(R.id.item_voucher_sequence);
                valueText = itemView.findViewById(R.id.item_voucher_value);
            }
        }
    }

    /**
     * Confirmation dialog content for one trade action. As an inner class, it reads the enclosing
     * fragment's trade at the moment the user confirms.
     */
    public final class TradeActionButton extends ActionDialogBase<MemberPresenter> {

        public final TradeDetailFragment.BtnType btnType;

        public TradeActionButton(MemberPresenter profileVM, TradeDetailFragment.BtnType btnType) {
            super(profileVM);
            this.btnType = btnType;
        }

        @Override
        public final void bindContent(View view) {
            // The icon and message use the destructive foreground colour for both actions, and the
            // secondary button is always hidden; only the texts, icon and primary button
            // background depend on btnType.
            Context context = view.getContext();

            iconView.setColorFilter(
                    ColorUtils.getColor(context, R.attr.color_destructive_foreground));

            messageView.setTextColor(
                    ColorUtils.getColor(context, R.attr.color_destructive_foreground));

            titleView.setTextColor(
                    ColorUtils.getColor(context, R.attr.color_foreground));
            setMessage(StringResourcesKt.getLocalizedString(R.string.default_confirm_title));
            secondaryButton.setVisibility(View.GONE);

            // Any value other than Reject, which here means Accept, takes the accept branch.
            if (btnType == TradeDetailFragment.BtnType.Reject) {
                primaryButton.setText(R.string.default_reject);

                setTitle(StringResourcesKt.getLocalizedString(R.string.default_confirm_for_reject));
                setIconResource(R.drawable.ic_x);
                primaryButton.setBackgroundResource(R.color.button_destructive);
            } else {
                primaryButton.setText(R.string.default_accept);

                setTitle(StringResourcesKt.getLocalizedString(R.string.default_confirm_for_accept));
                setIconResource(R.drawable.ic_qpp_coin_small_14);
                primaryButton.setBackgroundResource(R.color.button_reinforce);
            }
        }

        @Override
        public final void onConfirmClick(View view) {
            // The dialog is dismissed before the reply is sent; the outcome is reported through
            // the reply handler.
            dismissDialog();

            // The reply flag sent with the trade height: 0 rejects, 1 accepts
            MemberPresenter profileVM = presenter;
            // The trade is read at confirm time rather than when the dialog was built; if no trade
            // is loaded, the dialog has already been dismissed and nothing is sent.
            Trade trade = TradeDetailFragment.this.trade;
            if (trade == null) {
                return;
            }
            ProductPresenter profileRepo = profileVM.repository;
            // The loading state starts before request 112 is sent. The packet carries the
            // trade's midHeight followed by the reply flag.
            profileRepo.showViewLoading();
            PacketBuffer args = PacketBuffer.createRequest(112, 112);
            args.writeLong(trade.getMidHeight());
            args.writeInt(btnType == TradeDetailFragment.BtnType.Reject ? 0 : 1);
            // Reject replies go to a SwitchOutSideRemindSubscriber and accept replies to a
            // TradeAcceptOrInventorySubscriber, each wrapped together with the trade in a
            // TradeReplyHandler.
            SocketHelper.sendPacket(args, new TradeReplyHandler(trade, btnType == TradeDetailFragment.BtnType.Reject ? new SwitchOutSideRemindSubscriber(profileRepo, 1) : new TradeAcceptOrInventorySubscriber(profileRepo, 0)));
        }

        /**
         * Returns true for both actions.
         */
        @Override
        public final boolean showIcon() {
            return true;
        }
    }

    /**
     * Chooses the confirmation texts and colours in bindContent, and the reply flag and subscriber
     * in onConfirmClick.
     */
    public enum BtnType {
        Reject,
        Accept
    }
}
