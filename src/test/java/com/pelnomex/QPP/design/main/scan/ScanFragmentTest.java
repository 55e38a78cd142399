/*
 * Robolectric tests of the main screen's scan tab. scanTab() builds MainActivity, selects the scan
 * tab and waits for the fragment's lazy load. Tests then drive ScanFragment through
 * onScanResultCallback with a ZXing Result, through punch(), which sends packet 55 over
 * SocketHelper, or through its buttons and dialogs. Results are read from the next activity
 * started on the application's shadow, from child fragments found by tag, or from the latest
 * toast. While waiting for a started page, the tests first drop any intent that has no component,
 * treating it as the camera permission's.
 */
package com.pelnomex.QPP.design.main.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.ExitDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsActivity;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfigurableDialogFragment;
import io.reactivex.plugins.RxJavaPlugins;
import app.trade.QrCodeSocketSubscriber;

/** The main screen's scan tab, which no caller gives a scanner type: its own scanner reads any code. */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    /**
     * A JUnit rule from ViewRecorder.serverPerTest(), wrapping every test below.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * One flow on a single tab. A product link opens ProductInfoActivity with that product's id.
     * Plain text is refused with the message of DexException(-23) and keeps no code. An outside
     * web link first raises the external-link warning.
     */
    @Test
    public void aProductLinkOpensItsProductTextIsNoCodeAndAWebLinkAsksFirst() throws Exception {
        ViewRecorder.online(886912345678L);
        Product gamma = ViewRecorder.made(886912345678L, "Gamma", 5);
        ScanFragment scan = scanTab();
        // Before any scan the title is the plain R.string.scan text.
        assertEquals(scan.getString(R.string.scan), scan.titleView.getText().toString());

        // The commodityID query parameter carries the product id, which must come out as the
        // opened page's product_id extra.
        scan.onScanResultCallback(new Result("https://app-host.example/app/commodity_info?commodityID=" + gamma.getId(), null, null, BarcodeFormat.QR_CODE));
        // Polls until an intent with a component is queued; any without one is consumed first, so
        // it cannot stand in front of the product page's intent.
        ViewRecorder.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the camera permission's
            return next != null && next.getComponent() != null;
        });
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(gamma.getId(), opened.getLongExtra("product_id", 0));

        scan.scannedCode = null; // as the product page's return drops it
        scan.onScanResultCallback(new Result("garbage-text-123", null, null, BarcodeFormat.QR_CODE));
        // The toast is compared with the message DexException(-23) builds, not a fixed text, so it
        // follows whatever that message is.
        ViewRecorder.until(() -> new DexException(-23).getMessage().equals(ShadowToast.getTextOfLatestToast()));
        // After the refused text, scannedCode is still null.
        assertTrue(scan.scannedCode == null);

        scan.onScanResultCallback(new Result("https://example.com/page", null, null, BarcodeFormat.QR_CODE)); // a web link: its warning first
        // The warning is a child fragment of the tab, found by tag; the test only waits for it to
        // appear.
        ViewRecorder.until(() -> scan.getChildFragmentManager().findFragmentByTag("ScanExternalLinkWarningDialogAdapter") != null);
    }

    /** A market order's link opens that order's exchange page and nothing after it: no user page, nothing thrown. */
    @Test
    public void aMarketOrderLinkOpensOnlyTheOrder() throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        // Only NullPointerExceptions that reach RxJava's global handler are collected; any other
        // error given to it is dropped.
        RxJavaPlugins.setErrorHandler(e -> { if (e instanceof NullPointerException) thrown.add(e); });
        ViewRecorder.online(886912345678L);
        ScanFragment scan = scanTab();
        // orderID 42 names the order whose exchange page must open.
        scan.onScanResultCallback(new Result("https://app-host.example/app/order_info?orderID=42", null, null, BarcodeFormat.QR_CODE));
        ViewRecorder.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the camera permission's
            return next != null && next.getComponent() != null;
        });
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExchangeMarketCommodityActivity.class.getName(), opened.getComponent().getClassName());
        // Idling runs whatever the link left queued after the first start; a second started page
        // or a NullPointerException would then fail the two checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", thrown.toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A held voucher's punch (55) that the server takes shows the card again and leaves no loading dialog behind. */
    @Test
    public void aPunchLeavesNoLoading() throws Exception {
        ViewRecorder.online(886912345678L);
        Product ticket = ViewRecorder.made(886912345678L, "Ticket");
        long id = ticket.getId();
        Map<String, String> vouchers = new LinkedHashMap<>();
        vouchers.put("A1", "Coffee");
        // Registers key A1 for this product and owner on the server, so the punch of A1 below is
        // one the server accepts.
        ViewRecorder.running.vouchers(id, 886912345678L, vouchers);
        ScanFragment scan = scanTab();
        // The code's text carries the owner's id, this product's id and key A1, the key registered
        // above.
        QrCode code = QrCode.valueOf("T:886912345678," + id + ",1,A1", ScannerState.NONE);
        code.setProduct(ticket); // as the scan gives them to the punch card
        code.setUser(DataBase.edit().getUserByID(886912345678L));
        punch(scan, code);
        ViewRecorder.until(() -> scan.getChildFragmentManager().findFragmentByTag("PUNCH_TICKET") != null);
        // The card coming back does not by itself mean the loading is gone, so the looper is idled
        // before its absence is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(scan.getChildFragmentManager().findFragmentByTag("LOADING_DIALOG"));
    }

    /** A voucher QR's punch (55) that the server refuses (a key its holder does not hold, 3) is told on the scan tab; its OK closes the loading dialog too. */
    @Test
    public void aRefusedPunchIsTold() throws Exception {
        ViewRecorder.online(886912345678L);
        ScanFragment scan = scanTab();
        // Product 100001 and key Z9 were never registered on the server, so the server refuses
        // this punch.
        QrCode code = QrCode.valueOf("T:886912345678,100001,1,Z9", ScannerState.NONE);
        punch(scan, code);
        // The dialog's config gets its positiveButton only some time after the fragment appears,
        // so the wait covers both before the button is used.
        ViewRecorder.until(() -> scan.getChildFragmentManager().findFragmentByTag("USE_VOUCHER_FAILED") != null
                && ((CustomResultDialogAdapter) ((ConfigurableDialogFragment) scan.getChildFragmentManager().findFragmentByTag("USE_VOUCHER_FAILED")).config).positiveButton != null);
        CustomResultDialogAdapter failed = (CustomResultDialogAdapter) ((ConfigurableDialogFragment) scan.getChildFragmentManager().findFragmentByTag("USE_VOUCHER_FAILED")).config;
        // The message must equal SocketException(3)'s, the server's refusal code for this key.
        assertEquals(new SocketException(3).getMessage(), failed.message.toString());
        failed.positiveButton.performClick();
        // Clicking OK must also remove LOADING_DIALOG, not only close the failure dialog.
        ViewRecorder.until(() -> scan.getChildFragmentManager().findFragmentByTag("LOADING_DIALOG") == null);
    }

    /** The scan tab's Choose product asks what the scan is for; Show product lets the owner choose among the held items. */
    @Test
    public void chooseProductAsksTheActionThenListsTheItems() throws Exception {
        ViewRecorder.online(886912345678L);
        // Three held items, so the picker must list exactly three.
        for (String name : new String[]{"Alpha", "Beta", "Gamma"}) ViewRecorder.made(886912345678L, name, 5);
        ScanFragment scan = scanTab();
        scan.specifyButton.performClick();
        ViewRecorder.until(() -> scan.getChildFragmentManager().findFragmentByTag("TAG_SPECIFY") != null);
        ((ConfigurableDialogFragment) scan.getChildFragmentManager().findFragmentByTag("TAG_SPECIFY")).requireDialog().findViewById(R.id.product_selector_add_product_button).performClick();
        // Once the action is chosen in the TAG_SPECIFY dialog, the panel click starts the picker.
        // Its intent is then taken from the application's shadow.
        scan.specifyPanel.performClick();
        // Built from the captured intent, so the picker gets the same extras the tab sent.
        SpecifyProductsActivity picker = Robolectric.buildActivity(SpecifyProductsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewRecorder.until(() -> picker.adapter.itemCount() == 3);
    }

    /** The main screen's scan tab as the user opens it. */
    public static ScanFragment scanTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_scan);
        // lazyLoaded is checked as well as the type, because the fragment can be current before
        // its lazy load has run.
        ViewRecorder.until(() -> main.getCurrentFragment() instanceof ScanFragment && ((ScanFragment) main.getCurrentFragment()).lazyLoaded);
        return (ScanFragment) main.getCurrentFragment();
    }

    /** The voucher's punch (55) sent as the punch card's button writes it, then its loading shown. */
    static void punch(ScanFragment scan, QrCode code) {
        // The body order is product id, then user id, then the key list.
        PacketBuffer punch = PacketBuffer.createRequest(55, 55);
        punch.writeLong(code.getPid());
        punch.writeLong(code.getUid());
        punch.writeStringList(code.getKeys());
        // The subscriber holds the tab's repository and the code, so the server's answer reaches
        // the scan tab's dialogs.
        SocketHelper.sendPacket(punch, new QrCodeSocketSubscriber(scan.presenter.repository, code));
        // The loading shown here is the dialog that the success and failure tests later expect to
        // be gone.
        scan.showLoading();
    }

    /** The camera's settings prompt on the scan tab: its first button only closes and reads Close, its second opens the settings and reads so. */
    @Test
    public void theCameraSettingsPromptsButtonsSayWhatTheyDo() throws Exception {
        ViewRecorder.online(886912345678L);
        ScanFragment scan = scanTab();
        // The prompt is shown directly under the permission tag, with no camera refusal needed.
        scan.showDialog(new ExitDialog(scan.presenter), "TAG_PERMISSION");
        shadowOf(Looper.getMainLooper()).idle();
        // config gives the dialog's adapter, whose primaryButton and secondaryButton are the first
        // and second buttons.
        ActionDialogBase prompt = (ActionDialogBase) ((ConfigurableDialogFragment) scan.getChildFragmentManager().findFragmentByTag("TAG_PERMISSION")).config;
        assertEquals(scan.getString(R.string.close), prompt.primaryButton.getText().toString());
        assertEquals(scan.getString(R.string.go_to_the_authorized_setup), prompt.secondaryButton.getText().toString());
    }
}
