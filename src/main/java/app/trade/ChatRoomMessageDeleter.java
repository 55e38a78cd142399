package app.trade;

import androidx.annotation.NonNull;

import app.functions.Function3;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;

/**
 * Deletes all messages from the given ChatRoom.
 */
public final class ChatRoomMessageDeleter implements Function3<ChatRoom, Object> {

    @Override
    public Object apply(@NonNull ChatRoom room) throws Exception {
        // Returns the database call's result unchanged as this function's output.
        return DataBase.edit().deleteChatRoomMessages(room);
    }
}
