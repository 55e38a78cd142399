package chatsetting;

import com.pelnomex.QPP.database.bean.setting.ChatSetting;

import app.callbacks.BaseCallback;

/**
 * The chat setting screen, shown the stored chat setting whenever it changes.
 */
public interface ChatSettingView extends BaseCallback {
    void onChatSettingLoaded(ChatSetting chatSetting);
}
