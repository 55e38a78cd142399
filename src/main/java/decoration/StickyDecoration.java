/*
 * Each row that opens a group gets groupHeight of extra space above it, and onDrawOver paints
 * group headers into that space. The group of the top visible row is painted pinned at the list's
 * top padding, shifted up when the next group's header reaches it. Headers are inflated, bound,
 * measured and laid out on a group name's first draw, then kept in one of two ViewCaches: one for
 * in-list headers, one for the pinned header. renderAdapter and groupHeight must be set before the
 * list lays out or draws.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;

import decorationcache.ViewCache;
import decorationprovider.ItemProvider;

/**
 * Draws a group header above the first row of each group, and keeps the header of the group at
 * the top of the list pinned there until the next group's header pushes it up.
 */
public final class StickyDecoration extends RecyclerView.ItemDecoration {
    public ViewCache<View> headerCache;
    public ViewCache<View> stickyHeaderCache;
    public ItemProvider renderAdapter;
    public Paint paint;
    public int groupHeight;

    /**
     * True when the row at position opens its group, so a header stands above it.
     */
    public boolean isStickyHeader(int position, RecyclerView parent) {
        // Views being removed or animated report position -1 and get no header.
        if (position < 0) return false;
        String group = renderAdapter.getGroupName(position);
        if (group == null) return false;
        // Position 0 opens the first group; any other row opens one when its group name differs
        // from the row before it.
        return position == 0 || !group.equals(renderAdapter.getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the space is reserved here; the header itself is painted in onDrawOver.
        if (isStickyHeader(parent.getChildAdapterPosition(view), parent)) outRect.top = groupHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int stickyTop = parent.getPaddingTop();
        String stickyGroup = null;
        int stickyOffset = 0;
        // The first child with a group names the pinned group; the loop then looks for the next
        // group's header to work out the push offset.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String group = position < 0 ? null : renderAdapter.getGroupName(position);
            if (group == null) continue;
            if (stickyGroup == null) {
                stickyGroup = group;
                continue;
            }
            // The first header below the pinned one pushes it up once they meet.
            if (!group.equals(stickyGroup) && isStickyHeader(position, parent)) {
                int headerTop = child.getTop() - groupHeight;
                // With groupHeight 40, stickyTop 0 and the next header row's top at 60, headerTop
                // is 20, below 40, so the offset is 20 - 0 - 40 = -20 and the pinned header is
                // drawn half out of view.
                if (headerTop < stickyTop + groupHeight) stickyOffset = headerTop - stickyTop - groupHeight;
                break;
            }
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // In-list headers are drawn only below the pinned slot; at or above the top the pinned
            // header takes their place.
            if (isStickyHeader(position, parent) && child.getTop() - groupHeight > stickyTop) {
                drawHeader(canvas, headerCache, renderAdapter.getGroupName(position), parent, left, right, child.getTop() - groupHeight);
            }
        }
        if (stickyGroup != null) {
            // Drawn last so it covers any in-list header beneath it.
            drawHeader(canvas, stickyHeaderCache, stickyGroup, parent, left, right, stickyTop + stickyOffset);
        }
    }

    public void drawHeader(Canvas canvas, ViewCache<View> cache, String group, RecyclerView parent, int left, int right, int top) {
        View header = cache.get(group);
        // Looked up by group name; the text is set only here, on the first draw of that name.
        if (header == null) {
            header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_book_header, parent, false);
            ((TextView) header.findViewById(R.id.transaction_book_group_time)).setText(group);
            // Measured exactly to the list's width inside its padding and to groupHeight, then
            // laid out at the origin; the canvas translate places it.
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, right - left, groupHeight);
            cache.put(group, header);
        }
        int save = canvas.save();
        // The clip keeps a header pushed past the top from drawing over the list's padding.
        canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        canvas.translate(left, top);
        header.draw(canvas);
        // Restoring undoes this header's clip and translate before the next draw.
        canvas.restoreToCount(save);
    }
}
