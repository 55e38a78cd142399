/*
 * A system message body that keeps its raw content and a sub-type, and displays the content
 * unchanged.
 */
package com.pelnomex.QPP.beans.chat.message;

import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.enums.MsgSubType;
import com.pelnomex.QPP.enums.MsgType;

public class MsgSystemInfo extends MsgInfo {

    public static MsgSystemInfo create(String content, MsgSubType subType) {
        MsgSystemInfo textInfo = new MsgSystemInfo();
        textInfo.content = content;
        // MsgInfo.fromMessage passes MsgSubType.NONE here.
        textInfo.subType = subType;
        return textInfo;
    }

    @Override
    public final MsgType getType() {
        return MsgType.SYSTEM;
    }

    @Override
    public final String toDisplayText() {
        return getContent();
    }
}
