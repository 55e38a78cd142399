/*
 * Turns an already received socket packet into a one-shot notice stream for two scan flows, chosen
 * by mode: mode 0 gives an ask-trade notice and any other mode a punch-ticket notice. Each reads a
 * status byte. On status 1 it reads two longs, records on the notice held by the ScanStateHolder
 * singleton whether the current user is the canceler, and emits that notice. On status 0 it reads
 * an error char and emits a DefineMsgException.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.state.ScanStateHolder;

public final class NoticeSocketSource implements FlowableOnSubscribe {

    public final int mode;
    /**
     * The packet is parsed only when subscribe runs; nothing is read at construction.
     */
    public final PacketBuffer socket;

    public NoticeSocketSource(int mode, PacketBuffer buffer) {
        this.mode = mode;
        socket = buffer;
    }

    @Override
    public final void subscribe(final FlowableEmitter emitter) {
        switch (mode) {
            case 0: {
                final PacketBuffer socket = this.socket;
                final byte type = socket.readByte();

                // A status byte other than 0 or 1 emits nothing and never terminates the stream.
                switch (type) {
                    case 1:
                        long askSerial = socket.readLong();
                        long punchSerial = socket.readLong();
                        ScanStateHolder scanStateHolder = ScanStateHolder.getInstance();
                        // The emitted notice is the shared instance from ScanStateHolder, not a
                        // new object, so the canceler flag changes that shared state.
                        AskTradeNotice notice = scanStateHolder.askTradeNotice;

                        final ServerHelper serverHelper = ServerHelper.getInstance();
                        final long userID = serverHelper.getUserId();
                        // Example: if the current user id is 42, a first long of 42 sets canceler
                        // to true, and any other value sets it to false.
                        final boolean selfCancel = askSerial == userID;
                        notice.setCanceler(selfCancel);
                        emitter.onNext(notice);
                        emitter.onComplete();
                        break;
                    case 0:
                        char value = socket.readChar();
                        emitter.onError(new DefineMsgException(value));
                        break;
                }
                break;
            }
            default: {
                byte type = socket.readByte();

                switch (type) {
                    case 1:
                        long askSerial = socket.readLong();
                        long punchSerial = socket.readLong();
                        ScanStateHolder scanStateHolder = ScanStateHolder.getInstance();
                        PunchTicketNotice notice = scanStateHolder.punchTicketNotice;

                        final ServerHelper serverHelper = ServerHelper.getInstance();
                        final long userID = serverHelper.getUserId();
                        final boolean selfCancel = askSerial == userID;
                        notice.setCanceler(selfCancel);
                        emitter.onNext(notice);
                        emitter.onComplete();
                        break;
                    case 0:
                        char value = socket.readChar();

                        // This one error char gets the localized punch_ticket_cancel_failed text.
                        // Every other char is wrapped without a message.
                        if (value == '§') {
                            DefineMsgException exception = new DefineMsgException(value, StringResourcesKt.getLocalizedString(R.string.punch_ticket_cancel_failed));

                            emitter.onError(exception);
                        } else {
                            emitter.onError(new DefineMsgException(value));
                        }
                        break;
                }
                break;
            }
        }
    }

}
