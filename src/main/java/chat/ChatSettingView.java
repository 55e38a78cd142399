package chat;

import com.pelnomex.QPP.database.bean.setting.ChatSetting;

import app.callbacks.BaseCallback;

/**
 * The chat settings screen, told of each new chat setting.
 */
public interface ChatSettingView extends BaseCallback {

    void onChatSettingUpdated(ChatSetting chatSetting);
}
