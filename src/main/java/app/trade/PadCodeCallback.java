/*
 * Reads the socket reply for a pad code and feeds it into a FlowableEmitter. Opcode 0 carries an
 * error code that becomes a SocketException. Opcode 1 carries a 32-bit value that is emitted as a
 * string of at least four digits, followed by completion. Other opcodes are ignored.
 */
package app.trade;

import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import org.apache.commons.lang3.StringUtils;

public final class PadCodeCallback extends OnPacketReceiveListener {
    
    public final FlowableEmitter emitter;
    
    public final void onError(SocketException e) {
        emitter.onError(e);
    }
    
    public PadCodeCallback(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    public final void onComplete(PacketBuffer buffer) {
        super.onComplete(buffer);
        byte opcode = buffer.readByte();

        if (opcode != 0) {
            if (opcode != 1) return;
        }
        else {
            char code = buffer.readChar();
            SocketException e = new SocketException(code);
            onError(e);
            return;
        }
        byte[] buf = new byte[4];
        int read = buffer.readFully(buf);
        int value = 0;
        // If readFully returns -1, value stays 0 and "0000" is emitted.
        if (read != -1) {
            buffer.readOffset += 4;
            // little-endian 32-bit integer
            value = (buf[3] & 0xff) << 24 | (buf[2] & 0xff) << 16 | (buf[1] & 0xff) << 8 | buf[0] & 0xff;
        }
        // leftPad only pads shorter strings: 7 gives "0007", while 12345 stays "12345".
        String padCode = StringUtils.leftPad(String.valueOf(value), 4, "0");
        Emitter emitter = this.emitter;
        emitter.onNext(padCode);
        emitter.onComplete();
    }
}
