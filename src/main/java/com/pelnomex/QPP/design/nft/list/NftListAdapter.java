/*
 * Binds NFT items to card rows that show the photo, name, token ID and publisher, along with
 * official and unread badges. Each row stores its NFT as the item view's tag. A click marks the
 * NFT read locally, starts a background NftReadEmitter flowable with the presenter's repository,
 * and opens NFTInfoActivity for the NFT's key.
 */
package com.pelnomex.QPP.design.nft.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.nft.NFTInfoActivity;
import com.pelnomex.QPP.utils.ItemPhotoLoader;


import io.reactivex.BackpressureStrategy;

import app.trade2.ProductPresenter;

import app.trade.NftReadEmitter;
import android.view.LayoutInflater;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;

public class NftListAdapter extends SimpleListAdapter<NFT> {
    /**
     * This field is not set by a constructor and stays null until the owner assigns it; it must be
     * set before any row is clicked.
     */
    public MemberPresenter presenter;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new NftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listcell_nft_card_info, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof NftViewHolder) {
            NftViewHolder vh = (NftViewHolder) holder;
            NFT nft = getItem(position);

            vh.nameText.setText(nft.getName());
            vh.tokenIdText.setText(nft.getTokenID());

            // Official publishers show the badge and the publisher's name, while others hide the
            // badge and show the publisher ID.
            boolean isOfficial = nft.getPublisher().isOfficial();

            vh.officialBadge.setVisibility(isOfficial ? View.VISIBLE : View.GONE);
            vh.publisherText.setText(String.valueOf(isOfficial ? nft.getPublisher().getName() : nft.getPublisherID()));
            // The unread badge stays visible while the NFT's read flag is false.
            vh.unreadBadge.setVisibility(nft.isRead() ? View.GONE : View.VISIBLE);

            ItemPhotoLoader.loadPhotoWithFade(nft.getPhoto(), vh.iconView);
            // The tag carries the bound NFT to the click handler, so a recycled holder opens the
            // item it currently shows.
            vh.itemView.setTag(nft);
        }
    }

    public final class NftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView nameText;
        public final ImageView officialBadge;
        public final TextView publisherText;
        public final TextView tokenIdText;
        public final ImageView unreadBadge;

        public NftViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon_view);
            nameText = itemView.findViewById(R.id.message_view_3);
            officialBadge = itemView.findViewById(R.id.official_badge);
            publisherText = itemView.findViewById(R.id.publisher_text);
            tokenIdText = itemView.findViewById(R.id.token_id_text);
            unreadBadge = itemView.findViewById(R.id.unread_badge);

            // The listener is set once per holder; the NFT is read from the tag at click time
            // instead.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NFT nft = (NFT) v.getTag();

            // Mark the NFT as read and remove its read badge in the background
            ProductPresenter repository = presenter.repository;
            // The local flag is set first, so the next bind of this row hides the unread badge
            // without waiting for the background call.
            nft.setRead(true);
            DexRetrofit.addIgnoreDisposable("removeReadBadge");
            // The request runs on the io scheduler, and subscribe() has no handlers, so the click
            // neither waits for nor reacts to the result.
            Flowable.create(new NftReadEmitter(repository, nft), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).subscribe();

            // The cast requires the row to live in an Activity context, which
            // startActivityForResult needs; the result returns to that activity with request code
            // 10011.
            Activity context = (Activity) v.getContext();
            String key = nft.getKey();
            Intent intent = new Intent(context, NFTInfoActivity.class);
            intent.putExtra("nft_key", key);
            context.startActivityForResult(intent, 10011);
        }
    }
}
