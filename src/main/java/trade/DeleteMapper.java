package trade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.MsgState;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Deletes a message on this device: it is stored as deleted by its sender.
 */
public final class DeleteMapper implements Function<Message, Flowable<Message>> {

    @Override
    public Flowable<Message> apply(Message message) throws Exception {
        message.setState(MsgState.DELETE_BY_SENDER);
        DataBase.edit().writeOrUpdateMessage(message);
        return Flowable.just(message);
    }
}
