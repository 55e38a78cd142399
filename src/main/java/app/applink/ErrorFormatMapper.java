/*
 * Error fallback that ignores the throwable and returns the captured info with a localized error
 * message, formatted with productId as its only argument.
 */
package app.applink;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Function;

public final class ErrorFormatMapper implements Function<Throwable, AppLinkInfo> {
    public final AppLinkInfo info;
    public final long productId;

    public ErrorFormatMapper(AppLinkInfo info, long productId) {
        this.info = info;
        this.productId = productId;
    }

    @Override
    public final AppLinkInfo apply(Throwable throwable) throws Exception {
        // String.format ignores surplus arguments, so a template without a specifier shows no id.
        info.setErrorMsg(String.format(StringResourcesKt.getLocalizedString(R.string.api_error_28), productId));
        return info;
    }
}
