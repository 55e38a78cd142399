/*
 * Decides for one contact whether a server timestamp calls for a fresh contact-list fetch. When it
 * does, it resets the contact's users and sync time and returns a flow that fetches the list,
 * turns any error into an empty list, and replaces each emitted item with the contact. Otherwise
 * the contact is emitted as a one-item flow, so in both branches the items reaching the caller are
 * the contact itself.
 */
package app.trade;

import com.pelnomex.QPP.apis.response.favorites.ContactListTimestampResponse;
import com.pelnomex.QPP.database.bean.ContactInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.ArrayList;

public final class ContactSyncMapper implements Function<ContactListTimestampResponse, Object> {

    public final SyncPresenter owner;
    public final ContactInfo contact;

    public ContactSyncMapper(SyncPresenter owner, ContactInfo contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public final Object apply(ContactListTimestampResponse timestampResponse) throws Exception {
        long timestamp = timestampResponse.getTimestampMills();
        if (contact.isNeedSync(timestamp)) {
            // Cleared before the fetch starts, so a failed fetch leaves the contact with no users
            // rather than the old ones.
            contact.setUsers(new ArrayList<>());
            // A zero server timestamp falls back to the device clock, e.g. 0 gives the current
            // time while 1700 stays 1700.
            contact.setSyncTimeMills(timestamp != 0 ?
                    timestamp : System.currentTimeMillis());
            Flowable contacts = SyncPresenter.fetchContactList(owner, contact);
            // on error the sync goes on with an empty list
            ArrayList fallback = new ArrayList<>();
            Function fallbackFunction = Functions.justFunction(fallback);
            Flowable onErrorReturn = new FlowableOnErrorReturn(contacts, fallbackFunction);
            // Whatever the fetch emits, each item is replaced by this same contact object.
            Function syncMapper = Functions.justFunction(contact);
            return new FlowableMap(onErrorReturn, syncMapper);
        }
        return Flowable.just(contact);
    }
}
