/*
 * Lists recommended barter items on the commodity page, one row per BarterInfo, showing the item's
 * photo, name and ID. A tap logs an analytics event and opens the commodity page for that item.
 * bind stores the BarterInfo in the row's tag, and the click handler, attached once per holder,
 * reads it back, so a recycled row opens the item it currently shows.
 */
package com.pelnomex.QPP.design.market.exchange.info.adapter;


import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.ProductUtils;
import android.view.LayoutInflater;

public class ExchangeRecommendCommodityAdapter extends SimpleListAdapter<BarterInfo> {

    public final ExchangeMarketCommodityActivity host;

    public ExchangeRecommendCommodityAdapter(ExchangeMarketCommodityActivity host) {
        this.host = host;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommodityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_d, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; after that, rows of this adapter's own holder type get the
        // item at that position.
        super.onBindViewHolder(holder, position);
        if (holder instanceof CommodityViewHolder) {
            ((CommodityViewHolder) holder).bind(items.get(position));
        }
    }

    /**
     * This is an inner class so the click handler can reach host.
     */
    public final class CommodityViewHolder extends RecyclerView.ViewHolder {

        public final ShapeableImageView image;
        public final AppCompatTextView nameText;
        public final AppCompatTextView idText;

        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            nameText = itemView.findViewById(R.id.product_name);
            idText = itemView.findViewById(R.id.product_id);
            itemView.setOnClickListener(this::onClick);
        }

        void bind(BarterInfo data) {
            itemView.setTag(data);
            ProductUtils.loadBarterPhoto(data, image);
            nameText.setText(data.getDisplayName());
            String displayID = data.getDisplayID();
            // NFT items get a "Token ID:" prefix with no space (ID 42 shows as "Token ID:42");
            // other items show the bare ID.
            idText.setText(data.isNft() ? "Token ID:" + displayID : displayID);
            idText.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getDisplayIconResource(), 0, 0, 0);
        }

        private void onClick(View v) {
            BarterInfo tag = (BarterInfo) v.getTag();
            ExchangeMarketCommodityActivity activity = host;
            // The analytics event is logged before the new commodity page is started.
            AnalyticsHelper.logFromSource("GuessYouLink", "OpenMarketExchangePage");
            ExchangeMarketCommodityActivity.startWithInfo(activity, tag);

        }
    }
}
