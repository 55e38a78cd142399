package app.trade2;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;

/**
 * Sends packet 150 with the product id, marks the product as displaying, then emits it once and
 * completes.
 */
public final class ProductDisplayEmitter implements db.g_2<Product> 
{
  public final Product product;

  public ProductDisplayEmitter(Product product)
  {
    this.product = product;
  }

  @Override
  public final void a(db.f_2<Product> emitter) throws Exception
  {
    Product product = this.product;
    PacketBuffer packet = PacketBuffer.createResponse(150);
    packet.executor = lb.a_2.b;
    packet.writeLong(product.getId());
    // No receive listener is passed, so emitting does not wait for a server reply.
    SocketHelper.sendPacket(packet, null);
    product.setDisplaying(true);
    emitter.onNext(product);
    emitter.onComplete();
  }
}
