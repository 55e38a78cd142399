/*
 * Renders the notes of one NFT section as rows, choosing a row holder from each note's type.
 * Publisher, link, description and token id rows each style their subtitle differently, and a note
 * of any other type keeps its place but is hidden. The view type is the note type's ordinal,
 * turned back into the type in onCreateViewHolder, and binding calls bindNote after the base
 * adapter's own binding. The publisher field is shared by all rows and must be set before the
 * items, because the publisher row reads it both when it binds and when it is clicked.
 */
package com.pelnomex.QPP.design.contents.nft.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.others.ClickableSpanData;
import com.pelnomex.QPP.utils.MiscUtils;

import java.util.List;

public class NftChildItemAdapter extends SimpleListAdapter<Note> {
    public final MemberPresenter presenter;
    /**
     * Set by the owning section holder. While it is null, the publisher row shows no verified icon
     * and ignores clicks.
     */
    public User publisher;

    public NftChildItemAdapter(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the note type's ordinal, so the mapping back in onCreateViewHolder depends on
        // findTypeByOrdinal following the same enum order.
        return getItem(position).getType().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Note.NoteType type = Note.NoteType.findTypeByOrdinal(viewType);
        switch (type) {
            case PUBLISHER:
                return new PublisherHolder(parent);
            case LINK:
                return new LinkHolder(parent);
            case DESCRIPTION:
                return new DescriptionHolder(parent);
            case TOKEN_ID:
                return new TokenIdHolder(parent);
            // Unknown types still need a holder, so they get a plain row whose item view is GONE
            // and takes no space in the list.
            default:
                DefaultHolder holder = new DefaultHolder(parent);
                holder.itemView.setVisibility(View.GONE);
                return holder;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base two-argument binding runs first and then the note is bound; every holder this
        // adapter creates extends NftItemHolder, so the check passes for all of them.
        onBindViewHolder(holder, position);
        if (holder instanceof NftItemHolder) {
            ((NftItemHolder) holder).bindNote(getItem(position));
        }
    }

    public final class DescriptionHolder extends NftItemHolder {
        public DescriptionHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindNote(Note note) {
            super.bindNote(note);
            // The value is wrapped as ClickableSpanData and passed, together with the presenter,
            // to MiscUtils.linkifyUrls, whose result becomes the subtitle; link rows below do the
            // same.
            setSubtitle(MiscUtils.linkifyUrls(presenter, ClickableSpanData.create(note.getValue())));
        }
    }

    public final class LinkHolder extends NftItemHolder {
        public LinkHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindNote(Note note) {
            super.bindNote(note);
            setSubtitle(MiscUtils.linkifyUrls(presenter, ClickableSpanData.create(note.getValue())));
        }
    }

    public final class TokenIdHolder extends NftItemHolder {
        public TokenIdHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindNote(Note note) {
            super.bindNote(note);
            setSubtitle(note.getValue());
            // Token ids use the dark grey color, resolved from a theme attribute.
            setSubtitleColor(R.attr.textDarkGrey);
        }
    }

    public final class PublisherHolder extends NftItemHolder {
    public static void onPublisherClick(PublisherHolder target, View view) {
        target.onClick(view);
    }

        /**
         * Styling is applied once per holder rather than on each bind: a blue subtitle limited to
         * one line, and a click listener on the whole row.
         */
        public PublisherHolder(@NonNull ViewGroup parent) {
            super(parent);
            setSubtitleColor(R.attr.textDarkBlue);
            if (subtitleView != null) {
                subtitleView.setMaxLines(1);
            }
            itemView.setOnClickListener(this::onClick);
        }

        /**
         * Opens UserInfoActivity for the shared publisher only when a publisher is set and the
         * attached context is non-null; that context is cast to Activity.
         */
        private void onClick(View view) {
            if (publisher != null) {
                Activity context = (Activity) getAttachedContext();
                if (context != null) {
                    UserInfoActivity.startWithUser(context, publisher);
                }
            }
        }

        /**
         * The end arrow is always set. When a publisher is known, the drawables are set again with
         * a verified icon at the start for an official publisher, where 0 means no start icon.
         */
        @Override
        public final void bindNote(Note note) {
            super.bindNote(note);
            setSubtitle(note.getValue());
            if (subtitleView != null) {
                subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_inline_next_16px, 0);
            }
            if (publisher != null) {
                @DrawableRes int drawableStartRes = publisher.isOfficial() ? R.drawable.ic_verified_16px : 0;
                if (subtitleView != null) {
                    subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStartRes, 0, R.drawable.ic_inline_next_16px, 0);
                }
            }
        }
    }

    public final class DefaultHolder extends NftItemHolder {
        public DefaultHolder(@NonNull ViewGroup parent) {
            super(parent);
        }
    }
}
