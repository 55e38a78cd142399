/*
 * Turns a chat room id into a ChatRoomChangedResult: it gets or creates the single chat room for
 * that id and the stored user, and pairs it with the stored change type.
 */
package app.state;

import com.pelnomex.QPP.beans.chat.ChatRoomChangedResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.RoomChangedType;

import io.reactivex.functions.Function;

public final class ChatRoomResultMapper implements Function {
    public final long userId;
    public final RoomChangedType changedType;

    public ChatRoomResultMapper(long userId, RoomChangedType changedType) {
        this.userId = userId;
        this.changedType = changedType;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // The input must be a String or the cast throws.
        String s = (String) o;
        return ChatRoomChangedResult.create(DataBase.edit().getOrCrateSingleChatRoom(s, this.userId), this.changedType);
    }
}
