/*
 * Runs the first step of passkey setup. The next button asks the server to send the SMS code for
 * the stored owner's user, and the reply goes through FidoRegistrationHandler to a
 * LoginStepSubscriber. When onFidoRegisterData arrives, the Credential Manager creates the
 * passkey. The data, now holding the credential, is handed to the host view as result 1 under the
 * key that SecondPasskeyTab reads. Every error path shows an ErrorDialog in this fragment's child
 * fragment manager.
 */
package passkeysetup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.credentials.CredentialManager;
import androidx.credentials.exceptions.CreateCredentialException;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.apis.beans.RegistrationCredential;
import com.pelnomex.QPP.apis.request.fido.SendBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.BasePresenterFragment;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.PasskeyCreateCallback;
import com.pelnomex.QPP.utils.PasskeyLoginHelper;

import app.callback.ActivityResultView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.network.ServiceLocator;
import app.trade2.FidoRegistrationHandler;
import app.trade2.LoginStepSubscriber;
import fido.FidoView;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.schedulers.Schedulers;

/**
 * Passkey setup, first step: the server sends the SMS code and the registration options, the
 * passkey is created on the device, and the data goes on to the code step (tab 1).
 */
public class FirstPasskeyTab extends BasePresenterFragment<MemberPresenter> implements FidoView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_passkey_setup_first;
    }

    @Override
    public void initViews() {
        Button nextButton = findView(R.id.btn_next);
        nextButton.setOnClickListener(this::requestRegistration);
    }

    public final void requestRegistration(View view) {
        // The owner is read from the database at tap time, so each tap sends the current user.
        Flowable source = ServiceLocator.getService().sendSms(SendBody.create(DataBase.edit().getOwner().getUser()));
        // The request runs on the computation scheduler and its result is delivered on the main
        // thread.
        new FlowableMap<>(source, new FidoRegistrationHandler()).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginStepSubscriber(presenter.repository, 1));
    }

    @Override
    public void onFidoRegisterData(FidoRegisterData data) {
        // The callback runs on the main executor, so it can touch views and the presenter
        // directly.
        CredentialManager.create(requireContext()).createCredentialAsync(requireActivity(), data.getCredentialRequest(), null,
                ContextCompat.getMainExecutor(requireContext()),
                new PasskeyCreateCallback(new PasskeyLoginHelper.PasskeyLoginCallback<RegistrationCredential, CreateCredentialException>() {
                    @Override
                    public void onResult(RegistrationCredential credential) {
                        data.setCredential(credential);
                        // The request is used up and can't be kept in a saved bundle.
                        data.setCredentialRequest(null);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("fido_register_data", data);
                        // If the presenter's view is not an ActivityResultView, the created
                        // credential is not passed on.
                        if (presenter.getView() instanceof ActivityResultView) {
                            ((ActivityResultView) presenter.getView()).showResultData(1, bundle);
                        }
                    }

                    @Override
                    public void onError(CreateCredentialException exception) {
                        // String.valueOf turns a null message into the text "null" rather than
                        // failing.
                        showError(new ErrorDialog(String.valueOf(exception.getMessage())));
                    }
                }));
    }

    @Override
    public void onFidoError(DexException exception) {
        showError(new ErrorDialog(exception));
    }

    @Override
    public void onFidoRegistered() {
        // Registration finished, so the host activity closes.
        requireActivity().finish();
    }

    @Override
    public void onFidoError2(DexException exception) {
        showError(new ErrorDialog(exception));
    }

    public final void showError(ErrorDialog dialog) {
        // The dialog is tagged WarningErrorDialog in the child fragment manager.
        DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
        request.adapter = dialog;
        request.show("WarningErrorDialog");
    }
}
