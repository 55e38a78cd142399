/*
 * Builds a Flowable that fetches one page of chat rooms over the socket and emits the updated
 * ChatInfo once. subscribe marks the info SYNCING and sends a request made of the info's start
 * offset and a count of 100. On a status 1 reply it parses the rooms, persists them, appends them
 * to the shared chatRooms list and stores that list on the info. The info moves to FINISH when the
 * list reaches the server's total or when an error is reported; otherwise it stays SYNCING after
 * emitting.
 */
package app.trade;

import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.chat.BaseChatRoom;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.enums.SyncStatus;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class ChatInfoSyncSource implements FlowableOnSubscribe<ChatInfo> {

    public final ChatInfo chatInfo;
    public final ArrayList chatRooms;

    public ChatInfoSyncSource(ChatInfo chatInfo, ArrayList chatRooms) {
        this.chatInfo = chatInfo;
        this.chatRooms = chatRooms;
    }

    @Override
    public void subscribe(FlowableEmitter<ChatInfo> emitter) throws Exception {
        chatInfo.setSyncStatus(SyncStatus.SYNCING);
        PacketBuffer request = PacketBuffer.createNotice(3);
        request.executor = Schedulers.io();
        request.writeInt32(chatInfo.getStart());
        // The count of 100 is written right after the start offset, and both go out as 32-bit
        // ints.
        request.writeInt32(100);
        SocketHelper.sendPacket(request, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException e) {
                // Errors are signalled downstream, so a failed sync does not look successful.
                chatInfo.setSyncStatus(SyncStatus.FINISH);
                emitter.onError(e);
            }

            @Override
            public void onComplete(PacketBuffer response) {
                super.onComplete(response);
                // A status other than 1 or 0 produces no onNext, onComplete or onError, so the
                // Flowable never ends.
                switch (response.readByte()) {
                    case 1:
                        long totalCount = response.readLong();
                        int sizeOfList = response.readInt();
                        List<BaseChatRoom> chatRoomsEntity = BaseChatRoom.parse(sizeOfList, response);
                        // Parsed rooms are matched to existing database rows or created, then
                        // written back, so the rooms added to chatRooms are the persisted
                        // entities.
                        List<ChatRoom> newRooms = DataBase.edit().getOrCrateChatRooms(chatRoomsEntity);
                        DataBase.edit().writeOrUpdateChatRooms(newRooms);
                        // chatRooms is the list passed in and keeps growing with each page, so the
                        // size check below counts every room gathered so far.
                        chatRooms.addAll(newRooms);
                        chatInfo.setChatRooms(chatRooms);
                        // Example: with totalCount 250 and 200 rooms already held, a page of 50
                        // brings the size to 250 and sets FINISH, while a page of 40 leaves it
                        // SYNCING.
                        if (chatRooms.size() >= totalCount) {
                            chatInfo.setSyncStatus(SyncStatus.FINISH);
                        }
                        // onNext comes before onComplete, so a successful subscription emits
                        // exactly one ChatInfo.
                        emitter.onNext(chatInfo);
                        emitter.onComplete();
                        break;
                    case 0:
                        char errorCode = response.readChar();
                        onError(new SocketException(errorCode));
                        break;
                }
            }
        });
    }

}
