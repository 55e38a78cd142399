/*
 * Runs a parsed AppLinkInfo through AppLinkHandler and returns the outcome as a stream. If
 * handling fails, the error's message is written into the same info, and that info is emitted in
 * place of the error.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.enums.AppLink;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

public final class AppLinkProcessMapper implements Function<AppLinkInfo, Flowable<AppLinkInfo>> {

    public final LinkPresenter presenter;

    public AppLinkProcessMapper(LinkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Flowable<AppLinkInfo> apply(AppLinkInfo info) throws Exception {
        ServerHelper serverHelper = ServerHelper.getInstance();

        // the app version was updated: the link is not followed
        if (serverHelper.loginStatus == ServerHelper.LoginStatus.VERSION_UPDATED) {
            // This is set before the handler runs, so AppLinkHandler sees NONE in place of the
            // parsed type.
            info.setType(AppLink.NONE);
        }

        // process appLink
        Flowable<AppLinkInfo> processed = Flowable.just(info)
                .flatMap(new AppLinkHandler(presenter), false, Flowable.bufferSize(), Flowable.bufferSize());
        return new FlowableOnErrorReturn<>(processed, new ErrorMessageMapper(info));
    }
}
