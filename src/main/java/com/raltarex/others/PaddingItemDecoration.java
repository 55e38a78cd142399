/*
 * Gives every RecyclerView item with a known adapter position the same left, top and bottom
 * spacing and no right spacing, using pixel values fixed at construction.
 */
package com.raltarex.others;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int top;
    public final int bottom;
    public PaddingItemDecoration(int left, int top, int bottom) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Views without an adapter position, such as ones being removed, keep whatever offsets
        // outRect already holds.
        if(parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION){
            outRect.left = left;
            outRect.top = top;
            outRect.right = 0;
            outRect.bottom = bottom;
        }
    }
}
