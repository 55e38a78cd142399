/*
 * Shows the security settings as four toggle views (code lock, passkey, outside remind,
 * favorite-only transfers) and sends each tap to a background task. applySettings maps a
 * SecuritySetting onto the views' selected and enabled states. It runs at start and after code
 * setup, using the stored profile setting, and again whenever the presenter reports a loaded or
 * updated setting. Toggle taps send the opposite of the shown state, so a view changes only once
 * the new setting comes back. Passkey setup goes through presenter.beginFidoRegistration, the
 * server check in startFidoLogin, and PasskeyIntroActivity.
 */
package com.pelnomex.QPP.design.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import app.account.AccountPresenter;
import app.account.StoreInfoSubscriber;
import app.account.SecuritySettingSource;
import app.account.DeleteCredentialMapper;
import app.account.DeleteCredentialsSubscriber;
import app.account.FidoResponseMapper;
import app.account.SwitchOutSideRemindSubscriber;
import app.account.OutSideRemindSaver;
import app.account.SwitchTransferLimitSubscriber;
import app.account.TransferOnlyFavoriteSaver;
import app.trade.BasePresenter2;
import app.trade2.FidoAuthenticationMapper;
import app.network.ServiceLocator;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.FidoApi;
import com.pelnomex.QPP.apis.beans.LoginCredential;
import com.pelnomex.QPP.apis.request.fido.FidoAuthenticationBody;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.ProfileActivity;
import com.pelnomex.QPP.design.fido.PasskeyIntroActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.PasskeyLoginHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.schedulers.Schedulers;

import views.SecurityCodeCenterView;

