/*
 * Wraps a FilterImageView with an optional frame image above it. init inflates the layout, then
 * reads two boolean attributes from the ArcImageView styleable: index 1 turns the image mask on
 * (default off) and index 0 shows the frame (default shown). After creation, the mask and drawable
 * are changed through the two setters, which pass straight to the image.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnomex.QPP.R;

public class WallPaperView extends ConstraintLayout {
    public FilterImageView image;
    public AppCompatImageView frame;

    public WallPaperView(Context context) {
        this(context, null);
    }

    public WallPaperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallPaperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {

        // A null attrs, passed by the single-argument constructor, still gives a TypedArray, so
        // the defaults below apply.
        TypedArray ar = getContext().obtainStyledAttributes(attrs, R.styleable.ArcImageView);

        // Attached to this so the image and frame ids can be found at once.
        LayoutInflater.from(getContext()).inflate(R.layout.view_wall_paper, this, true);

        image = (FilterImageView) findViewById(R.id.image);
        frame = (AppCompatImageView) findViewById(R.id.frame);

        image.setMask(ar.getBoolean(1, false));
        frame.setVisibility(ar.getBoolean(0, true) ? VISIBLE : GONE);
        ar.recycle();
    }

    public void setMask(boolean mask) {
        image.setMask(mask);
    }

    public void setImageDrawable(Drawable drawable) {
        image.setImageDrawable(drawable);
    }
}
