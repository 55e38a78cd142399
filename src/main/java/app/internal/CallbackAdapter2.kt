/*
 * Adapts one wrapped object, held in event, to several callback interfaces. Each method casts
 * event to its own concrete type, so an instance only works for the calls whose cast matches what
 * it was built with, and type steers only apply. The methods are independent and share no mutable
 * state. They toggle a torch indicator view, compute time left on a countdown, request another
 * page of vouchers, hand back a future, and turn a messaging registration Bundle into a token or
 * an IOException.
 */
package app.internal

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.camera.camera2.internal.f1_2
import androidx.camera.camera2.internal.p3_2
import androidx.concurrent.futures.CallbackToFutureAdapter

import app.functions.Function3
import app.futures.CompletedFutures
import app.futures.FuturesAdapter
import app.tasks.FutureProvider
import app.timer.CountdownTimer

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.q_2
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherSelectFragment

import java.io.IOException

class CallbackAdapter2(@JvmField val event:Any?, @JvmField val type:Int)
    :FuturesAdapter,Continuation<Any, Any>,RecyclerViewForLoaded.LoadingListener,Function3
{
    // When showing, the view is touched only if it is not already visible, and its selected state
    // mirrors the torch. When hiding, it stays visible while the torch is enabled.
    fun setIndicatorVisible(visible: Boolean) {
        val controller = event as CameraScanController
        val v = controller.flashlightView
        if (v != null) {
            if (visible) {
                if (v.visibility != View.VISIBLE) {
                    v.visibility = View.VISIBLE
                    v.isSelected = controller.isTorchEnabled()
                }
            } else {
                if (v.visibility == View.VISIBLE && !controller.isTorchEnabled()) {
                    v.visibility = View.INVISIBLE
                    v.isSelected = false
                }
            }
        }
    }

    override fun transform(input: Any?): Any {
        val timer = event as CountdownTimer
        // The input is a Long time subtracted from the timer's end, e.g. endTime 10000 and input
        // 7500 give 2500.
        return timer.endTime - (input as Long)
    }

    override fun onLoadMore() {
        val fragment = event as PhysicalVoucherSelectFragment
        fragment.viewModel.loadMore(fragment.loadParams)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): q_2<*> {
        // Type 1 reads state from f1_2.h_2, type 2 treats event as a function that must return a
        // q_2, and any other value reads a FutureProvider out of a future.
        when(type){
            1->{
                val state = event as f1_2.h_2
                return if (state.f) {
                    val res1 = state.a.h
                    CallbackToFutureAdapter.a(p3_2(res1, 0))
                } else{
                    CompletedFutures.NullFuture.INSTANCE
                }
            }
            2->{
                return (event as (Any?) -> Any?)(input) as q_2<*>
            }
            else->{
                // get() blocks until the wrapped future completes and rethrows its failure.
                val provider = (event as q_2<*>).get() as FutureProvider
                return provider.future()
            }
        }
    }

    override fun then(it: Task<Any>): Any {
        // getResult(IOException::class.java) rethrows a failure of that class directly; a null
        // Bundle is reported as SERVICE_NOT_AVAILABLE.
        val bundle = it.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are checked in a fixed order, so a Bundle holding both registration_id and error
        // still returns the id.
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        // Only the code "RST" is mapped to a different message; any other error string becomes the
        // exception message as is.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
