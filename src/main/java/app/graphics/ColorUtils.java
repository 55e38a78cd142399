/*
 * Static colour helpers: conversion from CIE XYZ to a packed sRGB int, alpha compositing of one
 * colour over another, and replacing a colour's alpha byte.
 */
package app.graphics;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public final class ColorUtils {

    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    @ColorInt
    public static int xyzToRgb(final double x, final double y, final double z) {
        // The inputs use a 0..100 scale, so the matrix result is divided by 100 to give linear RGB
        // in roughly 0..1.
        double rd = (3.2406 * x - 1.5372 * y - 0.4986 * z) / 100.0;
        double gd = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
        double bd = (0.0557 * x - 0.2040 * y + 1.0570 * z) / 100.0;

        // Applies the sRGB transfer curve: a power curve above 0.0031308 and a straight linear
        // segment below it.
        rd = rd > 0.0031308 ? 1.055 * Math.pow(rd, 1.0 / 2.4) - 0.055 : 12.92 * rd;
        gd = gd > 0.0031308 ? 1.055 * Math.pow(gd, 1.0 / 2.4) - 0.055 : 12.92 * gd;
        bd = bd > 0.0031308 ? 1.055 * Math.pow(bd, 1.0 / 2.4) - 0.055 : 12.92 * bd;

        // Clamp each channel to 0..255
        int r = (int) Math.round(rd * 255);
        int g = (int) Math.round(gd * 255);
        int b = (int) Math.round(bd * 255);
        // Out-of-gamut XYZ input can produce channels below 0 or above 255. A channel computed as
        // -3 becomes 0.
        return Color.rgb(r < 0 ? 0 : Math.min(r, 255),
                g < 0 ? 0 : Math.min(g, 255),
                b < 0 ? 0 : Math.min(b, 255));
    }

    @ColorInt
    public static int blendColors(@ColorInt int color1, @ColorInt int color2) {
        final int overlayAlpha = Color.alpha(color2);
        final int backgroundAlpha = Color.alpha(color1);
        // Combines the two alphas as 255 - (255-a1)(255-a2)/255. With both alphas at 128 this is
        // 255 - 127*127/255 = 255 - 63 = 192.
        final int a = 255 - (255 - backgroundAlpha) * (255 - overlayAlpha) / 255;
        final int r = blendChannel(Color.red(color1), backgroundAlpha,
                Color.red(color2), overlayAlpha, a);
        final int g = blendChannel(Color.green(color1), backgroundAlpha,
                Color.green(color2), overlayAlpha, a);
        final int b = blendChannel(Color.blue(color1), backgroundAlpha,
                Color.blue(color2), overlayAlpha, a);
        return Color.argb(a, r, g, b);
    }

    public static int blendChannel(int c1, int a1, int c2, int a2, int a) {
        // When both colours are fully transparent, the combined alpha is 0. Returning 0 here
        // avoids dividing by zero below.
        if (a == 0) return 0;

        // The overlay channel is weighted by its alpha, and the background channel by its alpha
        // times the share of the overlay that lets it through. The sum is then divided by the
        // combined alpha, with integer truncation.
        return (c2 * 255 * a2 + c1 * a1 * (255 - a2)) / (a * 255);
    }

    @ColorInt
    public static int withAlpha(@ColorInt final int color, final int alpha) {
        if ((alpha < 0) || (alpha > 255)) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the RGB bytes and writes alpha into the top byte, so alpha must already be in
        // 0..255.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
