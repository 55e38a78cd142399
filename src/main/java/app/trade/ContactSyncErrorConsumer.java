/*
 * Consumer that turns any value it receives into a DefineMsgException with code -28, whose
 * localized message is formatted with the uid given at construction.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ContactSyncErrorConsumer implements Consumer {
    public final long uid;

    public ContactSyncErrorConsumer(long uid) {
        this.uid = uid;
    }

    @Override
    public final void accept(Object p0) throws Exception {
        throw new DefineMsgException(-28, String.format(StringResourcesKt.getLocalizedString(R.string.c_not_qr_validate), Long.valueOf(this.uid)));
    }
}
