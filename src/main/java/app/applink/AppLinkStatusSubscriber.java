/*
 * Receives the processed AppLinkInfo and hands its status to the view; the presenter's view must
 * implement AppLinkView, or the cast throws ClassCastException.
 */
package app.applink;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.link.AppLinkInfo;

public final class AppLinkStatusSubscriber extends SimpleSubscriber<AppLinkInfo> {
    public final LinkPresenter presenter;

    public AppLinkStatusSubscriber(LinkPresenter presenter) {
        super("processIntent");
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(AppLinkInfo result) {
        ((AppLinkView) presenter.view).displayStatus(result.getStatus());
    }
}
