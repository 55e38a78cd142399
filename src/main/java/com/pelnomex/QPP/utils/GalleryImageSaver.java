/*
 * Saves a bitmap as a quality-100 JPEG in the shared pictures area, choosing the write path by
 * platform level. Before Android 10 it writes a file under the public Pictures directory and asks
 * the media scanner to index it. From Android 10 on it inserts a MediaStore row and streams into
 * that row's URI. It returns true on success, and false on a refused insert or any caught
 * exception.
 */
package com.pelnomex.QPP.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/*
 *
 * android 10 以上需要使用到別的儲存位置
 *
 */
public final class GalleryImageSaver {

    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion < Build.VERSION_CODES.Q) {
                // Creates a Pictures subfolder inside the public Pictures directory, so files land
                // in Pictures/Pictures.
                File mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Pictures");
                if (!mediaDir.exists()) {
                    mediaDir.mkdirs();
                }
                // FileOutputStream truncates an existing file, so a second save with the same name
                // overwrites the first.
                File file = new File(mediaDir.getPath() + File.separator + fileName + ".jpeg");
                try (FileOutputStream output = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                // Without the scan, gallery apps would not list the new file until the system
                // indexes it by itself.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            } else {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpeg");
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH is a MediaStore column from Android 10 on, which this branch
                // guarantees.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");
                // A null URI means the provider refused the insert, and that is reported as
                // failure.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri != null) {
                    // Try-with-resources closes the stream. An exception thrown here reaches the
                    // outer handler and returns false.
                    try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                } else {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
