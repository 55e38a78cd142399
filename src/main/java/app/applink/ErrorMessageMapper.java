/*
 * Error fallback that copies the throwable's message into the captured info and returns it; a
 * throwable without a message leaves the error message null.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.AppLinkInfo;

import io.reactivex.functions.Function;

public final class ErrorMessageMapper implements Function<Throwable, AppLinkInfo> {
    public final AppLinkInfo info;

    public ErrorMessageMapper(AppLinkInfo info) {
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(Throwable throwable) throws Exception {
        info.setErrorMsg(throwable.getMessage());
        return info;
    }
}
