/*
 * Runs one of four jobs chosen by type on a stored target. Case 0 builds a preview and an analysis
 * use case for a CameraScanner and binds them, cases 1 and 2 pass the target to library static
 * methods, and any other value dismisses a LoadingDialog. The target must have the type its case
 * casts to.
 */
package app.internal;

import androidx.camera.camera2.internal.m1_2;
import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.z0_2;
import androidx.camera.core.k0_2;
import androidx.camera.core.k1;
import androidx.camera.core.l1_2;
import androidx.camera.core.u_2;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import app.camera.SizeSpec;
import app.camera.TransformRequest;

import cameraconfig.ScanCameraConfig;

import com.appsflyer.internal.AFa1tSDK;
import com.king.logx.LogX;

import java.util.LinkedHashSet;

import widget.LoadingDialog;

public final class RunnableTask implements Runnable {
    public final int type;
    public final Object target;

    public RunnableTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns at once, so no case falls through to the next.
        switch (type) {
            case 0: {
                CameraScanner view = (CameraScanner) target;
                try {
                    u_2 group = new u_2(new LinkedHashSet<>());

                    // Preview
                    z0_2 previewOptions = new k1.a_2().a;
                    ScanCameraConfig option = view.config;
                    // Preview and analysis share the config's aspect ratio, but each uses its own
                    // size from the config.
                    previewOptions.S(q0_2.p, new TransformRequest(option.aspectRatio, new SizeSpec(option.previewSize), new m1_2(option)));
                    h1_2 previewConfig = new h1_2(e1_2.O(previewOptions));
                    q0_2.r(previewConfig);
                    k1 preview = new k1(previewConfig);
                    preview.q = k1.x;
                    preview.E(view.previewView.getSurfaceProvider());

                    // 图像分析
                    z0_2 analysisOptions = new k0_2.c_2().a;
                    analysisOptions.S(n0_2.K, 1);
                    analysisOptions.S(n0_2.H, 0);
                    option = view.config;
                    analysisOptions.S(q0_2.p, new TransformRequest(option.aspectRatio, new SizeSpec(option.analysisSize), new androidx.credentials.playservices.e_2(option)));
                    n0_2 analysisConfig = new n0_2(e1_2.O(analysisOptions));
                    q0_2.r(analysisConfig);
                    k0_2 analysis = new k0_2(analysisConfig);
                    // Frames go to a TransportRequestHandler built from the same view and run on
                    // the view's executor.
                    analysis.F(view.executor, new TransportRequestHandler(view));

                    // When a camera was bound before, g() is called on the provider before the new
                    // binding replaces view.camera. DialogCallback.applyZoom later reads that
                    // stored camera.
                    if (view.camera != null)
                        ((androidx.camera.lifecycle.d_2) view.cameraProviderFuture.get()).g();

                    // 绑定到生命周期
                    view.camera = ((androidx.camera.lifecycle.d_2) view.cameraProviderFuture.get()).c(view.lifecycleOwner, group, preview, analysis);

                    l1_2 resolution = preview.h();
                    if (resolution != null)
                        LogX.d("Preview resolution: " + resolution.a.a);
                    resolution = analysis.h();
                    if (resolution != null)
                        LogX.d("ImageAnalysis resolution: " + resolution.a.a);
                } catch (Exception e) {
                    // Any failure, including one from cameraProviderFuture.get(), is only logged;
                    // view.camera keeps its old value if binding did not finish.
                    LogX.e(e);
                }
            } return;

            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk((CredentialManagerCallback) target);
                return;

            case 2:
                AFa1tSDK.a((AFa1tSDK) target);
                return;

            default: {
                LoadingDialog dialog = (LoadingDialog) target;
                dialog.dismiss();
            } return;
        }
    }
}
