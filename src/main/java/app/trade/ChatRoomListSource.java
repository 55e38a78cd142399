/*
 * Emits the chat room list currently in the local database once and then completes; the database
 * is read again on every subscription, on the subscribing thread.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.database.DataBase;

public final class ChatRoomListSource implements FlowableOnSubscribe<ChatRoomResult> {
    
    @Override
    public final void subscribe(FlowableEmitter<ChatRoomResult> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getChatRoomList());
        emitter.onComplete();
    }
}
