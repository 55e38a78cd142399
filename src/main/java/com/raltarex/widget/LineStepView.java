/*
 * Draws a row of step bars. The current step is a full-width bar with its label above it, and
 * every other step is a half-width bar; bars up to the current one use the selected color and
 * later ones the normal color. As a ViewPager page change listener, it takes the selected page as
 * the current step. onMeasure derives stepWidth and builds one centered StaticLayout per label,
 * and onDraw reads both. Setters that change those inputs therefore request a layout, while a new
 * current step needs only a redraw.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raltarex.sdks.R;

import java.util.ArrayList;

public class LineStepView extends View implements ViewPager.OnPageChangeListener {

    /**
     * This is the full bar width. onMeasure recomputes it from an exact width.
     */
    public int stepWidth = 0;
    public int stepHeight = 0;

    public int cornerRadius = 0;

    public int spacing;
    public ColorStateList selectedColor;
    public ColorStateList normalColor;

    public int stepSize = 0;
    /**
     * Index of the current step: steps up to and including it are drawn selected, and only it gets
     * full width and a label. An index outside 0..stepSize-1 leaves every bar at half width.
     */
    public int stepNumber = 0;
    /**
     * Gap in pixels between the label area and the bars.
     */
    public int offsetText = 0;

    public float stepTextSize = 16f;

    public String[] stepDisplayValues = null;

    public final Paint normalPaint;
    public final Paint selectedPaint;
    public final TextPaint textPaint;

    public final ArrayList<StaticLayout> stepLayouts = new ArrayList<>();

    public int textHeight;

    public LineStepView(Context context) {
        this(context, null);
    }

    public LineStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LineStepView);
            stepSize = typedArray.getInt(R.styleable.LineStepView_step_size, 0);
            selectedColor = typedArray.getColorStateList(R.styleable.LineStepView_selected_color);
            stepTextSize = typedArray.getDimension(R.styleable.LineStepView_step_text_size, 16);
            offsetText = typedArray.getDimensionPixelSize(R.styleable.LineStepView_step_offset_text, dpToPx(0));
            normalColor = typedArray.getColorStateList(R.styleable.LineStepView_normal_color);
            spacing = typedArray.getDimensionPixelSize(R.styleable.LineStepView_spacing, dpToPx(6));
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.LineStepView_step_corner, 0);
            stepHeight = typedArray.getDimensionPixelSize(R.styleable.LineStepView_step_Height, dpToPx(3));
            stepWidth = typedArray.getDimensionPixelSize(R.styleable.LineStepView_step_Width, dpToPx(15));
            stepNumber = typedArray.getInt(R.styleable.LineStepView_step_number, 0);
            int textArrayId = typedArray.getResourceId(R.styleable.LineStepView_step_values, 0);
            if (textArrayId != 0) {
                stepDisplayValues = typedArray.getResources().getStringArray(textArrayId);
            }
            typedArray.recycle();
        }

        normalPaint = new Paint();
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        // Only the default color of each ColorStateList is used. The text takes the selected
        // color, and gray and blue are the fallbacks when no list is set.
        normalPaint.setColor(normalColor == null ? Color.GRAY : normalColor.getDefaultColor());

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor == null ? Color.BLUE : selectedColor.getDefaultColor());

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(selectedColor == null ? Color.BLUE : selectedColor.getDefaultColor());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < stepSize; i++) {
            int drawWidth = 0;
            if (i > 0) {
                // Each earlier step takes half a bar plus one spacing, and steps after the current
                // one are pushed a further half bar to make room for its extra width. With
                // stepWidth 112, spacing 6 and stepNumber 1, bars start at 0, 62 and 180 with
                // widths 56, 112 and 56.
                drawWidth += stepWidth / 2 * i;
                drawWidth += spacing * i;
            }
            if (i > stepNumber) {
                drawWidth += stepWidth / 2;
            }

            int drawTextWidth = drawWidth;

            // Bars sit below the tallest label plus offsetText, and labels are drawn from the top
            // edge.
            int baseLine = (textHeight + offsetText);

            if (stepLayouts.size() > 0 && i < stepLayouts.size()) {
                StaticLayout staticLayout = stepLayouts.get(i);
                if (i == stepNumber) {
                    // The canvas is shifted so that the layout, which draws from its own origin,
                    // lands at the bar's left edge. It is shifted back so later bars are
                    // unaffected.
                    canvas.translate(drawTextWidth, 0);
                    staticLayout.draw(canvas);
                    canvas.translate(-drawTextWidth, 0);
                }
            }

            int rectWidth = i == stepNumber ? stepWidth : (stepWidth / 2);

            RectF rectF = new RectF();
            rectF.set(drawWidth, baseLine, drawWidth + rectWidth, baseLine + stepHeight);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius,
                i > stepNumber ? normalPaint : selectedPaint);
        }
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds the result: 6 dp at density 2.75 is 16.5 + 0.5,
        // which gives 17 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Natural width is one full bar, stepSize - 1 half bars and the gaps between them. With
        // stepWidth 30, spacing 6 and 4 steps, that is 30 + 45 + 18 = 93.
        int w = (stepWidth + (stepWidth / 2) * (stepSize - 1) + (spacing * (stepSize - 1)));

        // Measure Width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : w;

        // Widths and labels are rebuilt on each measure at an exact width, so labels set since the
        // last pass are laid out. Under AT_MOST or UNSPECIFIED no labels are built.
        if (widthMode == MeasureSpec.EXACTLY) {
            // Solved from width = stepWidth + (stepSize - 1) * (stepWidth / 2 + spacing). With
            // width 300, spacing 6 and 4 steps, (300 - 18) * 2 / 5 gives 112, and 112 + 3 * 56 +
            // 18 = 298, slightly under 300 because of integer division.
            stepWidth = ((width - (spacing * (stepSize - 1))) * 2) / (stepSize + 1);

            if(stepDisplayValues != null){
                stepLayouts.clear();
                String maxLengthString = "";
                // The longest label is chosen by character count, not by measured width, and only
                // that label is used to fit the text size.
                for (String stepDisplayValue : stepDisplayValues) {
                    if (maxLengthString.length() < stepDisplayValue.length()) {
                        maxLengthString = stepDisplayValue;
                    }
                }
                Rect textBounds = new Rect();

                int tempStepTextSize = ((int) stepTextSize);
                textPaint.setTextSize(tempStepTextSize);
                textPaint.getTextBounds(maxLengthString, 0, maxLengthString.length(), textBounds);

                // The text shrinks 1px at a time until the longest label is more than 10px
                // narrower than stepWidth, or down to 1px. Because of the decrement order, it ends
                // 1px below the first size that fit.
                boolean fitToWidth = textBounds.width() + 10 < stepWidth;
                while (!fitToWidth && tempStepTextSize > 1) {
                    textPaint.setTextSize(tempStepTextSize);
                    textPaint.getTextBounds(maxLengthString, 0, maxLengthString.length(), textBounds);
                    tempStepTextSize--;
                    if (stepWidth - textBounds.width() > 10) {
                        fitToWidth = true;
                    }
                }

                textPaint.setTextSize(tempStepTextSize);

                for (String stepDisplayValue : stepDisplayValues) {
                    // Each label wraps within stepWidth and is centered there, with a line spacing
                    // multiplier of 1 and no extra spacing; its height feeds textHeight below.
                    final StaticLayout staticLayout = new StaticLayout(stepDisplayValue, textPaint, stepWidth,
                        Layout.Alignment.ALIGN_CENTER, 1, 0, true);
                    stepLayouts.add(staticLayout);
                }
            }

            w = width;
        }

        int maxTextHeight = 0;
        if(stepLayouts.size() > 0){
            for (StaticLayout staticLayout: stepLayouts) {
                maxTextHeight = Math.max(maxTextHeight ,staticLayout.getHeight());
            }
        }
        // This uses the layouts as built above in this pass.
        textHeight = maxTextHeight;
        // Natural height is the tallest label plus the bar thickness and the gap; with no labels
        // built, it is stepHeight + offsetText.
        int h = textHeight + stepHeight + offsetText;

        // Measure Height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : h;
        // This replaces the size set by super.onMeasure. A width mode other than exact reports the
        // natural width and leaves stepWidth unchanged.
        setMeasuredDimension(w, height);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The selected page becomes the current step.
        stepNumber = position;
        // stepNumber plays no part in measuring, so a redraw is enough, and postInvalidate can be
        // called from any thread.
        postInvalidate();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    public void setOffsetText(int offsetText) {
        this.offsetText = offsetText;
        requestLayout();
        postInvalidate();
    }

    /**
     * The setters of what onMeasure uses request a layout: label layouts and bar width are rebuilt
     * on the next measure.
     */
    public void setStepDisplayValues(String[] stepDisplayValues) {
        this.stepDisplayValues = stepDisplayValues;
        requestLayout();
        postInvalidate();
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
        postInvalidate();
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
        requestLayout();
        postInvalidate();
    }

    public void setStepTextSize(float stepTextSize) {
        this.stepTextSize = stepTextSize;
        requestLayout();
        postInvalidate();
    }
}
