/*
 * Serves two roles, depending on what holder is. As a Message Consumer it casts holder to
 * ChatRoomLoader and forwards the message to a ServiceCallbacks view. As a Function it casts
 * holder to QrCode, sets the NFT on it and returns that same QrCode. Using the role that does not
 * match the holder fails with ClassCastException.
 */
package app.trade;

import app.listener.ServiceCallbacks;
import app.billing.LoadingListener;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class QrCodeNftMapper implements Consumer<Message>, Function<NFT, QrCode> {

    public final Object holder;

    public QrCodeNftMapper(Object holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Message message) throws Exception {
        ChatRoomLoader loader = ((ChatRoomLoader) holder);
        LoadingListener view = loader.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onMessageReceived(message);
        }
    }

    @Override
    public QrCode apply(NFT nft) throws Exception {
        QrCode holder = (QrCode) this.holder;
        holder.setNft(nft);
        return holder;
    }

}
