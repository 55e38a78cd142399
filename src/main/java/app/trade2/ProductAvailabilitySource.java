/*
 * On subscription, sends one socket packet built with createResponse and carrying the product's
 * id, and lets ProductAvailabilityCallback emit the Boolean answer.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;

public final class ProductAvailabilitySource implements FlowableOnSubscribe<Boolean> {
    public final Product product;

    public ProductAvailabilitySource(Product product) {
        this.product = product;
    }

    @Override
    public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        PacketBuffer buffer = PacketBuffer.createResponse(26);
        Product p = this.product;
        // The computation scheduler is set as the executor before the id is written and the packet
        // sent. A null product fails here with an exception, because its id is read.
        buffer.executor = Schedulers.computation();
        buffer.writeLong(p.getId());
        ProductAvailabilityCallback callback = new ProductAvailabilityCallback(emitter);
        SocketHelper.sendPacket(buffer, callback);
    }
}
