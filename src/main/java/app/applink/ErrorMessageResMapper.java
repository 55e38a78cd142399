/*
 * Error fallback that ignores which throwable occurred and stores one fixed localized string as
 * the info's error message.
 */
package app.applink;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Function;

public final class ErrorMessageResMapper implements Function<Throwable, AppLinkInfo> {

    public final AppLinkInfo info;

    public ErrorMessageResMapper(AppLinkInfo info) {
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(Throwable throwable) throws Exception {
        String errorMessage = StringResourcesKt.getLocalizedString(R.string.api_error_48);
        // Every failure stores the same text, so the message alone does not tell failures apart.
        info.setErrorMsg(errorMessage);
        return info;
    }
}
