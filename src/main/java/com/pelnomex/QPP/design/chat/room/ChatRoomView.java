/*
 * Callback contract for a chat room screen to receive room updates, single message deletions or
 * updates, and batches of loaded messages.
 */
package com.pelnomex.QPP.design.chat.room;

import com.pelnomex.QPP.beans.chat.MessagesResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;

import app.callbacks.BaseCallback;

public interface ChatRoomView extends BaseCallback {
    void onRoomUpdated(ChatRoom room);

    void onMessageDeleted(Message message);

    void onMessageUpdated(Message message);

    void onMessagesLoaded(MessagesResult messages);
}
