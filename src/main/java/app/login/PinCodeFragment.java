/*
 * Verifies the SMS code for the number chosen on the previous screen. createPhoneInfo reads "code"
 * and "phone" from the fragment arguments, and both onOtpFilled and submitCode send that country
 * code, number and entered code to presenter.verifyPinCode. Success arrives at showOwner, which
 * opens SuspendedAccountDialog; failures arrive at showOwnerError, which picks inline text, a
 * dialog or both by error code. onDestroy unregisters the OTP receiver.
 */
package app.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.InfoDialog;
import com.pelnomex.QPP.design.alert.dialog.MessageDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SmsCodeFragment;
import com.pelnomex.QPP.enums.LoadingStyle;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AnalyticsHelper;

import app.callback.ActivityResultView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import otp.OtpManager;
import otp.OtpReceiver;

import uiutils.KeyboardUtils;

public class PinCodeFragment extends SmsCodeFragment<MemberPresenter> {

    @Override
    public final PhoneInfo createPhoneInfo() {
        // Returns null when there are no arguments; a missing key leaves the matching field null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String code = bundle.getString("code");
            String phone = bundle.getString("phone");
            PhoneInfo phoneInfo = new PhoneInfo();
            phoneInfo.countryCode = code;
            phoneInfo.phoneNumber = phone;
            return phoneInfo;
        }
        return null;
    }


    @Override
    public final void setupViews() {
        super.setupViews();
        // The loading mask is shown right after the base setup.
        showLoadingMask();
    }

    @Override
    public final boolean handleBackPressed() {
        // The stored result is cleared only when there is no submit button or it is enabled. The
        // method always returns false.
        if (submitButton == null || submitButton.isEnabled()) {
            if (presenter.getView() instanceof ActivityResultView) {
                ActivityResultView view = ((ActivityResultView) presenter.getView());
                view.clearResult();
            }
        }
        return false;
    }

    @Override
    public final void showOwner(Owner data) {
        super.showOwner(data);
        AnalyticsHelper.logEvent("ValidateSuccessfully");
        KeyboardUtils.hideKeyboard(codeInput);
        // The user's suspended flag becomes the dialog's hasLink.
        boolean suspended = data.getUser().isSuspended();
        DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
        request.adapter = new SuspendedAccountDialog(PinCodeFragment.this, presenter, suspended);
        request.show("VerifyPinCodeSuccess");
    }

    @Override
    public final void showOwnerError(DexException e) {
        super.showOwnerError(e);
        KeyboardUtils.hideKeyboard(codeInput);
        // The keyboard is hidden first in every case. Code -4 shows the message inline only, -2
        // opens InfoDialog only, and any other code shows both the inline message and a
        // MessageDialog.
        switch (e.getErrorCode()) {
            case -4: {
                String errorMsg = e.getMessage();
                codeInput.clearFocus();
                codeInput.setSelected(true);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(errorMsg);
            }
            break;
            case -2: {
                DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
                request.adapter = new InfoDialog(presenter);
                request.show("INTENT_ERROR");
            }
            break;
            default: {
                String errorMsg = e.getMessage();
                codeInput.clearFocus();
                codeInput.setSelected(true);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(errorMsg);
                DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
                request.adapter = new MessageDialog(presenter, e.getMessage());
                request.show("VerifyPinCodeFailed");
            }
            break;
        }
    }

    @Override
    public final void onOtpFilled(CharSequence s) {
        // A filled OTP is submitted at once, with the same call submitCode makes.
        super.onOtpFilled(s);
        PhoneInfo phoneInfo = this.phoneInfo;
        String code = s.toString();
        presenter.verifyPinCode(phoneInfo.countryCode, phoneInfo.phoneNumber, code);
    }

    @Override
    public final void submitCode(String code) {
        PhoneInfo phoneInfo = this.phoneInfo;
        presenter.verifyPinCode(phoneInfo.countryCode, phoneInfo.phoneNumber, code);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        OtpReceiver otpReceiver = OtpManager.getInstance(getContext());
        // unregisterReceiver throws if the receiver is not registered, so a failure is logged
        // instead of interrupting destroy.
        try {
            otpReceiver.context.unregisterReceiver(otpReceiver);
        } catch (Exception e) {
            Log.e("OtpManger", e.toString());
        }
    }
}
