/*
 * Error fallback that ignores the throwable, sets the captured info's status to ON_USING and
 * returns that same instance, so the change is visible to anything else holding it.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.functions.Function;

public final class AppLinkUsingOnError implements Function<Throwable, AppLinkInfo> {
    public final AppLinkInfo info;

    public AppLinkUsingOnError(AppLinkInfo info) {
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(Throwable throwable) throws Exception {
        info.setStatus(Owner.Status.ON_USING);
        return info;
    }
}
