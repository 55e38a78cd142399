package app.futures;

import androidx.core.util.f_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stores the value of a single input future in {@link CombinedFuture#values}, then decrements the
 * remaining counter and completes the {@link CombinedFuture#completer} once all inputs are done.
 *
 * <p>When {@link CombinedFuture#allMustSucceed} is {@code true}, a cancelled input cancels the
 * combined future and a failed input fails it.
 *
 * @see CombinedFuture
 */
public final class FutureResultSetter implements Runnable {

  public final CombinedFuture combiner;

  public final int index;

  public final ListenableFuture future;

  public FutureResultSetter(CombinedFuture combiner, int index, ListenableFuture future) {
    this.combiner = combiner;
    this.index = index;
    this.future = future;
  }

  @Override
  public final void run() {
    int thisIndex = index;
    Future<?> valueFuture = future;
    CombinedFuture combiner = this.combiner;
    boolean allMustSucceed = combiner.allMustSucceed;
    AtomicInteger remaining = combiner.remaining;
    ArrayList values = combiner.values;

    // Once the combined future has finished early (cancelled or failed), later input results are
    // no longer stored.
    if (!combiner.isDone() && values != null) {
      try {
        f_2.f("Tried to set value from future which is not done", valueFuture.isDone());
        values.set(thisIndex, FutureValues.getUninterruptibly(valueFuture));
      } catch (CancellationException e) {
        // If this value's future was cancelled when allMustSucceed is true, we must cancel the
        // full list.
        if (allMustSucceed) {
          combiner.cancel(false);
        }
        // if allMustSucceed is false, we ignore this exception and continue
      } catch (ExecutionException e) {
        // If any dependency throws an exception when allMustSucceed is true, the combined future
        // fails with its cause.
        if (allMustSucceed) {
          // getCause() unwraps the ExecutionException, so the combined future fails with the
          // input's own exception.
          combiner.completer.setException(e.getCause());
        }
        // if allMustSucceed is false, we ignore this exception and continue
      } catch (RuntimeException e) {
        if (allMustSucceed) {
          combiner.completer.setException(e);
        }
      } catch (Error e) {
        // Errors fail the combined future even when allMustSucceed is false.
        combiner.completer.setException(e);
      } finally {
        // Decrementing in finally counts every input, whether it succeeded, failed or was
        // cancelled. Without it, a failure with allMustSucceed false would keep the counter above
        // zero, and the result would never be set.
        int newRemaining = remaining.decrementAndGet();
        f_2.f("Less than 0 remaining futures", newRemaining >= 0);
        boolean finished = newRemaining == 0;
        if (finished) {
          ArrayList currentValues = combiner.values;
          if (currentValues != null) {
            // A copy is delivered. Inputs that failed or were cancelled while allMustSucceed was
            // false leave null at their index.
            combiner.completer.set(new ArrayList<>(currentValues));
          } else {
            f_2.f(null, combiner.isDone());
          }
        }
      }
    } else {
      // The combined future may only finish early when allMustSucceed is true.
      f_2.f("Future was done before all dependencies completed", allMustSucceed);
    }
  }
}
