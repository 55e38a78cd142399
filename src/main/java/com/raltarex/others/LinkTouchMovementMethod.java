/*
 * Lets a TextView react to touches only on a clickable span's text. Each touch is mapped to a
 * character offset, and that offset is looked up for a ClickableSpan; only a hit goes on to
 * LinkMovementMethod's link handling. A miss is handed to the view's accessibility parent and
 * reported as unhandled, so taps on plain text reach the surrounding layout.
 */
package com.raltarex.others;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public final class LinkTouchMovementMethod extends LinkMovementMethod {
    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (!(widget.getText() instanceof Spanned)) {
            return false;
        }
        // A null event gets offset -1, which makes the span lookup below yield nothing.
        final int off       = event != null ? getOffsetForEvent(widget, event) : -1;
        final ClickableSpan clickable = off >= 0 ? findClickable((Spanned) widget.getText(), off) : null;
        if (clickable == null) {
            // 没有可点击的链接，把事件交给父节点处理。
            final ViewParent parent = widget.getParentForAccessibility();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).onTouchEvent(event);
            }
            return false;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
    /**
     * Converts the touch point to layout coordinates by removing padding and adding scroll, then
     * returns the character offset under it. It returns -1 when the point lies outside the drawn
     * text of its line or falls in the ellipsized tail.
     */
    private static int getOffsetForEvent(TextView widget, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        final Layout layout = widget.getLayout();
        final int    line   = layout.getLineForVertical(y);
        // A point beside or past the drawn text of the line counts as a miss, so tapping blank
        // space to the right of a short link does not fire it.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line) || y < layout.getLineTop(line) || y > layout.getLineBottom(line)) {
            return -1;
        }
        final int offset        = layout.getOffsetForHorizontal(line, x);
        final int ellipsisCount = layout.getEllipsisCount(line);
        // Characters hidden behind an ellipsis cannot be hit.
        if (offset > widget.getText().length() - ellipsisCount) {
            return -1;
        }
        final float xLeft = layout.getPrimaryHorizontal(offset);
        // getOffsetForHorizontal returns the nearest character boundary, which can be the one
        // right of the touched glyph. If that boundary starts right of x, the method steps back
        // one so the offset names the character under the finger. E.g. x=52 between boundaries at
        // 48 and 56 may give the later offset, whose left edge 56 > 52, so offset-1 is returned.
        return xLeft <= x ? offset : offset - 1;
    }
    private static ClickableSpan findClickable(Spanned text, int offset) {
        if (offset < 0) {
            return null;
        }
        // Takes the spans covering the one character at offset; when several overlap, the first
        // one returned wins.
        final ClickableSpan[] spans = text.getSpans(offset, offset + 1, ClickableSpan.class);
        return spans == null || spans.length <= 0 ? null : spans[0];
    }
}
