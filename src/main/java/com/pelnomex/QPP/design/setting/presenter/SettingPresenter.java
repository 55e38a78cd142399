/*
 * Drives the settings screens by wrapping an AccountPresenter around an anonymous SecurityView
 * whose callbacks forward each result to whatever view is attached at that moment, chosen by
 * instanceof checks against many screen interfaces. Each public action (loadSettings, logout,
 * beginFidoRegistration, authenticateFido) first calls showViewLoading on the shared
 * settingRequest. It then builds an RxJava chain that does its work off the main thread and
 * delivers to a subscriber constructed with settingRequest. registerConnection and
 * unregisterConnection add and remove that same settingRequest as a SocketHelper listener, and
 * setActive mirrors the screen state into its enabled flag.
 */
package com.pelnomex.QPP.design.setting.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.schedulers.Schedulers;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.FidoApi;
import com.pelnomex.QPP.apis.beans.LoginCredential;
import com.pelnomex.QPP.apis.request.fido.BeginBody;
import com.pelnomex.QPP.apis.request.fido.FidoAuthenticationBody;
import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorAuthorizedInfo;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorDevice;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.AbstractPresenter;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;
import com.pelnomex.QPP.design.setting.views.authorize.dynamic.VendorAuthorizedInfoView;
import com.pelnomex.QPP.design.setting.views.authorize.dynamic.VendorListView;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AuthorizeDeviceView;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AuthorizeResultView;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.account.AccountPresenter;
import app.account.DynamicVendorsSubscriber;
import app.account.LoginFinishSubscriber;
import app.account.LogOutSource;
import app.account.MarketTrackListSubscriber;
import app.account.SecurityView;
import app.account.VendorListSource;
import app.account.VendorUserMapper;
import app.callbacks.ErrorCallback;
import chatsetting.ChatSettingView;
import app.callback.CommonView;
import app.callback.DexErrorView;
import app.callback.RefreshView;
import app.listener.AccountCallbacks;
import deletion.DeletionScheduledView;
import deletion.DeleteAccountView;
import app.trade2.FidoAuthenticationMapper;
import app.trade2.FidoBeginMapper;
import app.trade2.LoginStepSubscriber;
import app.trade.BasePresenter2;
import login.LoginView;
import app.network.ServiceLocator;
import passkey.PasskeyIntroView;
import security.CheckSecurityView;
import views.SecurityCodeCenterView;
import views.SecurityCodeSettingView;


import io.reactivex.BackpressureStrategy;

import java.util.List;

public class SettingPresenter extends FragmentManagerPresenter {

    /**
     * Final and assigned once in the constructor, so every action method, and both listener
     * registration and removal, work on the same instance.
     */
    public final AccountPresenter settingRequest;

    public SettingPresenter() {
        
        // getView() is read again on every callback, so a result that arrives after the screen has
        // changed goes to the new view if it implements the matching interface, and is dropped
        // silently otherwise. The checks are separate ifs, so a view implementing several of the
        // interfaces receives each matching call.
        final SecurityView view = new SecurityView() {
            @Override
            public void onPublicKeyReceived(String challenge) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof CheckSecurityView) {
                    ((CheckSecurityView) presenter.getView()).startFidoLogin(challenge);
                }
                if (presenter.getView() instanceof SecurityCodeCenterView) {
                    ((SecurityCodeCenterView) presenter.getView()).startFidoLogin(challenge);
                }
                if (presenter.getView() instanceof PasskeyIntroView) {
                    ((PasskeyIntroView) presenter.getView()).createPasskey(challenge);
                }
            }

