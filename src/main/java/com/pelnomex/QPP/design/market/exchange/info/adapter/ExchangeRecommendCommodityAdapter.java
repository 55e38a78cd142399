package com.pelnomex.QPP.design.market.exchange.info.adapter;

import app.listeners.ViewClickListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.camera2.internal.v0_2;
import androidx.camera.camera2.internal.x1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.utils.EventTracker;
import com.pelnomex.QPP.utils.PhotoLoader3;
import android.view.LayoutInflater;

public class ExchangeRecommendCommodityAdapter extends SimpleListAdapter<BarterInfo> {

    public final x1_2 host;

    public ExchangeRecommendCommodityAdapter(x1_2 host) {
        this.host = host;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommodityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_d, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CommodityViewHolder) {
            ((CommodityViewHolder) holder).bind(items.get(position));
        }
    }

    public final class CommodityViewHolder extends RecyclerView.ViewHolder {

        public final ShapeableImageView image;
        public final AppCompatTextView nameText;
        public final AppCompatTextView idText;

        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            nameText = itemView.findViewById(R.id.product_name);
            idText = itemView.findViewById(R.id.product_id);
            itemView.setOnClickListener(new ViewClickListener(this, 4));
        }

        void bind(BarterInfo data) {
            itemView.setTag(data);
            PhotoLoader3.loadBarterPhoto(data, image);
            nameText.setText(data.getDisplayName());
            String displayID = data.getDisplayID();
            idText.setText(data.isNft() ? v0_2.b("Token ID:", displayID) : displayID);
            idText.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getDisplayIconResource(), 0, 0, 0);
        }

        private void onClick(View v) {
            BarterInfo tag = (BarterInfo) v.getTag();
            ExchangeMarketCommodityActivity activity = (ExchangeMarketCommodityActivity) host.b;
            EventTracker.logEvent("GuessYouLink", "OpenMarketExchangePage");
            ExchangeMarketCommodityActivity.openRecommendCommodity(activity, tag);
        }
    }
}
