package com.raltarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, one per page, the dot of the selected page filled and larger.
 */
public class IndicatorView extends View {

    public int pageCount;
    public int selected;
    public float dotSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setNoOfPages(int pageCount) {
        this.pageCount = pageCount;
        selected = Math.min(selected, Math.max(0, pageCount - 1));
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageCount * dotSize * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (dotSize * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - pageCount * dotSize * 2) / 2f + dotSize;
        for (int i = 0; i < pageCount; i++) {
            boolean active = i == selected;
            paint.setColor(active ? 0xFF1976D2 : 0xFFBDBDBD);
            canvas.drawCircle(start + i * dotSize * 2, getHeight() / 2f, active ? dotSize / 2 : dotSize / 3, paint);
        }
    }
}
