/*
 * Shows a one-time code as text and as a QR code holding a share URL, and turns trade and
 * punch-ticket notices into dialogs. loadQrCode stops the countdown and subscribes to a
 * socket-backed source. showText and showTextError apply a new code or an error, then call
 * refreshViews, which uses connectivity to set the refresh button, hint and QR mask through
 * setLoadingState. otpCode is the shared state: the placeholder "..." means no usable code, and
 * setLoadingState(false) resets it to that. OtpCountDownTimer drives the refresh button while
 * counting and calls loadQrCode when it finishes. Every notice handler first calls
 * refreshViews(false), which stops the countdown whether online or offline.
 */
package com.pelnomex.QPP.design.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.listeners.ClickActionListener;
import app.listeners.ScanLaunchClickListener;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.comprehensive.SDKAskTradeNotice;
import com.pelnomex.QPP.beans.comprehensive.SDKRevokeTradeNotice;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.AskTransferRequestDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.OptionalTextDialog;
import com.pelnomex.QPP.design.alert.dialog.SdkAskTradeDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.SdkRevokeTradeNoticeDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketDialog;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketResultDialog;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketHintDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.contents.transaction.TransactionInfoActivity;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.QrCodeLayout;


import io.reactivex.BackpressureStrategy;

import app.trade.SocketStringSource;

import app.trade.TransferSocketBase;

import app.callbacks.BaseFragment;

import common.NetworkUtils;
import uiutils.ScreenUtils;

import app.account.CancelDeleteAccountSubscriber;

import app.notice.TradeNoticeListener;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import config.AppConfig;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

