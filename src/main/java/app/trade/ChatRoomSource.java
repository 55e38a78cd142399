/*
 * Resolves a chat room for a ChatRoomOption. A room already in the local database is emitted as
 * is. Otherwise a NORMAL room is built from the id, stored, announced through SyncBroadcastManager
 * as OPEN_NEW_CHAT, and emitted. For other room types the emitter neither emits nor completes.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.enums.RoomChangedType;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import app.state.SyncBroadcastManager;
import storage.AppContextHolder;

public final class ChatRoomSource implements FlowableOnSubscribe<ChatRoom> {

	public final ChatRoomOption option;

	public ChatRoomSource(ChatRoomOption option) {
		this.option = option;
	}

	@Override
	public final void subscribe(FlowableEmitter<ChatRoom> emitter) throws Exception {
		String id = option.getId();
		ChatRoom chatRoom = DataBase.edit().getChatRoomById(id);
		if (chatRoom != null) {
			emitter.onNext(chatRoom);
			emitter.onComplete();
			return;
		}
		switch (option.getRoomType()) {
			case NORMAL:
				long userId = ServerHelper.getInstance().getUserId();
				// The id is split on "_", and the peer is the first part that differs from the own
				// user id; e.g. "100_200" with own id 100 gives peerId 200.
				String[] userIds = id.split("_");
				int length = userIds.length;
				long peerId = 0;
				int i;
				for (i = 0; i < length; i++) {
					String id1 = userIds[i];
					peerId = NumberFormatUtils.parseLongOrZero(id1);
					if (userId != peerId) {
						break;
					}
				}
				// no part differs from the own id: parse the whole room id
				if (i >= length) {
					peerId = NumberFormatUtils.parseLongOrZero(id);
				}
				ChatRoom newChatRoom = ChatRoom.createSingle(id, peerId);
				// Stored before it is emitted, so a later subscription with the same id takes the
				// early return above.
				DataBase.edit().writeOrUpdateChatRoom(newChatRoom);
				SyncBroadcastManager.getInstance().sendChatRoomChanged(AppContextHolder.context, newChatRoom, RoomChangedType.OPEN_NEW_CHAT);
				emitter.onNext(newChatRoom);
				emitter.onComplete();
				break;
		}
	}
}
