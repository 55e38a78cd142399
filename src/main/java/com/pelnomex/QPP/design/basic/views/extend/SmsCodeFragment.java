/*
 * Base fragment for entering an SMS verification code for the phone given by createPhoneInfo.
 * initViews binds the views, wires clicks, text and focus listeners, starts listening for incoming
 * SMS codes and opens the keyboard. A code typed and confirmed or received by SMS goes to
 * submitCode with the confirm button disabled until showOwner or showOwnerError re-enables it. The
 * typed code survives state saving under "pin_code", and the SMS listener is unregistered in
 * onDestroy.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;
import com.pelnomex.QPP.design.login.SMSDescriptionActivity;
import com.pelnomex.QPP.enums.LoadingStyle;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import helpers.AppLogic;
import helpers.KeyboardShowTask;
import uiutils.KeyboardUtils;

import app.callback.MainView;
import com.pelnomex.QPP.utils.StringResourcesKt;
import app.callback.ProgressView;

import otp.OtpListener;
import otp.OtpManager;
import otp.OtpReceiver;

import app.callback.OwnerView;

public abstract class SmsCodeFragment<Presenter extends FragmentManagerPresenter>
        extends BasePresenterFragment<Presenter>
        implements ProgressView, OtpListener, OwnerView, View.OnClickListener {

    public FrameLayout contentLayout;
    public RelativeLayout rootLayout;
    public ImageView backButton;
    public TextView titleView;
    public TextView messageView;
    public PasteAwareEditText codeInput;
    public AppCompatTextView resendView;
    public Button submitButton;

    @Override
    public final void showProgress() {
        // contentLayout serves as the progress indicator: showProgress makes it visible and
        // hideProgress removes it from layout.
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_send_verify_code;
    }

    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus clears the message text and the input's selected state, so a new
            // attempt starts without the previous message.
            if (hasFocus) {
                messageView.setText("");
                codeInput.setSelected(false);
            }
        }
    };

    public PhoneInfo phoneInfo;

    public abstract PhoneInfo createPhoneInfo();

    @Override
    public final void initViews() {

        // phoneInfo must be non-null before any view lookup; a null result throws at once.
        if ((this.phoneInfo = createPhoneInfo()) == null)
            throw new IllegalArgumentException("The phone obj shouldn't be null");

        rootLayout = findView(R.id.container);

        backButton = findView(R.id.back_btn);

        contentLayout = findView(R.id.content_view);

        titleView = findView(R.id.title);

        submitButton = findView(R.id.btn_submit);

        messageView = findView(R.id.verification_message);

        codeInput = findView(R.id.input_verify_code);
        resendView = findView(R.id.resend);

        // All four views share this fragment's onClick, which switches on the view id.
        rootLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resendView.setOnClickListener(this);

        // A typed code enables Confirm again (a tap disables it until the server answers).
        codeInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                submitButton.setEnabled(s.length() > 0);
            }
        });
        codeInput.setOnFocusChangeListener(focusListener);

        // The receiver is fetched through OtpManager with the fragment's context and fetched again
        // the same way in onDestroy for unregistering.
        OtpReceiver otpReceiver = OtpManager.getInstance(getContext());
        otpReceiver.setOtpListener(this);
        otpReceiver.startListeningSms();


        // The localized string must take one %s, filled with "+" and the formatted country code
        // and number.
        titleView.setText(
                String.format(
                        StringResourcesKt.getLocalizedString(R.string.please_input_code),
                        "+" + AppLogic.formatPhoneNumber(phoneInfo.countryCode, phoneInfo.phoneNumber)
                ));


        // Posted to the input's message queue so the task runs once the view is attached rather
        // than during initViews.
        codeInput.post(new KeyboardShowTask(codeInput));
    }

    public void showLoadingMask() {
        // Does nothing unless the presenter's view is a MainView.
        if (presenter.getView() instanceof MainView)
            ((MainView) presenter.getView()).showLoadingStyle(LoadingStyle.ONLY_TRANSPARENT_MASK);
    }

    @Override
    public void showOwner(Owner data) {
        // Either server outcome re-enables confirm, so the user can send another code.
        submitButton.setEnabled(true);
    }

    @Override
    public void showOwnerError(DexException error) {
        submitButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container:
                // A tap on the background root hides the keyboard.
                KeyboardUtils.hideKeyboard(codeInput);
                break;
            case R.id.btn_submit:
                // Confirm is disabled and the input loses focus and selection before the typed
                // text is sent to submitCode.
                submitButton.setEnabled(false);
                codeInput.clearFocus();
                codeInput.setSelected(false);
                String code = codeInput.getText().toString();
                submitCode(code);
                break;
            case R.id.back_btn:
                // Goes through the activity's back dispatcher so registered back callbacks run
                // first.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.resend:
                // A resend tap opens the SMS description screen; no code is requested here.
                startActivity(new Intent(getActivity(), SMSDescriptionActivity.class));
                break;
        }
    }

    public abstract void submitCode(String code);

    @Override
    public void onOtpFilled(CharSequence otp) {
        // Clears focus only; submitting is left to onOtpReceived.
        codeInput.clearFocus();
    }

    @Override
    public final void onOtpReceived(String otp) {
        // Submits at once, disabling the submit button as a tap does.
        codeInput.setText(otp);
        submitButton.setEnabled(false);
        submitCode(otp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the SMS receiver started in initViews.
        OtpReceiver otpReceiver = OtpManager.getInstance(getContext());
        otpReceiver.unRegisterSmsReceiver();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The current input text is saved under "pin_code" for restoring after recreation.
        outState.putString("pin_code", codeInput.getText().toString());
    }

    @Override

    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Setting the restored text fires the text watcher, so a non-empty saved code re-enables
        // confirm.
        if (savedInstanceState != null)
            codeInput.setText(savedInstanceState.getString("pin_code"));
    }

    /**
     * Country code and number that initViews formats into the title.
     */
    static public final class PhoneInfo {
        public String countryCode;
        public String phoneNumber;
    }
}
