/*
 * Turns a stored Message into a typed message body and gives each kind a display text. fromMessage
 * picks the subclass from the message type. Subclasses report their fixed type and may override
 * toDisplayText.
 */
package com.pelnomex.QPP.beans.chat;

import com.pelnomex.QPP.beans.chat.message.MsgOrderInfo;
import com.pelnomex.QPP.beans.chat.message.MsgPicInfo;
import com.pelnomex.QPP.beans.chat.message.MsgSystemInfo;
import com.pelnomex.QPP.beans.chat.message.MsgTextInfo;
import com.pelnomex.QPP.beans.chat.message.MsgUnknown;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.MsgSubType;
import com.pelnomex.QPP.enums.MsgType;

import json.JsonParser;

import com.google.gson.annotations.Expose;

/**
 * 不同类型消息体
 */
public abstract class MsgInfo {

    public static MsgInfo fromMessage(Message msg) {
        MsgType type = msg.getType();
        String content = msg.getContent();
        switch (type) {
            // Text and system messages wrap the raw content. Picture and order messages parse the
            // content as JSON into their classes, which leaves content unset. Any other type
            // becomes MsgUnknown.
            case TEXT:
                return MsgTextInfo.create(content);
            case MEDIA_PIC:
                return JsonParser.fromJson(MsgPicInfo.class, content);
            case ORDER_INFO:
                return JsonParser.fromJson(MsgOrderInfo.class, content);
            case SYSTEM:
                return MsgSystemInfo.create(content, MsgSubType.NONE);
            default:
                return MsgUnknown.create(content);
        }
    }

    /**
     * Marked so that Gson neither writes nor reads it.
     */
    @Expose(serialize = false, deserialize = false)
    protected String content;

    @Expose(serialize = false, deserialize = false)
    protected MsgSubType subType = MsgSubType.NONE;

    public MsgInfo() {

    }

    public abstract MsgType getType();

    public final String getContent() {
        return content;
    }

    public String toDisplayText() {
        // Serializes this body with the shared Gson, so picture and order messages display as
        // JSON. Text, system and unknown messages override this to show their content.
        return JsonParser.gson.toJson(this);
    }
}
