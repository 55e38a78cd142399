/*
 * Turns a voucher reply into either a product ID or a message error for a flow, and maps tags info
 * to a product detail fetch. The object given at construction decides which path can run:
 * subscribe needs a PacketBuffer and apply a SyncPresenter, and calling the other path fails on
 * the cast.
 */
package app.trade;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

/**
 * Plays two roles depending on what source is. As an emitter it parses a reply PacketBuffer; as a
 * function it uses a SyncPresenter to reload the product.
 */
public final class TagsVoucherEmitter implements FlowableOnSubscribe, Function<TagsInfo, Object> {

    public final Object source;

    public TagsVoucherEmitter(Object parent) {
        source = parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(final FlowableEmitter emitter) throws Exception {
        PacketBuffer inputs = (PacketBuffer) source;
        // Status 0 ends the flow with an error and 1 emits one product ID then completes; any
        // other value emits nothing.
        byte status = inputs.readByte();
        switch (status) {
            case 0:
                char code = inputs.readChar();
                DefineMsgException exception;
                // One specific code gets a localized invalid-vouchers message; every other code
                // keeps only the numeric code.
                switch (code) {
                    case '\u00a6':
                        exception = new DefineMsgException(code, StringResourcesKt.getLocalizedString(R.string.message_invalid_vouchers));
                        break;
                    default:
                        exception = new DefineMsgException(code);
                        break;
                }
                emitter.onError(exception);
                break;
            case 1:
                // A long and a string list are skipped to reach the product ID that follows them.
                inputs.readLong();
                inputs.readStringList();
                long productID = inputs.readLong();
                emitter.onNext(productID);
                emitter.onComplete();
                break;
        }
    }

    @Override
    public Object apply(TagsInfo tagsInfo) throws Exception {
        // The tags info's ID is the key passed to the product detail fetch.
        return ((SyncPresenter) source).fetchProductDetailList(tagsInfo.getId());
    }
}
