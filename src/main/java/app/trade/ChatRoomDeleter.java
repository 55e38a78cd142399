package app.trade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;

public final class ChatRoomDeleter implements gb.o_2 {

    @Override
    public final Object apply_2(Object object) throws Exception {
        ChatRoom chatRoom = (ChatRoom) object;
        DataBase.edit().deleteChatRoom(chatRoom);
        return chatRoom;
    }
}
