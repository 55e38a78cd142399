/*
 * Final step of loading contacts. On a valid multi-user response it builds User objects from the
 * requested ids and the response, merges them into the given contact list, and adds the merged
 * users to the ContactInfo held by the mapper.
 */
package app.trade;

import com.pelnomex.QPP.apis.response.users.UserSelectMultiInfoResponse;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Merges server user info into the contacts. It always returns the presenter's owner cast to
 * ContactInfo.
 */
public final class ContactUserMerger implements Function<UserSelectMultiInfoResponse, ContactInfo> {
    public final ContactListResponseMapper presenter;
    public final List contacts;
    public final List userIds;
    public ContactUserMerger(ContactListResponseMapper presenter, List contacts, List userIds) {
        this.presenter = presenter;
        this.contacts = contacts;
        this.userIds = userIds;
    }

    @Override
    public ContactInfo apply(UserSelectMultiInfoResponse userSelectMultiInfoResponse) throws Exception {
        // An invalid response skips the merge, so the caller still gets the ContactInfo, just
        // without new users.
        if (userSelectMultiInfoResponse.isValidate()) {
            List<User> serverUsers = User.create(userIds, userSelectMultiInfoResponse);
            List<User> contactUsers = ContactInfo.mergeUserInfoToContacts(contacts, serverUsers);
            ((ContactInfo) presenter.owner).addAllUsers(contactUsers);
        }
        return (ContactInfo) presenter.owner;
    }
}
