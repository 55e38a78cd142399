/*
 * Callbacks that a security settings screen receives from presenters and from the subscribers in
 * this package, on top of LoadingListener. Subscribers reach it by casting an AccountPresenter's
 * view field, so that view must implement this interface for those casts to succeed.
 */
package app.account;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorAuthorizedInfo;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorDevice;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.billing.LoadingListener;

import java.util.List;

public interface SecurityView extends LoadingListener {

    /**
     * SwitchOutSideRemindSubscriber and SwitchTransferLimitSubscriber call this with the saved
     * SecuritySetting for kind 0.
     */
    void updateSecuritySetting(@NonNull final SecuritySetting setting);

    /**
     * SetSecurityCodeSubscriber calls this on success, while its failure goes out as a local
     * broadcast instead.
     */
    void onSecurityCodeSet();

    void onChatSettingUpdated(@NonNull final ChatSetting chatSetting);

    /**
     * Receives the SecuritySetting returned after credentials are deleted, through
     * DeleteCredentialsSubscriber kind 0.
     */
    void onDeleteCredentialsSuccess(@NonNull final SecuritySetting securitySetting);

    void onDeleteCredentialsError(@NonNull final DexException error);

    void onAuthorizeError(@NonNull final DexException error);

    void onLoadingStart();

    void onCancelDeleteAccountError(@NonNull final DexException error);

    void onDeleteAccountError(@NonNull final DexException error);

    void onDeviceLoadError(@NonNull final DexException error);

    void onLoginSuccess();

    void onLoginError(@NonNull final DexException error);

    void onMessage(final String message);

    void showVendors(@NonNull final List<Vendor> vendors);

    void onDeviceRemoved(@NonNull final VendorDevice device);

    void onDevicesLoaded(@NonNull final List<Device> devices);

    void onDeviceSelected(@NonNull final Device device);

    void showVendorInfo(@NonNull final VendorAuthorizedInfo info);

    /**
     * Called after loading is hidden, without the DeleteInfo result.
     */
    void onDeleteAccountSuccess();

    /**
     * By the time this runs, the cached security code in ServerHelper has already been emptied.
     */
    void onCancelDeleteAccountSuccess();

    void onSecurityCheck();

    void onAuthorizeDone();

    void onLoadingEnd();

    /**
     * Shared error callback for the outside-remind and transfer-limit switches; loading is not
     * hidden before it is called.
     */
    void onSwitchSettingError(@NonNull final DexException error);

    void onLoadFailed(@NonNull final SocketException error);

    void onSecurityError(@NonNull final com.pelnomex.QPP.exceptions.SecurityException error);

    void onFailure(DexException error);

    void onError(DexException result);

    void onLoggedOut();

    void onLoginBeginError(DexException error);

    void onPublicKeyReceived(String publicKey);

    void onUserDataCleared();
}
