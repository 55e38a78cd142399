/*
 * Bundles five chat and chat-setting model classes into one Realm library module, so a
 * configuration can add them to its schema as a group.
 */
package com.pelnomex.QPP.database.modules;

import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {ChatInfo.class, Message.class, ChatRoom.class, ChatSetting.class, RoomSetting.class}, library = true)
public class ChatModule {
}
