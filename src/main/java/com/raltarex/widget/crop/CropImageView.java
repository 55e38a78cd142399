package com.raltarex.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in written for this project: the smallest working crop view. It shows the picked
 * image and, on request, writes the whole image, scaled to fit inside the requested size, to
 * the output uri. There is no movable crop window.
 */
public class CropImageView extends AppCompatImageView {
    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }

    /** Told when the image from setImageUriAsync is loaded, or failed to load. */
    public interface OnSetImageUriCompleteListener {
        default void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        }
    }

    /** Told when a crop requested through saveCroppedImage is written, or failed. */
    public interface OnCropImageCompleteListener {
        default void onCropImageComplete(CropImageView view, Uri output, Exception error) {
        }
    }

    public OnCropImageCompleteListener onCropImageCompleteListener;
    public OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        Exception error = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Unable to decode image: " + uri);
            }
            setImageBitmap(bitmap);
        } catch (Exception e) {
            error = e;
        }
        if (onSetImageUriCompleteListener != null) {
            onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, error);
        }
    }

    /** Writes the image to output, scaled to fit inside reqWidth x reqHeight when given. */
    public void saveCroppedImage(int reqWidth, int reqHeight, RequestSizeOptions options, Uri output,
                  Bitmap.CompressFormat format, int quality) {
        Exception error = null;
        try (OutputStream out = getContext().getContentResolver().openOutputStream(output)) {
            Bitmap result = bitmap;
            if (options != RequestSizeOptions.NONE && reqWidth > 0 && reqHeight > 0
                    && (result.getWidth() > reqWidth || result.getHeight() > reqHeight)) {
                float scale = Math.min(reqWidth / (float) result.getWidth(), reqHeight / (float) result.getHeight());
                result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(result.getWidth() * scale)),
                        Math.max(1, Math.round(result.getHeight() * scale)), true);
            }
            result.compress(format, quality, out);
        } catch (Exception e) {
            error = e;
        }
        if (onCropImageCompleteListener != null) {
            onCropImageCompleteListener.onCropImageComplete(this, output, error);
        }
    }
}
