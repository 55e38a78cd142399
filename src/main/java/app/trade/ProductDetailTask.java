/*
 * When subscribed, sends a product detail request for the given pid, uid and key list.
 * ProductDetailCallback parses the reply and emits the product or an error.
 */
package app.trade;

import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

public final class ProductDetailTask implements FlowableOnSubscribe<Product> {
    public final long pid;
    public final long uid;
    public final List keys;

    public ProductDetailTask(List keys, long pid, long uid) {
        this.pid = pid;
        this.uid = uid;
        this.keys = keys;
    }

    @Override
    public final void subscribe(FlowableEmitter<Product> emitter) throws Exception {
        PacketBuffer packet = PacketBuffer.createResponse(2);
        packet.executor = Schedulers.io();
        packet.writeLong(pid);
        packet.writeLong(uid);
        // The empty strings, zero byte and zero long are fixed values in the request layout; their
        // positions among the fields must stay as written.
        packet.writeString("");
        packet.writeStringList(keys);
        packet.writeByte(0);
        packet.writeLong(0);
        packet.writeString("");
        SocketHelper.sendPacket(packet, new ProductDetailCallback(emitter));
    }
}
