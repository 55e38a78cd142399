/*
 * Deletes every message of the given chat room through the DataBase editor and returns whatever
 * that call returns as the function's result.
 */
package app.trade;

import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;

/**
 * Deletes all messages from the given ChatRoom.
 */
public final class ChatRoomMessageDeleter implements Function<ChatRoom, Object> {

    @Override
    public Object apply(@NonNull ChatRoom room) throws Exception {
        return DataBase.edit().deleteChatRoomMessages(room);
    }
}
