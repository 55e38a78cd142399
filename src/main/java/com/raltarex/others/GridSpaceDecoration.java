/*
 * Adds spacing around items of a RecyclerView that uses a GridLayoutManager. getItemOffsets asks
 * the span size lookup for each item's span size, column and row, and sets the left and right gaps
 * from them. It passes the bottom gap to applyBottomSpacing, which uses isIgnored and the
 * adapter's item count to decide whether the last or ignored items get it. A missing adapter or a
 * non-grid layout manager throws IllegalArgumentException.
 */
package com.raltarex.others;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    public enum IgnoreType {
        AFTER, BEFORE, NORMAL, NONE
    }
    public int spacing = 20;
    public boolean includeEdge = false;
    public final boolean includeLast = true;
    public final ArrayList<Integer> ignoredPositions = new ArrayList<>();
    public final IgnoreType ignoreType = IgnoreType.NONE;

    public GridSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * When firstColumn is false, the bottom gap is applied unconditionally; only items flagged by
     * that argument are checked for visibility, item count, the ignore rules and the last-item
     * rule.
     */
    public final void applyBottomSpacing(RecyclerView parent, View child, Rect r, boolean firstColumn) {
        if (firstColumn) {
            RecyclerView.Adapter a = parent.getAdapter();
            int position = parent.getChildAdapterPosition(child);

            boolean isDrawLimit = a == null || position >= a.getItemCount();
            boolean isLastItem = a == null || a.getItemCount() - 1 == position;

            // the last item only gets bottom spacing when includeLast or includeEdge is set
            if (child.isShown() && !isDrawLimit && !isIgnored(position) && (!isLastItem || includeLast || includeEdge)) {
                r.bottom = spacing;
            }

        } else {
            r.bottom = spacing;
        }
    }

    /**
     * AFTER and BEFORE compare the position against the first stored position only, while NORMAL
     * checks whether the position is in the list.
     */
    public final boolean isIgnored(int position) {
        return switch (ignoreType) {
            case AFTER -> ignoredPositions.size() > 0 && position > ignoredPositions.get(0);
            case BEFORE -> ignoredPositions.size() > 0 && position < ignoredPositions.get(0);
            case NORMAL -> ignoredPositions != null && ignoredPositions.contains(position);
            default -> false;
        };
    }

    @Override
    public final void getItemOffsets(Rect r, View v, RecyclerView p, RecyclerView.State s) {
        super.getItemOffsets(r, v, p, s);

        RecyclerView.LayoutManager lm = p.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            if (p.getAdapter() == null) {
                throw new IllegalArgumentException("adapter is null");
            }

            GridLayoutManager manager = (GridLayoutManager) lm;
            int total = manager.getSpanCount();
            int index = p.getChildAdapterPosition(v);
            int count = manager.getSpanSizeLookup().getSpanSize(index);

            int column = manager.getSpanSizeLookup().getSpanIndex(index, total);
            int row = manager.getSpanSizeLookup().getSpanGroupIndex(index, total);

            // True when the span size is a multiple of the span count: with span count 3, a span
            // size of 3 (a full-row item) gives true and a span size of 1 gives false.
            boolean isFirstColumn = count % total == 0;

            if (includeEdge) {
                // With span count 3 and spacing 20, columns 0, 1 and 2 get left/right gaps of
                // 20/10, 10/10 and 10/20, so each inner gap adds up to 20 like the outer edges;
                // flagged items get 20 on both sides.
                r.left = isFirstColumn || column == 0 ? spacing : spacing / 2;
                r.right = isFirstColumn || column == total - 1 ? spacing : spacing / 2;

                if (row == 0) {
                    r.top = spacing;
                }
                applyBottomSpacing(p, v, r, isFirstColumn);

            } else {
                // Without edges, outer sides get 0 and inner sides get half: with spacing 20 and
                // three columns, the gaps are 0/10, 10/10 and 10/0, and flagged items get 0 on
                // both sides.
                r.left = column != 0 && !isFirstColumn ? spacing / 2 : 0;
                r.right = column != total - 1 && !isFirstColumn ? spacing / 2 : 0;

                applyBottomSpacing(p, v, r, isFirstColumn);
            }
        } else {
            throw new IllegalArgumentException("only support gridlayoutManager");
        }
    }
}
