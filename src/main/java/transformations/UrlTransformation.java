/*
 * Glide calls transform on a loaded bitmap to draw the QR code of url around it. The cache key,
 * equals and hashCode all depend only on url, so images for different urls are cached and reused
 * apart.
 */
package transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.qrimage.QrBitmapFactory;

/**
 * Turns the loaded image into the QR code of {@link #url}, with the image as its centre logo.
 */
public final class UrlTransformation extends BitmapTransformation {

    public String url;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap code = QrBitmapFactory.renderQrCode(url, toTransform, 0.2f, null);
        // When rendering yields no code, the loaded image is returned unchanged instead of
        // nothing.
        return code == null ? toTransform : code;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("UrlTransformation" + url).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // String.valueOf lets a null url compare without throwing, so two transformations without
        // a url count as equal.
        return o instanceof UrlTransformation && String.valueOf(url).equals(String.valueOf(((UrlTransformation) o).url));
    }

    @Override
    public int hashCode() {
        return String.valueOf(url).hashCode();
    }
}
