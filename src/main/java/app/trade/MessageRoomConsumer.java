/*
 * Broadcasts a MESSAGE_CHANGED room change for the chat room of each message it receives, using
 * the application context held by AppContextHolder.
 */
package app.trade;

import android.content.Context;

import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.RoomChangedType;

import app.state.SyncBroadcastManager;
import storage.AppContextHolder;
import io.reactivex.functions.Consumer;

public final class MessageRoomConsumer implements Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        Message message = (Message)o;
        SyncBroadcastManager manager = SyncBroadcastManager.getInstance();
        Context context = AppContextHolder.context;
        ChatRoom chatRoom = message.getChatRoom();
        RoomChangedType type = RoomChangedType.MESSAGE_CHANGED;
        // Fails with a NullPointerException if getInstance() returned null; the send itself is a
        // static call.
        manager.getClass();
        SyncBroadcastManager.sendChatRoomChanged(context, chatRoom, type);
    }
}
