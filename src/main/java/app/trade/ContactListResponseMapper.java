/*
 * Response mapper that serves two roles, chosen by kind. Kind 0 takes a DynamicAuthorize, fetches
 * the vendor user through ProductLoader and maps that user with TransactionBookMapper. Any other
 * kind takes a contact-list select response for the ContactInfo held as owner. An invalid or empty
 * response marks that contact info as synced and emits it. A non-empty response queries full info
 * for the listed user IDs and merges it with ContactUserMerger.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.UserSelectMultiInfoBody;
import com.pelnomex.QPP.apis.response.favorites.ContactListSelectResponse;
import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.user.User;

import app.trade2.ProductLoader;

import java.util.List;

public final class ContactListResponseMapper implements Function {
    public final int kind;
    /**
     * Only the non-zero kinds read owner, and there it must be a ContactInfo.
     */
    public final Object owner;

    public ContactListResponseMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        Flowable next;
        switch (this.kind) {
            case 0:
                DynamicAuthorize dynamicAuthorize = (DynamicAuthorize) obj;
                long vendorUid = dynamicAuthorize.getVendorUid();
                next = new FlowableMap<>(ProductLoader.fetchUser(vendorUid), new TransactionBookMapper(dynamicAuthorize, 0));
                break;
            default:
                ContactListSelectResponse contactListSelectResponse = (ContactListSelectResponse) obj;
                ContactInfo contactInfo = (ContactInfo) this.owner;
                // An invalid response also marks sync as finished, so the caller gets the
                // ContactInfo back rather than an error.
                if (!contactListSelectResponse.isValidate()) {
                    contactInfo.setSyncFinish(true);
                    next = Flowable.just(contactInfo);
                    break;
                } else {
                    List<User> create = User.create(contactListSelectResponse);
                    if (create.isEmpty()) {
                        contactInfo.setSyncFinish(true);
                        next = Flowable.just(contactInfo);
                        break;
                    } else {
                        // The IDs are taken from the response, not from the created users, and
                        // both go to ContactUserMerger.
                        List<Long> userIDS = contactListSelectResponse.getUserIDS();
                        Flowable queryUserMultiInfo = DexRetrofit.asApi(UserApi.class).queryUserMultiInfo(UserSelectMultiInfoBody.create(userIDS));
                        ContactUserMerger contactUserMerger = new ContactUserMerger(this, create, userIDS);
                        next = new FlowableMap<>(queryUserMultiInfo, contactUserMerger);
                        break;
                    }
                }
        }
        return next;
    }
}
