/*
 * Builds a vertical, centered layout holding an image, a line of text and an optional button.
 * initViews creates and configures all three in code, from XML attributes or, without attributes,
 * from built-in defaults. Public setters later adjust the children directly. Clicks are not
 * handled on the layout itself: setOnClickListener only stores the listener, and BtnClickListener
 * forwards each button click to it with the EmptyView as the source view. Tags set on the layout
 * are copied to the button.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.raltarex.sdks.R;

/**
 * 空状态页面布局：图片、文字和可选的按钮
 */
public class EmptyView extends LinearLayout {

    public TextView textView; // 文本
    public RatioImageView imageView; //显示的图片
    public LoadingButton button; //底部的button
    public boolean buttonEnabled; //是否显示button

    /**
     * Receives only button clicks, via BtnClickListener.
     */
    public OnClickListener onClickListener;

    /**
     * Rounds to the nearest pixel for positive values, e.g. 15dp at density 1.5 gives (int)(22.5 +
     * 0.5) = 23.
     */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * No attributes, so initViews takes its default branch.
     */
    public EmptyView(Context context) {
        super(context);
        initViews(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    public final void initViews(@NonNull Context context, AttributeSet attrs) {
        int img_width;
        int img_height;
        int text_width;
        int text_height;
        int button_width;
        int button_height;
        int img_drawable;
        int button_margin_top;
        int text_margin_top;
        int button_minWidth;
        int button_minHeight;

        float text_size;
        ColorStateList colorStateList;

        String text;

        // Children are created before any attribute is read, so the setters' null checks pass once
        // initViews has run.
        imageView = new RatioImageView(context);
        textView = new TextView(context);
        button = new LoadingButton(context);

        ColorStateList buttoncolorStateList;
        // -2 is LayoutParams.WRAP_CONTENT. The no-attributes branch never sets button_height, so
        // it keeps this value.
        button_width = -2;
        button_height = -2;
        String button_text;
        int button_text_size;
        int button_background;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
            // Dimensions read here are already in pixels, and the fallback 20 is also taken as
            // 20px.
            text_size = typedArray.getDimensionPixelSize(R.styleable.EmptyView_textSize, 20);
            //默认colorstateList
            colorStateList = ColorStateList.valueOf(Color.WHITE);
            if (typedArray.hasValue(R.styleable.EmptyView_textColor)) {
                colorStateList = typedArray.getColorStateList(R.styleable.EmptyView_textColor);
            }
            text = typedArray.getString(R.styleable.EmptyView_text);
            // Margins default to 20dp here but to 0 when no attributes are given.
            text_margin_top = (int) typedArray.getDimension(R.styleable.EmptyView_text_margin_drawable, dpToPx(context, 20));
            img_drawable = typedArray.getResourceId(R.styleable.EmptyView_imageDrawable, 0);
            // getLayoutDimension also accepts match_parent/wrap_content, returned as -1/-2.
            img_width = typedArray.getLayoutDimension(R.styleable.EmptyView_imageWidth, LayoutParams.WRAP_CONTENT);
            img_height = typedArray.getLayoutDimension(R.styleable.EmptyView_imageHeight, LayoutParams.WRAP_CONTENT);
            text_width = typedArray.getLayoutDimension(R.styleable.EmptyView_text_width, LayoutParams.WRAP_CONTENT);
            text_height = typedArray.getLayoutDimension(R.styleable.EmptyView_text_height, LayoutParams.WRAP_CONTENT);

            button_minWidth = (int) typedArray.getDimension(R.styleable.EmptyView_button_min_width, dpToPx(context, 200));
            button_minHeight = (int) typedArray.getDimension(R.styleable.EmptyView_button_min_height, dpToPx(context, 40));
            button_width = typedArray.getLayoutDimension(R.styleable.EmptyView_button_width, LayoutParams.MATCH_PARENT);
            button_height = typedArray.getLayoutDimension(R.styleable.EmptyView_button_height, LayoutParams.WRAP_CONTENT);
            button_text_size = typedArray.getDimensionPixelSize(R.styleable.EmptyView_button_txt_size, 20);
            button_text = typedArray.getString(R.styleable.EmptyView_button_text);
            button_background = typedArray.getResourceId(R.styleable.EmptyView_button_background, 0);
            button_margin_top = (int) typedArray.getDimension(R.styleable.EmptyView_button_margin_text, dpToPx(context, 20));
            buttoncolorStateList = ColorStateList.valueOf(Color.GRAY);
            if (typedArray.hasValue(R.styleable.EmptyView_button_textColor)) {
                buttoncolorStateList = typedArray.getColorStateList(R.styleable.EmptyView_button_textColor);
            }
            // Hidden by default; without attributes the field keeps its default false.
            buttonEnabled = typedArray.getBoolean(R.styleable.EmptyView_button_enable, false);
            typedArray.recycle();
        } else {
            button_text = "";
            button_background = 0;
            img_drawable = 0;
            img_width = LayoutParams.WRAP_CONTENT;
            img_height = LayoutParams.WRAP_CONTENT;
            text_size = 20;
            colorStateList = ColorStateList.valueOf(Color.WHITE);
            text = "";
            buttoncolorStateList = ColorStateList.valueOf(Color.GRAY);
            button_text_size = 20;

            text_width = LayoutParams.WRAP_CONTENT;
            text_height = LayoutParams.WRAP_CONTENT;
            text_margin_top = 0;
            button_margin_top = 0;

            button_minWidth = dpToPx(context, 200);
            button_minHeight = dpToPx(context, 40);
            button_width = LayoutParams.MATCH_PARENT;
        }


        /* image */
        LinearLayout.LayoutParams params = new LayoutParams(img_width, img_height);
        imageView.setLayoutParams(params);
        // Width over height of the layout values, which may be the -1/-2 sentinels: e.g. 200px by
        // 100px gives 2.0, and both WRAP_CONTENT gives -2 / -2 = 1.0.
        imageView.setRatio((float) img_width / img_height);
        imageView.invalidate();
        // img_drawable is 0 when no imageDrawable attribute is set or attrs is null.
        imageView.setImageResource(img_drawable);


        /* text */
        params = new LayoutParams(text_width, text_height);
        params.topMargin = text_margin_top;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        textView.setTextColor(colorStateList);
        // Raw pixels, matching the resolved attribute. setTextSize uses sp instead, so
        // setTextSize(20) does not match the default 20px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
        textView.setText(text);

        /* button */
        params = new LayoutParams(button_width, button_height);
        params.topMargin = button_margin_top;
        button.setLayoutParams(params);
        button.setTextColor(buttoncolorStateList);
        // Horizontal padding is half the button text size in px, e.g. 20px text gives 10px per
        // side. Vertical padding is a fixed 15dp.
        button.setPadding(button_text_size / 2, dpToPx(context, 15), button_text_size / 2, dpToPx(context, 15));
        button.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, button_text_size);
        button.setBackgroundResource(button_background);
        OnClickListener listener = new BtnClickListener();
        // The button always reports to BtnClickListener, which looks up the outer listener at
        // click time.
        button.setOnClickListener(listener);
        // Uses the field, which the attributes branch sets and which is otherwise false.
        button.setVisibility(buttonEnabled ? View.VISIBLE : View.GONE);
        button.setMinimumWidth(button_minWidth);
        button.setMinimumHeight(button_minHeight);
        setButtonText(button_text);
        /* this linear layout */
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(imageView);
        addView(textView);
        addView(button);
        invalidate();
    }

