/*
 * Shows completed trades in a grouped list, where TradeList entries act as date headers and Trade
 * entries as rows beneath them. getItemViewType gives 0 for headers and 1 for everything else, and
 * createItemBinder maps those to the date holder and the trade holder. Each trade row is tinted
 * and labelled by its accept status, and tapping it opens the transaction details for that trade.
 * A confirmation dialog config is also defined here; its btn_cancel action sends a socket notice
 * through the presenter field, which must be set before that dialog is used.
 */
package com.pelnomex.QPP.design.transaction.trade.center.processing.fragments;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import binders.BaseViewHolder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;

import binders.AdapterAwareBinder;
import binders.ItemDataBinder;

import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.transaction.TransactionInfoActivity;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.utils.ProductUtils;

import uiutils.ColorUtils;

import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import app.trade.TradeSocketCallback;

import app.trade2.ProductPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;
import androidx.core.content.ContextCompat;

public class ProcessCompleteListExpandableAdapter extends AbstractExpandableAdapter {

    /**
     * Assigned from outside; read only by ProcessCompleteActionHolder to reach the product
     * presenter that shows loading and is handed to the socket callback.
     */
    public MemberPresenter presenter;

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Any item that is not a TradeList, normally a Trade, gets type 1.
        return item instanceof TradeList ? 0 : 1;
    }

    @NonNull
    @Override
    public BaseViewHolder createItemBinder(int viewType) {
        // Type 0 gets the header binder and any other type falls to the trade binder, matching
        // getItemViewType.
        return viewType != 0 ? new ProcessCompleteTradeHolder() : new ProcessCompleteDateHolder();
    }

    public ProcessCompleteListExpandableAdapter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    public final class ProcessCompleteTradeHolder extends ItemDataBinder implements View.OnClickListener {
        public TextView titleText;
        public TextView nameText;
        public ImageView avatarImage;
        public TextView productText;
        public TextView amountText;
        public ConstraintLayout layoutRoot;
        public View divider;
        public TextView statusText;
        public ImageView statusIcon;

        public View itemView;

        @Override
        public final int getLayoutId() {
            return R.layout.custom_special_card_activity_2;
        }

        @Override
        public void onClick(View v) {
            // The Trade comes from the tag set in bindData, so a click only has a trade to work
            // with once the row has been bound.
            Trade mTrade = (Trade) itemView.getTag();
            // The view's context must be an AppCompatActivity, because the dialog needs its
            // support fragment manager and the detail screen is started from it.
            AppCompatActivity activity = (AppCompatActivity) v.getContext();

            switch (v.getId()) {
                case R.id.btn_revoke:
                    DialogShowRequest request = DialogManager
                            .forFragmentManager(activity.getSupportFragmentManager());
                    request.adapter = new ProcessCompleteActionHolder(mTrade);
                    request.show("RemoveFavorDialogAdapter");
                    break;
                default:
                    // Any other click, including one on the row itself, opens the detail screen
                    // keyed by the trade's sender height.
                    TransactionInfoActivity.start(activity, mTrade.getSenderHeight());
            }
        }

        @Override
        public final void onCreateView(final View itemView) {
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.text_title);
            nameText = itemView.findViewById(R.id.name_text);
            avatarImage = itemView.findViewById(R.id.avatar_img);
            productText = itemView.findViewById(R.id.product_text);
            amountText = itemView.findViewById(R.id.amount_text);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            divider = itemView.findViewById(R.id.divider);
            statusText = itemView.findViewById(R.id.status_text);
            statusIcon = itemView.findViewById(R.id.status_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void bindData(Object item, View view, int position) {
            final Trade trade = (Trade) item;
            // Stored for onClick, which reads the trade back from the row view.
            itemView.setTag(trade);

            titleText.setText(getLocalizedString(R.string.process_complete_list_expandable_adapter_text) + ":");
            nameText.setText(trade.getReceiver().getTradeProcessDisplayName());
            productText.setText(trade.getProduct().getName());
            // The localized label gets ": %1$s" appended and the result is used as the format, so
            // the display amount fills that slot.
            amountText.setText(String.format(new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string)).append(": %1$s").toString(),
                    trade.getDisplayAmountDetail()));
            ProductUtils.loadProductPhoto(trade.getProduct(), avatarImage);

            AcceptStatus acceptStatus = trade.getAcceptStatus();
            int titleColor, tintColor;
            int statusTextId, statusColorId, drawableRightId, statusIconId;

            // Colors are theme attributes; drawables and strings are resource ids.
            switch (acceptStatus) {
                case ACCEPTED:
                    statusTextId = R.string.process_complete_list_expandable_adapter_status_text_id;
                    titleColor = R.attr.product_info_dialog_foreground_color;
                    statusColorId = R.attr.product_info_dialog_foreground_color;
                    tintColor = R.attr.process_complete_list_expandable_adapter_tint_color;
                    drawableRightId = R.drawable.icon_transferlist_accomplish;
                    statusIconId = R.drawable.icon_bg_receivelist_accomplish;
                    break;
                case REFUSED:
                    statusTextId = R.string.process_complete_list_expandable_adapter_status_text_id_2;
                    titleColor = R.attr.confirm_dialog_message_color_2;
                    statusColorId = R.attr.confirm_dialog_message_color_2;
                    tintColor = R.attr.process_complete_list_expandable_adapter_tint_color_2;
                    drawableRightId = R.drawable.icon_receivelist_refuse;
                    statusIconId = R.drawable.icon_bg_receivelist_refuse;
                    break;
                // RETRIEVED and every other status not listed above share the return styling; only
                // the label differs, with RETRIEVED getting its own string.
                default:
                    statusTextId = acceptStatus == AcceptStatus.RETRIEVED ?
                            R.string.process_complete_list_expandable_adapter_string : R.string.process_complete_list_expandable_adapter_string_2;
                    titleColor = R.attr.process_complete_list_expandable_adapter_title_color;
                    statusColorId = R.attr.preview_checked_listener_text_color;
                    tintColor = R.attr.process_complete_list_expandable_adapter_tint_color_3;
                    drawableRightId = R.drawable.icon_receivelist_return;
                    statusIconId = R.drawable.icon_bg_receivelist_return;
                    break;
            }

            // The title color becomes the background tint of the whole card, while the tint color
            // goes to the status label background and the divider.
            tintView(titleColor, layoutRoot);
            tintView(tintColor, statusText);
            tintView(tintColor, divider);

            statusText.setTextColor(ColorUtils.resolveColor(itemView.getContext(), statusColorId));
            // Puts the status drawable at the end side of the label, sized to its intrinsic
            // bounds.
            statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRightId, 0);
            statusText.setText(getLocalizedString(statusTextId));
            statusIcon.setImageDrawable(ContextCompat.getDrawable(
                    itemView.getContext(), statusIconId));
        }

        /**
         * Resolves a theme attribute to a color in this row's context and sets it as a
         * single-color background tint, so every view state shows that same color.
         */
        public final void tintView(int colorId, View view) {
            int color = ColorUtils.resolveColor(itemView.getContext(), colorId);
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    /**
     * Dialog config used as the adapter of a DialogShowRequest; it keeps the trade it was built
     * for and sends both dialog buttons to one click handler.
     */
    public final class ProcessCompleteActionHolder extends ConfigurableDialogFragment.DialogConfig implements View.OnClickListener {
        public final Trade trade;

        public Button cancelButton;
        public Button confirmButton;

        public ProcessCompleteActionHolder(Trade trade) {
            this.trade = trade;
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.process_complete_list_expandable_adapter;
        }

        @Override
        public final void onViewReady(View rootView) {
            cancelButton = rootView.findViewById(R.id.btn_cancel);
            confirmButton = rootView.findViewById(R.id.btn_confirm);
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only btn_cancel sends anything: it shows loading first, then sends notice 111
            // carrying the trade's mid height, with a TradeSocketCallback built from the
            // presenter, the trade and the value 2.
            if (v.getId() == R.id.btn_cancel) {
                ProductPresenter productPresenter = presenter.repository;
                productPresenter.showViewLoading();
                PacketBuffer packet = PacketBuffer.createNotice(111);
                packet.writeLong(trade.getMidHeight());
                SocketHelper.sendPacket(packet, new TradeSocketCallback(productPresenter, trade, 2));
            }
            // Both buttons close the dialog, whether or not a packet was sent.
            dismissDialog();
        }
    }

    /**
     * Binds the date header rows, whose children are the trades under that date.
     */
    public final class ProcessCompleteDateHolder extends AdapterAwareBinder {
        public TextView dateText;

        @Override
        public final int getLayoutId() {
            return R.layout.process_complete_list_expandable_adapter_2;
        }

        @Override
        public final void onCreateView(View itemView) {
            this.dateText = itemView.findViewById(R.id.text_date);
        }

        @Override
        public final void bindData(Object item, View itemView, int position) {
            TradeList tradeList = (TradeList) item;
            // Records the position and item in the inherited fields, so the binder state matches
            // the bound header.
            super.position = position;
            super.item = tradeList;

            dateText.setText(tradeList.getDisplayDate());
        }

        /**
         * Empty, so expanding or collapsing a header does not change its look.
         */
        @Override
        public final void setExpandState(boolean isExpanded) {
        }
    }
}
