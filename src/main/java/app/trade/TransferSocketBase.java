/*
 * Sends a transfer request over the socket and reports the result to the model's view; subclasses
 * inherit sendTransfer from this ConnectionModel base. sendTransfer shows loading, writes the
 * request fields in a fixed order and sends the packet. On success byte 1 it reads the reply
 * fields, hides loading and hands the original request to the view's onTransferRequest. On 0 it
 * builds a DefineMsgException from the char error code and routes it to onError, which hides
 * loading and passes it to onSocketError.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ConnectionModel;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.math.BigDecimal;

public abstract class TransferSocketBase<Listener> extends ConnectionModel<Listener> {

    public TransferSocketBase(LoadingListener listener) {
        super(listener);
    }

    public final void sendTransfer(TransferRequest transferRequest) {
        showViewLoading();
        // The order of these writes is the packet layout, so reordering the calls changes what is
        // sent.
        PacketBuffer requestBuffer = PacketBuffer.createResponse(4);
        requestBuffer.writeLong(transferRequest.getPid());
        requestBuffer.writeLong(transferRequest.getUid());
        requestBuffer.writeLong(transferRequest.getAmount());
        requestBuffer.writeString(transferRequest.getVendorTag());
        requestBuffer.writeStringList(transferRequest.getTagKeys());
        requestBuffer.writeLong(transferRequest.getCode());
        requestBuffer.writeString(transferRequest.getHiddenTag());

        SocketHelper.sendPacket(requestBuffer, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException error) {
                hideViewLoading();
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onSocketError(error);
                }
            }

            @Override
            public void onComplete(PacketBuffer response) {
                super.onComplete(response);
                long pid, uid, amount, code;
                String vendorTag;
                byte successByte = response.readByte();
                switch (successByte) {
                    case 0x00:
                        char errorCode = response.readChar();
                        DefineMsgException exception;
                        // 0x1a: balance not enough, reported with the amount that was requested
                        if (errorCode == '\u001a') {
                            final Product product = transferRequest.getProduct();
                            final long amount2 = transferRequest.getAmount();
                            final BigDecimal needMoveDecimal = NumberFormatUtils.toScaledDecimal(product.getFloatPosition(), amount2);
                            // Zero is mapped to BigDecimal.ZERO instead of being stripped. A
                            // nonzero value such as 15.00 strips to 15, and 1.50 strips to 1.5.
                            final BigDecimal strippedDec = needMoveDecimal.signum() == 0 ? BigDecimal.ZERO : needMoveDecimal.stripTrailingZeros();
                            // toPlainString keeps the amount out of exponent notation, so a
                            // stripped 1E+2 prints as 100 in the message.
                            String needMoveAmount = strippedDec.toPlainString();
                            String errorMsg = StringResourcesKt.getFormattedString(R.string.chat_balance_not_enough, product.getId(), product.getName(), needMoveAmount);
                            exception = new DefineMsgException(errorCode, errorMsg);
                        } else {
                            exception = new DefineMsgException(errorCode);
                        }
                        // This calls the listener's own onError, so loading is hidden and the
                        // view's onSocketError gets the DefineMsgException, which the call shows
                        // to be a SocketException.
                        onError(exception);
                        break;
                    case 0x01:
                        // These reads walk the reply in its field order; the view is given the
                        // original transferRequest object, not one built from them.
                        pid = response.readLong();
                        uid = response.readLong();
                        amount = response.readLong();
                        vendorTag = response.readString();
                        code = response.readLong();
                        hideViewLoading();
                        if (view instanceof ServiceCallbacks) {
                            ((ServiceCallbacks) view).onTransferRequest(transferRequest);
                        }
                        break;
                    // Any other byte leaves the loading indicator shown and the view not notified.
                    default:
                        break;
                }

            }
        });
    }
}
