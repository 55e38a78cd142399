/*
 * Falls back to the network when the local message query comes back empty. It starts a
 * LoadMessagesTask for the room's target user from the anchor message's time in the chosen
 * direction, then rereads the database through ProductFlowMapper kind 0, which takes this mapper's
 * message and direction. A non-empty result passes through as a one-item flow.
 */
package app.trade;

import com.pelnomex.QPP.beans.chat.MessagesResult;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.LoadDirection;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class MessageLoadMapper implements Function<MessagesResult, Object> {

    public final ChatRoomLoader owner;
    public final Message message;
    public final LoadDirection direction;

    public MessageLoadMapper(ChatRoomLoader owner, Message message, LoadDirection direction) {
        this.owner = owner;
        this.message = message;
        this.direction = direction;
    }

    @Override
    public final Object apply(MessagesResult result) throws Exception {
        if (result.isEmpty()) {
            long targetUid = result.getChatRoom().getTargetUid();
            long timeMills = message.getTimeMills();
            Flowable create = Flowable.create(new LoadMessagesTask(targetUid, timeMills, direction), BackpressureStrategy.BUFFER);
            // Passing this mapper as context lets the follow-up query reuse the same anchor
            // message and direction.
            return new FlowableMap(create, new ProductFlowMapper(this, 0));
        }
        return Flowable.just(result);
    }
}
