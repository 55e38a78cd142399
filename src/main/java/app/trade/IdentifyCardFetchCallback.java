/*
 * Handles the socket reply to an identify card request and drives the given emitter. A success
 * reply carries a product id and a tag string. The parsed tag becomes a usable product tag, is
 * saved, and is emitted as an IdentifyCard, followed by completion. An error reply is turned into
 * a SocketException and, like a socket error, ends the stream through onError.
 */
package app.trade;

import com.pelnomex.QPP.beans.tags.GeneralTag;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;

import java.util.Collections;

public final class IdentifyCardFetchCallback extends OnPacketReceiveListener {

    public final FlowableEmitter<IdentifyCard> emitter;

    public IdentifyCardFetchCallback(FlowableEmitter<IdentifyCard> idCardEmitter) {
        emitter = idCardEmitter;
    }

    @Override
    public final void onError(SocketException exception) {
        emitter.onError(exception);
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        super.onComplete(packet);
        // status byte: 1 carries the tag, 0 carries an error code
        switch (packet.readByte()) {
            case 1: {
                // The product id must be read before the tag string. Reading in a different order
                // would misread both fields of the reply.
                long pid = packet.readLong();
                GeneralTag tag = GeneralTag.parse(packet.readString());
                // When the tag does not parse, this callback emits nothing and fails the emitter.
                if (tag != null) {
                    Tag dbTag = Tag.createProductTag(pid, tag.getKey(), tag.getTag(), TagState.USABLE);
                    // The used time is copied before IdentifyCard.parse runs, so both the saved
                    // tag and the emitted card carry it.
                    dbTag.setUsedTimeMills(tag.getUsedTimeMills());
                    IdentifyCard idCard = IdentifyCard.parse(dbTag);

                    // The tag is saved before the card is emitted and wrapped in a one-item list
                    // for the list-based writer.
                    DataBase.edit().writeOrUpdateSpecifyProductTags(Collections.singletonList(dbTag));
                    emitter.onNext(idCard);
                    emitter.onComplete();
                } else {
                    emitter.onError(new IllegalStateException("Tag could not be parsed"));
                }
                break;
            }
            case 0: {
                char code = packet.readChar();
                SocketException exception = new SocketException(code);
                // An error reply passes through onError, so both kinds of failure reach the
                // emitter the same way.
                onError(exception);
                break;
            }
        }
    }
}
