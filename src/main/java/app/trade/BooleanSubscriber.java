package app.trade;

import androidx.annotation.Nullable;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * Subscriber that ignores both the Boolean result and any failure.
 */
public final class BooleanSubscriber extends SimpleSubscriber<Boolean> {

    /**
     * For calls whose outcome is not needed; success and failure both have no effect.
     */
    @Override
    public void onSuccess(Boolean aBoolean) {
    }

    @Override
    public void onFailure(@Nullable DexException error) {
    }
}
