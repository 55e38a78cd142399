/*
 * Parses the server reply to a public-ID request and emits the filled result map. A leading status
 * byte of 0 means failure and carries an error code. A status of 1 means success and carries two
 * lists of longs, each preceded by a 24-bit count: user IDs first, then public IDs, paired by
 * position.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PublicIdSocketCallback extends OnPacketReceiveListener
{
  public final LinkedHashMap resultMap;
  public final FlowableEmitter emitter;

  public PublicIdSocketCallback(LinkedHashMap resultMap, FlowableEmitter ctr)
  {
    this.resultMap = resultMap;
    this.emitter = ctr;
  }

  @Override
  public void onError(SocketException ex)
  {
    this.emitter.onError(ex);
  }

  @Override
  public void onComplete(PacketBuffer packet)
  {
    super.onComplete(packet);
    byte result = packet.readByte();
    switch (result) {
      case 0x00: {
        char errCode = packet.readChar();
        SocketException socketEx = new SocketException(errCode);
        this.onError(socketEx);
        break;
      }
      case 0x01: {
        List userIdList = new ArrayList();
        // The 24-bit count is read once, before the longs it covers.
        for (int i = 0, sz = packet.readInt24(); i < sz; ++i) {
          long userId = packet.readLong();
          userIdList.add(userId);
        }

        List publicIdList = new ArrayList();
        for (int sz = packet.readInt24(), i = 0; i < sz; ++i) {
          long publicId = packet.readLong();
          publicIdList.add(publicId);
        }

        // Pairs are stored only when both lists have the same length; otherwise the map is emitted
        // unchanged. For example, three user IDs with two public IDs adds no entries.
        if (userIdList.size() == publicIdList.size()) {
          for (int i = 0, sz = userIdList.size(); i < sz; ++i) {
            Long userId = (Long) userIdList.get(i);
            Long publicId = (Long) publicIdList.get(i);
            this.resultMap.put(userId, publicId);
          }
        }

        FlowableEmitter emitter = this.emitter;
        emitter.onNext(this.resultMap);
        emitter.onComplete();
      }
    }
  }
}
