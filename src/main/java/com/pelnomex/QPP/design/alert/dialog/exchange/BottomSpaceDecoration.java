/*
 * Adds extra space below the last row of the exchange list. The parent decoration is built with
 * zero padding, and the last row is found from the shared adapter's current item count each time
 * offsets are measured.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.PaddingItemDecoration;

final class BottomSpaceDecoration extends PaddingItemDecoration {
    public final ExchangeCommodityConfirmDialogAdapter.ExchangeCommodityAdapter adapter;
    private final int bottomSpacing;

    public BottomSpaceDecoration(ExchangeCommodityConfirmDialogAdapter.ExchangeCommodityAdapter adapter, int bottomSpace) {
        super(0, 0, 0);
        this.adapter = adapter;
        this.bottomSpacing = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int selfAdapterPosition = parent.getChildAdapterPosition(view);
        int last = adapter.getItemCount() - 1;
        // With the two-row adapter the last index is 1, so only the second row gets bottomSpacing.
        // The assignment overwrites any bottom offset that super set.
        if (selfAdapterPosition == last) {
            outRect.bottom = bottomSpacing;
        }
    }
}
