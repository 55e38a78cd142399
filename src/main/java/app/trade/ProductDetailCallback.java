/*
 * Handles the reply to a product detail request. On success, it deletes the stored tags for the
 * pid named in the reply, emits that product read back from the local database, and completes. A
 * failure status or a socket error fails the emitter with a SocketException.
 */
package app.trade;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.SocketException;
import io.reactivex.FlowableEmitter;

public final class ProductDetailCallback extends OnPacketReceiveListener {
    public final FlowableEmitter emitter;

    public ProductDetailCallback(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onError(SocketException e) {
        emitter.onError(e);
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        super.onComplete(packet);
        byte storeType = packet.readByte();
        // The error char is read before the status is checked, so it is consumed on both paths.
        char errorCode = packet.readChar();
        switch (storeType) {
            case 1:
                // Of these fields only the second long, the pid, is used; the others are read only
                // to move past them.
                packet.readLong();
                long replicationPid = packet.readLong();
                packet.readLong();
                packet.readString();
                packet.readLong();
                DataBase.edit().deleteProductTags(replicationPid);
                Product product = DataBase.edit().getProductWithDetails(replicationPid);
                emitter.onNext(product);
                emitter.onComplete();
                break;
            case 0:
                onError(new SocketException(errorCode));
                break;
        }
    }
}
