/*
 * Seven bare constants with NONE first; the enum holds no data or behaviour.
 */
package com.pelnomex.QPP.enums;

public enum RoomChangedType {
    NONE,
    DELETE_ROOM_MESSAGES,
    DELETE_ROOM,
    OPEN_NEW_CHAT,
    PIN_TO_TOP,
    NOTIFIABLE,

    MESSAGE_CHANGED,

    ;
}
