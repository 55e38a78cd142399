/*
 * Lists the items a seller asks for in exchange, one row per RequestInfo, with photo, name, ID,
 * amount and an optional state line. bind stores the request in the row's tag, and the click
 * listener, attached once per holder, passes it to host.toSelectProduct. Rows whose state is
 * anything other than NONE show that state and stop taking taps.
 */
package com.pelnomex.QPP.design.market.exchange.info.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.enums.RequestCommodityState;
import com.pelnomex.QPP.utils.ItemPhotoLoader;
import com.pelnomex.QPP.utils.EmptyRequestListener;
import com.pelnomex.QPP.utils.StringResourcesKt;


import android.view.LayoutInflater;

public class ExchangeSellerPreferCommodityAdapter extends SimpleListAdapter<RequestInfo> {

    public final ExchangeMarketCommodityActivity host;

    public ExchangeSellerPreferCommodityAdapter(ExchangeMarketCommodityActivity host) {
        this.host = host;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_e, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof RequestViewHolder) {
            ((RequestViewHolder) holder).bind(items.get(position));
        }
    }

    public final class RequestViewHolder extends RecyclerView.ViewHolder {

        public final ShapeableImageView image;
        public final TextView nameText;
        public final TextView idText;
        public final TextView amountText;
        public final TextView stateText;

        public final View dividerView;

        public RequestViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.offer_item_image);
            nameText = itemView.findViewById(R.id.request_item_name);
            idText = itemView.findViewById(R.id.request_item_id);
            amountText = itemView.findViewById(R.id.request_item_amount);
            dividerView = itemView.findViewById(R.id.request_state_divider);
            stateText = itemView.findViewById(R.id.request_state);
            // The tag is read at click time, so a recycled row selects the request it currently
            // shows.
            itemView.setOnClickListener(v -> host.toSelectProduct((RequestInfo) v.getTag()));
        }

        void bind(RequestInfo request) {
            itemView.setTag(request);
            Photo photo = request.getProduct().getPhoto();
            EmptyRequestListener listener = new EmptyRequestListener();
            // Both fallback images are written onto the Photo object itself before loading, so the
            // later reload call receives them too.
            photo.errorRes = R.drawable.pic_commodity_avatar_default_square;
            photo.placeholderRes = R.drawable.pic_commodity_avatar_default_square;
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            RequestBuilder<Drawable> requestBuilder = Glide.with(image.getContext()).load(photo.getString());
            requestBuilder.listener(listener);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(factory));
            // Glide first shows a copy at 10% of full size while the full image loads.
            requestBuilder.thumbnail(0.1F);
            // The single-argument override asks Glide for a 600 by 600 pixel target instead of the
            // view's own size.
            requestBuilder.override(600);
            // The signature ties the cache key to photo.getKey(), so a new key loads a fresh image
            // even when the URL string is the same.
            requestBuilder.signature(new ObjectKey(photo.getKey()));
            requestBuilder.placeholder(photo.placeholderRes);
            requestBuilder.error(photo.errorRes);
            requestBuilder.into(image);
            // Runs after into() with the same listener and the same image view.
            ItemPhotoLoader.reloadIfRefreshable(photo, image, listener);

            nameText.setText(request.getDisplayName());
            idText.setText(request.getDisplayID());
            idText.setCompoundDrawablesRelativeWithIntrinsicBounds(request.getDisplayIconResource(), 0, 0, 0);
            // The label comes from localized resources; for example, a label L and an amount 3
            // give "L: 3".
            String amountString = String.format("%1$s: %2$s",
                    StringResourcesKt.getLocalizedString(R.string.prompt_amount), request.getDisplayAmount());
            amountText.setText(amountString);
            RequestCommodityState state = request.getState();
            // NONE hides the divider and the state text and keeps the row clickable; any other
            // state shows both and turns clicks off, so taps no longer reach toSelectProduct.
            boolean showState = state != RequestCommodityState.NONE;
            dividerView.setVisibility(showState ? View.VISIBLE : View.GONE);
            stateText.setVisibility(showState ? View.VISIBLE : View.GONE);
            itemView.setClickable(!showState);
            // The state text is set for every state, including NONE, when the view is hidden.
            stateText.setText(state.getDisplayString());
        }

    }
}
