/*
 * NFT market page: a MarketFragment for MarketType.NFT that lists BarterInfo items in a paging
 * list, with an empty-state layout and a button that opens the commodity selector. onInitViews
 * calls super first so the base's load-more listener is attached, then binds the views, adapter
 * and item spacing. A first page replaces the adapter's items or shows the empty layout, and each
 * later page is appended. needsRefresh also reports true while the adapter is empty, so resuming
 * on an empty list searches again. Tapping a row opens ExchangeMarketCommodityActivity for that
 * row's item.
 */
package com.pelnomex.QPP.design.main.market.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.PaddingItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.center.selector.CommoditySelectorActivity;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;

import java.text.MessageFormat;
import java.util.List;

public class NFTMarketFragment extends MarketFragment {

    /**
     * Shown in place of the list when a first page has no items.
     */
    public LinearLayoutCompat emptyLayout;
    public RecyclerViewForLoaded recyclerView;
    public MaterialButton selectButton;
    public MarketNftAdapter adapter;

    /**
     * Only the select button is handled. The selector is started from the host activity, so its
     * result goes to that activity's onActivityResult, not this fragment's.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_select_nft_button:
                ComponentActivity activity = getActivity();
                // Request code of the commodity selector
                activity.startActivityForResult(new Intent(activity, CommoditySelectorActivity.class),
                        10041);
                break;
        }
    }

    @Override
    public final void showProgress() {
        // Null-checked, so a layout without this view is simply ignored.
        View progressView = findView(R.id.market_progress_view);
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty override: unlike the base, it neither clears isLoading nor hides the refresh
     * indicator.
     */
    @Override
    public final void showDataError(DexException error) {
    }

    @Override
    public final int getEmptyLayoutId() {
        return R.layout.fragment_nft_market;
    }

    @Override
    public final void onInitViews() {
        // super first: the base attaches its load-more listener to the list it finds through
        // getRecyclerView.
        super.onInitViews();

        recyclerView = (RecyclerViewForLoaded) findView(R.id.nft_market_list);
        emptyLayout = (LinearLayoutCompat) findView(R.id.market_empty_layout);
        selectButton = (MaterialButton) findView(R.id.market_select_nft_button);

        adapter = new MarketNftAdapter();
        recyclerView.setAdapter(adapter);

        // The item spacing comes from a dimension resource and is passed as the middle of
        // PaddingItemDecoration's three values.
        int chatPadding = getActivity().getResources().getDimensionPixelSize(R.dimen.product_market_item_decoration);
        PaddingItemDecoration listPaddingDecoration = new PaddingItemDecoration(
                0, chatPadding, 0);
        recyclerView.addItemDecoration(listPaddingDecoration);

        selectButton.setOnClickListener(v -> onClick(v));
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // Looks the list up by id instead of returning the field, because super.onInitViews calls
        // this before recyclerView is assigned.
        return (RecyclerView) findView(R.id.nft_market_list);
    }

    @Override
    public final MarketType getMarketType() {
        return MarketType.NFT;
    }

    @Override
    public final boolean needsRefresh() {
        // && binds tighter than ||, so this is true when the adapter exists and holds no items, or
        // when the base flag is set; before onInitViews the adapter is null and only the flag
        // counts.
        return adapter != null && adapter.isEmpty() || super.needsRefresh();
    }

    @Override
    public final void onCacheLoaded(SearchMarketCache cache) {
        // super first, so the flag and stored cache are updated before the views.
        super.onCacheLoaded(cache);
        MarketList list = cache.getResult();
        List<BarterInfo> items = list.getDataList();
        // Example: a first page with 0 items hides the list and shows the empty layout, leaving
        // the adapter's earlier items in place; any positive count replaces them and scrolls back
        // to the top.
        if (items.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(items);
            recyclerView.scrollToPosition(0);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCacheUpdated(SearchMarketCache cache) {
        super.onCacheUpdated(cache);
        MarketList list = cache.getResult();
        List<BarterInfo> items = list.getDataList();
        // Later pages only append; the list and the empty layout keep the visibility the first
        // page gave them.
        adapter.appendItems(items);
    }

    @Override
    public final void hideProgress() {
        // Also stops the pull-to-refresh indicator, not only the progress view.
        hideRefreshing(false);
        View progressView = findView(R.id.market_progress_view);
        if (progressView != null) progressView.setVisibility(View.GONE);
    }

    /**
     * Single row type of BarterInfo; each holder opens its item's exchange page when tapped.
     */
    public class MarketNftAdapter extends SimpleListAdapter<BarterInfo> {

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_market, parent, false);
            return new NftViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof NftViewHolder) {
                NftViewHolder viewHolder = (NftViewHolder) holder;

                // Only row 0 gets the top gap; every other row sets 0 explicitly, because a
                // recycled view may still carry the gap from position 0.
                int pixelSpace = position == 0
                        ? holder.itemView.getContext()
                        .getResources().getDimensionPixelSize(R.dimen.product_market_product_list_padding_top) : 0;
                RecyclerView.LayoutParams layoutParams =
                        (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                layoutParams.topMargin = pixelSpace;

                BarterInfo info = getItem(position);
                viewHolder.nameView.setText(info.getDisplayName());
                viewHolder.sellerView.setText(info.getDisplaySellerName());
                viewHolder.sellerView.setCompoundDrawablesWithIntrinsicBounds(info.isOfficial()
                        ? R.drawable.icon_official_small : 0, 0, 0, 0);
                viewHolder.tokenIdView.setText(MessageFormat.format("Token ID:{0}",info.getDisplayID()));
                viewHolder.tokenIdView.setCompoundDrawablesWithIntrinsicBounds(info.getDisplayIconResource(), 0, 0, 0);
                ProductUtils.loadBarterPhoto(info, viewHolder.iconView);
            }
        }

        /**
         * Lets the nested holder reach the fragment's activity.
         */
        final NFTMarketFragment getOuterFragment() {
            return NFTMarketFragment.this;
        }

        public final class NftViewHolder extends RecyclerView.ViewHolder {

            public final ImageView iconView;
            public final TextView nameView;
            public final TextView sellerView;
            public final TextView tokenIdView;

            public NftViewHolder(@NonNull View itemView) {
                super(itemView);

                iconView = itemView.findViewById(R.id.icon_view_2);
                nameView = itemView.findViewById(R.id.nft_name_view);
                sellerView = itemView.findViewById(R.id.seller_view);
                tokenIdView = itemView.findViewById(R.id.token_id_view);

                // The lambda calls the holder's own onClick, not the fragment's.
                itemView.setOnClickListener((View.OnClickListener) v -> onClick(v));
            }

            public void onClick(View view) {
                // The position is read at tap time; NO_POSITION, as while a row is being removed,
                // returns before getItem is called.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                BarterInfo info = getItem(adapterPosition);
                ExchangeMarketCommodityActivity.startWithInfo(getOuterFragment().getActivity(), info);
            }
        }

    }
}
