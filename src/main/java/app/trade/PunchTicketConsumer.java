/*
 * Checks whether a product's used tags satisfy the pending punch-ticket verification kept in the
 * PunchTicketVerifyHolder singleton. When one is pending and matches the keys of the tags in USED
 * state, it is cleared and the receipt serial number is sent to the view.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.beans.qrcode.PunchTicketVerify;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.TagState;

import app.listener.ServiceCallbacks;
import app.state.PunchTicketVerifyHolder;

import java.util.List;

public final class PunchTicketConsumer implements Consumer {
    public final SyncPresenter owner;

    public PunchTicketConsumer(SyncPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object productTags) throws Exception {
        TagsInfo tagsInfo = (TagsInfo) productTags;
        PunchTicketVerifyHolder punchTicketVerifyHolder = PunchTicketVerifyHolder.getInstance();
        List<String> keys = tagsInfo.getTagKeys(TagState.USED);
        PunchTicketVerify verify = punchTicketVerifyHolder.punchTicketVerify;
        boolean coally = verify != null && verify.isMatch(keys);
        if (coally) {
            // Cleared before notifying, so a later tag update cannot match the same verification
            // and notify a second time.
            PunchTicketVerifyHolder.getInstance().punchTicketVerify = null;
            if (owner.view instanceof ServiceCallbacks)
                ((ServiceCallbacks) owner.view).onTimestamp2(tagsInfo.getReceiptSn());
        }
    }

}
