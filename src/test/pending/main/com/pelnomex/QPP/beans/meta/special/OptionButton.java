package com.pelnomex.QPP.beans.meta.special;

import com.pelnomex.QPP.apis.beans.TextValue;

/**
 * The special card's main link button: its text in each language and the link that
 * MetaDataSpecialCard.applyMainLinkUrl puts in.
 */
public class OptionButton extends TextValue {

    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
