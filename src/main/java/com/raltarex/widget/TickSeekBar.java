/*
 * Wraps a VerticalSeekBar in a FrameLayout and draws one text label beside each tick. init builds
 * the inner bar, applies styled attributes, adds the bar and calls computeTicks. computeTicks asks
 * the TickAdapter for each tick's text and size and records the widest and tallest label.
 * onMeasure widens the layout by that widest label plus tickMarkOffset and shortens the bar by the
 * tallest. dispatchDraw places each label at its tick's height and colors the one whose index
 * equals the current progress, and progress changes just trigger a redraw.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.raltarex.sdks.R;

import java.util.ArrayList;

/**
 * Vertical SeekBar with a text label drawn beside each tick.
 */
public class TickSeekBar extends FrameLayout {

    public static final int ZERO = 0;
    public Drawable background;
    /**
     * Number of tick steps; computeTicks builds max + 1 labels, indices 0 to max inclusive. It is
     * 3 when the attribute is absent but attrs exist, and stays 0 when there are no attrs.
     */
    public int max;
    /**
     * One TickInfo per tick index, cleared and rebuilt by each computeTicks call.
     */
    public final ArrayList ticks = new ArrayList<>();
    public TextPaint textPaint;
    public VerticalSeekBar seekBar;

    public int txtColor;
    public int selectedTxtColor;

    public float tickMarkOffset = 0;

    /**
     * The largest label bounds seen so far. computeTicks only raises them and never resets them,
     * so they keep earlier maxima after the adapter changes.
     */
    public float maxTextWidth = 0;
    public float maxTextHeight = 0;
    public TickAdapter adapter;

    /**
     * Redraws on every progress change, so the selected label color follows the thumb.
     */
    public final SeekBar.OnSeekBarChangeListener progressListener = new VerticalSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    public TickSeekBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public TickSeekBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TickSeekBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(@NonNull Context context, AttributeSet attrs) {
        // The bar is created before attributes are read, because setMax, setThumb and the other
        // setters do nothing while seekBar is null.
        seekBar = new VerticalSeekBar(context, attrs);

        // Without attrs, max, both text colors and tickMarkOffset stay 0 and there is no
        // background.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickSeekBar);
            tickMarkOffset = a.getDimensionPixelSize(R.styleable.TickSeekBar_tickOffset, 0);
            background = a.getDrawable(R.styleable.TickSeekBar_background);

            selectedTxtColor = a.getColor(R.styleable.TickSeekBar_selectedTxtColor, Color.BLUE);
            txtColor = a.getColor(R.styleable.TickSeekBar_txtColor, Color.BLACK);

            max = a.getInt(R.styleable.TickSeekBar_max, 3);
            setMax(max);

            Drawable thumb = a.getDrawable(R.styleable.TickSeekBar_thumb);
            if (thumb != null) {
                setThumb(thumb);
            }
            Drawable progress = a.getDrawable(R.styleable.TickSeekBar_progressDrawable);
            // Passed on even when null, whereas the thumb above is replaced only when one is
            // given.
            setProgressDrawable(progress);
            int thumbOffset = a.getDimensionPixelOffset(R.styleable.TickSeekBar_thumbOffset, 0);
            setThumbOffset(thumbOffset);

            a.recycle();
        }

        // Full height and wrapped width, pinned to the start edge so the labels have room on its
        // right.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        addView(seekBar, params);

