/*
 * Writes a fatal crash event as a Callable. It needs an open session from e.f(), records the
 * throwable and thread under the event name crash, then runs the follow-up calls on e in a fixed
 * order. When e.b.b() is false it finishes with an already completed null task. Otherwise it
 * chains o_2 onto the task from d.i, run on e.e.a.
 */
package com.google.firebase.crashlytics.internal.common

import android.util.Log
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable

class p_2(
    @JvmField val e: s_2,
    @JvmField val a: Long,
    @JvmField val b: Throwable,
    @JvmField val c: Thread,
    @JvmField val d: com.google.firebase.crashlytics.internal.settings.f_2
) : Callable<Any?> {

    override fun call(): Any? {
        // Integer division drops the remainder, so an a of 5999 gives 5.
        val timestampSeconds = a / 1000L
        val currentSession = e.f()
        val fatalEventName = "crash"
        // Without a session nothing is written, and a completed null task is returned instead of
        // throwing.
        if (currentSession == null) {
            Log.e("FirebaseCrashlytics", "Tried to write a fatal exception while no session was open.", null)
            return Tasks.forResult(null)
        }
        e.c.a()
        val message = "Persisting fatal event for session $currentSession"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        e.m.f(b, c, fatalEventName, w5.c_2(
            currentSession,
            timestampSeconds,
            emptyMap()
        ), true)
        e.d(a)
        e.b(false, d, false)
        e.c(g_2().a, false)
        if (!e.b.b()) {
            return Tasks.forResult(null)
        }
        return d.i.get().getTask()
            .onSuccessTask(e.e.a, o_2(this, currentSession))
    }
}
