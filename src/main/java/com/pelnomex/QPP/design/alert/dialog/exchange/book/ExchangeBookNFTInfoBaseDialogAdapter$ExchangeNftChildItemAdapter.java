/*
 * Adapts the NFT note list for the exchange book dialog: publisher notes get their own holder,
 * which shows the note value as a single-line subtitle in the label colour. All other note types
 * fall back to the parent adapter's holders.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange.book;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.nft.adapter.NftChildItemAdapter;
import com.pelnomex.QPP.design.contents.nft.adapter.NftItemHolder;

class ExchangeBookNFTInfoBaseDialogAdapter$ExchangeNftChildItemAdapter extends NftChildItemAdapter {
    /**
     * Binds the note as usual, then overwrites the subtitle with the note's value.
     */
    public static final class PublisherNoteHolder extends NftItemHolder {
        @Override
        public final void bindNote(Note note) {
            super.bindNote(note);
            setSubtitle(note.getValue());
        }

        public PublisherNoteHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public ExchangeBookNFTInfoBaseDialogAdapter$ExchangeNftChildItemAdapter(MemberPresenter presenter) {
        super(presenter);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Here viewType is read as a NoteType ordinal. Only PUBLISHER takes the custom branch.
        if (Note.NoteType.findTypeByOrdinal(viewType) == Note.NoteType.PUBLISHER) {
            PublisherNoteHolder holder = new PublisherNoteHolder(parent);
            holder.setSubtitleColor(R.attr.viewLabelTextColor);
            TextView sub = holder.subtitleView;
            // subtitleView can be null, so the one-line limit is applied only when the view
            // exists.
            if (sub != null) {
                sub.setMaxLines(1);
            }
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
