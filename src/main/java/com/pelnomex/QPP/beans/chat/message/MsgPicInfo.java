/*
 * Holds a picture message's list of image URLs, parsed from JSON, and turns it into Photo objects
 * that point at each URL.
 */
package com.pelnomex.QPP.beans.chat.message;

import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.MsgType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.Expose;

public class MsgPicInfo extends MsgInfo {

    @Expose
    private List<String> photos;

    @Override
    public final MsgType getType() {
        return MsgType.MEDIA_PIC;
    }

    public final ArrayList toPhotoList() {
        ArrayList photoList = new ArrayList();
        // A message without a photos array yields an empty list rather than null.
        if (null == photos) {
            return photoList;
        }

        Iterator<String> iterator = photos.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();

            Photo newPhoto = new Photo();
            // Each URL serves as both the photo's data and its key, with URL as the data kind.
            newPhoto.data = url;
            newPhoto.kind = Photo.DataKind.URL;
            newPhoto.key = url;

            photoList.add(newPhoto);
        }
        return photoList;
    }
}
