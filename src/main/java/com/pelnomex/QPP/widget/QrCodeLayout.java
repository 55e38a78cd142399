package com.pelnomex.QPP.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.qrimage.QrBitmapFactory;

/**
 * Shows a text as a QR code. With the mask on, a veil covers the code so it cannot be scanned.
 */
public class QrCodeLayout extends FrameLayout {

    public final ImageView codeView;
    public final View maskView;
    public String data;
    public Bitmap bitmap;

    public QrCodeLayout(Context context) {
        this(context, null);
    }

    public QrCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeView = new ImageView(context);
        codeView.setAdjustViewBounds(true);
        codeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(codeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        maskView = new View(context);
        maskView.setBackgroundColor(0xE6FFFFFF);
        maskView.setVisibility(GONE);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Encodes the text; an empty or null text clears the code. */
    public void setData(String data) {
        this.data = data;
        bitmap = data == null || data.isEmpty() ? null : QrBitmapFactory.renderQrCode(data, null, 0f, null);
        codeView.setImageBitmap(bitmap);
    }

    public void setMaskEnable(boolean enable) {
        maskView.setVisibility(enable ? VISIBLE : GONE);
    }
}
