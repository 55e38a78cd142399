/*
 * Flowable source for a chain's deposit info. It loads the stored record, or creates one if
 * needed, then sends a socket request tagged with the chain type's value.
 * ChainDepositSocketCallback receives the same record and emitter; it fills in the export fee from
 * the reply and emits the record.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.enums.ChainType;

public final class ChainDepositLoader implements FlowableOnSubscribe<ChainDepositInfo> {
    public final ChainType chainType;

    public ChainDepositLoader(ChainType chainType) {
        this.chainType = chainType;
    }

    @Override
    public final void subscribe(FlowableEmitter<ChainDepositInfo> emitter) throws Exception {
        DataBaseManager edit = DataBase.edit();
        // The record is fetched before the request, so the callback has a value to emit even when
        // the request fails.
        ChainDepositInfo orCreateChainDepositInfo = edit.getOrCreateChainDepositInfo(chainType);
        PacketBuffer createRequest = PacketBuffer.createRequest(174, 174);
        createRequest.executor = Schedulers.io();
        // The chain type is sent as a single byte in the request body.
        createRequest.writeByte(chainType.getValue());
        SocketHelper.sendPacket(createRequest, new ChainDepositSocketCallback(orCreateChainDepositInfo, emitter));
    }
}
