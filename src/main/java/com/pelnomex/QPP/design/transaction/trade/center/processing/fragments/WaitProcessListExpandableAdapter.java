/*
 * Shows pending trades as date headers (TradeList) with Trade rows under them, using the same 0/1
 * view-type split as the completed list. Each row has a revoke button whose enabled state and
 * label come from the trade. Tapping it opens a confirmation dialog, and the dialog's btn_cancel
 * action sends notice 111 for that trade through the presenter. removeTrade drops a trade from the
 * flat item list and from its header's child list, removes the header as well once it is empty,
 * and tells the RecyclerView which positions changed.
 */
package com.pelnomex.QPP.design.transaction.trade.center.processing.fragments;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import binders.BaseViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import java.util.ArrayList;
import java.util.List;

import app.trade.TradeSocketCallback;

import app.trade2.ProductPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class WaitProcessListExpandableAdapter extends AbstractExpandableAdapter {

    /**
     * Must be assigned before WaitProcessActionHolder handles a click, since the dialog reads the
     * product presenter from here.
     */
    public MemberPresenter presenter;

    public WaitProcessListExpandableAdapter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * Matching is by mid height, so the passed trade need not be the same instance as the one
     * shown. When there is no item list or no trade with that mid height, nothing changes.
     */
    public final void removeTrade(Trade trade) {
        ArrayList<Object> objects = super.items;
        if (objects == null) {
            return;
        }

        long midHeight = trade.getMidHeight();
        Trade mTrade = findTradeByMidHeight(midHeight, objects);

        if (mTrade == null) {
            return;
        }

        String targetDate = mTrade.getDisplayGroupTime();
        // Expects a header whose display date equals the trade's group time; its index is taken
        // before anything is removed.
        TradeList mList = findTradeListByTargetDate(targetDate, objects);
        int listIndex = super.items.indexOf(mList);

        List<Trade> tradeList = mList.getChildItemList();
        // The position is read before the trade is removed, because it is the slot reported to
        // notifyItemRemoved.
        int tradeIndex = objects.indexOf(mTrade);
        objects.remove(mTrade);
        // The trade leaves both the flat list and the header's child list, so the two stay in
        // step.
        tradeList.remove(mTrade);
        super.notifyItemRemoved(tradeIndex);

        // The date header goes as well once its last trade is removed.
        if (tradeList.size() == 0) {
            objects.remove(listIndex);
            super.notifyItemRemoved(listIndex);
            tradeIndex = listIndex;
        }

        // Rebinds every row from the first affected position to the end, so the rows below see
        // their new positions. Example: items [H0, T1, T2, H3, T4]; removing T4 takes index 4, H3
        // is then empty so index 3 goes too, and rebinding starts at 3.
        if (tradeIndex >= 0) {
            super.notifyItemRangeChanged(tradeIndex, getItemCount() - tradeIndex);
        }
    }

    /**
     * Linear scan that skips headers and returns the first trade with that mid height, or null.
     */
    private Trade findTradeByMidHeight(long midHeight, ArrayList<Object> objects) {
        if (objects == null) {
            return null;
        }
        for (int i = 0; i < objects.size(); i++) {
            Object item = objects.get(i);
            if (item instanceof Trade) {
                Trade trade = (Trade) item;
                if (trade.getMidHeight() == midHeight) {
                    return trade;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first header whose display date equals targetDate, or null if none match.
     */
    private TradeList findTradeListByTargetDate(String targetDate, ArrayList<Object> objects) {
        if (objects == null) {
            return null;
        }
        for (int i = 0; i < objects.size(); i++) {
            Object item = objects.get(i);
            if (item instanceof TradeList) {
                TradeList mList = (TradeList) item;
                if (mList.getDisplayDate().equals(targetDate)) {
                    return mList;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Headers get type 0 and any other item gets type 1, paired with createItemBinder below.
        return item instanceof TradeList ? 0 : 1;
    }

    @NonNull
    @Override
    public BaseViewHolder createItemBinder(int viewType) {
        return viewType != 0 ? new WaitProcessTradeHolder() : new WaitProcessDateHolder();
    }

    public final class WaitProcessTradeHolder extends ItemDataBinder implements View.OnClickListener {
        public TextView titleText;
        public TextView nameText;
        public ImageView avatarImage;
        public TextView productText;
        public TextView amountText;
        public Button revokeButton;

        public View itemView;

        @Override
        public final int getLayoutId() {
            return R.layout.wait_process_list_expandable_adapter;
        }

        @Override
        public void onClick(View v) {
            // The trade comes from the row tag set in bindData. The context must be an
            // AppCompatActivity for the fragment manager and the detail screen.
            Trade mTrade = (Trade) itemView.getTag();
            AppCompatActivity activity = (AppCompatActivity) v.getContext();

            switch (v.getId()) {
                case R.id.btn_revoke:
                    DialogShowRequest request = DialogManager
                            .forFragmentManager(activity.getSupportFragmentManager());
                    // The revoke button opens a confirmation dialog bound to this row's trade.
                    request.adapter = new WaitProcessActionHolder(mTrade);
                    request.show("RemoveFavorDialogAdapter");
                    break;
                default:
                    // Taps on the row itself open the detail screen keyed by the sender height.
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
            revokeButton = itemView.findViewById(R.id.btn_revoke);
            itemView.setOnClickListener(this);
            // Both the row and the revoke button route into the same onClick, which tells them
            // apart by view id.
            revokeButton.setOnClickListener(this);
        }

        @Override
        public final void bindData(Object item, View view, int position) {
            Trade trade = (Trade) item;
            itemView.setTag(trade);

            titleText.setText(getLocalizedString(R.string.process_complete_list_expandable_adapter_text) + ":");
            nameText.setText(trade.getReceiver().getTradeProcessDisplayName());
            productText.setText(trade.getProduct().getName());
            amountText.setText(String.format(new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string)).append(": %1$s").toString(),
                    trade.getDisplayAmountDetail()));
            ProductUtils.loadProductPhoto(trade.getProduct(), avatarImage);

            // The button is disabled and shows the second label when the trade does not allow
            // revoking.
            revokeButton.setEnabled(trade.isEnableRevoke());
            revokeButton.setText(trade.isEnableRevoke() ?
                    R.string.wait_process_list_expandable_adapter_text : R.string.wait_process_list_expandable_adapter_text_2);
        }
    }

    public final class WaitProcessActionHolder extends ConfigurableDialogFragment.DialogConfig implements View.OnClickListener {
        public final Trade trade;

        public Button cancelButton;
        public Button confirmButton;

        public WaitProcessActionHolder(Trade trade) {
            this.trade = trade;
        }

        @Override
        public final int getLayoutRes() {
            // Shares the confirmation layout with the completed-list dialog, so the same
            // btn_cancel and btn_confirm ids are expected.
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
            // Only btn_cancel shows loading and sends notice 111 with the trade's mid height, and
            // its callback receives the presenter, the trade and 2. Either button then closes the
            // dialog.
            if (v.getId() == R.id.btn_cancel) {
                ProductPresenter productPresenter = presenter.repository;
                productPresenter.showViewLoading();
                PacketBuffer packet = PacketBuffer.createNotice(111);
                packet.writeLong(trade.getMidHeight());
                SocketHelper.sendPacket(packet, new TradeSocketCallback(productPresenter, trade, 2));
            }
            dismissDialog();
        }
    }

    public final class WaitProcessDateHolder extends AdapterAwareBinder {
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
            // Copies the position and item into the inherited binder state for this header.
            super.position = position;
            super.item = tradeList;

            dateText.setText(tradeList.getDisplayDate());
        }

        /**
         * Empty, so a header looks the same whether expanded or collapsed.
         */
        @Override
        public final void setExpandState(boolean isExpanded) {
        }
    }
}
