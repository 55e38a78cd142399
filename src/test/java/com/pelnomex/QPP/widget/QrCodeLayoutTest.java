package com.pelnomex.QPP.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrCodeLayoutTest {

    @Test
    public void showsItsTextAsAReadableCodeAndMasksIt() throws Exception {
        QrCodeLayout layout = new QrCodeLayout(RuntimeEnvironment.getApplication());
        String link = "https://app-host.example/app/information?uid=42";
        layout.setData(link);

        Bitmap bitmap = layout.bitmap;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(binary).getText());

        layout.setMaskEnable(true);
        assertEquals(View.VISIBLE, layout.maskView.getVisibility());
        layout.setData("");
        assertNull(layout.bitmap);
    }
}
