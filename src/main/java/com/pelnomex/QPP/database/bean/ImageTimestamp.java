/*
 * Tracks cache-busting versions for image URLs. Each record is keyed by the bare URL and stores a
 * photo timestamp and a last-refresh time. The static helpers add, remove, replace or detect a
 * "?v=<millis>" suffix. getPhoto builds a URL-kind Photo from the key plus the best available
 * timestamp. isRefreshable limits refreshes to once per 30 seconds after a refresh time has been
 * recorded.
 */
package com.pelnomex.QPP.database.bean;


import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.PhotoKind;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ImageTimestamp extends RealmObject {

    /**
     * path url
     */
    @PrimaryKey
    private String key;

    private long photoTimeStamp;

    private long refreshTimestamp;

    public ImageTimestamp() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static ImageTimestamp create(String key) {
        ImageTimestamp imageTimestamp = new ImageTimestamp();
        imageTimestamp.realmSet$key(key);
        return imageTimestamp;
    }

    /**
     * A ts of 0 is replaced by the current time, so each such call yields a different URL. For
     * example, ("a.jpg", 5) gives "a.jpg?v=5". The suffix is appended as is, whatever the URL
     * already contains.
     */
    public static String createUrl(String url, long ts) {
        StringBuilder stringBuilder = new StringBuilder();
        if (ts == 0) {
            ts = System.currentTimeMillis();
        }
        stringBuilder.append(url).append("?").append("v=").append(ts);
        return stringBuilder.toString();
    }

    /**
     * Returns the text before the first "?v=", so "a.jpg?v=5" becomes "a.jpg". Without the marker,
     * indexOf gives -1 and substring throws; the catch then returns the input unchanged.
     */
    public static String parse(String url) {
        int len = 0;
        try {
            len = url.indexOf("?v=");
            return url.substring(0, len);
        } catch (Exception ex) {
            return url;
        }

    }

    /**
     * Replaces everything from the first "?v=" onward with a fresh current-time suffix. If the
     * marker is missing, substring(-1) throws and the URL is returned unchanged. A null URL also
     * comes back as null.
     */
    public static String updateTimeStamp(String url) {
        try {
            int index = url.indexOf("?v=");
            String preTime = "?v=" + System.currentTimeMillis();
            url = url.replace(url.substring(index), preTime);
        } catch (Exception ex) {

        }
        return url;
    }

    public static boolean isValidate(String url) {
        return url.contains("?v=");
    }

    public String getKey() {
        return realmGet$key();
    }

    public PhotoKind getKind() {
        return PhotoKind.parse(realmGet$key());
    }

    /**
     * A timestamp from DataBase.edit() takes precedence over the stored one. If both are 0,
     * createUrl uses the current time, so the URL changes on every call. The finished URL serves
     * as both the data and the cache key.
     */
    public Photo getPhoto() {
        long timeStamp = DataBase.edit().getPhotoTimestamp(realmGet$key());
        if (timeStamp == 0) {
            timeStamp = realmGet$photoTimeStamp();
        }
        String url = ImageTimestamp.createUrl(realmGet$key(), timeStamp);
        Photo photo = new Photo();
        photo.data = url;
        photo.kind = Photo.DataKind.URL;
        photo.key = url;
        return photo;
    }

    public long getPhotoTimeStamp() {
        return realmGet$photoTimeStamp();
    }

    public void setPhotoTimeStamp(long photoTImestamp) {
        realmSet$photoTimeStamp(photoTImestamp);
    }

    public void setRefreshTimestamp(long timestamp) {
        realmSet$refreshTimestamp(timestamp);
    }

    //more than 30 sec
    public boolean isRefreshable() {
        if (realmGet$refreshTimestamp() > 0) {
            long duration = 0;
            duration = realmGet$refreshTimestamp() - System.currentTimeMillis();
            if (Math.abs(duration) > 30 * 1_000) {
                return true;
            }
        }
        return false;
    }

    public String realmGet$key() {
        return this.key;
    }

    public long realmGet$photoTimeStamp() {
        return this.photoTimeStamp;
    }

    public long realmGet$refreshTimestamp() {
        return this.refreshTimestamp;
    }

    public void realmSet$key(String str) {
        this.key = str;
    }

    public void realmSet$photoTimeStamp(long j) {
        this.photoTimeStamp = j;
    }

    public void realmSet$refreshTimestamp(long j) {
        this.refreshTimestamp = j;
    }
}
