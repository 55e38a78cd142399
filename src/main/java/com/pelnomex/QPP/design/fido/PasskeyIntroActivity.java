/*
 * Introduces passkeys and starts their registration. The primary button begins FIDO registration
 * for the current user. When the screen was opened from login and no lock is set, it first opens
 * the security code screen. The biometric button, shown only when coming from login, runs
 * SkipPasskeyPromptTask and then continues. createPasskey makes a passkey credential request and
 * passes the credential to the presenter. If no credential exists or the login fails,
 * PasskeySetupLauncher hands over to PasskeySetupActivity after half a second. isFromLogin, read
 * from the intent, decides the tab index, the biometric button's visibility and which path
 * enableBiometrics takes.
 */
package com.pelnomex.QPP.design.fido;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import app.account.FidoSettingSubscriber;
import app.account.SkipPasskeyPromptTask;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.listeners.ViewClickListener;
import passkey.PasskeyIntroView;
import login.LoginView;
import app.state.ScanStateHolder;
import app.trade.BasePresenter2;
import app.trade2.PasskeyToggleCallable;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.LoginCredential;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.BiometricLoginDialog;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.ProfileActivity;
import com.pelnomex.QPP.design.security.SecurityCodeSettingActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.PasskeyLoginHelper;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;



public class PasskeyIntroActivity extends ConnectConsoleActivity<MemberPresenter> implements
        PasskeyIntroView, LoginView {
    public static final int DEFAULT_INDEX = 0;
    public boolean isFromLogin;

    public Button primaryButton;
    public Button secondaryButton;
    public Button biometricButton;

    /**
     * A click on the secondary button matches neither branch and does nothing.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_primary) {
            SecuritySetting securitySetting = ProfileActivity.getSecuritySetting2();

            // Coming from login without a lock set: ask for a security code first
            if (this.isFromLogin && !securitySetting.isLock()) {
                Intent intent = new Intent(this, SecurityCodeSettingActivity.class);
                // onActivityResult answers request code 10005 by beginning registration.
                this.startActivityForResult(intent, 10005);
                return;
            }

            Owner owner = this.getOwner();
            // When no owner is loaded, the presenter receives a null user.
            User user = null;
            if (owner != null) {
                user = owner.getUser();
            }

            this.presenter.beginFidoRegistration(user);
        } else if (id != R.id.button_secondary && id == R.id.button_biometric) {
            SkipPasskeyPromptTask task = new SkipPasskeyPromptTask();
            BasePresenter2.runInBackground(task);
            // From login, the flow continues to app-link processing with the stored app-link info.
            // Otherwise this screen simply closes.
            if (this.isFromLogin) {
                Intent intent = this.getIntent();
                ScanStateHolder stateHolder = ScanStateHolder.getInstance();
                AppLinkProcessActivity.startFromAppLink(this, intent, stateHolder.appLinkInfo);
            } else {
                this.finish();
            }
        }
    }

    @Override
    public final void enableBiometrics() {
        // From login, the biometric setting is switched on in the background:
        // PasskeyToggleCallable(true) is deferred until subscription, runs on the computation
        // scheduler and reports on the main thread.
        if (isFromLogin) {
            PasskeyToggleCallable toggleCallable = new PasskeyToggleCallable(true);
            int flowableCount = Flowable.bufferSize();
            new io.reactivex.internal.operators.flowable.FlowableDefer<>(toggleCallable)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FidoSettingSubscriber("switchBiometrics"));
            return;
        }

        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        // isFromLogin is always false at this point, because the login case has already returned.
        request.adapter = new BiometricLoginDialog(this.presenter, this.isFromLogin);
        request.show("BioAuthSuccessDialogAdapter");
    }

    @Override
    public final void onErrorNotified(DexException exception) {
    }

    /**
     * Static way in to the private click handler.
     */
    public static void dispatchClick(PasskeyIntroActivity activity, View view) {
        activity.onClick(view);
    }

    @Override
    public final void createPasskey(String requestJson) {
        // The given JSON is sent as a passkey login request. On success, the credential goes to
        // the presenter's authenticateFido.
        PasskeyLoginHelper.requestPasskeyLogin(this,
                requestJson,
                new PasskeyLoginHelper.PasskeyLoginCallback<LoginCredential, GetCredentialException>() {
                    @Override
                    public final void onResult(LoginCredential credential) {
                        PasskeyIntroActivity.this.presenter.authenticateFido(credential);
                    }

                    @Override
                    public final void onError(GetCredentialException exception) {
                        PasskeyIntroActivity activity = PasskeyIntroActivity.this;
                        // No stored passkey yet: move on to the setup screen
                        if (exception instanceof NoCredentialException) {
                            activity.primaryButton.postDelayed(new PasskeySetupLauncher(activity), 500L);
                            return;
                        }
                        // Any other error shows a short toast (0 is Toast.LENGTH_SHORT) with the
                        // exception message appended to a fixed prefix.
                        Toast.makeText(activity, "\u5efa\u7acb\u5931\u6557\uff1a" + exception.getMessage(), 0).show();
                    }
                });
    }

    @Override
    public final void onLoginSuccess() { }

    /** A passkey that the device keeps but the server refuses (deleted there) is set up anew, as with none. */
    @Override
    public final void onLoginError(DexException exception) {
        primaryButton.postDelayed(new PasskeySetupLauncher(this), 500L);
    }

    @Override
    public final void onDexError(DexException exception) {
        // Shows the exception's own message in an error dialog.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(exception.getMessage());
        request.show("WarningErrorDialog");
    }

    @Override
    public final void onDexRetry() {
        DialogShowRequest request =
                DialogManager.forFragmentManager(this.getSupportFragmentManager());
        // Shows the same biometric dialog that enableBiometrics shows outside login.
        request.adapter = new BiometricLoginDialog(this.presenter, this.isFromLogin);
        request.show("BioAuthSuccessDialogAdapter");
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_passkey_intro;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        // The extra defaults to false, so the non-login behaviour applies when the extra is
        // absent.
        this.isFromLogin = this.getIntent().getBooleanExtra("is_from_login", false);
        this.primaryButton = (Button) this.findViewById(R.id.button_primary);
        this.secondaryButton = (Button) this.findViewById(R.id.button_secondary);
        this.biometricButton = (Button) this.findViewById(R.id.button_biometric);
        // All three buttons share the same kind of listener, built with the same arguments.
        this.primaryButton.setOnClickListener(new ViewClickListener(this, 6));
        this.secondaryButton.setOnClickListener(new ViewClickListener(this, 6));
        this.biometricButton.setOnClickListener(new ViewClickListener(this, 6));
        this.setTabIndex(this.isFromLogin ? 8 : 0);
        // 8 is View.GONE, so the biometric button is visible only when the screen was opened from
        // login.
        this.biometricButton.setVisibility(!this.isFromLogin ? 8 : 0);
    }

    @Override
    public final void showBiometricError(DexException exception) {
        DialogShowRequest request =
                DialogManager.forFragmentManager(this.getSupportFragmentManager());
        // The dialog shows a fixed message, not the exception's text.
        request.adapter = new ErrorDialog("\u555f\u7528\u751f\u7269\u8fa8\u8b58\u5931\u6557");
        request.show("WarningErrorDialog");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the security code screen returns, registration begins without checking resultCode.
        if (requestCode == 10005) {
            Owner owner = this.getOwner();
            User user = null;
            if (owner != null) {
                user = owner.getUser();
            }

            this.presenter.beginFidoRegistration(user);
        }
    }

    @Override
    public void onTopLeftButtonPressed(View sender) {
        super.onTopLeftButtonPressed(sender);
        this.finish();
    }

}
