/*
 * Marks a failed chat message as unsent or checks that a product may be sent in a link transfer,
 * chosen by mode. Mode 0 receives the error, saves the target Message with state UN_SEND and
 * returns it as the replacement value. Other modes check the Product against the
 * LinkInfoTransferHandler's request, then fetch the recipient user and map it through
 * TransferRequestMapper.
 */
package app.trade;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequestV2;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.utils.ProductRules;

import app.trade2.ProductLoader;

/**
 * One mapper with two behaviours chosen by mode. target must be the type that mode casts to, or
 * apply throws ClassCastException.
 */
public final class TradeMessageMapper implements Function {

    public final int mode;
    public final Object target;

    public TradeMessageMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 0: {
                // The throwable is not inspected; every error leads to the same saved UN_SEND
                // message.
                Throwable throwable = (Throwable) arg;
                Message message = (Message) target;
                message.setState(MsgState.UN_SEND);
                DataBase.edit().writeOrUpdateMessage(message);

                return message;
            }
            default: {
                Product product = (Product) arg;
                LinkInfoTransferHandler handler = (LinkInfoTransferHandler) target;
                final LinkInfoTransferRequest request = handler.request;
                final boolean valid;
                final boolean isV2 = request instanceof LinkInfoTransferRequestV2;
                final ProductKind kind = product.getKind();

                // Example: a VIRTUAL_TREASURE_WITH_TAG product passes with a plain request and
                // fails with a V2 request. A DIGIT_PRODUCT fails under V2 only when
                // ProductRules.hasTagType is true. Kinds not listed here always fail.
                switch (kind) {
                    case VIRTUAL_COIN:
                    case VIRTUAL_TREASURE:
                        valid = true;
                        break;
                    case VIRTUAL_TREASURE_WITH_TAG:
                    case PHYSICAL_VOUCHER:
                        valid = !isV2;
                        break;
                    case DIGIT_PRODUCT:
                        valid = !isV2 || !ProductRules.hasTagType(product);
                        break;
                    default:
                        valid = false;
                        break;
                }

                // Checks run in the order kind, self-made, description, so the first rule that
                // fails picks the code: -52, -53 or -54.
                if (!valid) {
                    throw new DefineMsgException(-52);
                }

                if (product.isSelfMade()) {
                    throw new DefineMsgException(-53);
                }

                final String requestDescription = request.getDescription();

                if (TextUtils.isEmpty(requestDescription)) {
                    throw new DefineMsgException(-54);
                }

                long targetUid = request.getTargetUid();
                // Example: a request target uid of 0 is replaced by the product's creator id, and
                // any other value is kept.
                targetUid = targetUid == 0L ? product.getCreatorID() : targetUid;
                Flowable userFlow = ProductLoader.fetchUser(targetUid);

                // The returned flowable emits what TransferRequestMapper builds from the fetched
                // user, using this mapper and the checked product.
                return new FlowableMap<>(userFlow, new TransferRequestMapper(this, product));
            }
        }
    }

}
