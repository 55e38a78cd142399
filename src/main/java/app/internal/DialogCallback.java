/*
 * Routes three kinds of callback to one stored target: zoom gestures on a CameraScanner, a dialog
 * cancel from an ExchangeMarketCommodityActivity, and a task success passed on to the credential
 * controller. Each method casts target to its own type, so an instance serves only the callback
 * that matches its target, and any other call throws ClassCastException.
 */
package app.internal;

import android.content.Intent;

import androidx.camera.core.c2_2;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import com.google.android.gms.tasks.OnSuccessListener;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;

import gesture.ScaleGestureHelper;

public final class DialogCallback implements OnSuccessListener, CustomResultDialogAdapter.CancelListener {
    public final Object target;

    public DialogCallback(Object target) {
        this.target = target;
    }

    public void applyZoom(ScaleGestureHelper.ScaleState scaleState) {
        CameraScanner view = (CameraScanner) target;
        // Only a scaling state changes zoom; any other state, or a null camera or state, leaves
        // the camera untouched.
        if (scaleState instanceof ScaleGestureHelper.ScaleState.ScalingState) {
            float fraction = ((ScaleGestureHelper.ScaleState.ScalingState) scaleState).fraction;
            LifecycleCamera camera = view.camera;
            c2_2 zoomState = null;
            c2_2 currentZoomState;
            if (camera != null) {
                currentZoomState = (c2_2) camera.c.t.n().d();
            } else {
                currentZoomState = null;
            }
            if (currentZoomState != null) {
                // The current d() is scaled by the gesture fraction and then bounded by a() above
                // and c() below. For example, 2.0 times 1.5 gives 3.0, which is kept when a() is 8
                // and c() is 1 but cut to 2.5 when a() is 2.5.
                float zoomRatio = currentZoomState.d() * fraction;
                LifecycleCamera camera1 = view.camera;
                if (camera1 != null) {
                    zoomState = (c2_2) camera1.c.t.n().d();
                }
                if (zoomState != null) {
                    float maxZoomRatio = zoomState.a();
                    float minZoomRatio = zoomState.c();
                    // Clamp the requested ratio into the supported range
                    float clamped = Math.max(Math.min(zoomRatio, maxZoomRatio), minZoomRatio);
                    view.camera.c.q.a(clamped);
                }
            }
        }
    }

    @Override
    public void onCancel() {
        ExchangeMarketCommodityActivity activity = (ExchangeMarketCommodityActivity) target;
        Intent introIntent = new Intent(activity, MainActivity.class);
        introIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity starts as
        // its only activity, opened on the tab given in main_tab_id.
        introIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        introIntent.putExtra("main_tab_id", R.id.menu_third);

        activity.startActivity(introIntent);
    }

    @Override
    public void onSuccess(Object o) {
        CredentialProviderCreatePublicKeyCredentialController.e((androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.d_2) target, o);
    }
}
