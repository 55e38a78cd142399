/*
 * Holds one piece of text with a link kind and an optional LinkInfo.
 */
package com.pelnomex.QPP.others;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnomex.QPP.database.bean.products.LinkInfo;

public final class ClickableSpanData {

    @NonNull
    public LinkType linkType = LinkType.TYPE_NONE;
    @NonNull
    public String text;
    @Nullable
    public LinkInfo linkInfo = null;

    /**
     * Sets only the text; linkInfo stays null from its initializer, and text gets no value
     * anywhere else.
     */
    public static ClickableSpanData create(String string) {
        ClickableSpanData clickableSpanData = new ClickableSpanData();
        clickableSpanData.linkType = LinkType.TYPE_NONE;;
        clickableSpanData.text = string;

        return clickableSpanData;
    }

    public enum LinkType {
        TYPE_NONE,
        TYPE_LINK_INFO,
        TYPE_NFT_NOTE,
      ;
    }
}
