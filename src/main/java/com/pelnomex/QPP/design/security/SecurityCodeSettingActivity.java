/*
 * Sets a new security code. The pin field, in double-check mode, takes the code and hands both
 * entries to SecurityCodeVerifier in the background, with SetSecurityCodeSubscriber reporting to
 * presenter.settingRequest. A saved code ends the screen with RESULT_OK. An error shakes and
 * clears the field and shows the error message. SecurityCodeCenterActivity starts this screen for
 * request 10005 and reapplies its settings whatever the result.
 */
package com.pelnomex.QPP.design.security;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.SetSecurityCodeSubscriber;
import app.account.SecurityCodeVerifier;
import app.trade.BasePresenter2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.PinEntryEditText;
import com.pelnomex.QPP.widget.keyboard.CustomKeyboard;

import views.SecurityCodeSettingView;

public class SecurityCodeSettingActivity
        extends ConnectConsoleActivity<SettingPresenter> implements SecurityCodeSettingView {

    public static final int REQUEST_CODE_DEFAULT = 0x00;

    public TextView messageView;
    public PinEntryEditText pinView;
    public CustomKeyboard keyboard;

    @NonNull @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.security_code_setting_title);
    }

    @Override
    public final int getContentLayoutId(){
        return R.layout.activity_security_code_setting;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState){
        super.onContentCreated(savedInstanceState);
        setTabIndex(0);

        messageView = findViewById(R.id.message);
        pinView = findViewById(R.id.pin_entry_view);
        keyboard = findViewById(R.id.keyboard);

        // The system keyboard stays closed, and input comes from the custom keyboard.
        pinView.setInputType(android.text.InputType.TYPE_NULL);
        pinView.setMaxLength(6);
        keyboard.target = pinView;
        // Double-check mode works with the listener's onRequestReEnter and onPinConfirmed
        // callbacks below.
        pinView.setDoubleCheck(true);
        pinView.setOnPinEnteredListener(pinListener);
    }

    @Override
    public final void onDexError(DexException error) {
        // Shake the pin field to signal the failure
        Animation animation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
        // Three cycles in 350 ms move the field up to 10 px either way.
        animation.setInterpolator(new CycleInterpolator(3.0F));
        animation.setDuration(350L);
        pinView.startAnimation(animation);
        // The error says why (-8: the two entries differ), and the code is entered anew from the first entry.
        messageView.setText(error.getMessage());
        pinView.setText("");
    }

    /** The new code is saved: the caller reapplies the setting. */
    @Override
    public final void onSecurityCodeSet() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTopLeftButtonPressed(View view){
        super.onTopLeftButtonPressed(view);
        // Closes without setResult, so the caller gets RESULT_CANCELED, the Activity default.
        finish();
    }

    public final PinEntryEditText.OnPinEnteredListener pinListener
            = new PinEntryEditText.OnPinEnteredListener() {

        @Override
        public void onRequestReEnter(){
            // Changes the prompt for the second entry.
            messageView.setText(StringResourcesKt.getLocalizedString(R.string.security_code_setting_reenter));
        }

        @Override
        public void onPinConfirmed(String pinValue, String pinValueCheck) {
            // Both entries go to the verifier as typed, and this class does not compare them
            // itself.
            BasePresenter2.subscribeInBackground(new SecurityCodeVerifier(pinValue, pinValueCheck),
                    new SetSecurityCodeSubscriber(presenter.settingRequest));
        }

    };


}
