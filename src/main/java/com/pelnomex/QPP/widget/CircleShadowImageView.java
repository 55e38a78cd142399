/*
 * Draws a soft shadow disc under the image, shifted down by 2 dp, and clips the image to a circle
 * inset by that same offset so the shadow's lower edge shows beneath it. The shadow paint and
 * offset are fixed at construction, and onDraw paints the shadow first, then sets the clip, then
 * draws the image.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import storage.AppContextHolder;
import uiutils.ScreenUtils;

public class CircleShadowImageView extends AppCompatImageView {

    public final float shadowRadius = 1f;
    public final Paint shadowPaint;
    public final int shadowOffset;

    public CircleShadowImageView(Context context,AttributeSet attrs) {
        super(context, attrs);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(0x20000000);  // 调整阴影颜色及透明度
        shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // dpToPx converts through the app-wide context in AppContextHolder, not the constructor's
        // context.
        shadowOffset = ScreenUtils.dpToPx(AppContextHolder.context, 2.0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;

        // The radius is half the width minus the offset plus the 1 px blur; with a 100 px wide
        // view and a 6 px offset that is 50 - 6 + 1 = 45 px, centred 6 px below the middle.
        canvas.drawCircle(centerX, centerY + shadowOffset, shadowRadius + width / 2f - shadowOffset, shadowPaint);
        Path clipPath = new Path();
        clipPath.addCircle(centerX, centerY, width / 2f -shadowOffset, Path.Direction.CCW);
        // The clip is set before super.onDraw, so only the image is cut to the circle while the
        // shadow already drawn stays whole.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
