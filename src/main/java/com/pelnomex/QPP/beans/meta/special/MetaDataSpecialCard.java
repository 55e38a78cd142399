/*
 * Describes a special card read from JSON: a name, a main link url, the Goods list under the key
 * item, and an OptionButton under the key mainLinkText. The creator uid, pid and photo timestamp
 * carry no SerializedName and are filled in through setters afterward. create gives a blank card
 * with empty strings, an empty goods list and a new OptionButton, so callers can read it without
 * null checks. applyMainLinkUrl copies mainLinkUrl onto the option button.
 */
package com.pelnomex.QPP.beans.meta.special;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.beans.meta.MetaData;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;

import java.util.ArrayList;
import java.util.List;

public class MetaDataSpecialCard extends MetaData {
    @Expose(serialize = false, deserialize = false) private String hashCreatorUid;
    @Expose(serialize = false, deserialize = false) private long pid;
    @Expose(serialize = false, deserialize = false) private ImageTimestamp photoTimeStamp;

    @SerializedName("mainLinkUrl") private String mainLinkUrl;
    @SerializedName("name") private String name;
    @SerializedName("item") private List<Goods> goodsList;
    @SerializedName("mainLinkText") private OptionButton optionButton;

    public static MetaDataSpecialCard create(){
        final MetaDataSpecialCard metaDataSpecialCard = new MetaDataSpecialCard();
        metaDataSpecialCard.name = "";
        metaDataSpecialCard.goodsList = new ArrayList<>();
        metaDataSpecialCard.optionButton = new OptionButton();
        metaDataSpecialCard.mainLinkUrl = "";
        return metaDataSpecialCard;
    }

    public final List<Goods> getGoodsList() {
        return goodsList;
    }

    public final String getName() {
        return name;
    }

    public final OptionButton getOptionButton() {
        return optionButton;
    }


    public final Photo getPhoto() {
        // Falls back to Photo.fromResource(0) when no timestamp has been set.
        return photoTimeStamp != null ? photoTimeStamp.getPhoto(): Photo.fromResource(0);
    }

    /**
     * Skips when optionButton is null, for example when no mainLinkText object was set; a card
     * from create always has one.
     */
    public final void applyMainLinkUrl() {
        if (optionButton != null)
            optionButton.setLinkUrl(mainLinkUrl);
    }

    public final void setHashCreatorUid(String hashCreatorUid) {
        this.hashCreatorUid = hashCreatorUid;
    }

    public final void setPhotoTimeStamp(ImageTimestamp photoTimeStamp) {
        this.photoTimeStamp = photoTimeStamp;
    }

    public final void setPid(long pid) {
        this.pid = pid;
    }
}
