/*
 * Market screen that lists the current user's barter orders. onContentCreated wires the views and
 * the adapter, then reloadOrders asks the presenter's repository for the user's list. Results come
 * back through the view callbacks: showData replaces all rows with a first page, and
 * showSearchCache appends later pages requested by the list's load-more listener.
 * onBarterInfoLoaded patches or removes single rows. searchCache carries the last page between a
 * result and the next load-more request, and it stays null until one of those two callbacks sets
 * it.
 */
package com.pelnomex.QPP.design.market.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.trade.MarketLoadMoreSubscriber;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.DexSwipeRefreshLayout;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.ProgressDialog;
import com.pelnomex.QPP.design.alert.dialog.RouterClickListener;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.ActionClickListener;
import com.pelnomex.QPP.design.alert.dialog.market.BarterConfirmDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.market.center.selector.CommoditySelectorActivity;
import com.pelnomex.QPP.design.market.launch.edit.EditCommodityLaunchActivity;
import com.pelnomex.QPP.design.transaction.book.TransactionBookActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.ProductUtils;

import java.util.HashMap;
import java.util.List;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import app.callbacks.DataChangeListener;

import app.callback.LaunchView;
import app.callback.SearchMarketView;
import android.view.LayoutInflater;

public class MarketCenterActivity extends ConnectConsoleActivity<MemberPresenter> implements
        SearchMarketView, LaunchView, DataChangeListener {
    /**
     * Lets code outside the class route a click into the private onClick handler.
     */
    public static void forwardClick(MarketCenterActivity target, View view) {
        target.onClick(view);
    }

    public static final int MODE_ALL = 0;
    public DexSwipeRefreshLayout refreshLayout;
    public RecyclerViewForLoaded recyclerView;
    public MarketOrderListAdapter orderAdapter;

    /**
     * Last page result. Each load-more request reads it to continue from where that page ended.
     */
    public SearchMarketCache searchCache;

    @SuppressLint("NonConstantResourceId")
    private void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.common_back_layout:
                finish();
                break;
            case R.id.white_btn_layout:
                startActivityForResult(new Intent(MarketCenterActivity.this, CommoditySelectorActivity.class), 10041);
                break;
            case R.id.common_right_layout:
                TransactionBookActivity.launch(this);
                break;
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.market_center_activity;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.market_center_activity_string);
    }

    @Override
    public final int getBottomLayoutId() {
        return R.layout.market_center_activity_2;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(0);

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        Button buttonHome = findViewById(R.id.white_btn_layout);
        Button buttonBook = findViewById(R.id.common_right_layout);
        Button buttonBack = findViewById(R.id.common_back_layout);

        refreshLayout.setOnRefreshListener(this::reloadOrders);
        recyclerView.setLoadedView(new View(this));
        // The lambda reads the searchCache field on each load, so every request uses the page
        // stored most recently, not the one present at wiring time.
        recyclerView.setLoadingListener(() -> presenter.repository.fetchBarterList(searchCache,
                new MarketLoadMoreSubscriber(presenter.repository, searchCache)));
        // The adapter is kept in orderAdapter so that the result callbacks and the helper classes
        // can reach the rows.
        recyclerView.setAdapter(orderAdapter = new MarketOrderListAdapter(this.getLifecycle()));
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(R.dimen.market_center_first_item_margin_top));

        buttonHome.setOnClickListener(this::onClick);
        buttonBook.setOnClickListener(this::onClick);
        buttonBack.setOnClickListener(this::onClick);

        refreshLayout.setEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Starts the first load as soon as the views are wired.
        reloadOrders();
    }

    public final void reloadOrders() {
        // Loads orders for the user id held by the ServerHelper singleton. The refresh spinner is
        // then cleared at once, without waiting for the result to arrive.
        presenter.repository.loadBarterListByUser(ServerHelper.getInstance().getUserId());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final void showProgress() {
        // The progress dialog is shown under the tag LOADING_DIALOG, and hideProgress dismisses by
        // that same tag, so the two strings must stay equal.
        DialogShowRequest req = DialogManager.forFragmentManager(getSupportFragmentManager());
        req.adapter = new ProgressDialog();
        req.show("LOADING_DIALOG");
    }

    @Override
    public final void hideProgress() {
        DialogManager.dismissByTag("LOADING_DIALOG");
    }

    @Override
    public final void showDataError(DexException e) {
    }

    @Override
    public final void showData(SearchMarketCache response) {
        // A first-page result replaces every row. The cache's result must be a MarketList, or the
        // cast throws.
        searchCache = response;
        orderAdapter.setItems(searchCache.getResult().getDataList());
    }

    @Override
    public final void showSearchCache(SearchCache searchCache) {
        // The caller must pass a SearchMarketCache, otherwise the cast throws. Storing it lets the
        // next load-more request continue after this page.
        this.searchCache = (SearchMarketCache) searchCache;
        MarketList result = this.searchCache.getResult();

        // Appends the page to the existing rows, unlike showData, which replaces them.
        orderAdapter.appendItems(result.getDataList());
    }

    @Override
    public final void setActionEnabled(boolean toBool) {
        // The flag is inverted: true turns load-more off, and false turns it back on.
        recyclerView.setEnableLoaded(!toBool);
    }

    @Override
    public final void showContentReady() {
        recyclerView.setFooterIdle();
    }

    @Override
    public final void showContentEmpty() {

        recyclerView.showLoadingFooter();
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Once the owner is known, the order list is loaded again for the current user.
        reloadOrders();
    }

    @Override
    public final void onBarterInfoLoaded(HashMap<Long, BarterInfo> resultMap) {
        // Each entry is applied on its own through BarterUpdateConsumer, so the HashMap's
        // iteration order does not affect which rows change.
        resultMap.forEach(new BarterUpdateConsumer(this));
    }

    @Override
    public final void showLaunchFailure(SocketException e) {
        String title = StringResourcesKt.getLocalizedString(R.string.market_center_activity_title);
        String message = e.getMessage();
        String confirm = StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text);
        CustomResultDialogAdapter dialogCallback = new CustomResultDialogAdapter(
                CustomResultDialogAdapter.CustomResultType.failure,
                title, message, confirm, null);
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = dialogCallback;
        request.show("EDIT_OR_CANCEL_ORDER_FAILED");
    }

    @Override
    public final void showBarterInfo(BarterInfo info) {
        String title = StringResourcesKt.getLocalizedString(R.string.market_center_activity_title);
        String message = StringResourcesKt.getLocalizedString(R.string.market_center_activity_message);
        String confirm = StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text);
        CustomResultDialogAdapter dialogCallback = new CustomResultDialogAdapter(
                CustomResultDialogAdapter.CustomResultType.success,
                title, message, confirm, new CancelOrderDialogCallback(this, info));
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = dialogCallback;
        request.show("CANCEL_ORDER_SUCCESS");
    }

    /**
     * Shows one row per order. When the list holds no items, it shows a single footer row instead,
     * with a button of its own.
     */
    public class MarketOrderListAdapter extends SimpleListAdapter<BarterInfo> {

        public MarketOrderListAdapter(Lifecycle lifecycle) {
            super(lifecycle);
        }

        @Override
        public final int getItemCount() {
            // The count is never zero. With 0 orders it returns 1 so the footer row exists, and
            // with 3 orders it returns 3.
            int count = itemCount();

            if (count == 0)
                return 1;
            return count;
        }

        @Override
        public final int getItemViewType(int position) {
            // The type depends on the item count, not on the position: 1 marks the lone footer row
            // of an empty list, and 0 marks order rows. This must agree with getItemCount.
            if (itemCount() == 0)
                return 1;
            else
                return 0;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // A footer holder has no order to bind, so binding stops here.
            if (!(holder instanceof OrderViewHolder))
                return;

            OrderViewHolder orderView = (OrderViewHolder) holder;
            BarterInfo barter = getItem(position);

            // Holders are recycled, so the bound barter is stored on the holder. The cancel and
            // edit clicks then act on the order currently shown in that row.
            orderView.barterInfo = barter;
            orderView.name.setText(barter.getDisplayName());
            ProductUtils.loadBarterPhoto(barter, orderView.icon);
            orderView.amount.setText(String.format("%1$s: %2$s",
                    StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string),
                    barter.getDisplayAmount()
            ));

            // NFT orders show their ID after a "Token ID: " label, other orders show the raw ID.
            // The barter's icon is drawn at the start of the text.
            orderView.displayId.setText(barter.isNft() ? String.format("Token ID: %1$s", barter.getDisplayID()) : barter.getDisplayID());
            orderView.displayId.setCompoundDrawablesRelativeWithIntrinsicBounds(barter.getDisplayIconResource(), 0, 0, 0);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 inflates an order row. Any other type inflates the empty-list footer.
            if (viewType == 0)
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_center_activity_3, parent, false));

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_center_activity_4, parent, false);
            FooterViewHolder holder = new FooterViewHolder(itemView);
            itemView.findViewById(R.id.white_btn_layout).setOnClickListener(new RouterClickListener(MarketCenterActivity.this, 5));
            return holder;
        }

        public final class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        public final class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView icon;
            public final TextView name;
            public final TextView amount;
            public final TextView displayId;

            public BarterInfo barterInfo;

            public OrderViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.photo);
                name = itemView.findViewById(R.id.name_txt);
                amount = itemView.findViewById(R.id.amount_txt);
                displayId = itemView.findViewById(R.id.description_txt);

                // A tap on the whole row goes to ActionClickListener. The cancel and edit buttons
                // are handled by this holder's onClick.
                itemView.setOnClickListener(new ActionClickListener(MarketCenterActivity.this, 3));
                itemView.findViewById(R.id.cancel_order_btn).setOnClickListener(this);
                itemView.findViewById(R.id.edit_order_btn).setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                MarketCenterActivity activity = MarketCenterActivity.this;
                switch (v.getId()) {
                    case R.id.cancel_order_btn:
                        // Cancelling first opens a confirmation dialog for the barter bound to
                        // this row.
                        BarterConfirmDialog dialog = new BarterConfirmDialog(activity.presenter, barterInfo);
                        DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                        request.adapter = dialog;
                        request.show("CANCEL_ORDER_CONFIRM");
                        break;
                    case R.id.edit_order_btn:
                        Intent intent = new Intent(activity, EditCommodityLaunchActivity.class);

                        // The edit screen receives the barter's serial number under the key
                        // barter_sn, and its result comes back under request code 10042.
                        intent.putExtra("barter_sn", barterInfo.getSn());
                        activity.startActivityForResult(intent, 10042);
                        break;
                }
            }
        }

        @Override
        public final int indexOfItem(BarterInfo targetInfo) {
            List<BarterInfo> infoList = this.items;

            long mTargetSn = targetInfo.getSn();
            int result = -1;

            for (int index = 0; index < infoList.size(); index++) {
                BarterInfo thisInfo = infoList.get(index);

                if (thisInfo.getSn() == mTargetSn) {
                    return index;
                }
            }
            return result;
        }
    }

}