    public void setButtonEnable(boolean buttonEnable) {
        // Keeps buttonEnabled in step with the button's visibility. Disabled means GONE, so the
        // button takes no space.
        this.buttonEnabled = buttonEnable;
        button.setVisibility(buttonEnable ? View.VISIBLE : View.GONE);
    }

    public void setButtonText(@NonNull CharSequence buttonText) {
        if (button != null)
            button.setText(buttonText);
    }

    public void setButtonText(@StringRes int resId) {
        setButtonText(getContext().getString(resId));
    }

    public void setButtonTextSize(float txt_size) {
        if (button != null)
            button.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_size);
    }

    public void setButtonTextColor(int buttonTextColor) {
        if (button != null)
            button.setTextColor(buttonTextColor);
    }

    public void setButtonTextColor(ColorStateList colorStateList) {
        if (button != null)
            button.setTextColor(colorStateList);
    }


    public void setImageDrawable(@DrawableRes int drawable) {
        if (imageView != null)
            imageView.setImageResource(drawable);
    }

    public void setButtonLoadingVisibility(int visibility) {
        if (button != null)
            button.setLoadingVisibility(visibility);
    }

    public void setButtonBackGround(@DrawableRes int drawable) {
        if (button != null)
            button.setBackgroundResource(drawable);
    }

    public void setText(@StringRes int resId) {
        if (getContext() == null) return;
        // getString throws Resources.NotFoundException if resId is not a string resource.
        setText(getContext().getString(resId));
    }

    public void setText(CharSequence text) {
        if (textView != null)
            textView.setText(text);
    }

    public void setTextColor(@ColorInt int txt_color) {
        if (textView != null)
            textView.setTextColor(txt_color);
    }

    public void setTextColor(ColorStateList colorStateList) {
        if (textView != null)
            textView.setTextColor(colorStateList);
    }

    public void setTextSize(float txt_size) {
        if (textView != null)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_size);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // Copies the same tag to the button, so the button's getTag matches the layout's.
        button.setTag(tag);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Only stored, never passed to the superclass, so taps on the layout outside the button do
        // not reach it. Passing null stops forwarding.
        onClickListener = l;
    }

    public final class BtnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The null check lets the button be clicked before any listener is set. The callback
            // receives EmptyView.this, not the button.
            if (onClickListener != null)
                onClickListener.onClick(EmptyView.this);
        }
    }

}
