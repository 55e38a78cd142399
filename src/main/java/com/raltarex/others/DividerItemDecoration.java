/*
 * Draws a drawable divider after each visible item of a RecyclerView that uses a
 * LinearLayoutManager: to the right of items when horizontal, below them when vertical.
 * getItemOffsets records the layout orientation in a shared field and reserves the divider's
 * intrinsic width or height. onDraw then paints the drawable into that reserved space. Both
 * methods consult shouldDraw, so the items that receive space are the ones that receive a divider.
 * onDraw relies on orientation having been set by an earlier getItemOffsets pass.
 */
package com.raltarex.others;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * AFTER skips items whose position is greater than the first ignored position, BEFORE skips
     * those less than it, NORMAL skips every listed position, and NONE skips nothing.
     */
    public enum IgnoreType {
        AFTER, BEFORE, NORMAL, NONE
    }
    public final Drawable divider;
    /**
     * Overwritten from the layout manager on each getItemOffsets call and read by onDraw, so a
     * value assigned by hand only lasts until the next layout pass.
     */
    public int orientation;
    public boolean includeLast = false;
    public IgnoreType ignoreType = IgnoreType.NONE;
    public final ArrayList<Integer> ignoredPositions = new ArrayList<>();

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Switches the mode to NORMAL on every call, so to use AFTER or BEFORE, assign ignoreType
     * after adding the position that acts as the boundary.
     */
    public final void addIgnoredPosition(int position) {
        ignoreType = IgnoreType.NORMAL;
        ignoredPositions.add(position);
    }

    /**
     * Returns true for a shown child whose adapter position is below the item count, is not
     * ignored by the current mode, and is not the last item unless includeLast is set; with 5
     * items, position 4 gets a divider only when includeLast is true.
     */
    public final boolean shouldDraw(RecyclerView parent, View child) {

        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);

        // A missing adapter makes both flags true, so no divider is drawn.
        boolean isDrawLimit = adapter == null || position >= adapter.getItemCount();
        boolean isLastItem = adapter == null || adapter.getItemCount() - 1 == position;

        if (child.isShown()) {
            boolean ignored = false;
            switch (ignoreType) {
                case AFTER -> {
                    if (ignoredPositions.size() > 0 && position > ignoredPositions.get(0)) {
                        ignored = true;
                    }
                }
                case BEFORE -> {
                    if (ignoredPositions.size() > 0 && position < ignoredPositions.get(0)) {
                        ignored = true;
                    }
                }
                case NORMAL -> {
                    if (ignoredPositions != null && ignoredPositions.contains(position)) {
                        ignored = true;
                    }
                }
            }
            return !ignored && !isDrawLimit && (!isLastItem || includeLast);
        } else {
            return false;
        }
    }

    @Override
    public final void getItemOffsets(Rect r, View v, RecyclerView p, RecyclerView.State s) {
        super.getItemOffsets(r, v, p, s);

        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other
        // layout manager throws ClassCastException.
        orientation = ((LinearLayoutManager) p.getLayoutManager()).getOrientation();
        if (!shouldDraw(p, v)) { return; }

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Only the trailing edge is offset, so the divider sits between this item and the
            // next.
            r.right = divider.getIntrinsicWidth();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            r.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (orientation == LinearLayoutManager.HORIZONTAL) {

            final RecyclerView.Adapter a = parent.getAdapter();
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int size = parent.getChildCount();

            for (int i = 0; i < size; i++) {
                View child = parent.getChildAt(i);

                if (shouldDraw(parent, child)) {

                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts at the child's right edge plus its right margin and is as
                    // wide as the drawable, filling the gap reserved in getItemOffsets; vertically
                    // it spans the parent's height inside its top and bottom padding.
                    final int left = child.getRight() + p.rightMargin;
                    final int right = left + divider.getIntrinsicWidth();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        } else if (orientation == LinearLayoutManager.VERTICAL) {

            final RecyclerView.Adapter a = parent.getAdapter();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int size = parent.getChildCount();
            for (int i = 0; i < size; i++) {

                View child = parent.getChildAt(i);
                if (shouldDraw(parent, child)) {

                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Mirrors the horizontal case: the divider starts below the child's bottom
                    // margin, is as tall as the drawable, and spans the parent's width minus its
                    // horizontal padding.
                    final int top = child.getBottom() + p.bottomMargin;
                    final int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
