/*
 * Reacts to a successful pin by broadcasting the emitted ChatRoom as changed with type PIN_TO_TOP.
 * It uses the shared sync broadcast manager and the application context, and sends the same type
 * on every success.
 */
package app.trade;

import app.state.SyncBroadcastManager;
import storage.AppContextHolder;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.enums.RoomChangedType;

public final class PinRoomSubscriber extends SimpleSubscriber {
    @Override
    public final void onSuccess(Object o) {
        ChatRoom chatRoom = (ChatRoom) o;
        SyncBroadcastManager.getInstance().sendChatRoomChanged(AppContextHolder.context, chatRoom, RoomChangedType.PIN_TO_TOP);
    }
}
