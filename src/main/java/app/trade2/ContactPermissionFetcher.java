/*
 * Emits whether the stored contact still asks for permission and, when it does, clears the flag in
 * the database so that later subscriptions emit false.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ContactInfo;

public final class ContactPermissionFetcher implements FlowableOnSubscribe<Boolean> {
    @Override
    public final void subscribe(FlowableEmitter<Boolean> e) throws Exception {
        ContactInfo contact = DataBase.edit().getContact();
        boolean permission = contact.isAskPermission();
        if (permission) {
            contact.setAskPermission(false);
            DataBase.edit().writeOrUpdateContactInfo(contact);
        }
        // The flag is read before it is cleared, so the call that clears it still emits true.
        e.onNext(permission);
    }
}
