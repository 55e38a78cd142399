/*
 * Subscriber for the favorite-users request. On success it asks the presenter to re-check contacts
 * with the stored flag and user list and ignores the ContactInfo value itself.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.ContactInfo;

import java.util.List;

public final class FavoriteUsersSubscriber extends SimpleSubscriber<ContactInfo> {

    public final ProductPresenter presenter;
    public final boolean flag;
    public final List userList;

    public FavoriteUsersSubscriber(ProductPresenter presenter, boolean flag, List userList) {
        super("getFavoriteUsers");
        this.presenter = presenter;
        this.flag = flag;
        this.userList = userList;
    }

    @Override
    public void onSuccess(ContactInfo contactInfo) {
        presenter.checkContacts("", flag, userList);
    }
}