public class MyQrcodeActivity extends ConnectConsoleActivity<MemberPresenter>
        implements TradeNoticeListener
{
    /**
     * Request code for startIntentForResult; whatever path closes the screen, finish() reports
     * RESULT_OK.
     */
    private static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Holds this activity and writes to refreshButton, which is null until onContentCreated binds
     * it, so start() must not run before then.
     */
    public final OtpCountDownTimer timer = new OtpCountDownTimer(this);

    public QrCodeLayout qrCodeView;
    public AppCompatTextView otpView;
    public TextView refreshButton;
    public LinearLayoutCompat hintContainer;

    /**
     * The current code, or the placeholder "..." when there is none; showText compares against it
     * to detect that refreshViews cleared it.
     */
    public String otpCode;
    /**
     * Localized label followed by mm:ss, so formatting 5 and 0 gives "<label> 05:00"; it is built
     * once when the activity is constructed and shared with OtpCountDownTimer.onTick.
     */
    public final String timerFormat = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_string)).append(" %02d:%02d").toString();

    /**
     * Opens this screen for a result and logs the caller's page name, or an empty name when the
     * caller is not a BaseFragment; nothing happens when the fragment has no activity.
     */
    public static void startFromFragment(@NonNull Fragment caller)
    {
        FragmentActivity activity = caller.getActivity();
        if (activity != null) {
            AnalyticsHelper.logFromSource(
                    "OpenAccountQRCodePage", caller instanceof BaseFragment ? ((BaseFragment) caller).getPageName() : ""
            );
            Intent intent = new Intent(activity, MyQrcodeActivity.class);
            AppExitHelper.startIntentForResult(caller, intent, DEFAULT_REQUEST_CODE);
        }
    }

    @Override
    public final int getContentLayoutId()
    {
        return R.layout.my_qrcode_activity;
    }

    @Override
    @NonNull
    public final String getTitleText()
    {
        return StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_item_type_qr_code);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState)
    {
        super.onContentCreated(savedInstanceState);

        qrCodeView = findViewById(R.id.iv_qrcode);
        otpView = findViewById(R.id.txt_otp);
        refreshButton = findViewById(R.id.txt_refresh);
        hintContainer = findViewById(R.id.qrcode_hint_container);
        // The placeholder that setOtpText shows without the "OTP: " prefix and that
        // setLoadingState restores.
        otpCode = "...";

        refreshButton.setOnClickListener(new ScanLaunchClickListener(this, 8));
        otpView.setOnClickListener(new ClickActionListener(this, 7));
        setPageIndex(R.drawable.selector_actionbar_delete);
        ScreenUtils.setBrightness(this, 1.0f);

        // The first fetch runs only after the views are bound, because the timer and refreshViews
        // write to them.
        loadQrCode();
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Fetches a fresh code whenever owner data arrives; loadQrCode first disposes any running
        // countdown.
        loadQrCode();
    }

    public final void loadQrCode()
    {
        // Stops the previous code's countdown so that it does not run on over the new code.
        timer.dispose();
        TransferSocketBase tradeHelper = presenter.repository;
        // Fetch the code on the io scheduler and deliver it on the main thread
        Flowable.create(new SocketStringSource(), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelDeleteAccountSubscriber(tradeHelper));
    }

    @Override
    public void onTopRightButtonPressed(View view)
    {
        // Closes through finish(), which also stops the timer and sets the result.
        finish();
    }

    @Override
    public final void finish()
    {
        // Disposed before leaving so that no countdown outlives the screen.
        timer.dispose();
        // Callers started through startFromFragment always get RESULT_OK, including when
        // showPunchTicketPending closes the screen.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public final void showText(String text)
    {
        // Stored before refreshViews because offline, setLoadingState(false) overwrites otpCode
        // with "..." and the check below detects that; text must not be null.
        otpCode = text;
        setOtpText(text);
        refreshViews(true);
        // Offline, refreshViews has already cleared the code, so no countdown or QR data follows.
        if (!text.equals(otpCode)) {
            return;
        }
        // Started after refreshViews, which enables the refresh button; OtpCountDownTimer.start
        // disables it again for the countdown.
        timer.start();

        String qrcodeText = otpCode;
        long userId = ServerHelper.getInstance().getUserId();
        String webLink = AppLink.COMPREHENSIVE_INFO.getValue();
        // For user 42 and code 123456 this becomes "userID=42&code=123456"; an empty code leaves
        // only "userID=42".
        String qrcodeString = "userID=" + userId;

        if (!TextUtils.isEmpty(qrcodeText)) {
            qrcodeString = qrcodeString + "&code=" + qrcodeText;
        }

        String countryCodeStr = MiscUtils.getCountryCode();
        // Fills the configured share format with the link, the query and the country code, in that
        // order, and hands the result to the QR view.
        String infoUrl = StringResourcesKt.format(AppConfig.getShareUrlFormat(), webLink, qrcodeString, countryCodeStr);
        qrCodeView.setData(infoUrl);
    }

    @Override
    public final void showTextError(DexException e)
    {
        // Shows the placeholder; online, refreshViews(false) masks the QR code, while offline it
        // clears the code instead.
        setOtpText("...");
        refreshViews(false);
    }

    /**
     * text must not be null. The placeholder is shown as is, with no end icon. Any other value gets
     * the "OTP: " prefix and the icon.
     */
    public final void setOtpText(String text)
    {
        boolean isPlaceholder = text.equals("...");
        otpView.setText(isPlaceholder ? "..." : "OTP: ".concat(text));
        otpView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, text.equals("...") ? 0 : R.drawable.icon_receipt_copy, 0
        );
    }

    /**
     * Callers pass connectivity (refreshViews) or focus (setFragmentFocus). True makes the refresh
     * button clickable and gives it its end icon and the 05:00 start text. False clears the code,
     * stops the countdown, shows the hint, and gives the button a localized text with no icon.
     */
    public final void setLoadingState(boolean isLoading)
    {
        if (!isLoading) {
            timer.dispose();
            setOtpText("...");
            otpCode = "...";
        }
        hintContainer.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        refreshButton.setClickable(isLoading);
        refreshButton.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, isLoading ? R.drawable.selector_chat_display_reorganize : 0, 0
        );
        String txt = !isLoading ? StringResourcesKt.getLocalizedString(R.string.my_qrcode_activity_txt) : String.format(timerFormat, 5, 0);
        refreshButton.setText(txt);
    }

    /**
     * codeLoaded is true for a freshly loaded code and false for an error or trade event. Offline, only
     * setLoadingState(false) runs, which clears the code. Online, false also stops the countdown
     * and masks the QR code.
     */
    public final void refreshViews(boolean codeLoaded)
    {
        boolean online = NetworkUtils.isConnected(this);
        setLoadingState(online);
        if (online) {
            if (!codeLoaded) {
                timer.dispose();
            }
            // Overrides the text that setLoadingState(true) just set: a loaded code shows 05:00,
            // and any other case shows a separate localized text.
            refreshButton.setText(codeLoaded ? String.format(timerFormat, 5, 0) : StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_text));
            // Enabled here even for a loaded code; the timer.start that follows in showText
            // disables it.
            refreshButton.setEnabled(true);
            qrCodeView.setMaskEnable(!codeLoaded);
            // The hint appears only for an empty otpCode; the placeholder "..." is not empty, so
            // the hint stays hidden for it.
            hintContainer.setVisibility(TextUtils.isEmpty(otpCode) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final void setFragmentFocus(boolean focus)
    {
        super.setFragmentFocus(focus);
        // Losing focus clears the code and stops the countdown; regaining focus restores the
        // button state but does not fetch a new code.
        setLoadingState(focus);
    }

    @Override
    public final void refresh()
    {
        // Resets and masks the views only; it does not call loadQrCode.
        refreshViews(false);
    }

    /**
     * generic transfer error action logic
     */
    @Override
    public final void showAskTradeError(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialog.adapter = new OptionalTextDialog(presenter, e.getMessage());
        // "AskTransferRequest" is the tag that most message dialogs in this class share.
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void showAskTradeAccepted(AskTradeNotice notice)
    {
        refreshViews(false);
        boolean cancelIsByCurrentDevice = notice.isCanceler();
        // The failure dialog appears only when isCanceler() returns false; otherwise only the
        // views are reset.
        if (!cancelIsByCurrentDevice) {
            CustomResultDialogAdapter.CustomResultType resultType = CustomResultDialogAdapter.CustomResultType.failure;
            String title = StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_message);
            String message = StringResourcesKt.getLocalizedString(R.string.my_qrcode_activity_message);
            String buttonText = StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text);
            DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
            dialog.adapter = new CustomResultDialogAdapter(resultType, title, message, buttonText, null);
            dialog.show("AskTransferRequest");
        }
    }

    @Override
    public final void showAskTradeNotice(AskTradeNotice notice)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // The dialog receives both the notice and the presenter.
        dialog.adapter = new AskTransferRequestDialogAdapter(notice, presenter);
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void showAskTradeDenied(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialog.adapter = new OptionalTextDialog(presenter, e.getMessage());
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void onDexTradeError(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialog.adapter = new OptionalTextDialog(presenter, e.getMessage());
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void showCancelError(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialog.adapter = new OptionalTextDialog(presenter, e.getMessage());
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void onAskTrade(SDKAskTradeNotice sdkAskTradeNotice)
    {
        refreshViews(false);
        boolean cancelIsByCurrentDevice = sdkAskTradeNotice.isDecline();

        // When isDecline() is true, only the views are reset and no dialog appears.
        if (cancelIsByCurrentDevice)
            return;

        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialog.adapter = new OptionalTextDialog(presenter) {
            @Override
            public void onConfirmClick(View view)
            {
                // Confirm opens TransactionInfoActivity for the notice's getReceiptSn() value and
                // then closes the dialog.
                TransactionInfoActivity.start(MyQrcodeActivity.this, sdkAskTradeNotice.getReceiptSn());
                dismissDialog();
            }
        };
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void onAskTradeAccepted(SDKAskTradeNotice sdkAskTradeNotice)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // The adapter's fields are assigned before the request shows it.
        SdkAskTradeDialogAdapter adapter = new SdkAskTradeDialogAdapter();
        adapter.presenter = presenter;
        adapter.notice = sdkAskTradeNotice;
        dialog.adapter = adapter;
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void onTradeRevoked(SDKRevokeTradeNotice sdkRevokeTradeNotice)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        SdkRevokeTradeNoticeDialogAdapter adapter = new SdkRevokeTradeNoticeDialogAdapter();
        adapter.presenter = presenter;
        adapter.notice = sdkRevokeTradeNotice;
        dialog.adapter = adapter;
        // Uses its own tag rather than the shared "AskTransferRequest".
        dialog.show("SdkRevokeTradeNotice");
    }

    @Override
    public final void onTradeRevokeCancel(SDKRevokeTradeNotice notice)
    {
        refreshViews(false);
        boolean cancelIsByCurrentDevice = notice.isDecline();

        // Same pattern as onAskTrade: when isDecline() is true, nothing is shown.
        if (cancelIsByCurrentDevice)
            return;

        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialog.adapter = new OptionalTextDialog(presenter) {
            @Override
            public void onConfirmClick(View view)
            {
                TransactionInfoActivity.start(MyQrcodeActivity.this, notice.getReceiptSn());
                dismissDialog();
            }
        };
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void onPunchTicket(PunchTicketNotice notice)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Tagged "PunchTicketWaitDialogAdapter", the tag that showTime's result dialog later
        // dismisses.
        dialog.adapter = new PunchTicketHintDialog(false) {
            @Override
            public void onDismissAction()
            {
                dismissDialog();
                // The reply goes through the presenter only when the hint dialog's dismiss action
                // runs.
                MyQrcodeActivity.this.presenter.replyPunchTicket(notice);
            }
        };
        dialog.show("PunchTicketWaitDialogAdapter");
    }

    @Override
    public final void onSocketError(SocketException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Shows the socket error's message in the shared message dialog.
        dialog.adapter = new OptionalTextDialog(presenter, e.getMessage());
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void showTime(long timeMs)
    {
        refreshViews(false);
        AnalyticsHelper.logFromSource("PunchVoucher", "ComprehensiveInfo");

        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Both buttons close the waiting dialog from onPunchTicket by its tag before the default
        // handling runs; confirm also opens TransactionInfoActivity with timeMs.
        dialog.adapter = new PunchTicketResultDialog(presenter) {
            @Override
            public void onCancelClick(View view)
            {
                DialogManager.dismissByTag("PunchTicketWaitDialogAdapter");
                super.onCancelClick(view);
            }

            @Override
            public void onConfirmClick(View view)
            {
                TransactionInfoActivity.start(MyQrcodeActivity.this, timeMs);
                DialogManager.dismissByTag("PunchTicketWaitDialogAdapter");
                super.onConfirmClick(view);
            }
        };
        dialog.show("PunchTicketStateDialogAdapter");
    }

    @Override
    public final void showPunchTicketRetry(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // The error message appears in the result dialog under the same tag that showTime uses.
        dialog.adapter = new PunchTicketResultDialog(presenter, e.getMessage());
        dialog.show("PunchTicketStateDialogAdapter");
    }

    @Override
    public final void showPunchTicketFailure(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Same dialog and tag as showPunchTicketRetry.
        dialog.adapter = new PunchTicketResultDialog(presenter, e.getMessage());
        dialog.show("PunchTicketStateDialogAdapter");
    }

    @Override
    public final void onSocketTradeError(SocketException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Same message dialog as onSocketError.
        dialog.adapter = new OptionalTextDialog(presenter, e.getMessage());
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void showAskTradeRejected(AskTradeNotice notice)
    {
        refreshViews(false);
        boolean cancelIsByCurrentDevice = notice.isDecline();

        // When isDecline() is true, only the views are reset.
        if (cancelIsByCurrentDevice)
            return;

        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialog.adapter = new OptionalTextDialog(presenter) {
            @Override
            public void onConfirmClick(View view)
            {
                TransactionInfoActivity.start(MyQrcodeActivity.this, notice.getReceiptSn());
                dismissDialog();
            }
        };
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void onDexError63(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Shows the exception's message in the shared message dialog.
        dialog.adapter = new OptionalTextDialog(presenter, e.getMessage());
        dialog.show("AskTransferRequest");
    }

    @Override
    public final void showTimeError(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Result dialog with the error message, tagged like the other punch-ticket results.
        dialog.adapter = new PunchTicketResultDialog(presenter, e.getMessage());
        dialog.show("PunchTicketStateDialogAdapter");
    }

    @Override
    public final void showPunchTicketSuccess(PunchTicketNotice punchTicketNotice)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // The notice is attached to the dialog before it is shown under the "MY_QRCODE" tag.
        PunchTicketDialog d = new PunchTicketDialog(presenter);
        d.notice = punchTicketNotice;
        dialog.adapter = d;
        dialog.show("MY_QRCODE");
    }

    @Override
    public final void showPunchTicketPending(PunchTicketNotice punchTicketNotice)
    {
        refreshViews(false);
        boolean cancelIsByCurrentDevice = punchTicketNotice.isCanceler();

        // When isCanceler() is true the screen closes through finish() and returns RESULT_OK;
        // otherwise a result dialog shows a localized message.
        if (cancelIsByCurrentDevice) {
            finish();
        } else {
            DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
            dialog.adapter = new PunchTicketResultDialog(
                    presenter, StringResourcesKt.getLocalizedString(R.string.my_qrcode_activity_punch_ticket_state_dialog)
            );
            dialog.show("PunchTicketStateDialogAdapter");
        }
    }

    @Override
    public final void showPunchTicketError(DexException e)
    {
        refreshViews(false);
        DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Same result dialog and tag as the other punch-ticket errors.
        dialog.adapter = new PunchTicketResultDialog(presenter, e.getMessage());
        dialog.show("PunchTicketStateDialogAdapter");
    }
}
