/*
 * Asks for the security code on a custom keyboard or through a passkey, and returns the outcome to
 * the calling screen. A typed six-character code, or the marker "use_fido_login" on the passkey
 * path, goes to StoredSecurityCodeVerifier in the background. A SecurityCodeSubscriber tied to
 * presenter.settingRequest handles the result. On success, onSecurityCheck returns the code or
 * marker as the "security_code" extra with RESULT_OK. A failure shakes and clears the field. When
 * the stored retry count reaches zero, or the screen opens within 60 seconds of a lockout, the
 * keyboard stays disabled until the countdown completes.
 */
package com.pelnomex.QPP.design.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.credentials.exceptions.GetCredentialException;

import app.account.SecurityCodeSubscriber;
import app.account.StoredSecurityCodeVerifier;
import app.trade.BasePresenter2;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import datetime.DateTimeUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.LoginCredential;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.ProfileActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.PasskeyLoginHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.PinEntryEditText;
import com.pelnomex.QPP.widget.keyboard.CustomKeyboard;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import security.CheckSecurityView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class CheckSecurityCodeActivity
        extends ConnectConsoleActivity<MemberPresenter> implements CheckSecurityView {


    public static final int REQUEST_CODE_DEFAULT = 0x00;

    public TextView messageView;
    public PinEntryEditText pinView;
    public CustomKeyboard keyboard;
    public CountdownObserver countdownObserver;

    /**
     * Holds the last path taken: true after onFidoLoginRequested and false after a typed entry.
     * onSecurityCheck reads it to pick what to return.
     */
    public boolean useFido = false;

    @Override
    public final boolean isLaunchActivity() {
        return true;
    }


    @Override
    public final boolean isNotAppLinkProcess() {
        return false;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_check_security_code;
    }

    @Override
    public final void handleError(DexException error) { }

    @NonNull @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.security_code_check_title);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState){
        super.onContentCreated(savedInstanceState);

        messageView = findViewById(R.id.message);
        pinView = findViewById(R.id.pin_entry_view);
        keyboard = findViewById(R.id.keyboard);
        countdownObserver = new CountdownObserver();

        // TYPE_NULL keeps the system soft keyboard closed, so digits arrive through the custom
        // keyboard bound two lines below.
        pinView.setInputType(android.text.InputType.TYPE_NULL);
        pinView.setMaxLength(6);
        keyboard.target = pinView;

        pinView.setOnPinEnteredListener(pinListener);

        // A zero timestamp means no lockout is recorded. Otherwise the lockout holds while fewer
        // than 60 seconds have passed. The absolute value makes the sign of the elapsed count
        // irrelevant. For example, 20 s elapsed shows the over-retry message and starts a
        // 40-second countdown.
        if (ProfileActivity.getSecuritySetting2().getOverRetryTimeMills() != 0L
                && Math.abs(DateTimeUtils.getElapsedUnits(Calendar.SECOND,
                        ProfileActivity.getSecuritySetting2().getOverRetryTimeMills())) < 60L) {

            messageView
                    .setText(StringResourcesKt.getLocalizedString(R.string.security_code_retry_over));
            startCountdown();

        }

    }

    public final void startCountdown() {
        // The keyboard is disabled first so nothing can be entered during the lockout. Only
        // CountdownObserver.onComplete turns it back on.
        keyboard.setEnabled(false);

        // Seconds left of the 60-second lockout, for example 60 - 20 = 40. From onContentCreated
        // the guard keeps this value between 1 and 60.
        long timeLimit = 60L - Math.abs(DateTimeUtils.getElapsedUnits(Calendar.SECOND,

                ProfileActivity.getSecuritySetting2()

                        .getOverRetryTimeMills()));

        // Emits timeLimit ticks one second apart, the first at once, then completes. With 40 ticks
        // the last arrives at 39 s and onComplete follows. The mapped values (41 down to 2) go
        // unused, because only completion matters. Ticks run on io but are delivered on the main
        // thread, where the observer touches views.
        Observable.intervalRange(0L, timeLimit,

                0L, 1L, TimeUnit.SECONDS)

                .map(aLong -> (timeLimit - aLong + 1))

                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(countdownObserver);

    }

    @Override
    public final void finish(){

        // Disposing stops a running countdown, so onComplete never touches the views of a finished
        // screen.
        if (countdownObserver != null) {
            countdownObserver.destroy();
        }

        super.finish();

    }

    @Override
    public final void onSecurityCheck() {

        Intent intent = new Intent();

        // Returns the passkey marker when useFido is set, otherwise the typed code.
        intent.putExtra("security_code", useFido ? "use_fido_login" : pinView.getText().toString());

        setResult(RESULT_OK, intent);

        finish();

    }

    @Override
    public final void onSecurityError(com.pelnomex.QPP.exceptions.SecurityException exception) {



        messageView.setText(exception.getMessage());

        // Shake the pin field to signal the wrong code
        Animation animation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
        // Three sine cycles over 350 ms sweep the field between -10 and +10 px horizontally, about
        // 117 ms per cycle.
        animation.setInterpolator(new CycleInterpolator(3.0F));
        animation.setDuration(350L);
        pinView.startAnimation(animation);

        // Cleared so the next attempt starts from an empty field.
        pinView.setText("");

        // With no retries left, the keyboard is locked and the countdown runs from the stored
        // over-retry time.
        if (ProfileActivity.getSecuritySetting2().getRetrySize() <= 0) {

            startCountdown();

        }

    }

    public final PinEntryEditText.OnPinEnteredListener pinListener

            = new PinEntryEditText.OnPinEnteredListener() {

        @Override

        public boolean onPinEntered(String pinValue) {

            // Resetting the flag means a typed code is returned even after an earlier passkey
            // attempt.
            useFido = false;

            BasePresenter2.subscribeInBackground(new StoredSecurityCodeVerifier(pinValue),
                    new SecurityCodeSubscriber(presenter.settingRequest));

            return false;

        }


    };



    /**
     * Sends the same marker string that onSecurityCheck returns, so both the verify task and the result
     * signal a passkey login.
     */
    @Override
    public final void onFidoLoginRequested() {
        useFido = true;
        BasePresenter2.subscribeInBackground(new StoredSecurityCodeVerifier("use_fido_login"),
                new SecurityCodeSubscriber(presenter.settingRequest));
    }

    @Override
    public final void showDexError(DexException error) {
        // Uses the same dialog and tag as showRequestError, so both error kinds look alike.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(error.getMessage());
        request.show("WarningErrorDialog");
    }

    @Override
    public final void showRequestError(DexException error) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(error.getMessage());
        request.show("WarningErrorDialog");
    }

    /**
     * Without a super call the back key does not close this screen. In this class, finish is
     * called only from onSecurityCheck.
     */
    @Override
    public final void onBackPressed() { }

    @Override
    public final void startFidoLogin(String challenge) {
        PasskeyLoginHelper.requestPasskeyLogin(this, challenge, new PasskeyLoginHelper.PasskeyLoginCallback<LoginCredential, GetCredentialException>() {
            @Override
            public void onResult(LoginCredential data) {
                presenter.authenticateFido(data);
            }

            @Override
            public void onError(GetCredentialException exception) {
                // Passkey failures only show a toast with the message after a fixed prefix. The
                // retry and lockout state stay unchanged.
                String message = "建立失敗："+ exception.getMessage();
                Toast.makeText(CheckSecurityCodeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final class CountdownObserver
            implements Observer<Long> {

        public Disposable subscription;

        @Override
        public void onSubscribe(Disposable d) {
            subscription = d;
        }

        @Override
        public void onNext(@NonNull Long aLong) {
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {
            // When the lockout ends, the title prompt replaces the over-retry message and input is
            // re-enabled.
            CheckSecurityCodeActivity.this.messageView.setText(
                    StringResourcesKt
                            .getLocalizedString(R.string.security_code_check_title));
            CheckSecurityCodeActivity.this.keyboard.setEnabled(true);
            destroy();
        }

        private void destroy() {
            // The guard makes the second call, from finish after onComplete, do nothing.
            if(subscription != null && !subscription.isDisposed())
                subscription.dispose();
        }

    }

}
