/*
 * Fallback body for message types that fromMessage does not handle; it keeps the raw content,
 * reports type NONE and displays the content unchanged.
 */
package com.pelnomex.QPP.beans.chat.message;

import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.enums.MsgType;

public class MsgUnknown extends MsgInfo {

    public static MsgUnknown create(String content) {
        MsgUnknown unknown = new MsgUnknown();
        unknown.content = content;
        return unknown;
    }

    @Override
    public final MsgType getType() {
        return MsgType.NONE;
    }

    @Override
    public final String toDisplayText() {
        return getContent();
    }
}
