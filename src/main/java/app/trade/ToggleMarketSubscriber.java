/*
 * Handles the toggle market tracker call. A failure, which may be null, is passed to
 * ToggleManager.sendError with the app context. A success builds a ToggleMarketTracker from the
 * user and operation given at construction and sends it through ToggleManager under the key
 * toggle_market_tracker.
 */
package app.trade;

import androidx.annotation.Nullable;

import app.state.ToggleManager;
import storage.AppContextHolder;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleMarketTracker;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * Subscriber for the toggle market tracker request.
 * Reports failures and sends the tracker on success through ToggleManager.
 */
public final class ToggleMarketSubscriber extends SimpleSubscriber<User> {

    public final User user;
    public final Toggle.Operation operation;

    public ToggleMarketSubscriber(User user, Toggle.Operation operation) {
        super("toggleMarketTracker");
        this.user = user;
        this.operation = operation;
    }

    @Override
    public void onFailure(@Nullable DexException error) {
        ToggleManager.sendError(AppContextHolder.context, error);
    }

    @Override
    public void onSuccess(User user) {
        ToggleManager manager = ToggleManager.getInstance();
        ToggleMarketTracker tracker = ToggleMarketTracker.create(this.user, this.operation);
        manager.notifyToggle(
                AppContextHolder.context,
                "toggle_market_tracker",
                tracker);
    }
}
