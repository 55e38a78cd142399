/*
 * Emits a map from user ID to public ID for the given users whose public ID the database does not
 * yet know. If any such users remain, it sends a request with code 126 listing their count and
 * IDs. PublicIdSocketCallback then fills the map and completes the emitter. When none remain, an
 * empty map is emitted at once.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class UnknownPublicIdFetcher implements FlowableOnSubscribe<LinkedHashMap<Long, Long>>
{
  public final List userIds;

  public UnknownPublicIdFetcher(List userIds)
  {
    this.userIds = userIds;
  }

  @Override
  public final void subscribe(FlowableEmitter<LinkedHashMap<Long, Long>> emitter) throws Exception
  {
    List userIds = this.userIds;
    List unknowns = DataBase.edit().getUnknownPublicIDUsers(userIds);
    boolean packetSent = unknowns.size() > 0;
    LinkedHashMap resultMap = new LinkedHashMap();
    if (packetSent) {
      PacketBuffer packet = PacketBuffer.createRequest(126, 126);
      // The count is written first as a 24-bit value, followed by each ID as a long.
      packet.writeInt24(unknowns.size());
      for (Iterator<Long> it = unknowns.iterator(); it.hasNext();) {
        long userId = it.next();
        packet.writeLong(userId);        
      }

      Object callback = new PublicIdSocketCallback(resultMap, emitter);
      SocketHelper.sendPacket(packet, (OnPacketReceiveListener) callback);
    }
    else {
      emitter.onNext(resultMap);
      emitter.onComplete();
    }
  }
}
