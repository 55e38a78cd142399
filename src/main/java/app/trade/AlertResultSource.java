/*
 * Turns the body of one socket packet into a single-item Flowable. A leading status byte of 1
 * yields one AlertResult read from the packet. A status of 0 yields a SocketException built from
 * the following char, and any other value emits nothing.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.AlertResult;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;


public final class AlertResultSource implements FlowableOnSubscribe<AlertResult> {

    public final PacketBuffer packet;

    public AlertResultSource(PacketBuffer packetBuffer) {
        this.packet = packetBuffer;
    }


    @Override
    public final void subscribe(FlowableEmitter<AlertResult> emitter) throws Exception {
        PacketBuffer packetBuffer = this.packet;
        byte readByte = packetBuffer.readByte();
        if (readByte != 0) {
            if (readByte != 1) {
                return;
            }
            // The type byte is read before the two strings, so this order has to match the packet
            // layout.
            AlertResult.AlertType type = AlertResult.AlertType.findTypeByValue(packetBuffer.readByte());
            emitter.onNext(AlertResult.create(packetBuffer.readString(), packetBuffer.readString(), type));
            emitter.onComplete();
            return;
        }
        emitter.onError(new SocketException((int) packetBuffer.readChar()));
    }
}
