/*
 * Binds ProcessingChain items to rows that show the chain's name, creation time and hash. The hash
 * is rendered as a centred span built from the attached context. The hash text also gets a click
 * listener that holds the row's holder and chain.
 */
package com.pelnomex.QPP.design.nft.inprocess;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;

import spans.SpanBuilder;
import spans.SpannableHelper;
import android.view.LayoutInflater;

public class NftInProcessListAdapter extends SimpleListAdapter<ProcessingChain> {
    /**
     * Presenter supplied by the owning activity, fixed for the adapter's lifetime.
     */
    public final MemberPresenter presenter;

    public NftInProcessListAdapter(MemberPresenter presenter) {
        super();

        this.presenter = presenter;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new ChainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listcell_nft_chain_info, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base adapter's binding runs first, and the chain-specific fields are set only for
        // ChainViewHolder instances.
        super.onBindViewHolder(holder, position);

        if (holder instanceof ChainViewHolder) {
            ChainViewHolder vh = (ChainViewHolder) holder;
            ProcessingChain chain = getItem(position);

            vh.nameText.setText(chain.getName());

            SpannableHelper factory = SpannableHelper.from(getAttachedContext());
            // The chain's hash is passed as both arguments to the helper's build.
            SpanBuilder spanBuilder = factory.build(chain.getHash(), chain.getHash());
            // This is set before build() so the resulting spannable is created with centring
            // enabled.
            spanBuilder.centerSpan = true;
            SpannableStringBuilder builder = spanBuilder.build();
            vh.hashText.setText(builder);

            vh.createTimeText.setText(chain.getDisplayCreateTime());
            // A new listener is attached on each bind, so a recycled row refers to the chain it
            // now shows, not the one it held before.
            vh.hashText.setOnClickListener(new HashClickListener(vh, chain));
        }
    }

    public final class ChainViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView createTimeText;
        public final TextView hashText;

        public ChainViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.name_text);
            createTimeText = itemView.findViewById(R.id.create_time_text);
            hashText = itemView.findViewById(R.id.hash_text);
        }
    }
}
