/*
 * When subscribed, creates the outgoing Message for the room and MsgInfo and writes it locally. It
 * then emits that Message once and completes, so later steps work with the stored message.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;

/**
 * 先將message 存到DB裡
 */
public final class SendMessageTask implements FlowableOnSubscribe<Message> {

    public final ChatRoom room;
    public final MsgInfo msg;

    public SendMessageTask(ChatRoom room, MsgInfo msg) {
        this.room = room;
        this.msg = msg;
    }

    @Override
    public void subscribe(FlowableEmitter<Message> emitter) throws Exception {
        // The message comes from the database helper, and writeOrUpdateMessage then persists it
        // before the emission.
        Message message = DataBase.edit().createMessageBeforeSend(room, msg);
        DataBase.edit().writeOrUpdateMessage(message);
        emitter.onNext(message);
        emitter.onComplete();
    }
}
