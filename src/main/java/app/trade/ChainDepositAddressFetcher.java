/*
 * Subscription source for a Flowable of chain deposit info. A stored address is emitted at once.
 * Otherwise a socket request goes out, and ChainDepositAddressCallback emits and completes when
 * the reply arrives.
 */
package app.trade;

import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.enums.ChainType;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ChainDepositAddressFetcher implements FlowableOnSubscribe<ChainDepositInfo> {

    public final ChainType chainType;

    public ChainDepositAddressFetcher(ChainType inputChainType) {
        chainType = inputChainType;
    }

    @Override
    public final void subscribe(final FlowableEmitter<ChainDepositInfo> emitter) throws Exception {

        ChainDepositInfo info = DataBase.edit().getOrCreateChainDepositInfo(ChainType.ETHEREUM);
        // A request is sent only while the stored address is empty. The callback saves the address
        // once it arrives, so later subscriptions skip the network.
        if (info.isAddressEmpty()) {
            PacketBuffer packet = PacketBuffer.createRequest(170, 170);
            packet.executor = Schedulers.io();
            // The request body is a single byte, the value of the chain type given at
            // construction.
            packet.writeByte(chainType.getValue());
            SocketHelper.sendPacket(packet, new ChainDepositAddressCallback(info, emitter));
        } else {
            emitter.onNext(info);
            emitter.onComplete();
        }
    }
}
