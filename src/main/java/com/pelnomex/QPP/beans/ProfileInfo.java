/*
 * Holds an editable copy of a user's name, introduction, profile photo and wallpaper. It records
 * which of these fields have been changed since it was built from a User. create fills the values
 * without marking anything, and each setter or putPhoto call both stores the new value and appends
 * a ModifyKind. Callers can then use isModified to tell which fields need saving.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.PhotoKind;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ProfileInfo implements Serializable {
    /**
     * The map is a LinkedHashMap, so photos keep their insertion order: photo first, then
     * wallpaper.
     */
    private HashMap<PhotoKind, Photo> photos = new LinkedHashMap<>();
    /**
     * This is a list, not a set, so repeated edits add duplicate entries. Membership checks still
     * work.
     */
    private List<ModifyKind> modifyKinds = new ArrayList<>();
    private String name;
    private String introduction;

    /**
     * The initial values are stored without touching modifyKinds, so a freshly created instance
     * reports no modifications.
     */
    public static ProfileInfo create(User user) {
        ProfileInfo instance = new ProfileInfo();
        instance.name = user.getName();
        instance.introduction = user.getInfo();
        //照片
        instance.photos.put(PhotoKind.PHOTO, user.getPhoto());
        instance.photos.put(PhotoKind.WALLPAPER, user.getWallpaper());
        return instance;
    }

    public void setName(String name) {
        this.name = name;
        modifyKinds.add(ModifyKind.NAME);
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        modifyKinds.add(ModifyKind.INTRODUCTION);
    }

    public void putPhoto(PhotoKind kind, byte[] photo) {
        // The key is the current time in milliseconds as text. Two calls within the same
        // millisecond get the same key.
        String photoName = String.valueOf(System.currentTimeMillis());
        Photo item = new Photo();
        item.key = photoName;
        item.kind = Photo.DataKind.BYTES;
        item.data = photo;
        photos.put(kind, item);
        // Only PHOTO and WALLPAPER are recorded as modified. A photo stored under any other kind
        // replaces the map entry but is not marked.
        switch (kind) {
            case PHOTO:
                modifyKinds.add(ModifyKind.PHOTO);
                break;
            case WALLPAPER:
                modifyKinds.add(ModifyKind.WALLPAPER);
                break;
        }
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Photo getPhoto(PhotoKind kind) {
        return photos.get(kind);
    }

    public boolean isModified(ModifyKind kind) {
        return modifyKinds.contains(kind);
    }

    /**
     * Since only these four kinds are ever added, this is true exactly when at least one edit has
     * been made.
     */
    public boolean isModified() {
        boolean result;
        result = modifyKinds.contains(ModifyKind.NAME);
        result |= modifyKinds.contains(ModifyKind.INTRODUCTION);
        result |= modifyKinds.contains(ModifyKind.PHOTO);
        result |= modifyKinds.contains(ModifyKind.WALLPAPER);
        return result;
    }

    /**
     * 更新版本種類
     */
    public enum ModifyKind {
        /**
         * 名稱
         */
        NAME,
        /**
         * 簡介
         */
        INTRODUCTION,
        /**
         * 照片
         */
        PHOTO,
        /**
         * 背景
         */
        WALLPAPER
    }
}
