/*
 * Adapts NFT sections for the exchange book dialog. A DESCRIPTION section is turned into a nested
 * vertical list backed by the exchange child adapter, and every other section type uses the parent
 * adapter's holders. Both adapters here are built with a null presenter.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange.book;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.database.bean.nfts.Section;
import com.pelnomex.QPP.design.contents.nft.adapter.NftItemHolder;
import com.pelnomex.QPP.design.contents.nft.adapter.NftParentItemAdapter;

class ExchangeBookNFTInfoBaseDialogAdapter$ExchangeNftParentItemAdapter extends NftParentItemAdapter {
    /**
     * Exists only so the nested RecyclerView can be wrapped as the section's item view.
     */
    public final class DescriptionSectionHolder extends NftItemHolder {
        public DescriptionSectionHolder(@NonNull ViewGroup parent, @NonNull View itemView) {
            super(parent, itemView);
        }
    }

    protected ExchangeBookNFTInfoBaseDialogAdapter$ExchangeNftParentItemAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the child adapter, which reads viewType as an ordinal, this adapter reads it as
        // the section's value.
        if (Section.SectionType.findTypeByValue(viewType) == Section.SectionType.DESCRIPTION) {
            RecyclerView descrList = new RecyclerView(parent.getContext());
            DescriptionSectionHolder holder = new DescriptionSectionHolder(parent, descrList);
            // Nested scrolling is turned off so the inner list scrolls with the outer list instead
            // of on its own.
            descrList.setNestedScrollingEnabled(false);
            Context context = descrList.getContext();
            descrList.setLayoutManager(new LinearLayoutManager(context));
            // A new child adapter is created for each description holder.
            descrList.setAdapter(new ExchangeBookNFTInfoBaseDialogAdapter$ExchangeNftChildItemAdapter(null));
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
