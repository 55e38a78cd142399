/*
 * Looks up in the local database the messages related to the given chat room option and returns
 * that query result as the mapped value.
 */
package app.trade;

import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.database.DataBase;

import io.reactivex.functions.Function;

public final class ChatRoomMessagesMapper implements Function<ChatRoomOption, Object> {

    @Override
    public final Object apply(ChatRoomOption option) throws Exception {
        return DataBase.edit().getChatRoomRelatedMessages(option);
    }
}
