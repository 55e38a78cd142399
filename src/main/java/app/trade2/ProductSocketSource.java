/*
 * Fetches a product's circulation over the socket and emits the product with its details. The
 * request carries the product id, and a successful reply saves the new circulation on the stored
 * identify card before the product is reloaded from the database and emitted.
 */
package app.trade2;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class ProductSocketSource implements FlowableOnSubscribe<Product> {
  public final long productId;

  public ProductSocketSource(final long productId) {
    this.productId = productId;
  }

  @Override
  public final void subscribe(final FlowableEmitter<Product> emitter) throws Exception {
    final PacketBuffer request = PacketBuffer.createResponse(22);
    request.executor = Schedulers.computation();
    request.writeLong(this.productId);
    SocketHelper.sendPacket(request,
      new OnPacketReceiveListener() {
        @Override
        public void onError(final SocketException exception) {
          // A socket error does not fail the stream; the locally stored product is emitted
          // instead.
          final Product result = DataBase.edit().getProductWithDetails(productId);
          emitter.onNext(result);
        }

        @Override
        public void onComplete(final PacketBuffer packet) {
          super.onComplete(packet);
          // The reply is read in order: a status byte first, then fields that depend on the
          // status.
          byte status = packet.readByte();
          switch (status) {
            case 1: {
              // Two longs follow, the product id and its circulation. The reload below uses this
              // pid from the reply, not productId.
              final long pid = packet.readLong();
              final long circulation = packet.readLong();
              final IdentifyCard card = DataBase.edit().getOrCreateIdentifyCard(pid);
              card.setCirculation(circulation);
              DataBase.edit().writeOrUpdateIdentifyCard(card);
              final Product result = DataBase.edit().getProductWithDetails(pid);
              emitter.onNext(result);
              break;
            }
            case 0: {
              // Status 0 carries a char error code, which is sent downstream as a SocketException
              // error.
              final SocketException exception =
                new SocketException(packet.readChar());
              emitter.onError(exception);
              break;
            }
            // Any other status emits nothing.
            default:
          }
        }
      });
  }
}
