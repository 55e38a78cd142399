/*
 * A plain text message body: create stores the raw content, and the display text is that content
 * as it is, not JSON.
 */
package com.pelnomex.QPP.beans.chat.message;

import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.enums.MsgType;

public class MsgTextInfo extends MsgInfo {

    public static MsgTextInfo create(String content) {
        MsgTextInfo textInfo = new MsgTextInfo();
        textInfo.content = content;
        return textInfo;
    }

    @Override
    public final MsgType getType() {
        return MsgType.TEXT;
    }

    @Override
    public final String toDisplayText() {
        return getContent();
    }
}
