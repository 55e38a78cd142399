/*
 * Holds a global error hook that onError tries first, before it falls back to printing the error
 * and handing it to the current thread's uncaught-exception handler.
 */
package app.rx;

import com.pelnomex.QPP.StackTraceLogger;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

/**
 * Reports errors that could not be delivered to a subscriber and resolves scheduler callables.
 */
public final class RxErrorHandler {

    /**
     * Volatile so that a hook set on one thread is seen by others; onError reads it once into a
     * local, so one call uses a single value.
     */
    public static volatile StackTraceLogger errorHandler;

    public static Scheduler callSchedulerOrThrow(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            // A null scheduler raises NullPointerException here, and the catch then rethrows it
            // through wrapOrThrow.
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            // Errors and runtime exceptions are thrown as they are, and checked exceptions are
            // wrapped in a RuntimeException.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void onError(Throwable e) {
        StackTraceLogger errorHandler = RxErrorHandler.errorHandler;
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            if (!(e instanceof OnErrorNotImplementedException)
                    && !(e instanceof MissingBackpressureException)
                    && !(e instanceof IllegalStateException)
                    && !(e instanceof NullPointerException)
                    && !(e instanceof IllegalArgumentException)
                    && !(e instanceof CompositeException)) {
                // Example: an IOException becomes an UndeliverableException with the IOException
                // as its cause, while an IllegalStateException passes through unchanged.
                e = new UndeliverableException(e);
            }
        }
        if (errorHandler != null) {
            try {
                errorHandler.accept(e);
                return;
            } catch (Throwable ex) {
                // If the hook itself throws, that exception goes to the uncaught handler, and the
                // original error is then reported the same way below.
                ex.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
            }
        }
        e.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }

}
