/*
 * On success with kind 1, broadcasts the returned toggle product cache through the toggle manager
 * under the toggle_history_product key, using the application context; other kinds ignore the
 * value, and failures are left to the base subscriber.
 */
package app.trade;

import android.content.Context;

import storage.AppContextHolder;
import app.state.ToggleManager;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.toggles.ToggleProductCache;

public final class ToggleHistorySubscriber extends SimpleSubscriber {

    public final int kind;

    /**
     * The owner string goes to the base subscriber; kind picks the success behaviour.
     */
    public ToggleHistorySubscriber(String owner, int kind) {
        super(owner);
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 1:
                ToggleProductCache cache = (ToggleProductCache) value;
                ToggleManager manager = ToggleManager.getInstance();
                Context context = AppContextHolder.context;
                manager.notifyToggle(context, "toggle_history_product", cache);
                break;
            default:
                break;
        }
    }

}
