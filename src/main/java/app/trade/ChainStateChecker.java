/*
 * Emits one BlockChain after making sure its state is current. A complete chain is emitted
 * straight away. Otherwise it sends request 177 with the chain hash, stores the returned state on
 * the chain and in the database, and then emits it. Socket and reply errors go to the emitter's
 * onError.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.enums.ChainState;
import com.pelnomex.QPP.exceptions.SocketException;

public final class ChainStateChecker implements FlowableOnSubscribe<BlockChain> {

    public final BlockChain chain;

    public ChainStateChecker(BlockChain chain) {
        this.chain = chain;
    }

    @Override
    public void subscribe(final FlowableEmitter<BlockChain> emitter) throws Exception {
        Log.e("TransactionBookModel", "開始----檢查chain 的狀態");
        if (!chain.isComplete()) {
            PacketBuffer req = PacketBuffer.createRequest(177, 177);
            req.executor = Schedulers.trampoline();
            req.writeString(chain.getHash());

            SocketHelper.sendPacket(req, new OnPacketReceiveListener() {
                @Override
                public void onComplete(PacketBuffer packetBuffer) {
                    super.onComplete(packetBuffer);
                    // The reply starts with a status byte. Status 0 is followed by a char error
                    // code, status 1 by a state byte. Any other status emits nothing and leaves
                    // the stream open.
                    byte status = packetBuffer.readByte();
                    switch (status) {
                        case 0:
                            char errCode = packetBuffer.readChar();
                            onError(new SocketException(errCode));
                            break;
                        case 1:
                            byte state = packetBuffer.readByte();
                            // The state is written to the database before onNext, so subscribers
                            // see the stored value already updated.
                            chain.setState(ChainState.findStateByValue(state));
                            DataBase.edit().writeOrUpdateBlockChain(chain);
                            emitter.onNext(chain);
                            emitter.onComplete();
                            break;
                    }
                }

                @Override
                public void onError(SocketException e1) {
                    emitter.onError(e1);
                }
            });
        } else {
            emitter.onNext(chain);
            emitter.onComplete();
        }
    }
}
