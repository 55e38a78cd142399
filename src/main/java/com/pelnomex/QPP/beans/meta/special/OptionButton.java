package com.pelnomex.QPP.beans.meta.special;

import com.pelnomex.QPP.apis.beans.TextValue;

/**
 * The special card's link button: its text per language, and the URL that
 * MetaDataSpecialCard.applyMainLinkUrl copies in from the card.
 */
public class OptionButton extends TextValue {

    private String linkUrl = "";

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
