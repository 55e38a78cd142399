/*
 * Builds .png file paths for member and product images by joining a photo kind, an id and a
 * PhotoKind value, and creates the list of built-in system products. Member paths sit under the
 * app photo directory, while profile paths sit under a "Profile/" prefix resolved through
 * StringResourcesKt.
 */
package com.pelnomex.QPP.utils;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.PhotoKind;
import com.pelnomex.QPP.enums.SystemProductKind;

import java.util.ArrayList;

import storage.AppContextHolder;

public final class PhotoPathUtils {

    static {
        // Runs once at class initialization; the instance is not kept, so only its constructor's
        // effects remain.
        new MemberPresenter();
    }

    public static String identityCardPath(long id, String photoKind, String key) {
        // The directory is joined without a separator, so it must already end with one.
        return AppContextHolder.getPhotoDirectory()
                + photoKind + "_" + id + "_" + key +
                "_" + PhotoKind.IDENTIFY_CARD.getValue() + ".png";
    }

    public static String galleryImagePath(long id, long position, String photoKind) {
        // No underscore separates the position: id 7, position 3 and kind "shop" give
        // "shop_7_Gallery_Image3.png".
        return AppContextHolder.getPhotoDirectory()
                + photoKind + "_" + id + "_Gallery_Image" + position +
                ".png";
    }

    public static String photoPath(long memberId, String photoKind) {
        return AppContextHolder.getPhotoDirectory()
                + photoKind + "_" + memberId + "_" + PhotoKind.PHOTO.getValue() +
                ".png";
    }

    public static String wallpaperPath(long memberId, String photoKind) {
        return AppContextHolder.getPhotoDirectory()
                + photoKind + "_" + memberId + "_" + PhotoKind.WALLPAPER.getValue() +
                ".png";
    }


    public static ArrayList<Product> createSystemProducts() {
        ArrayList<Product> products = new ArrayList<>();

        // Adds one product per SystemProductKind in declaration order, skipping NORMAL.
        for (SystemProductKind kind : SystemProductKind.values()) {
            if (kind != SystemProductKind.NORMAL) {
                products.add(Product.create(kind));
            }
        }

        return products;
    }


    public static String profilePhotoPath(final String key) {
        return StringResourcesKt.format(AppContextHolder.context, "Profile/") + key + "_" + PhotoKind.PHOTO.getValue() + ".png";
    }

    public static String profileWallpaperPath(final String key) {
        return StringResourcesKt.format(AppContextHolder.context, "Profile/") + key + "_" + PhotoKind.WALLPAPER.getValue() + ".png";
    }

}
