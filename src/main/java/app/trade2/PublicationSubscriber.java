/*
 * Delivers a publication request's outcome to the presenter's view. Type 0 carries a single
 * publication's details and every other type a list of sketches. Type 1 is tagged
 * "searchMyCreation" and every other type "getPublicationDetail".
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

import java.util.List;

public final class PublicationSubscriber extends SimpleSubscriber {
    public final int type;
    public final ProductPresenter presenter;

    public PublicationSubscriber(final ProductPresenter presenter, final int type) {
        super(type == 1 ? "searchMyCreation" : "getPublicationDetail");
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void onFailure(final DexException error) {
        // Failures are passed on to the view. For types other than 0, loading is hidden first.
        switch (type) {
            case 0: ((ServiceCallbacks) presenter.view).onDexError16(error); break;
            default:
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError16(error);
                break;
        }
    }

    @Override
    public void onSuccess(final Object any) {
        // Both success paths hide loading before calling the view. The cast follows the type, so a
        // type-0 subscriber must receive a PublicationInfo and any other type a List.
        switch (type) {
            case 0: {
                final PublicationInfo info = (PublicationInfo) any;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onPublicationInfo(info);
                break;
            }
            default: {
                final List list = (List) any;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onSketchesLoaded(list);
                break;
            }
        }
    }
}
