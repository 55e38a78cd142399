/*
 * Delivers a search or history result to the presenter's view, based on type. Type 0 passes a user
 * list to onUsersLoaded. Any other type reads a boolean and calls onNoResults only when it is
 * true.
 */
package app.trade2;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.List;

public final class SearchResultSubscriber extends SimpleSubscriber {

    public SearchResultSubscriber(final ProductPresenter presenter, final int type) {
        // The name only tells type 1 apart from everything else, so type 0 and type 2 both get
        // searchPublicationList.
        super(type == 1 ? "deleteAllSearchUserHistories" : "searchPublicationList");
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (this.type) {
            default:
                // The value is unboxed from a Boolean, so anything other than a Boolean fails
                // here.
                if ((boolean)o)
                    ((ServiceCallbacks)this.presenter.view).onNoResults();
                break;
            case 0:
                List<User> users = (List<User>) o;
                ((ServiceCallbacks)this.presenter.view).onUsersLoaded(users);
        }
    }

    public final int type;
    public final ProductPresenter presenter;
}
