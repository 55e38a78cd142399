/*
 * Decodes a run of chat-room records from a packet buffer into BaseChatRoom objects with read-only
 * getters. parse reads the fields of each record in a fixed order, so the buffer position after
 * one record is where the next one starts.
 */
package com.pelnomex.QPP.beans.chat;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.chat.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 會話列表
 */
public class BaseChatRoom implements Serializable {

    /**
     * Reads exactly count records; with a count of 0 nothing is read and an empty list is
     * returned.
     */
    public static List<BaseChatRoom> parse(int count, PacketBuffer buffer) {
        List<BaseChatRoom> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BaseChatRoom chatRoom = new BaseChatRoom();
            chatRoom.targetUid = buffer.readLong();     // 對方用戶Id
            chatRoom.lastReadTimeMills = buffer.readLong();
            chatRoom.pipToTopTimeMills = buffer.readLong();
            // A zero byte means notifications are on; any other value turns them off.
            chatRoom.isNotifiable = (buffer.readByte() == 0);
            chatRoom.message = Message.parse(buffer);
            // The room id comes from the embedded message, so it can only be set after
            // Message.parse has read it.
            chatRoom.id = chatRoom.message.getRoomId();     // 會話id
            list.add(chatRoom);
        }
        return list;
    }

    private String id;
    private long pipToTopTimeMills;
    private boolean isNotifiable;
    private long targetUid;
    private long lastReadTimeMills;
    private Message message;

    public String getId() {
        return id;
    }

    public long getLastReadTimeMills() {
        return lastReadTimeMills;
    }

    public Message getMessage() {
        return message;
    }

    public long getPipToTopTimeMills() {
        return pipToTopTimeMills;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public boolean isNotifiable() {
        return isNotifiable;
    }
}