public class SecurityCodeCenterActivity
        extends ConnectConsoleActivity<SettingPresenter>
        implements SecurityCodeCenterView{

    public static final int REQUEST_CODE_DEFAULT = 0;

    public LinearLayout contentLayout;
    public TextView hintText;
    public View lockView;
    public View passkeyView;
    public View outsideRemindView;
    public View favoriteOnlyView;

    public final View.OnClickListener clickListener
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                // With the lock off, a new code is set in SecurityCodeSettingActivity under
                // request 10005, which onActivityResult handles. With the lock on,
                // SecuritySettingSource runs with StoreInfoSubscriber instead.
                case R.id.iv_lock:
                    // 密碼設定
                    if (!lockView.isSelected()) {
                        Intent intent = new Intent(
                                SecurityCodeCenterActivity.this,
                                SecurityCodeSettingActivity.class);
                        startActivityForResult(intent, 10005);

                    } else {
                        BasePresenter2.subscribeInBackground(new SecuritySettingSource(),
                                new StoreInfoSubscriber(presenter.settingRequest));
                    }
                    break;

                case R.id.iv_passkey:
                    // With no owner, null goes to beginFidoRegistration.
                    Owner owner = getOwner();

                    User user = owner != null
                            ? owner.getUser() : null;

                    presenter.beginFidoRegistration(user);
                    break;

                case R.id.iv_outside:
                    // Sends the opposite of the shown state, so a selected view sends false. The
                    // view keeps its old state until applySettings runs with the returned setting.
                    BasePresenter2.subscribeInBackground(new OutSideRemindSaver(!outsideRemindView.isSelected()),
                            new SwitchOutSideRemindSubscriber(presenter.settingRequest));
                    break;

                case R.id.iv_transfer_favorite_only:
                    // Favorite-only transfers follow the same toggle pattern.
                    BasePresenter2.subscribeInBackground(new TransferOnlyFavoriteSaver(!favoriteOnlyView.isSelected()),
                            new SwitchTransferLimitSubscriber(presenter.settingRequest));
                    break;
            }
        }
    };

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_security_code_center;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.security_code_center_title);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        lockView = findViewById(R.id.iv_lock);
        passkeyView = findViewById(R.id.iv_passkey);
        outsideRemindView = findViewById(R.id.iv_outside);
        favoriteOnlyView = findViewById(R.id.iv_transfer_favorite_only);
        contentLayout = findViewById(R.id.layout_content);

        hintText = findViewById(R.id.tv_hint_forget);

        // Both start hidden, and nothing in this class shows them again.
        contentLayout.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);

        lockView.setOnClickListener(clickListener);
        passkeyView.setOnClickListener(clickListener);
        outsideRemindView.setOnClickListener(clickListener);
        favoriteOnlyView.setOnClickListener(clickListener);
        setTabIndex(0);

        // The first display comes from the stored profile setting, before any presenter callback.
        applySettings(ProfileActivity.getSecuritySetting2());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10005:
                // Reapplied for any result code, so backing out of code setup also refreshes the
                // toggles.
                applySettings(ProfileActivity.getSecuritySetting2());
                break;
        }
    }

    @Override
    public void onTopLeftButtonPressed(View view){
        super.onTopLeftButtonPressed(view);
        finish();
    }

    public final void applySettings(SecuritySetting setting) {
        // A null setting leaves every view as it was.
        if (setting != null) {
            lockView.setSelected(setting.isLock());

            Context appContext = getApplicationContext();
            // Asks whether strong biometrics or the device PIN, pattern or password can
            // authenticate. Any result other than BIOMETRIC_SUCCESS, such as nothing enrolled,
            // counts as no.
            int authResult = BiometricManager.from(appContext).canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                            | BiometricManager.Authenticators.DEVICE_CREDENTIAL);

            boolean canAuthenticate = authResult == BiometricManager.BIOMETRIC_SUCCESS;
            // The passkey toggle is tappable only with the lock on and a usable authenticator. Its
            // selected state still mirrors isPasskeyEnabled, so a disabled view can show as on.
            // For example, with the lock on and nothing enrolled, it is disabled.
            passkeyView.setEnabled(canAuthenticate && setting.isLock());
            passkeyView.setSelected(setting.isPasskeyEnabled());
            outsideRemindView.setSelected(setting.isOutSideRemind());
            favoriteOnlyView.setSelected(setting.isTransferOnlyFavorite());
        }
    }

    @Override
    public final void startFidoLogin(String challenge) {
        PasskeyLoginHelper.requestPasskeyLogin(this, challenge, new PasskeyLoginHelper.PasskeyLoginCallback<LoginCredential, GetCredentialException>() {
            @Override
            public void onResult(LoginCredential data) {
                // Loading is shown on the same presenter that DeleteCredentialsSubscriber reports
                // to.
                AccountPresenter accountPresenter = presenter.settingRequest;
                accountPresenter.showViewLoading();
                Flowable response = ServiceLocator.getService()
                        .verifyAuthentication(FidoAuthenticationBody.create(data));
                // The server's verification response is mapped by FidoAuthenticationMapper, then
                // passed through DeleteCredentialMapper and FidoResponseMapper in turn.
                Flowable mapped = new FlowableMap<>(response, new FidoAuthenticationMapper());
                int bufferSize = Flowable.bufferSize();
                // Errors are not delayed, so the first failure ends the chain. bufferSize serves
                // as both the concurrency limit and the prefetch. Work runs on computation and
                // results reach the subscriber on the main thread.
                mapped.flatMap(new DeleteCredentialMapper(), false, bufferSize, bufferSize)
                        .flatMap(new FidoResponseMapper(), false, bufferSize, bufferSize)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeleteCredentialsSubscriber(accountPresenter));
            }

            @Override
            public void onError(GetCredentialException exception) {
                // With no passkey on the device, the passkey intro opens after 500 ms, posted
                // through passkeyView, instead of an error being shown.
                if (exception instanceof NoCredentialException) {
                    passkeyView.postDelayed(new PasskeyIntentRunnable(SecurityCodeCenterActivity.this), 500L);
                } else {
                    // Other failures only show a toast after a fixed prefix.
                    String message = "建立失敗：" + exception.getMessage();
                    Toast.makeText(SecurityCodeCenterActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public final void showError(DexException error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSettingLoaded(SecuritySetting setting) {
        applySettings(setting);
    }

    @Override
    public final void onSettingUpdated(SecuritySetting setting) {
        // Checked before applySettings below, so it reads the state shown before this update, and
        // the intro opens if passkeys were off. Swapping the two steps would test the new state
        // instead.
        if (!passkeyView.isSelected()) {
            // 如果不是已啟用狀態, 進入 PasskeyIntroActivity
            Intent intent = new Intent(this, PasskeyIntroActivity.class);
            intent.putExtra("is_from_login", false);
            startActivity(intent);
        }

        applySettings(setting);
    }

    /**
     * Turning passkeys on, a passkey that the device keeps but the server refuses (deleted there)
     * goes on to the passkey intro, as onSettingUpdated does; turning them off, the refusal shows.
     */
    @Override
    public final void onSaveFailed(DexException error) {
        // Reads the state still shown, since nothing is reapplied after a failed save.
        if (!passkeyView.isSelected()) {
            new PasskeyIntentRunnable(this).run();
        } else {
            showError(error);
        }
    }

    @Override
    public final void showDexError(DexException error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onDexRetry() {
        // A retry redraws from the stored profile setting.
        applySettings(ProfileActivity.getSecuritySetting2());
    }
}
