package app.internal;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.f1_2;
import androidx.camera.core.d1_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Observer;

import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFf1mSDK;
import com.appsflyer.internal.AFf1nSDK;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherSelectFragment;
import com.pelnomex.QPP.design.main.scan.BaseScanFragment;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AskForAuthorizeActivity;

import exchange.ExchangeHooks;
import feedback.VibrationHelper;
import haptics.VibrationEffects;

/**
 * Forwards several callback interfaces to the wrapped target; {@code type} selects the
 * behavior where one callback serves more than one target.
 */
public final class CallbackAdapter implements AFf1mSDK, CustomResultDialogAdapter.ConfirmListener, RecyclerViewForLoaded.LoadingListener, Observer, CallbackToFutureAdapter.Resolver {
    public final int type;
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        // Type 4 requests an exchange; every other type finishes the authorize activity.
        switch (type) {
            case 4:
                ExchangeMarketCommodityActivity activity = (ExchangeMarketCommodityActivity) target;
                ExchangeHooks.beforeExchange();
                activity.presenter.requestExchange(activity.barterSn);
                return;
            default:
                AskForAuthorizeActivity activity1 = (AskForAuthorizeActivity) target;
                activity1.finish();
        }
    }

    @Override
    public void onRemoteConfigUpdateFinished(@Nullable final AFf1nSDK error) {
        // Passes the possibly null error through unchanged.
        AFa1tSDK.h((AFa1tSDK) target, error);
    }

    @Override
    public void onLoadMore() {
        // Reloads using the fragment's current tagsInfo.
        HiddenVoucherSelectFragment fragment = (HiddenVoucherSelectFragment) target;
        fragment.presenter.loadVouchers(fragment.tagsInfo);
    }

    @Override
    public void onChanged(@Nullable final Object result) {
        // Do something after successful scan.
        CameraScanner view = (CameraScanner) target;
        // Null results are ignored; locking on view serializes result handling.
        if (result != null) synchronized (view) {
                // Results arriving while analysis is disabled or a result is being handled are
                // dropped.
                if (!view.handlingResult && view.analyzeEnabled) {
                    view.handlingResult = true;
                    // In single-scan mode, analysis stops after the first accepted result.
                    if (view.singleScan) {
                        view.analyzeEnabled = false;
                    }

                    // 振动
                    if (view.vibrationHelper != null) {
                        VibrationHelper vibration = view.vibrationHelper;
                        synchronized (vibration) {
                            if (vibration.vibrateEnabled && vibration.vibrator != null && vibration.vibrator.hasVibrator()) {
                                // 立即震动
                                if (Build.VERSION.SDK_INT >= 26) {
                                    vibration.vibrator.vibrate(VibrationEffects.create());
                                } else {
                                    vibration.vibrator.vibrate(100);
                                }
                            }
                        }
                    }

                    // result must be a ResultHolder, otherwise a ClassCastException is thrown
                    // here.
                    ResultHolder<?> holder = (ResultHolder<?>) result;

                    // Finally, report result.
                    if (view.resultCallback != null) {
                        // resultCallback must be a BaseScanFragment.
                        BaseScanFragment fragment = (BaseScanFragment) view.resultCallback;

                        // Analysis on the fragment's scanner is disabled before the presenter
                        // receives the result.
                        fragment.cameraScan.analyzeEnabled = false;

                        fragment.presenter.onScanResult(holder.result.a, fragment.scanSource, fragment.scanType);
                    }
                    // Cleared only on the normal path; an exception above leaves it true, and
                    // later results are then dropped.
                    view.handlingResult = false;
                }
            }
    }

    @Override
    public Object attachCompleter(@NonNull CallbackToFutureAdapter.Completer completer) {
        f1_2.g_2 callback = (f1_2.g_2) target;
        // Both branches complete with null; the torch is enabled only when e.a() returns true.
        if (!callback.e.a()) {
            // Simply complete the completer
            completer.set(null);
        } else {
            d1_2.a("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
            // Enable the torch to turn on the front screen flash
            callback.a.o(/*torch*/true);
            completer.set(null);
        }

        // The returned string serves only as a debug label for the future.
        return "EnableTorchInternal";
    }

}
