/*
 * Carries a list of chat rooms together with an UnknownResult value, both fixed at creation.
 */
package com.pelnomex.QPP.beans.chat;

import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 承載會話列表
 */
public class ChatRoomResult implements Serializable {

    public static ChatRoomResult create(List<ChatRoom> chatRooms,
                                        UnknownResult unknownResult) {
        ChatRoomResult chatRoomResult = new ChatRoomResult();
        chatRoomResult.chatRooms = chatRooms;
        chatRoomResult.unknownResult = unknownResult;
        return chatRoomResult;
    }

    /**
     * create replaces this default list with the one passed in, which may be null.
     */
    private List<ChatRoom> chatRooms = new ArrayList<>();
    private UnknownResult unknownResult;

    public List<ChatRoom> getChatRooms() {
        return chatRooms;
    }

    public UnknownResult getUnknownResult() {
        return unknownResult;
    }

    public boolean isEmpty() {
        // Null and empty lists both count as empty, so callers can test this before using
        // getChatRooms.
        return null == chatRooms || chatRooms.isEmpty();
    }
}
