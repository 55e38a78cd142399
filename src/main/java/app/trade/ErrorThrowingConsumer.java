/*
 * Turns any error into a DefineMsgException whose localized message names the missing product's
 * ID, so downstream handlers see this one error instead of the original cause.
 */
package app.trade;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;

public final class ErrorThrowingConsumer implements Consumer<Throwable> {

    public final long productID;

    public ErrorThrowingConsumer(long id) {
        productID = id;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        // The incoming throwable is discarded; only productID fills the format placeholder.
        throw new DefineMsgException(-28, String.format(StringResourcesKt.getLocalizedString(R.string.message_product_missing), productID));
    }
}
