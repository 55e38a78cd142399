package com.pelnomex.QPP.design.transaction.asktrade;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.main.scan.ScanFragment;
import com.pelnomex.QPP.enums.ScannerState;
import com.raltarex.retrofit.DexRetrofit;

import app.dialog.ConfigurableDialogFragment;
import com.pelnomex.QPP.design.qrcode.MyQrcodeActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AskTradeActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A user's code, scanned to ask them for a picked product, reaches the ask-trade screen. */
    @Test
    public void scannedCodeReachesAskTrade() throws Exception {
        ViewRecorder.signedIn(886987654321L); // the scanned user, known to the server by its own write
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "", true)).blockingFirst();
        ViewRecorder.fresh();
        ViewRecorder.signedIn(886912345678L);
        ViewRecorder.connected();
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson(
                "{\"id\":7001,\"name\":\"Voucher\",\"category\":201,\"creatorId\":886912345678,\"forbidden\":0}", ItemData.class)));
        ScanFragment scanTab = new ScanFragment(); // the presenter's host, as when MainActivity shows the tab
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(scanTab);
        // BaseScanFragment's result callback; for a code with a picked product ScanFragment then
        // starts AskTradeActivity, which reads the code from ScanStateHolder
        presenter.scanQrCode("https://app-host.example/app/info?userID=886987654321&code=1",
                ScannerState.REQUEST_TRANSFER, DataBase.edit().getProduct(7001));
        ViewRecorder.until(() -> scanTab.scannedCode != null);
        AskTradeActivity screen = Robolectric.buildActivity(AskTradeActivity.class).setup().get();
        assertEquals("Bea", screen.nameText.getText().toString());
        assertEquals("Voucher", screen.productNameText.getText().toString());
    }

    /**
     * Asking a user, with the code their QR page shows, for an item the asker made: the server's
     * notice (200_71) brings the waiting dialog with the item, the amount and the user asked.
     */
    @Test
    public void askReachesTheServerWhoseNoticeShowsTheWaitingDialog() throws Exception {
        ViewRecorder.online(886987654321L);
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "", true)).blockingFirst();
        MyQrcodeActivity page = Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
        ViewRecorder.until(() -> page.otpView.getText().toString().matches("OTP: \\d+"));
        String code = page.otpView.getText().toString().replace("OTP: ", "");
        ViewRecorder.fresh();
        ViewRecorder.online(886912345678L);
        long item = ViewRecorder.made(886912345678L, "Lamp").getId();
        ScanFragment scanTab = new ScanFragment();
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(scanTab);
        presenter.scanQrCode("https://app-host.example/app/info?userID=886987654321&code=" + code,
                ScannerState.REQUEST_TRANSFER, DataBase.edit().getProduct(item));
        ViewRecorder.until(() -> scanTab.scannedCode != null);
        AskTradeActivity screen = Robolectric.buildActivity(AskTradeActivity.class).setup().get();
        screen.amountInput.setText("2");
        screen.confirmButton.performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity") != null);
        AskTradeActivity.AskTradeNoticeDialog waiting = (AskTradeActivity.AskTradeNoticeDialog)
                ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity")).config;
        assertEquals(item, waiting.notice.getPid());
        assertEquals(2, waiting.notice.getAmount());
        assertEquals(886987654321L, waiting.notice.getTargetUid());
    }
}
