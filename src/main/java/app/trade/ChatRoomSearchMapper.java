/*
 * Maps a room id to a stream that yields that room's chat list once any unknown result is
 * resolved. It first reads the list locally to get its unknown result, hands that to the loader to
 * observe, and on each success reloads the list through ChatRoomListLoader.
 */
package app.trade;

import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.ChatQueryType;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class ChatRoomSearchMapper implements Function<String, Flowable<Object>> {
    public final ChatQueryType[] queryTypes;
    public final ChatRoomLoader parent;
    public ChatRoomSearchMapper(ChatRoomLoader parent, ChatQueryType[] queryTypes) {
        this.parent = parent;
        this.queryTypes = queryTypes;
    }

    @Override
    public Flowable<Object> apply(String roomId) throws Exception {
        // This first read is kept only for its unknown result; the list itself is read again
        // later.
        UnknownResult unknownResult = DataBase.edit().findChatRoomList(roomId, queryTypes).getUnknownResult();
        Flowable<SuccessResponse> flowable = parent.observeUnknownResult(unknownResult);
        ChatRoomListLoader successMapper = new ChatRoomListLoader(this, roomId);
        return new FlowableMap<>(flowable, successMapper);
    }
}
