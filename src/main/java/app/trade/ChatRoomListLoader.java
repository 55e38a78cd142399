/*
 * After a server success, discards the response and reads the room's chat list from the database
 * again, using the room id given here and the query types held by the parent mapper.
 */
package app.trade;

import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.database.DataBase;

import io.reactivex.functions.Function;

public final class ChatRoomListLoader implements Function<SuccessResponse, Object> {
    public final ChatRoomSearchMapper parent;
    public final String roomId;

    public ChatRoomListLoader(ChatRoomSearchMapper parent, String roomId) {
        this.parent = parent;
        this.roomId = roomId;
    }

    @Override
    public Object apply(SuccessResponse successResponse) throws Exception {
        return DataBase.edit().findChatRoomList(roomId, parent.queryTypes);
    }
}
