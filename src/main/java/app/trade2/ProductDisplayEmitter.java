/*
 * Tells the server a product is being displayed, then emits that product. A packet with code 150
 * carrying the product ID is sent with no reply listener. The product is marked as displaying
 * locally straight away, and the emitter completes without waiting for any server response.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;

public final class ProductDisplayEmitter implements FlowableOnSubscribe<Product> 
{
  public final Product product;

  public ProductDisplayEmitter(Product product)
  {
    this.product = product;
  }

  @Override
  public final void subscribe(FlowableEmitter<Product> emitter) throws Exception
  {
    Product product = this.product;
    PacketBuffer packet = PacketBuffer.createResponse(150);
    packet.executor = Schedulers.computation();
    packet.writeLong(product.getId());
    SocketHelper.sendPacket(packet, null);
    product.setDisplaying(true);
    emitter.onNext(product);
    emitter.onComplete();
  }
}
