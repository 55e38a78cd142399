/*
 * On a successful result, broadcasts through the shared sync broadcast manager that the chat room
 * changed, with the NOTIFIABLE type and the application context held in AppContextHolder.
 */
package app.trade;

import app.state.SyncBroadcastManager;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.enums.RoomChangedType;

import storage.AppContextHolder;

public final class RoomChangedSubscriber extends SimpleSubscriber<ChatRoom> {

    public RoomChangedSubscriber() {
    }

    @Override
    public void onSuccess(ChatRoom response) {
        SyncBroadcastManager.getInstance().sendChatRoomChanged(AppContextHolder.context, response, RoomChangedType.NOTIFIABLE);
    }
}
