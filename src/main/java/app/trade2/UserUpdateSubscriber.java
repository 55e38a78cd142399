/*
 * Reports a user request to the presenter's view. Failures go to onDexError5. On success the view
 * receives the User given at construction, while the User in the response is cast but not passed
 * on.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.DexException;

public final class UserUpdateSubscriber extends SimpleSubscriber {
    public final ProductPresenter presenter;
    public final User user;

    public UserUpdateSubscriber(ProductPresenter presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public final void onFailure(DexException exception) {
        ((ServiceCallbacks) presenter.view).onDexError5(exception);
    }

    @Override
    public final void onSuccess(Object obj) {
        User u = (User) obj;
        ((ServiceCallbacks) presenter.view).onUserLoaded3(user);
    }
}
