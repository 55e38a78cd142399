/*
 * Handles the socket reply to a chain deposit address request and finishes the Flowable through
 * the given emitter. A success reply sets the address, marks the info LOADED and saves it. An
 * error reply or a socket error marks the info FAILED. Both paths emit the info and complete, and
 * neither calls onError.
 */
package app.trade;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;

public final class ChainDepositAddressCallback extends OnPacketReceiveListener {

    public final ChainDepositInfo info;
    public final FlowableEmitter<ChainDepositInfo> emitter;

    public ChainDepositAddressCallback(ChainDepositInfo chainDepositInfo, FlowableEmitter<ChainDepositInfo> emitter) {
        info = chainDepositInfo;
        this.emitter = emitter;
    }

    @Override
    public final void onError(SocketException exception) {
        info.setDataState(DataState.FAILED);
        emitter.onNext(info);
        emitter.onComplete();
    }

    @Override
    public final void onComplete(final PacketBuffer packet) {
        super.onComplete(packet);
        // status byte: 1 carries the address, 0 carries an error code
        switch (packet.readByte()) {
            case 1: {
                String address = packet.readString();
                info.setAddress(address);
                info.setDataState(DataState.LOADED);
                // The address is saved before it is emitted. A later subscription to
                // ChainDepositAddressFetcher then finds a stored address and sends no request.
                DataBase.edit().writeOrUpdateChainDepositAddress(info);
                emitter.onNext(info);
                emitter.onComplete();
                break;
            }
            case 0: {
                char code = packet.readChar();
                SocketException exception = new SocketException(code);
                // Routing through onError makes an error reply end the same way as a socket
                // failure: FAILED state, one emission, then completion.
                onError(exception);
                break;
            }
        }
    }
}
