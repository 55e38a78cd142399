package deletion;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * A scheduled account deletion: its cancellation went through, or failed.
 */
public interface DeletionScheduledView extends BaseCallback {
    void onDeleteError(DexException e);

    void onFinished();
}
