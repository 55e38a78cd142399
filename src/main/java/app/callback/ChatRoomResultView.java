package app.callback;

import com.pelnomex.QPP.beans.chat.ChatRoomResult;

import app.callbacks.BaseCallback;

/**
 * Receives a chat room looked up for a user.
 */
public interface ChatRoomResultView extends BaseCallback
{
    void onChatRoomResult(ChatRoomResult result);
}
