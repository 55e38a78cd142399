/*
 * A centered horizontal row holding a text label followed by a loading indicator, which starts
 * hidden until callers show it with setLoadingVisibility. After each measure, the label's measured
 * height is passed to the indicator's setSize.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarex.sdks.R;
import com.raltarex.widget.recyclerviews.load.progressindicator.AVLoadingIndicatorView;

import androidx.core.content.ContextCompat;

public class LoadingButton extends LinearLayout {
    public final TextView textView;
    public final AVLoadingIndicatorView loadingView;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
        int loadingColor = Color.WHITE;
        CharSequence text = null;
        float textSize = 20;

        this.textView = new TextView(context);
        this.loadingView = new AVLoadingIndicatorView(context);

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
            // Both colors are read as resource references. getResourceId returns its default when
            // the attribute holds a literal color, so such a value ends up white.
            textColor = ContextCompat.getColorStateList(context, typedArray.getResourceId(R.styleable.LoadingButton_lb_textColor, android.R.color.white));
            loadingColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.LoadingButton_lb_loadingColor, android.R.color.white));
            text = typedArray.getText(R.styleable.LoadingButton_lb_text);
            // The dimension comes back in pixels and is applied with COMPLEX_UNIT_PX, so the
            // fallback of 20 also means 20 px.
            textSize = typedArray.getDimension(R.styleable.LoadingButton_lb_textSize, 20);
            typedArray.recycle();
        }

        addView(textView);
        addView(loadingView);

        this.loadingView.setIndicatorId(23);
        // The translation shifts the indicator 20 px to the right when drawn without changing its
        // measured position, leaving a gap after the text.
        this.loadingView.setTranslationX(20);

        setText(text);
        setTextColor(textColor);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        setGravity(Gravity.CENTER);
        setLoadingColor(loadingColor);
        setLoadingVisibility(GONE);


        setClickable(true);
    }

    public void setLoadingVisibility(int visible) {
        loadingView.setVisibility(visible);
    }

    public void setLoadingColor(int color) {
        loadingView.setIndicatorColor(color);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (null != textView && null != loadingView) {
            int textHeight = textView.getMeasuredHeight();
            // The height comes from the measure pass that just finished, so it reflects the
            // current text size and font.
            loadingView.setSize(textHeight);
        }
    }

    public void setTextColor(ColorStateList tint) {
        textView.setTextColor(tint);
    }
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public void setTextSize(float dp) {
        textView.setTextSize(dp);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The text view's enabled state selects the disabled color from a ColorStateList set
        // through setTextColor.
        textView.setEnabled(enabled);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int textRes) {
        textView.setText(textRes);
    }
}
