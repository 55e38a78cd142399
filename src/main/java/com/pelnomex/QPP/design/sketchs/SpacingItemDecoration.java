/*
 * Adds vertical gaps between RecyclerView rows. Every row gets the spacing below it, and the row
 * at adapter position 0 also gets twice the spacing above it.
 */
package com.pelnomex.QPP.design.sketchs;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View v, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, v, parent, state);

        int position = parent.getChildAdapterPosition(v);

        // Example: with a spacing of 8px, the first row gets 16px above it and 8px below it, and
        // later rows get only the 8px below.
        if (position == 0) {
            outRect.top = 2 * spacing;
        }

        outRect.bottom = spacing;
    }
}
