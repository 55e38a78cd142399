/*
 * Builds a button-like item from an inflated layout: a colored background image, a type icon and a
 * caption below. Defaults come from a theme color, no icon resource and empty text; styled
 * attributes override them when the view is created from XML. Only the caption can be changed
 * afterwards, through setBottomText.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;

import uiutils.ColorUtils;

public class TransactionItemInfoBtn extends ConstraintLayout {

    public final TextView bottomTextView;

    public TransactionItemInfoBtn(@NonNull Context context) {
        this(context, null);
    }

    public TransactionItemInfoBtn(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionItemInfoBtn(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        // Default background color resolved from the current theme, used when the XML sets no
        // color.
        int defaultColor = ColorUtils.getColor(getContext(), R.attr.process_complete_list_expandable_adapter_tint_color_3);
        int defaultDrawableRes = 0;
        CharSequence defaultText = "";

        // Inflation comes before the findViewById calls, since those views exist only after the
        // layout is attached to this.
        inflate(context, R.layout.view_transaction_item_info_btn, this);
        ShapeableImageView btnImgView = findViewById(R.id.btnImgView);
        ImageView invoiceTypeImgView = findViewById(R.id.invoiceTypeImgView);

        bottomTextView = findViewById(R.id.bottomTextView);

        if (attrs != null) {
            TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.TransactionItemInfoBtn);
            // Attribute index 0 is the background color, index 1 the icon resource and index 2 the
            // caption; the icon resource stays 0 when it is absent.
            defaultColor = tArray.getColor(0, defaultColor);
            defaultDrawableRes = tArray.getResourceId(1, 0);
            // TypedArray.getText returns null when the attribute is absent, which replaces the
            // empty default text.
            defaultText = tArray.getText(2);
            tArray.recycle();
        }

        btnImgView.setBackgroundColor(defaultColor);
        invoiceTypeImgView.setImageResource(defaultDrawableRes);
        bottomTextView.setText(defaultText);

        invalidate();
    }

    public void setBottomText(String text) {
        bottomTextView.setText(text);
    }
}
