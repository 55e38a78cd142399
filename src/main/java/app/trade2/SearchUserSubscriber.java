/*
 * Finishes a user search by handing the cache to the view, updating the empty state with the count
 * of found users, and hiding loading. Failure and completion take the same three steps, so the
 * view gets a result either way; individual items are not handled here.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchUserCache;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

import java.util.ArrayList;

public final class SearchUserSubscriber extends SimpleSubscriber<SearchUserCache> {
    public final ProductPresenter presenter;

    public final SearchUserCache cache;

    public final ArrayList list;

    public SearchUserSubscriber(final ProductPresenter presenter,
                                final SearchUserCache cache,
                                final ArrayList list) {
        super("searchUser");
        this.presenter = presenter;
        this.cache = cache;
        this.list = list;
    }

    @Override
    public void onFailure(final DexException error) {
        ((ServiceCallbacks) presenter.view).onUserSearched2(cache);
        // The size is passed as text, e.g. 3 found users gives "3".
        presenter.updateEmptyState(String.valueOf(list.size()));
        presenter.hideViewLoading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((ServiceCallbacks) presenter.view).onUserSearched2(cache);
        presenter.updateEmptyState(String.valueOf(list.size()));
        presenter.hideViewLoading();
    }
}
