/*
 * Base holder for NFT rows and section cards, built in one of two shapes: a line row with a title
 * and a value, or a collapsible card whose title shows and hides a container that hosts a child
 * view. The helper setters do nothing when the shape has no subtitle view. Subclasses call
 * bindNote or bindSection first to set the title, then fill their own views.
 */
package com.pelnomex.QPP.design.contents.nft.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.nfts.Section;

import uiutils.ColorUtils;
import android.view.LayoutInflater;

public class NftItemHolder extends RecyclerView.ViewHolder {
    /**
     * Runs after each fold animation. It flips the title's selected state and re-enables clicks,
     * so a second tap cannot start while an animation is still running.
     */
    public final AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animation) {
            if (titleView != null) {
                boolean selected = !titleView.isSelected();
                titleView.setSelected(selected);
                titleView.setClickable(true);

            }
        }
    };

    public final TextView titleView;
    /**
     * Only the line constructor sets this; it stays null for section cards, which is why the
     * setters check it.
     */
    public TextView subtitleView;
    /**
     * Only the card constructor sets this.
     */
    public FrameLayout container;

    public NftItemHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_section_line, parent, false));
        titleView = itemView.findViewById(R.id.titleView);
        subtitleView = itemView.findViewById(R.id.valueView);
    }

    public NftItemHolder(@NonNull ViewGroup parent, @NonNull View childView) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_section_parent, parent, false));
        titleView = itemView.findViewById(R.id.titleView);
        container = itemView.findViewById(R.id.container);
        container.addView(childView);

        // Selected marks the body as open. The first tap hides the container and the end listener
        // clears selected; the next tap shows it again and sets selected.
        titleView.setSelected(true);
        titleView.setOnClickListener(view -> {
            // fold or unfold the section body; the title flips its state once the animation ends
            titleView.setClickable(false);
            container.setVisibility(titleView.isSelected() ? View.GONE : View.VISIBLE);
            container.animate().alpha(1f).setListener(animationListener).start();
        });
    }

    public final void setSubtitle(CharSequence subtitle) {
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }

    /**
     * Takes a theme attribute, not a color value, and resolves it against the item's context.
     */
    public final void setSubtitleColor(@AttrRes int colorAttr) {
        if (subtitleView != null) {
            subtitleView.setTextColor(ColorUtils.resolveColor(itemView.getContext(), colorAttr));
        }
    }

    public void bindNote(Note note) {
        if (titleView != null) {
            titleView.setText(note.getType().getTitle());
        }
    }

    /**
     * Sets the section title with the type's icon at the start and the arrow selector at the end.
     */
    public void bindSection(Section section) {
        final Section.SectionType type = section.getType();
        if (titleView != null) {
            titleView.setText(type.getTitle());
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    type.getNftTitleDrawableId(), 0, R.drawable.selector_rotate_arrow_down, 0);
        }
    }
}
