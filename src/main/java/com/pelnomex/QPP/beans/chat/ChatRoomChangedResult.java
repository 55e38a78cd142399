/*
 * Pairs a changed ChatRoom with the kind of change; both are set by create and only read
 * afterwards.
 */
package com.pelnomex.QPP.beans.chat;

import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.enums.RoomChangedType;

import java.io.Serializable;

/**
 * 封装会话更改后的结果
 */
public class ChatRoomChangedResult implements Serializable {

    /**
     * Stays NONE only for instances not made through create; create copies whatever type it is
     * given, including null.
     */
    private RoomChangedType type = RoomChangedType.NONE;
    private ChatRoom chatRoom;

    public static ChatRoomChangedResult create(ChatRoom chatRoom, RoomChangedType type) {
        ChatRoomChangedResult result = new ChatRoomChangedResult();
        result.chatRoom = chatRoom;
        result.type = type;
        return result;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public RoomChangedType getType() {
        return type;
    }
}
