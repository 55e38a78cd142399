/*
 * Combines a list of listenable futures into one future whose value is a list of their results in
 * input order. The constructor takes a completer from the adapter, fills the shared values list
 * with placeholders and registers one FutureResultSetter per input. Each setter stores its result
 * and decrements remaining, and the last one completes the combined list. Cancelling the combined
 * future cancels every input.
 */
package app.futures;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.f_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture<V> implements ListenableFuture {

  /**
   * Input futures; element i fills slot i of values.
   */
  public ArrayList futures;

  /**
   * Count of inputs that have not yet reported; FutureResultSetter completes the result when this
   * reaches zero.
   */
  @NonNull
  public final AtomicInteger remaining;

  @NonNull
  public final CallbackToFutureAdapter.SafeFuture<List<V>> resolver;

  public CallbackToFutureAdapter.Completer<List<V>> completer;

  /**
   * Per-input results shared with each FutureResultSetter, which writes into it by index.
   */
  public ArrayList values;

  /**
   * When true, one cancelled or failed input ends the whole result; when false, that input's slot
   * stays null.
   */
  public final boolean allMustSucceed;

  public CombinedFuture(
      @NonNull ArrayList futures, boolean allMustSucceed,
      @NonNull androidx.camera.core.impl.utils.executor.b_2 backgroundExecutor) {
    this.futures = futures;
    this.values = new ArrayList(futures.size());
    this.allMustSucceed = allMustSucceed;

    this.remaining = new AtomicInteger(futures.size());

    // The adapter runs this lambda before getFuture returns, so completer is already set when the
    // constructor reaches the empty-input check below.
    this.resolver =
        CallbackToFutureAdapter.getFuture(
            (completer) -> {
              f_2.f("The result can only set once!", this.completer == null);
              this.completer = completer;
              return "ListFuture[" + this + "]";
            });
    // Propagate cancellation to the input futures.
    Runnable propagateCancellationListener =
        () -> {
          if (isCancelled()) {
            for (Object futureObject : futures) {
              ((ListenableFuture) (futureObject)).cancel(true);
            }
          }
        };
    // Cancellation listeners run on the executor from a_2.a, not on backgroundExecutor.
    this.addListener(propagateCancellationListener,
        androidx.camera.core.impl.utils.executor.a_2.a());
    // With no inputs no setter would ever run, so complete at once with an empty list.
    if (futures.isEmpty()) {
      completer.set(new ArrayList<>(values));
      return;
    }

    // Populate the results list with null initially.
    for (int i = 0; i < futures.size(); ++i) {
      // ArrayList.set needs an existing slot, so each index is filled with null before any setter
      // can call set on it.
      values.add(null);
    }

    // Must populate the results list before we report completion.
    for (int i = 0; i < futures.size(); i++) {
      ListenableFuture listenable = (ListenableFuture) futures.get(i);
      // Each listener carries its own index, so results keep input order whatever the finish
      // order: with inputs [a, b] and b done first, values goes [null, vb] and then [va, vb].
      listenable.addListener(
              new FutureResultSetter(
                      this, i, listenable),
              backgroundExecutor);
    }
  }

  @Override
  public final void addListener(@NonNull Runnable listener, @NonNull Executor executor) {
    this.resolver.delegate.addListener(listener, executor);
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // Cancel the input futures first, then the combined future itself.
    ArrayList futures = this.futures;
    if (futures != null) {
      for (Object thisFuture : futures) {
        ((ListenableFuture) thisFuture).cancel(mayInterruptIfRunning);
      }
    }

    return resolver.cancel(mayInterruptIfRunning);
  }

  @Override
  public final Object get(long timeout, @NonNull TimeUnit unit)
      throws ExecutionException, InterruptedException, TimeoutException {
    return (List<V>) resolver.delegate.get(timeout, unit);
  }

  @Override
  public final boolean isCancelled() {
    return resolver.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return resolver.delegate.isDone();
  }

  @Override
  public final Object get()
          throws InterruptedException, ExecutionException {
    final ArrayList<ListenableFuture<? extends V>> futures = this.futures;
    if (futures != null) {
      // When already done, skip the per-input wait and read the stored result directly.
      if (!isDone()) {
        // Wait for the input futures one by one. If one fails while allMustSucceed is true, stop
        // waiting and let the get() call below report the failure.
        waitForInputs:
        for (ListenableFuture<? extends V> future : futures) {
          Future<? extends V> thisFuture = future;
          while (!thisFuture.isDone()) {
            try {
              // Blocks until this input settles; a failure lands in the catch blocks below instead
              // of ending get().
              thisFuture.get();
            } catch (Error e) {
              throw e;
            } catch (InterruptedException e) {
              throw e;
            } catch (Throwable e) {
              if (allMustSucceed) {
                break waitForInputs;
              }
              // if allMustSucceed is false, we ignore this exception and continue
            }
          }
        }
      }
    }

    // Reports the combined outcome, including any failure or cancellation recorded by the setters.
    return resolver.delegate.get();
  }
}
