/*
 * Image view that, once setMask(true) has been called, wraps each non-null drawable it is given in
 * a two-layer stack with a translucent grey rectangle drawn over the image. The flag is read on
 * every setImageDrawable call, so changing it affects only images set afterwards.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelnomex.QPP.R;

import androidx.core.content.ContextCompat;

public class FilterImageView extends AppCompatImageView {

    public boolean masked = false;
    public FilterImageView(@NonNull Context context) {
        super(context);
    }

    public FilterImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterImageView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setMask(boolean useMask){
        masked = useMask;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Unmasked views and null drawables go straight to the default handling, so clearing the
        // image never builds a layer stack.
        if (!masked || drawable == null) {
            super.setImageDrawable(drawable);
            return;
        }
        try {
            Drawable[] layers = new Drawable[2];
            layers[0] = drawable;
            layers[1] = ContextCompat.getDrawable(getContext(), R.drawable.shape_grey_80_rect_none);
            // An alpha of 220 out of 255 keeps the overlay mostly opaque while the image still
            // shows through.
            layers[1].setAlpha(220);
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            layerDrawable.setPaddingMode(LayerDrawable.PADDING_MODE_STACK);
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
            layerDrawable.setLayerInset(1, 0, 0, 0, 0);
            drawable = layerDrawable;
        }catch (Exception e){
            e.printStackTrace();
        }
        super.setImageDrawable(drawable);
    }
}
