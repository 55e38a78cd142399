/*
 * Launches the target described by an OpenResult with the app-wide context, then finishes the
 * app's tasks and exits, and returns the captured info unchanged.
 */
package app.applink;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.IntentHelper;

import storage.AppContextHolder;
import io.reactivex.functions.Function;

public final class OpenResultHandler implements Function<OpenResult, AppLinkInfo> {
    public final AppLinkInfo info;

    public OpenResultHandler(AppLinkInfo info) {
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(OpenResult openResult) throws Exception {
        // Opening comes first, so the launch is requested before the exit call runs.
        IntentHelper.openApp(AppContextHolder.context, openResult);
        AppExitHelper.finishTasksAndExit(AppContextHolder.context);
        return info;
    }
}
