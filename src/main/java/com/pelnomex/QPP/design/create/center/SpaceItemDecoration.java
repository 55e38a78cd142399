/*
 * Adds vertical item spacing to a RecyclerView and gives the first adapter item a top offset of
 * twice the stored padding. Its parent receives the constructor's first argument, while the field
 * keeps the second.
 */
package com.pelnomex.QPP.design.create.center;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.PaddingItemDecoration;

public final class SpaceItemDecoration extends PaddingItemDecoration {
    public final int padding;

    public SpaceItemDecoration(int padding, int end) {
        super(0, padding, 0);
        this.padding = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The first item gets extra top spacing
        if (position == 0) {
            // This overwrites whatever top offset the parent set, and it applies only to adapter
            // position 0. For example, a padding of 8 gives a top of 16.
            outRect.top = padding * 2;
        }
    }
}
