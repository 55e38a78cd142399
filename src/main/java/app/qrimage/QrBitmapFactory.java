/*
 * Renders text as a fixed 750 by 750 QR code bitmap, with black modules on white. It can also
 * paint a logo centered over the code, scaled so its width is logoPercent of the code's width. Any
 * exception is logged and yields null instead of a bitmap.
 */
package app.qrimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.king.logx.LogX;

import java.util.HashMap;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Description:二维码的Bitmap图片生成工具类
 */
public final class QrBitmapFactory {

    public static Bitmap renderQrCode(@NonNull String encodedForm, Bitmap logoBm, float logoPercent, HashMap hints) {

        Bitmap resultBm = null;
        int width = 750, height = 750;
        try {
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            QRCodeWriter codeWriter = new QRCodeWriter();
            BitMatrix matrix = codeWriter.encode(encodedForm, BarcodeFormat.QR_CODE, width, height, hints);
            int yuansize = width * height;
            int[] pixels = new int[yuansize];
            int y, x;
            for (y = 0; y < height; y++) {
                for (x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // The index is row-major, so pixel (x=3, y=2) lands at 2*750+3 = 1503. Set
                        // modules become opaque black and the rest opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap codeBm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            codeBm.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logoBm == null) return codeBm;
            // 获取图片的宽高

            width = codeBm.getWidth();
            height = codeBm.getHeight();
            int imageWidth = logoBm.getWidth();
            int imageHeight = logoBm.getHeight();
            // An empty code bitmap returns null. A logo with zero width or height returns the
            // plain code without a logo.
            if (width == 0 || height == 0) return null;
            if (imageWidth == 0 || imageHeight == 0) return codeBm;

            /*计算logo最大允许的长宽*/
            float maxAllowedWidth = logoPercent * width;
            /*计算缩放*/
            float scale = maxAllowedWidth / imageWidth;
            // 将logo图片按martix设置的信息缩放
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(codeBm, 0, 0, null);
                // Scaling about the center keeps the logo centered. For example, a 300-pixel logo
                // with logoPercent 0.2 gets scale 150/300 = 0.5, so it is drawn 150 pixels wide
                // with its height halved too.
                canvas.scale(scale, scale, width / 2f, height / 2f);
                canvas.drawBitmap(logoBm, (width - imageWidth) / 2f, (height - imageHeight) / 2f, null);
                canvas.save();
                canvas.restore();
                resultBm = bitmap;
            } catch (Exception e) {
                LogX.w(e);
            }
        } catch (Exception e) {
            LogX.w(e);
        }

        // This is still null if either try block threw.
        return resultBm;
    }

}
