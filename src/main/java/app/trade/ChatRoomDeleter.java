/*
 * Map step that deletes the incoming ChatRoom from the database and passes the same room
 * downstream, so later steps can still use it.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;

public final class ChatRoomDeleter implements Function {

    @Override
    public final Object apply(Object object) throws Exception {
        ChatRoom chatRoom = (ChatRoom) object;
        DataBase.edit().deleteChatRoom(chatRoom);
        return chatRoom;
    }
}
