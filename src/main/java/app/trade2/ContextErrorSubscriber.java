/*
 * Reports a failed API request. On failure it gets the ToggleManager singleton and the context
 * held in AppContextHolder, then passes that context and the DexException to
 * ToggleManager.sendError.
 */
package app.trade2;

import android.content.Context;

import storage.AppContextHolder;
import app.state.ToggleManager;

import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.exceptions.DexException;

public final class ContextErrorSubscriber extends SimpleSubscriber<ApiResponse>
{
    @Override
    public final void onFailure(final DexException e) {
        final ToggleManager manager = ToggleManager.getInstance();
        final Context context = AppContextHolder.context;
        manager.getClass();
        ToggleManager.sendError(context, e);
    }
}
