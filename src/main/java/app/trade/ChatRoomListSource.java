package app.trade;

import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.database.DataBase;

/**
 * Reads the stored chat room list on each subscription, emits it once and completes.
 */
public final class ChatRoomListSource implements db.FlowableOnSubscribe<ChatRoomResult> {
    
    @Override
    public final void subscribe(db.FlowableEmitter<ChatRoomResult> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getChatRoomList());
        emitter.onComplete();
    }
}
