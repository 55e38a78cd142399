package passkeysetup;

import android.view.View;

import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.apis.request.fido.FidoRegistrationBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.MessageDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SmsCodeFragment;
import com.pelnomex.QPP.exceptions.DexException;

import app.account.DeleteCredentialsSubscriber;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.network.ServiceLocator;
import app.trade2.FidoRegistrationMapper;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Passkey setup, second step: the SMS code completes the registration with the passkey made in
 * the first step. Success turns the passkey on and is broadcast as a FIDO setting change; a refusal
 * shows under the field and in a dialog, as on the sign-in code page.
 */
public class SecondPasskeyTab extends SmsCodeFragment<MemberPresenter> {

    @Override
    public PhoneInfo createPhoneInfo() {
        User user = DataBase.edit().getOwner().getUser();
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.countryCode = String.valueOf(user.getCallingCode());
        phoneInfo.phoneNumber = String.valueOf(user.getPhone());
        return phoneInfo;
    }

    @Override
    public void submitCode(String code) {
        FidoRegisterData data = (FidoRegisterData) requireArguments().getSerializable("fido_register_data");
        data.setOtpCode(code);
        int bufferSize = Flowable.bufferSize();
        Flowable source = ServiceLocator.getService().completeSmsRegistration(FidoRegistrationBody.create(data));
        source.flatMap(new FidoRegistrationMapper(), false, bufferSize, bufferSize)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteCredentialsSubscriber(presenter.repository, 2));
    }

    @Override
    public void showOwnerError(DexException e) {
        super.showOwnerError(e);
        codeInput.setSelected(true);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(e.getMessage());
        DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
        request.adapter = new MessageDialog(presenter, e.getMessage());
        request.show("VerifyPinCodeFailed");
    }
}
