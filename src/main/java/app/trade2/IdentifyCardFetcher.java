/*
 * Asks the server over the socket to switch fetching on or off for one identify card. On success
 * it stores the card with the flag the server returned and emits it. The request carries the card
 * id as a long and the flag as one byte, and the reply starts with a status byte.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.exceptions.SocketException;

public final class IdentifyCardFetcher implements FlowableOnSubscribe<IdentifyCard> {
	
	public final IdentifyCard card;
	
	public final boolean enabled;
	
	public IdentifyCardFetcher(final IdentifyCard card, boolean enabled) {
		this.card = card;
		this.enabled = enabled;
	}
	
	@Override
	public final void subscribe(final FlowableEmitter<IdentifyCard> emitter) throws Exception {
		final PacketBuffer buffer = PacketBuffer.createResponse(27);
		buffer.executor = Schedulers.io();
		buffer.writeLong(card.getId());
		buffer.writeByte(enabled ? 1 : 0);
		SocketHelper.sendPacket(buffer, new OnPacketReceiveListener() {
			
			@Override
			public final void onError(SocketException exception) {
				emitter.onError(exception);
			}
			
			@Override
			public final void onComplete(PacketBuffer buffer) {
				super.onComplete(buffer);
				// Status 1 is followed by a long, which is skipped, and a byte whose nonzero value
				// enables fetch. Status 0 is followed by a char error code, which is raised as a
				// SocketException. Other status values emit nothing.
				final byte status = buffer.readByte();
				switch (status) {
					case 1:
						buffer.readLong();
						// The stored card takes the flag from the reply, not the requested one.
						card.setEnableFetch(buffer.readByte() == 0 ? false : true);
						DataBase.edit().writeOrUpdateIdentifyCard(card);
						emitter.onNext(card);
						break;
					case 0:
						char errorCode = buffer.readChar();
						onError(new SocketException(errorCode));
						break;
				}
			}
			
		});
	}
}
