/*
 * Builds checked options for opening a chat room: its id, an optional search query, an optional
 * message id, and a room type derived from the id.
 */
package com.pelnomex.QPP.beans.chat;

import android.text.TextUtils;

import com.pelnomex.QPP.enums.RoomType;

import java.io.Serializable;

public class ChatRoomOption implements Serializable {

    public static ChatRoomOption create(String id, String query) {
        // A msgId of 0 is passed when no message is targeted.
        return create(id, query, 0);
    }

    public static ChatRoomOption create(String id, String query, long msgId) {
        if (TextUtils.isEmpty(id)) {
            // Null or "" ids are rejected before any option object is built.
            throw new IllegalArgumentException("房間id 不得為空");
        }

        ChatRoomOption chatRoomOption = new ChatRoomOption();
        chatRoomOption.id = id;
        chatRoomOption.query = TextUtils.isEmpty(query) ? "" : query;
        chatRoomOption.msgId = msgId;
        // More than two "_"-separated parts marks a multiplayer room: "a_b" gives NORMAL and
        // "a_b_c" gives MULTIPLAYER. split drops trailing empty parts, so "a_b_" is NORMAL.
        boolean isMultiplePlayer = id.split("_").length > 2;
        chatRoomOption.roomType = isMultiplePlayer ? RoomType.MULTIPLAYER : RoomType.NORMAL;
        return chatRoomOption;
    }

    private String id;
    private String query;
    private long msgId;
    private RoomType roomType = RoomType.UNKNOWN;

    public String getId() {
        return id;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getQuery() {
        return query;
    }

    public RoomType getRoomType() {
        return roomType;
    }
}
