/*
 * Tests that ScanActivity, started for a result from the trade target page, returns a scanned
 * user's id. A product is made and placed in TradeInfoHolder as the current trade so that
 * TradeInputTargetActivity can open. The phone_scan click on that page starts the scan page, which
 * is built from the recorded intent. A QR result is fed straight to the scan fragment rather than
 * a camera. The test checks the page finishes with RESULT_OK and the link's user id.
 */
package com.pelnomex.QPP.design.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.scan.BaseScanFragment;
import com.pelnomex.QPP.design.transaction.trade.TradeInputTargetActivity;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.time.Duration;

import app.state.TradeInfoHolder;
import config.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scan page that a trade opens to read the receiver's code. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A user's QR link (as MyQrcodeActivity shows it) closes the page with the user's id; the page shows its close button. */
    @Test
    public void aUsersCodeIsReturnedToTheTrade() throws Exception {
        ViewRecorder.online(886912345678L);
        (TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(DataBase.edit().getProductWithDetails(
                ViewRecorder.made(886912345678L, "Gem", 5).getId()))).setFromWhere("CommodityPage");
        TradeInputTargetActivity trade = Robolectric.buildActivity(TradeInputTargetActivity.class).setup().get();
        trade.findViewById(R.id.phone_scan).performClick();
        // getNextStartedActivityForResult gives the intent the trade page started for a result.
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class, shadowOf(trade).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the page adds its scanner after 200 ms
        BaseScanFragment scan = (BaseScanFragment) screen.getSupportFragmentManager().findFragmentByTag("SCAN_TAG");
        ViewRecorder.until(() -> scan.flashButton.isShown()); // its close button, outside the main page

        // Built with the same share URL format and COMPREHENSIVE_INFO link value, with userID and
        // code as query parameters.
        String link = StringResourcesKt.format(AppConfig.getShareUrlFormat(), AppLink.COMPREHENSIVE_INFO.getValue(), "userID=886987654321&code=1234", "TW");
        // The Result has no raw bytes and no points; only the text and format are given.
        scan.onScanResultCallback(new Result(link, null, null, BarcodeFormat.QR_CODE));
        ViewRecorder.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The userID from the link comes back as a long extra; 0 would show the extra is missing.
        assertEquals(886987654321L, shadowOf(screen).getResultIntent().getLongExtra("extras_scan_user_phone", 0));
    }
}
