/*
 * Reports the outcome of one of two presenter requests, chosen by which constructor was used. Type
 * 0 discards vouchers for a tag state, and its payload holds that TagState. Type 1 updates a
 * profile, and its payload is a queue of error messages. Type 0 reports through onSuccess and type
 * 1 through onComplete with onDone2; both hide loading first.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.ProfileException;

import app.listener.ServiceCallbacks;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public final class TagStateSubscriber extends SimpleSubscriber {
    public final int type;

    public final ProductPresenter presenter;

    public final Serializable payload;

    public TagStateSubscriber(final ProductPresenter presenter, final TagState state) {
        super("discard");
        type = 0;
        this.presenter = presenter;
        payload = state;
    }


    public TagStateSubscriber(final ProductPresenter presenter,
                              final LinkedList<String> list) {
        super("updateProfile");
        type = 1;
        this.presenter = presenter;
        payload = list;
    }

    @Override
    public void onFailure(final DexException error) {
        switch (type) {
            case 0:
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError37(error);
                break;
            default: {
                presenter.hideViewLoading();
                // poll removes and returns the head message, so each failure uses the next queued
                // message; an empty queue yields a null message.
                final String message = (String) ((LinkedList) payload).poll();
                ((ServiceCallbacks) presenter.view)
                        .onProfileError(new ProfileException(error.getErrorCode(), message));
                break;
            }
        }
    }

    @Override
    public void onSuccess(final Object any) {
        switch (type) {
            case 0: {
                // The result must be a List; it is passed on together with the stored TagState.
                final List list = (List) any;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onVouchersTagged((TagState) payload, list);
                break;
            }
            default: break;
        }
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 1:
                // The base onComplete runs first for both types; only type 1 then hides loading
                // and tells the view.
                super.onComplete();
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDone2();
                break;
            default: super.onComplete(); break;
        }
    }
}
