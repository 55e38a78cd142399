/*
 * Holds two unrelated helpers. One starts a Glide bitmap load into a caller's target, with the
 * remote URL handled by a transformation. The other builds a comma-separated key from the current
 * user id, a peer id and a list of autographs.
 */
package com.pelnomex.QPP.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.ServerHelper;

import java.util.ArrayList;

import storage.AppContextHolder;


import transformations.UrlTransformation;

public final class BitmapLoader {

    public static void loadBitmap(String remoteUrl, CustomTarget<Bitmap> target) {
        Integer emptyResource = R.drawable.icon_url_empty;
        UrlTransformation transformation = new UrlTransformation();
        transformation.url = remoteUrl;
        // Glide loads the placeholder resource as the model, and UrlTransformation receives the
        // real URL. The ObjectKey signature built from the URL keeps cache entries for different
        // URLs apart even though the model is always the same drawable.
        Glide.with(AppContextHolder.context).asBitmap().load(emptyResource).signature(new ObjectKey(remoteUrl))
                .override(750).transform(transformation).into(target);
    }

    public static String buildTxKey(long userId, ArrayList<String> autographs) {
        StringBuilder key = new StringBuilder();
        // Example: current user 7, userId 9 and autographs [a, b] give T:7,9,2,a,b. An empty list
        // gives T:7,9,0, with nothing after the final comma.
        key.append("T:").append(ServerHelper.getInstance().getUserId());
        key.append(',').append(userId).append(',');
        key.append(autographs.size()).append(',');
        CharSequence[] values = (CharSequence[]) Iterables.toArray(autographs, String.class);
        StringBuilder joined = new StringBuilder();
        if (values.length > 0) {
            joined.append(values[0]);
            for (int i = 1; i < values.length; i++) {
                joined.append(",");
                joined.append(values[i]);
            }
        }
        key.append(joined.toString());
        return key.toString();
    }
}
