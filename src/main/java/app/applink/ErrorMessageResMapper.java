package app.applink;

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
        String errorMessage = StringResourcesKt.getLocalizedString(2131821586);
        info.setErrorMsg(errorMessage);
        return info;
    }
}
