/*
 * Three bare constants with NONE first, so NONE has ordinal 0.
 */
package com.pelnomex.QPP.enums;

/**
 * 对于聊天来说，查询类型只有查询房间名和查询房间中的消息内容
 */

public enum ChatQueryType {
    NONE,
    CHAT_ROOM_NAME,
    MESSAGE_CONTENT,
 ;
}
