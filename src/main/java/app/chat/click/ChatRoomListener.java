package app.chat.click;

import com.pelnomex.QPP.database.bean.chat.ChatRoom;

import app.callback.DataView;

/**
 * @Description: 聊天室操作
 */
public interface ChatRoomListener extends DataView<ChatRoom> {

}
