/*
 * Models one parsed quick-exchange item as an exchange option, adding an id, an image URL and the
 * category that QuickExchangeInfo.parse groups by.
 */
package com.pelnomex.QPP.beans.exchange;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;

import com.google.gson.annotations.SerializedName;

public class QuickOption extends Option {
    @SerializedName("Id") private String id;
    @SerializedName("ImageUrl") private String imageUrl;
    @SerializedName("Category") private String type;

    public String getId() {
        return id;
    }

    /**
     * Builds a URL photo keyed by the image URL when one is given; otherwise it falls back to the
     * bag drawable.
     */
    public Photo getPhoto() {
        if (!TextUtils.isEmpty(imageUrl)) { Photo photo = new Photo(); photo.data = imageUrl; photo.kind = Photo.DataKind.URL; photo.key = imageUrl; return photo; }
        return Photo.fromResource(R.drawable.ic_bag);
    }

    public String getType() {
        return type;
    }
}
