package com.pelnomex.QPP.design.transaction.asktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.AskTransferRequestDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.scan.ScanFragment;
import com.pelnomex.QPP.design.main.scan.ScanFragmentTest;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AskTradeActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A user's code, scanned to ask them for a picked product, reaches the ask-trade screen, which says why an amount of 0 is refused. */
    @Test
    public void scannedCodeReachesAskTrade() throws Exception {
        ViewRecorder.signedIn(886987654321L); // the scanned user, known to the server by its own write
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "", true)).blockingFirst();
        ViewRecorder.fresh();
        ViewRecorder.signedIn(886912345678L);
        ViewRecorder.connected();
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson(
                "{\"id\":7001,\"name\":\"Voucher\",\"category\":201,\"creatorId\":886912345678,\"forbidden\":0}", ItemData.class)));
        ScanFragment scanTab = ScanFragmentTest.scanTab(); // the presenter's host, which shows the scan's loading
        // BaseScanFragment's result callback; for a code with a picked product ScanFragment then
        // starts AskTradeActivity, which reads the code from ScanStateHolder
        scanTab.presenter.scanQrCode("https://app-host.example/app/info?userID=886987654321&code=1",
                ScannerState.REQUEST_TRANSFER, DataBase.edit().getProduct(7001));
        ViewRecorder.until(() -> scanTab.scannedCode != null);
        AskTradeActivity screen = Robolectric.buildActivity(AskTradeActivity.class).setup().get();
        assertEquals("Bea", screen.nameText.getText().toString());
        assertEquals("Voucher", screen.productNameText.getText().toString());
        assertNull(screen.findViewById(R.id.ok_button)); // no button the screen leaves unbound
        screen.amountInput.setText("0");
        screen.focusListener.onFocusChange(screen.amountInput, false); // the amount left at 0
        assertEquals(android.view.View.VISIBLE, screen.errorText.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.amount_input_dialog_message), screen.errorText.getText().toString());
    }

    /**
     * Asking a user, with the code their QR page shows, for an item the asker made and picked: the server's
     * notice (200_71) brings the waiting dialog with the item, the amount and the user asked.
     */
    @Test
    public void askReachesTheServerWhoseNoticeShowsTheWaitingDialog() throws Exception {
        scanned(ScannerState.REQUEST_TRANSFER);
        long item = ViewRecorder.made(886912345678L, "Cup").getId();
        AskTradeActivity screen = Robolectric.buildActivity(AskTradeActivity.class).setup().get();
        screen.onActivityResult(10026, Activity.RESULT_OK, new android.content.Intent().putExtra("product_id", item)); // the product picker's answer
        ViewRecorder.until(() -> screen.productNameText.getText().toString().equals("Cup"));
        screen.amountInput.setText("2");
        screen.confirmButton.performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity") != null);
        AskTradeActivity.AskTradeNoticeDialog waiting = (AskTradeActivity.AskTradeNoticeDialog)
                ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity")).config;
        assertEquals(item, waiting.notice.getPid());
        assertEquals(2, waiting.notice.getAmount());
        assertEquals(886987654321L, waiting.notice.getTargetUid());
    }

    /**
     * The asker withdraws the waiting ask with the dialog's OK (200_70): the server's answer names
     * the asker as the one who withdrew it, so the screen closes with a result.
     */
    @Test
    public void askerWithdrawsTheWaitingAsk() throws Exception {
        scanned(ScannerState.REQUEST_TRANSFER);
        AskTradeActivity screen = Robolectric.buildActivity(AskTradeActivity.class).setup().get();
        screen.amountInput.setText("2");
        screen.confirmButton.performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity") != null);
        screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity").getView().findViewById(R.id.ok_button).performClick();
        ViewRecorder.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * The asked user's refusal, answered from their device (201_72), reaches the asker's screen as refused (200_72). The
     * result's heading, as each result colours it, and its OK read.
     */
    @Test
    public void refusalReachesTheAskersScreen() throws Exception {
        long item = scanned(ScannerState.REQUEST_TRANSFER);
        AskTradeActivity screen = Robolectric.buildActivity(AskTradeActivity.class).setup().get();
        screen.amountInput.setText("2");
        screen.confirmButton.performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity") != null);
        long token = ((AskTradeActivity.AskTradeNoticeDialog) ((ConfigurableDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity")).config).notice.getToken();
        try (ViewRecorder.Device asked = new ViewRecorder.Device(886987654321L)) {
            PacketBuffer answer = PacketBuffer.createNotice(72); // as MemberPresenter.replyAskTrade writes it
            answer.writeLong(item);
            answer.writeLong(2);
            answer.writeLong(token);
            answer.writeByte(0);
            answer.writeInt32(0);
            asked.send(answer);
            ViewRecorder.until(() -> ((ConfigurableDialogFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("AskTradeActivity")).config instanceof AskTradeActivity.ResultDialog);
        }
        AskTradeActivity.ResultDialog result = (AskTradeActivity.ResultDialog)
                ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AskTradeActivity")).config;
        assertEquals(AskTradeActivity.ResultType.FAIL_REJECT, result.resultType);
        assertEquals(result.resultType.getTitle(), result.messageView.getText().toString()); // the heading, above the reason
        TypedValue ground = new TypedValue(), heading = new TypedValue();
        result.messageView.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, ground, true);
        for (AskTradeActivity.ResultType type : AskTradeActivity.ResultType.values()) { // "Trade complete", "Trade failed"
            result.messageView.getContext().getTheme().resolveAttribute(type.getTitleColorRes(), heading, true);
            assertTrue(ColorUtils.calculateContrast(heading.data, ground.data) >= 4.5);
        }
        assertTrue(ColorUtils.calculateContrast(result.secondaryButton.getCurrentTextColor(), // its OK
                ((GradientDrawable) result.secondaryButton.getBackground().getCurrent()).getColor().getDefaultColor()) >= 4.5);
    }

    /**
     * The asked user's side: on their QR page another device's ask (201_71) arrives as the server's
     * push (200_71) and shows the request; accepting it (MemberPresenter's 201_72) moves the amount
     * from their inventory, and the asker is told it was accepted.
     */
    @Test
    public void askedUserAcceptsAndTheAmountLeavesTheirInventory() throws Exception {
        ViewRecorder.online(886912345678L); // the asker, known to the server with its name
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Al", "", true)).blockingFirst();
        ViewRecorder.fresh();
        ViewRecorder.online(886987654321L);
        long item = ViewRecorder.made(886987654321L, "Lamp", 5).getId();
        ViewRecorder.until(() -> DataBase.edit().getProductWithDetails(item).getRemainAmount() == 5);
        stopped();
        MyQrcodeActivity page = Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
        ViewRecorder.until(() -> page.otpView.getText().toString().matches("OTP: \\d+"));
        try (ViewRecorder.Device asker = new ViewRecorder.Device(886912345678L)) {
            ask(asker, page, item);
            AskTransferRequestDialogAdapter request = (AskTransferRequestDialogAdapter)
                    ((ConfigurableDialogFragment) page.getSupportFragmentManager().findFragmentByTag("AskTransferRequest")).config;
            assertEquals("Al", request.notice.getTarget().getName());
            request.confirmButton.performClick();
            ViewRecorder.until(() -> DataBase.edit().getProductWithDetails(item).getRemainAmount() == 3);
            PacketBuffer told = asker.await(200, 72);
            assertEquals(1, told.readByte());
            assertEquals(1, told.readByte()); // accepted
        }
    }

    /**
     * The asked user leaves the request without a button (back, or a tap outside it): the ask is cancelled (200_70), not
     * refused, and the asker is told that the asked user called it off.
     */
    @Test
    public void askedUserDismissingTheRequestCancelsIt() throws Exception {
        ViewRecorder.online(886987654321L);
        long item = ViewRecorder.made(886987654321L, "Lamp", 5).getId();
        stopped();
        MyQrcodeActivity page = Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
        ViewRecorder.until(() -> page.otpView.getText().toString().matches("OTP: \\d+"));
        try (ViewRecorder.Device asker = new ViewRecorder.Device(886912345678L)) {
            ask(asker, page, item);
            ((ConfigurableDialogFragment) page.getSupportFragmentManager().findFragmentByTag("AskTransferRequest")).getDialog().cancel();
            PacketBuffer told = asker.await(200, 70);
            assertEquals(1, told.readByte());
            assertEquals(886987654321L, told.readLong()); // the asked user called it off
        }
    }

    /** The asker's device asks for 2 of the item with the OTP that the asked user's page shows, as AskTradeActivity writes it; the page shows the request. */
    static void ask(ViewRecorder.Device asker, MyQrcodeActivity page, long item) throws Exception {
        PacketBuffer ask = PacketBuffer.createNotice(71);
        ask.writeLong(item);
        ask.writeLong(2);
        ask.writeLong(886987654321L);
        ask.writeInt(Integer.parseInt(page.otpView.getText().toString().replace("OTP: ", "")));
        asker.send(ask);
        ViewRecorder.until(() -> page.getSupportFragmentManager().findFragmentByTag("AskTransferRequest") != null);
    }

    /**
     * The screen opened next covers the launch, purchase and scan presenters that the test drove, which stop
     * (BasePresenter.onStop) as their screens would: each enabled presenter runs a push's chain, and their
     * same-tagged requests cancel each other, so the opened screen's notice could be lost.
     */
    static void stopped() {
        com.pelnomex.QPP.connection.sockets.SocketHelper.getInstance().manager.listeners.forEach(l -> l.enabled = false);
    }

    /**
     * The scan tab's result for a user's current code (their QR page's) with an item that the
     * scanning owner made: the code in ScanStateHolder, as the ask and punch screens read it.
     */
    public static long scanned(ScannerState state) throws Exception {
        ViewRecorder.online(886987654321L);
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "", true)).blockingFirst();
        MyQrcodeActivity page = Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
        ViewRecorder.until(() -> page.otpView.getText().toString().matches("OTP: \\d+"));
        String code = page.otpView.getText().toString().replace("OTP: ", "");
        ViewRecorder.fresh();
        ViewRecorder.online(886912345678L);
        long item = ViewRecorder.made(886912345678L, "Lamp").getId();
        ScanFragment scanTab = ScanFragmentTest.scanTab();
        scanTab.presenter.scanQrCode("https://app-host.example/app/info?userID=886987654321&code=" + code, state, DataBase.edit().getProduct(item));
        ViewRecorder.until(() -> scanTab.scannedCode != null);
        stopped();
        return item;
    }
}