        // The paint must exist before computeTicks below measures label text with it.
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.BLACK);
        }

        setSplitTrack(false);
        seekBar.setOnSeekBarChangeListener(progressListener);

        computeTicks();
        invalidate();
    }

    public void setTickMarkOffset(float tickMarkOffset) {
        this.tickMarkOffset = tickMarkOffset;
    }

    /**
     * With no adapter set, this creates a default TickAdapter, which gives empty text and size 16.
     * Empty text has zero-size bounds, so the maxima stay unchanged.
     */
    public final void computeTicks() {
        if (adapter == null) {
            adapter = new TickAdapter();
        }
        if (!ticks.isEmpty()) {
            ticks.clear();
        }
        for (int i = 0; i <= max; i++) {
            Rect bounds = new Rect();
            TickInfo tick = new TickInfo();

            String tickText = adapter.getTickText(i);
            float textSize = adapter.getTextSize(i);

            //dial text
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().getDisplayMetrics());
            // textSize is now in pixels, for example 16 sp becomes 32 px at a scale density of 2.
            // That pixel value is stored for dispatchDraw.
            tick.textSize = textSize;
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(tickText, 0, tickText.length(), bounds);
            //keep the largest text size to reserve place for the labels
            if (bounds.width() > maxTextWidth) {
                maxTextWidth = bounds.width();
            }
            if (bounds.height() > maxTextHeight) {
                maxTextHeight = bounds.height();
            }
            ticks.add(tick);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The background fills from the origin to the clip's right and bottom edges and is drawn
        // first, so the labels and the bar appear on top.
        if (background != null) {
            Rect r = canvas.getClipBounds();
            background.setBounds(0, 0, r.right, r.bottom);
            background.draw(canvas);
        }
        // integer division, as the step is computed in whole pixels
        float tickStep = (seekBar.getMeasuredHeight() - seekBar.getThumb().getIntrinsicHeight()) / seekBar.getMax();

        // The bar's max must be non-zero for the integer division above. For example, a measured
        // height of 300, a 40 px thumb and max 4 give 260 / 4 = 65 px per tick.
        for (int i = 0; i < ticks.size(); i++) {
            Rect bounds = new Rect();
            TickInfo tick = (TickInfo) ticks.get(i);
            // Text comes from the adapter again by index while size comes from the cached
            // TickInfo, so changed adapter text shows without computeTicks but sizes do not.
            String tickText = adapter.getTickText(i);

            //dial text
            textPaint.setColor(seekBar.getProgress() == i ? selectedTxtColor : txtColor);
            textPaint.setTextSize(tick.textSize);
            textPaint.getTextBounds(tickText, 0, tickText.length(), bounds);

            //draw text in the correct pos
            float posY = tickStep * (seekBar.getMax() - i) + (bounds.height() + seekBar.getThumb().getIntrinsicHeight() / 2);
            // Labels start past the bar's width, shifted further by the thumb bounds' centerY and
            // by tickMarkOffset.
            float posX = seekBar.getWidth() + seekBar.getThumb().getBounds().centerY() + tickMarkOffset;

            canvas.drawText(tickText, posX, posY, textPaint);
        }
        //draw seekBar to canvas
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Counts the bar's width and both the bar's and this layout's side padding. A 48 px bar,
        // no padding, a 30 px label and offset 8 give 86.
        int width = seekBar.getMeasuredWidth() + seekBar.getPaddingRight() + seekBar.getPaddingLeft() + getPaddingLeft() + getPaddingRight();
        if (maxTextWidth > 0) {
            width += maxTextWidth + tickMarkOffset;
        }

        if (maxTextHeight > 0) {
            // This only edits the bar's layout params, shortening its height by the tallest label
            // so the end labels fit.
            seekBar.getLayoutParams().height = (int) (getMeasuredHeight() - maxTextHeight);
        }

        // Height is kept as the FrameLayout measured it; only the width is replaced.
        setMeasuredDimension(width, getMeasuredHeight());
    }

    public void setCurrentTick(int sts) {
        if (seekBar != null) {
            // Tick index maps straight to progress, and the change reaches progressListener, which
            // redraws.
            seekBar.setProgress(sts);
        }
    }

    public void setMax(int max) {
        if (seekBar != null) {
            // Only the inner bar changes; the max field and the tick list keep their values from
            // init.
            seekBar.setMax(max);
        }
    }

    public void setProgressDrawable(Drawable progress) {
        if (seekBar != null) {
            seekBar.setProgressDrawable(progress);
        }
    }

    public void setThumb(Drawable thumb) {
        if (seekBar != null) {
            seekBar.setThumb(thumb);
        }
    }

    public void setThumbOffset(int thumbOffset) {
        if (seekBar != null) {
            seekBar.setThumbOffset(thumbOffset);
        }
    }

    public void setSplitTrack(boolean splitTrack) {
        if (seekBar != null) {
            seekBar.setSplitTrack(splitTrack);
        }
    }

    public void setAdapter(TickAdapter adapter) {
        // Ticks are rebuilt at once so new sizes are measured, but no redraw or re-measure is
        // requested here.
        this.adapter = adapter;
        computeTicks();
    }

    public void setOnTickSelectedListener(OnTickSelectedListener onTickSelectedListener) {

    }

    public abstract static class OnTickSelectedListener {

    }

    /**
     * Per-tick data cached by computeTicks: the label size already converted to pixels.
     */
    public static final class TickInfo {
        public float textSize;
    }

    /**
     * Default label source: empty text and 16 sp at every position.
     */
    public static final class TickAdapter {

        public String getTickText(int position) {
            return "";
        }

        public float getTextSize(int position) {
            float size = 16f;

            return size;
        }
    }
}
