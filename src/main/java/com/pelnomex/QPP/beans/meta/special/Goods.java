/*
 * Holds one goods entry of a special card: its image id, title and external link are read from the
 * JSON keys imageID, title and externalLink. The photo is attached afterward through
 * setPhotoTimeStamp and read back through getPhoto.
 */
package com.pelnomex.QPP.beans.meta.special;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;

public class Goods {
    @Expose(serialize = false, deserialize = false) private ImageTimestamp photoTimeStamp;

    @SerializedName("imageID") private int id;
    @SerializedName("title") private String title;
    @SerializedName("externalLink") private String linkUrl;

    public final int getId() {
        return id;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Dereferences photoTimeStamp directly, so setPhotoTimeStamp must run first.
     */
    public final Photo getPhoto() {
        return photoTimeStamp.getPhoto();
    }

    public final String getTitle() {
        return title;
    }

    public final void setPhotoTimeStamp(ImageTimestamp photoTimeStamp) {
        this.photoTimeStamp = photoTimeStamp;
    }
}
