/*
 * Runs one of several unrelated actions on a posted thread, chosen by type, with event1 and event2
 * cast per branch; a pair that does not match its type fails the cast. Type 0 backs a
 * SurfaceRequest with a new SurfaceTexture on the helper's GL texture and keeps the texture on the
 * helper. Type 4 runs a Runnable and completes a future from its outcome. The default branch
 * registers an output surface with a processor's renderer and records it by output. The other
 * branches forward their two values to a callback or a static method.
 */
package app.runnable

import android.graphics.SurfaceTexture
import android.view.Surface

import androidx.camera.camera2.internal.compat.c0_2
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.core.s1_2
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController

import app.processing.OutputCloseListener
import app.processing.SurfaceOutputProcessor

import com.google.firebase.concurrent.`j_2$a`

import kotlin.jvm.internal.Ref

class DispatchRunnable (
    @JvmField val type:Int,
    @JvmField val event1:Any?,
    @JvmField val event2:Any?,
) : Runnable
{
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when(type){
            0->{
                val helper = event1 as PhotoLoadHelper
                val request = event2 as SurfaceRequest
                // The counter is raised before the checks below, so it grows even if one of them
                // throws.
                helper.surfaceCount++
                val renderState = helper.renderState
                val isPrimary = request.e
                val size = request.b
                GLUtils.d(renderState.initialized, true)
                GLUtils.c(renderState.glThread)
                // request.e picks which of the two GL textures backs the new surface.
                val textureId = if (isPrimary) renderState.primaryTextureId else renderState.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                // The buffer matches the requested resolution.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                // The listener receives the helper, texture and surface, and runs on the helper's
                // executor.
                request.a(surface, helper.executor, SurfaceResultListener(helper, texture, surface))
                // Only the secondary texture reports new frames to the helper
                if (isPrimary) {
                    helper.primaryTexture = texture
                } else {
                    helper.secondaryTexture = texture
                    // The helper is the frame listener, and its handler delivers the callbacks.
                    texture.setOnFrameAvailableListener(helper, helper.handler)
                }
            }
            // The camera id string goes to onCameraUnavailable.
            1->(event1 as c0_2.a_2).b.onCameraUnavailable(event2 as String)
            2->CredentialProviderCreatePublicKeyCredentialController.p(
                event1 as CredentialProviderCreatePublicKeyCredentialController, event2 as CreateCredentialException)
            3->CreatePublicKeyCredentialController.e(
                event1 as CreatePublicKeyCredentialController, event2 as CreateCredentialResponse)
            4->{
                val runnable = event1 as Runnable
                val future = (event2 as `j_2$a`).`this$0`
                // m receives null only after run returns normally; an Exception goes to n instead,
                // and other Throwables are not caught.
                try {
                    runnable.run()
                    future.m(null)
                } catch (e: Exception) {
                    future.n(e)
                }
            }
            5->CredentialProviderCreateRestoreCredentialController.h(
                event1 as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
                event2 as Ref.ObjectRef<CreateCredentialException>)
            else->{
                val processor = event1 as SurfaceOutputProcessor
                val output = event2 as s1_2
                // The surface from T is registered with the renderer, then stored under its output
                // key; the close listener is given both the processor and the output.
                val surface = output.T(processor.executor, OutputCloseListener(processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
        }
    }
}
