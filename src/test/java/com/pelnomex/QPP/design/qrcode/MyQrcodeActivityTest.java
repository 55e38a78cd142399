package com.pelnomex.QPP.design.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.exceptions.DexException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The owner's QR code page: the code that the server hands out, in a link to the owner that scans. */
@RunWith(RobolectricTestRunner.class)
public class MyQrcodeActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    @Test
    public void showsTheOwnersLinkWithTheServersCodeReadablyAndMasksItOnAnError() throws Exception {
        ViewRecorder.online(886912345678L);
        MyQrcodeActivity screen = Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
        ViewRecorder.until(() -> screen.qrCodeView.bitmap != null);
        TypedValue page = new TypedValue();
        screen.getTheme().resolveAttribute(android.R.attr.windowBackground, page, true);
        assertTrue(ColorUtils.calculateContrast(screen.refreshButton.getCurrentTextColor(), page.data) >= 4.5); // "QR code valid for 04:59", disabled while the code is new

        String code = screen.otpView.getText().toString().replace("OTP: ", "");
        assertTrue(code, code.matches("\\d{4,}")); // padded to four digits at least
        Bitmap bitmap = screen.qrCodeView.bitmap;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), java.util.Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText(); // the bitmap is the code alone, with no quiet zone
        assertTrue(link, link.contains("userID=886912345678&code=" + code));
        assertEquals(View.GONE, screen.qrCodeView.maskView.getVisibility());

        screen.showTextError(new DexException(-1)); // as the code request's failure reaches it
        assertEquals(View.VISIBLE, screen.qrCodeView.maskView.getVisibility());

        screen.loadQrCode(); // a refresh: the account's same code, unmasked
        ViewRecorder.until(() -> screen.otpView.getText().toString().equals("OTP: " + code));
        assertEquals(View.GONE, screen.qrCodeView.maskView.getVisibility());
    }
}
