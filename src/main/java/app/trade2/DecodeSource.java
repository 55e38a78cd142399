package app.trade2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.pelnomex.QPP.beans.OpenResult;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Reads the QR code in the image file at the path and opens its text as a link, the same way
 * OpenResultSource does. An unreadable image or one without a code ends like an invalid link.
 */
public final class DecodeSource implements FlowableOnSubscribe<OpenResult> {
    public final String path;

    public DecodeSource(String path) {
        this.path = path;
    }

    @Override
    public final void subscribe(FlowableEmitter<OpenResult> emitter) throws Exception {
        String text = null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText();
            } catch (ReaderException e) {
                text = null;
            }
        }
        new OpenResultSource(text, false).subscribe(emitter);
    }
}
