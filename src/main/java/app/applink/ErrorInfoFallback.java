/*
 * Error fallback that discards the throwable and returns the captured info unchanged, so the
 * stream ends with that info in place of an error.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.AppLinkInfo;

import io.reactivex.functions.Function;

public final class ErrorInfoFallback implements Function<Throwable, AppLinkInfo> {

    public final AppLinkInfo info;

    public ErrorInfoFallback(AppLinkInfo info) {
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(Throwable throwable) throws Exception {
        return info;
    }
}
