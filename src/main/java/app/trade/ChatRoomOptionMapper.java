package app.trade;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

/**
 * Adapter for two functions:
 * <ul>
 *   <li>kind=0: ChatRoomOption → chat room with its messages loaded from the local database</li>
 *   <li>otherwise: User → QrCode filled with the user and ticket punching enabled</li>
 * </ul>
 */
public final class ChatRoomOptionMapper implements Function {
    /**
     * Selects the branch in apply; any value other than 0 takes the QrCode path.
     */
    public final int kind;
    public final Object source;

    /**
     * The type of source must match kind: ChatRoomLoader for 0, RoomLoader for anything else. A
     * mismatch fails with ClassCastException.
     */
    public ChatRoomOptionMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(@NonNull Object t) {
        switch (kind) {
            case 0: {
                ChatRoomOption option = (ChatRoomOption) t;
                ChatRoom room = DataBase.edit().getChatRoomWithMessagesByOption(option);
                Flowable sourceFlowable = ((ChatRoomLoader) source)
                    .fetchUserPossessions(room.getTarget());
                // The loaded room is handed to ResultMapper together with the room's target
                // flowable.
                ResultMapper errorHandler = new ResultMapper(0, room);
                return new FlowableMap<>(sourceFlowable, errorHandler);
            }
            default: {
                User user = (User) t;
                RoomLoader self = (RoomLoader) source;
                ((QrCode) ((TradeNoticeMapper) self.target).payload).setEnablePunchTicket(true);
                TradeNoticeMapper holder = (TradeNoticeMapper) self.target;
                ((QrCode) holder.payload).setUserName(user.getName());
                ((QrCode) holder.payload).setUser(user);
                return (QrCode) holder.payload;
            }
        }
    }
}
