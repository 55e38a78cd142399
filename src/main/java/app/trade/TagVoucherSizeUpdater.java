/*
 * Turns a voucher request for one tag and state into a one-shot stream. subscribe writes the tag
 * id as a long and the state's byte value into a response packet and sends it. On a reply of 1,
 * the local voucher total for that state is set to 0, the info is saved to the database, emitted,
 * and the stream completes. On 0 the stream fails with the char error code.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.SocketException;


public final class TagVoucherSizeUpdater implements FlowableOnSubscribe<TagsInfo> {

    public final TagsInfo tagsInfo;
    public final TagState state;

    public TagVoucherSizeUpdater(TagsInfo tagsInfo, TagState state) {
        this.tagsInfo = tagsInfo;
        this.state = state;
    }

    @Override
    public void subscribe(final FlowableEmitter<TagsInfo> emitter) throws Exception {
        final long id = this.tagsInfo.getId();
        PacketBuffer buffer = PacketBuffer.createResponse(52);
        // RxJava's trampoline scheduler queues work on the calling thread rather than on a pool.
        buffer.executor = Schedulers.trampoline();
        buffer.writeLong(id);
        buffer.writeByte(state.getValue());
        SocketHelper.sendPacket(buffer, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException error) {
                emitter.onError(error);
            }

            @Override
            public void onComplete(PacketBuffer response) {
                TagsInfo cachedInfo = tagsInfo;
                super.onComplete(response);
                byte successByte = response.readByte();
                // The error char is read before the success byte is checked, so it is taken from
                // the reply whatever the outcome.
                char errorCode = response.readChar();
                switch (successByte) {
                    case 1:
                        cachedInfo.setVoucherTotalSize(state, 0L);
                        DataBase.edit().writeOrUpdateTagsInfo(cachedInfo);
                        emitter.onNext(cachedInfo);
                        emitter.onComplete();
                        break;
                    case 0:
                        onError(new SocketException(errorCode));
                        break;
                    // Any other byte leaves the emitter without an emission or a termination.
                    default:
                        break;
                }
            }
        });
    }
}
