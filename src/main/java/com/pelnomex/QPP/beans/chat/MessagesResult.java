/*
 * Bundles a page of messages with the chat room they belong to and the direction they were loaded
 * in, all set once by create.
 */
package com.pelnomex.QPP.beans.chat;

import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.LoadDirection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessagesResult implements Serializable {

    public static MessagesResult create(ChatRoom chatRoom, List<Message> messages,
                                        LoadDirection direction) {
        MessagesResult result = new MessagesResult();
        result.messages = messages;
        result.direction = direction;
        result.chatRoom = chatRoom;
        return result;
    }

    /**
     * create overwrites this default with the caller's list, which may be null; isEmpty covers
     * that case.
     */
    private List<Message> messages = new ArrayList<>();
    private ChatRoom chatRoom;
    /**
     * NONE remains only for instances not built through create.
     */
    private LoadDirection direction = LoadDirection.NONE;

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public LoadDirection getDirection() {
        return direction;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public boolean isEmpty() {
        // Null and zero-length lists are both reported as empty.
        return null == messages || messages.size() == 0;
    }
}