            @Override
            public void onLoginBeginError(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof CheckSecurityView) {
                    ((CheckSecurityView) presenter.getView()).showRequestError(e);
                }
                if (presenter.getView() instanceof SecurityCodeCenterView) {
                    ((SecurityCodeCenterView) presenter.getView()).showError(e);
                }
                if (presenter.getView() instanceof PasskeyIntroView) {
                    ((PasskeyIntroView) presenter.getView()).onDexError(e);
                }
            }

            @Override
            public void onLoggedOut() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof AccountCallbacks) {
                    ((AccountCallbacks) presenter.getView()).onAccountRefresh();
                }
            }

            @Override
            public void onUserDataCleared() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof RefreshView) {
                    ((RefreshView) presenter.getView()).refresh();
                }
            }

            @Override
            public void onChatSettingUpdated(ChatSetting setting) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof ChatSettingView) {
                    ((ChatSettingView) presenter.getView()).onChatSettingLoaded(setting);
                }
            }

            @Override
            public void updateSecuritySetting(SecuritySetting setting) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof SecurityCodeCenterView) {
                    ((SecurityCodeCenterView) presenter.getView()).onSettingLoaded(setting);
                }
            }

            @Override
            public void onSecurityCodeSet() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof SecurityCodeSettingView) {
                    ((SecurityCodeSettingView) presenter.getView()).onSecurityCodeSet();
                }
            }

            @Override
            public void onSwitchSettingError(DexException e) {
                SettingPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof DexErrorView) {
                    ((DexErrorView) presenter.getView()).showDexError(e);
                    return;
                }
                if (presenter.getFragmentView() instanceof DexErrorView) {
                    ((DexErrorView) presenter.getFragmentView()).showDexError(e);
                }
            }


            @Override
            public void onSecurityCheck() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof CheckSecurityView) {
                    ((CheckSecurityView) presenter.getView()).onSecurityCheck();
                }
            }

            @Override
            public void onSecurityError(com.pelnomex.QPP.exceptions.SecurityException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof CheckSecurityView) {
                    ((CheckSecurityView) presenter.getView()).onSecurityError(e);
                }
            }

            @Override
            public void onDeviceSelected(Device device) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof AuthorizeDeviceView) {
                    ((AuthorizeDeviceView) presenter.getView()).onDeviceSelected(device);
                }
            }

            @Override
            public void onDevicesLoaded(List<Device> devices) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof AuthorizeDeviceView) {
                    ((AuthorizeDeviceView) presenter.getView()).onDevicesLoaded(devices);
                }
            }

            @Override
            public void onDeviceLoadError(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof AuthorizeDeviceView) {
                    ((AuthorizeDeviceView) presenter.getView()).onLoadError(e);
                }
            }

            @Override
            public void onAuthorizeError(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof AuthorizeResultView) {
                    ((AuthorizeResultView) presenter.getView()).onAuthorizeError(e);
                }
            }

            @Override
            public void onAuthorizeDone() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof AuthorizeResultView) {
                    ((AuthorizeResultView) presenter.getView()).onAuthorizeDone();
                }
            }

            @Override
            public void showVendors(List<Vendor> vendors) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof VendorListView) {
                    ((VendorListView) presenter.getView()).showVendors(vendors);
                }
            }

            @Override
            public void onError(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof VendorListView) {
                    ((VendorListView) presenter.getView()).onLoadError(e);
                }
            }

            @Override
            public void onLoadFailed(SocketException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof VendorAuthorizedInfoView) {
                    ((VendorAuthorizedInfoView) presenter.getView()).onLoadFailed(e);
                }
            }

            @Override
            public void showVendorInfo(VendorAuthorizedInfo info) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof VendorAuthorizedInfoView) {
                    ((VendorAuthorizedInfoView) presenter.getView()).showVendorInfo(info);
                }
            }

            @Override
            public void onDeviceRemoved(VendorDevice device) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof VendorAuthorizedInfoView) {
                    ((VendorAuthorizedInfoView) presenter.getView()).onDeviceRemoved(device);
                }
            }

            @Override
            public void showLoading() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof CommonView) {
                    ((CommonView) presenter.getView()).showLoading();
                }
            }

            @Override
            public void onMessage(String message) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof ErrorCallback) {
                    ((ErrorCallback) presenter.getView()).onMessage(message);
                }
            }

            @Override
            public void onFailure(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof ErrorCallback) {
                    ((ErrorCallback) presenter.getView()).onError(e);
                }
            }

            @Override
            public void hideLoading() {
                SettingPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof CommonView) {
                    ((CommonView) presenter.getView()).hideLoading();
                }
                if (presenter.getFragmentView() instanceof CommonView) {
                    ((CommonView) presenter.getFragmentView()).hideLoading();
                }
            }

            @Override
            public void onLoadingStart() {
                SettingPresenter.this.showMask();
            }

            @Override
            public void onLoadingEnd() {
                SettingPresenter.this.hideMask();
            }

            @Override
            public void onDeleteCredentialsError(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof SecurityCodeCenterView) {
                    ((SecurityCodeCenterView) presenter.getView()).onSaveFailed(e);
                }
            }

            @Override
            public void onDeleteCredentialsSuccess(SecuritySetting setting) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof SecurityCodeCenterView) {
                    ((SecurityCodeCenterView) presenter.getView()).onSettingUpdated(setting);
                }
            }

            @Override
            public void onDeleteAccountError(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof DeleteAccountView) {
                    ((DeleteAccountView) presenter.getView()).onDeleteError(e);
                }
            }

            @Override
            public void onDeleteAccountSuccess() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof DeleteAccountView) {
                    ((DeleteAccountView) presenter.getView()).openDeletionScheduled();
                }
            }

            @Override
            public void onCancelDeleteAccountError(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof DeletionScheduledView) {
                    ((DeletionScheduledView) presenter.getView()).onDeleteError(e);
                }
            }

            @Override
            public void onCancelDeleteAccountSuccess() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof DeletionScheduledView) {
                    ((DeletionScheduledView) presenter.getView()).onFinished();
                }
            }

            @Override
            public void onLoginError(DexException e) {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof LoginView) {
                    ((LoginView) presenter.getView()).onLoginError(e);
                }
            }

            @Override
            public void onLoginSuccess() {
                AbstractPresenter presenter = SettingPresenter.this;
                if (presenter.getView() instanceof LoginView) {
                    ((LoginView) presenter.getView()).onLoginSuccess();
                }
            }
        };

        // The callback object is handed to AccountPresenter, so every result it produces comes
        // back through the routing above.
        settingRequest = new AccountPresenter(view);
    }

    @Override
    public void registerConnection() {
        // Registers settingRequest so it receives socket events from SocketHelper.
        SocketHelper.addListener(settingRequest);
    }

    @Override
    public void unregisterConnection() {
        // Removes by reaching into the manager's listener list directly; this works because
        // settingRequest is the same final instance that addListener stored.
        SocketHelper.getInstance().manager.listeners.remove(settingRequest);
    }

    @Override
    public void setActive(boolean active) {
        // Copies the screen's active state into settingRequest.enabled.
        settingRequest.enabled = active;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadSettings() {
        // Loads the dynamic vendor list: VendorListSource emits with BUFFER backpressure,
        // VendorUserMapper flat-maps each emission into an inner Flowable, and
        // DynamicVendorsSubscriber receives the results on the main thread.
        settingRequest.showViewLoading();
        Flowable source = Flowable.create(new VendorListSource(), BackpressureStrategy.BUFFER);
        VendorUserMapper mapper = new VendorUserMapper();
        // The default buffer size serves as both maxConcurrency and prefetch; delayErrors is
        // false, so the first error from any inner Flowable ends the whole stream.
        int bufferSize = Flowable.bufferSize();
        source.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DynamicVendorsSubscriber(settingRequest));
    }

    public void logout() {
        // Pending Retrofit disposables are cleared before LogOutSource runs in the background, and
        // MarketTrackListSubscriber reports the outcome through settingRequest.
        settingRequest.showViewLoading();
        DexRetrofit.clearAllDisposable(true);
        BasePresenter2.subscribeInBackground(new LogOutSource(settingRequest), new MarketTrackListSubscriber(settingRequest));
    }

    public void beginFidoRegistration(User user){
        // First FIDO step: the begin request is keyed on the user's display phone, so user must be
        // non-null. FidoBeginMapper converts the reply, and LoginStepSubscriber receives it on the
        // main thread.
        settingRequest.showViewLoading();
        Flowable source = ServiceLocator.get().begin(BeginBody.create(user.getDisplayPhone()));
        FidoBeginMapper mapper = new FidoBeginMapper();
        // Constructing FlowableMap directly gives the same chain as source.map(mapper); the
        // network call runs on the computation scheduler.
        new FlowableMap<>(source, mapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginStepSubscriber(settingRequest));
    }

    public void authenticateFido(LoginCredential credential){
        // Second FIDO step: sends the credential the view produced, maps the reply with
        // FidoAuthenticationMapper and completes in LoginFinishSubscriber on the main thread.
        settingRequest.showViewLoading();
        Flowable source = ServiceLocator.get().authenticate(FidoAuthenticationBody.create(credential));
        FidoAuthenticationMapper mapper = new FidoAuthenticationMapper();
        new FlowableMap<>(source, mapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginFinishSubscriber(settingRequest));
    }
}
