/*
 * Adds extra space above the first adapter item of a RecyclerView only, taking its size from a
 * dimension resource.
 */
package com.raltarex.others;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import storage.AppContextHolder;

public final class TopSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int topSpace;
    public TopSpaceItemDecoration(int topSpaceId) {
        // Resolved once to whole pixels through AppContextHolder.context, which must be set before
        // construction.
        topSpace = AppContextHolder.context.getResources().getDimensionPixelSize(topSpaceId);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call clears the offsets, so every item other than position 0 gets none.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.top = topSpace;
        }
    }
}
