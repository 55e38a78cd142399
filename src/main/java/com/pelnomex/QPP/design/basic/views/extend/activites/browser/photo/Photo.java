/*
 * Holds one image source in data, with a DataKind tag and display settings such as size, scale,
 * rotation and placeholder resources. The accessors cast data to a String or byte array and fall
 * back to an empty value when the cast fails. fromResource builds a photo whose data and key both
 * come from a resource id.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo;

import android.text.TextUtils;

import java.io.Serializable;

public final class Photo {
    public Serializable data;
    public String key = "";
    public DataKind kind = DataKind.NONE;
    public float scale;
    public int width;
    public int height;
    public int position = 0;
    public int errorRes, placeholderRes, backgroundColor; public float rotation;

    public enum DataKind {
        NONE, RESOURCE, BYTES, URL
    }

    public final String getKey() {
        // With an empty key, each call returns the current time in milliseconds, so two calls can
        // give different keys.
        return TextUtils.isEmpty(key) ? String.valueOf(System.currentTimeMillis()) : key;
    }

    /**
     * A sketch's photo is keyed by the time a new picture was set on it, "0" until then, so a
     * photo counts as edited once a picture was set.
     */
    public final boolean isEdited() {
        return !TextUtils.isEmpty(key) && !"0".equals(key);
    }

    public final boolean hasData() {
        // An empty String counts as no data, while any other non-null object counts as data.
        return data instanceof String
                ? !TextUtils.isEmpty((String) data)
                : data != null;
    }

    public static Photo fromResource(int rid) {
        Photo photo = new Photo();
        photo.key = String.valueOf(rid);
        photo.kind = DataKind.RESOURCE;
        // The int id is boxed to an Integer, which is Serializable.
        photo.data = rid;
        return photo;
    }

    public final String getString() {
        try {
            // A non-String value makes the cast throw, which is caught, and a null or empty String
            // also gives "".
            String text = (String) data;
            return TextUtils.isEmpty(text) ? "" : text;
        } catch (Exception e) {
            return "";
        }
    }

    public final byte[] getBytes() {
        try {
            // A null data returns null, because casting null succeeds; only a value of some other
            // type falls back to an empty array.
            return (byte[]) data;
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public Photo() {}
}
