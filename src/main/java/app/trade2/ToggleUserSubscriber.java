/*
 * On a successful result, casts it to ToggleUserCache and notifies ToggleManager under the
 * toggle_history_user key with the app context; the source name is passed to SimpleSubscriber.
 */
package app.trade2;

import app.state.ToggleManager;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.toggles.ToggleUserCache;
import storage.AppContextHolder;

public class ToggleUserSubscriber extends SimpleSubscriber {
    public ToggleUserSubscriber(String sourceName)
    {
        super(sourceName);
    }

    @Override
    public void onSuccess(Object o)
    {
        ToggleUserCache cache = (ToggleUserCache) o;
        ToggleManager.getInstance().notifyToggle(AppContextHolder.context, "toggle_history_user", cache);
    }
}
