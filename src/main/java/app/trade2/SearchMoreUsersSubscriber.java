/*
 * Shows the next page of a user search. On success it passes the returned SearchUserCache to the
 * view and updates the empty state with that cache's size. On failure it reports onDexError41 and
 * uses the size of the cache given at construction. Both paths end with showLoadingIndicator.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchUserCache;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

public final class SearchMoreUsersSubscriber extends SimpleSubscriber {

    public final ProductPresenter memberModel;
    public final SearchUserCache cache;

    public SearchMoreUsersSubscriber(ProductPresenter memberModel, SearchUserCache cache) {
        super("searchMoreUsers");
        this.memberModel = memberModel;
        this.cache = cache;
    }

    @Override
    public final void onSuccess(Object o) {
        SearchUserCache searchUserCache = (SearchUserCache) o;
        ServiceCallbacks mView = (ServiceCallbacks) memberModel.view;
        mView.onUserSearched(searchUserCache);
        // The size is passed as text; a cache holding 12 users gives "12".
        memberModel.updateEmptyState(String.valueOf(searchUserCache.getSize()));
        memberModel.showLoadingIndicator();
    }

    @Override
    public final void onFailure(DexException exception) {
        ServiceCallbacks mView = (ServiceCallbacks) memberModel.view;
        mView.onDexError41(exception);
        memberModel.updateEmptyState(String.valueOf(cache.getSize()));
        memberModel.showLoadingIndicator();
    }
}
