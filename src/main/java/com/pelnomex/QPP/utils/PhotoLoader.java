/*
 * Loads a Photo through Glide into a circular avatar ImageView or into a WallPaperView. Both
 * methods build a request from the photo's kind (resource id, bytes or URL), and stop if no kind
 * matches. They add cross-fade, a thumbnail, a fixed size and a cache signature from the photo
 * key, then load. For URL photos, a network check and DataBase.isImageRefreshable can trigger a
 * second load with a timestamped URL that skips the memory cache.
 */
package com.pelnomex.QPP.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.main.personal.PersonalInfoFragment;
import com.pelnomex.QPP.widget.WallPaperView;

import storage.AppContextHolder;
import uiutils.ScreenUtils;
import common.NetworkUtils;
import uiutils.ColorUtils;


import uiutils.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

public final class PhotoLoader {

    public static void setUserPhoto(@NonNull User user, @NonNull ImageView imageView) {
        loadPhoto(user.getPhoto(), imageView);
    }

    public static void loadPhoto(@NonNull Photo photo, @NonNull ImageView imageView) {
        Context context = AppContextHolder.context;

        // Written onto the Photo object itself, so these defaults stay on it after this call.
        photo.errorRes = R.drawable.icon_user;
        photo.placeholderRes = R.drawable.icon_user;
        // With cross-fade enabled the placeholder fades out while the image fades in, instead of
        // the image being drawn over it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        RequestBuilder<Drawable> request = null;
        switch (photo.kind) {
            case RESOURCE: {
                int resourceId = 0;
                try {
                    // If data is null or not an Integer, the exception is swallowed and resource
                    // id 0 is requested.
                    resourceId = (Integer) photo.data;
                } catch (Exception ignored) {
                }
                request = Glide.with(context).load(resourceId);
                break;
            }
            case BYTES:
                request = Glide.with(context).load(photo.getBytes());
                break;
            case URL:
                request = Glide.with(context).load(photo.getString());
                break;
        }
        // A kind outside the three cases leaves the request null, and nothing is loaded.
        if (request == null) {
            return;
        }
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the background is cleared and taps are disabled. Returning false lets
                // Glide still show the error drawable.
                imageView.setBackgroundColor(0);
                imageView.setClickable(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setBackgroundColor(ColorUtils.getAttrColor(imageView.getContext(), R.attr.colorGray6));
                Activity activity = ScreenUtils.getActivity(imageView.getContext());
                // Taps are enabled only while the current fragment is PersonalInfoFragment. In
                // other screens clickability is left as it was.
                if (activity instanceof androidx.fragment.app.FragmentActivity && ActivityUtils.getCurrentFragment((androidx.fragment.app.FragmentActivity) activity) instanceof PersonalInfoFragment) {
                    imageView.setClickable(true);
                }
                return false;
            }
        };

        request.transition(DrawableTransitionOptions.withCrossFade(factory));
        request.listener(listener);
        // A copy at 10% of the size loads alongside and is shown until the full image is ready.
        request.thumbnail(0.1f);

        // RequestBuilder extends BaseRequestOptions, so these calls change the same request
        // object.
        BaseRequestOptions options = request;
        // Asks Glide for 600 by 600 pixels.
        options.override(600);
        // A signature from the photo key makes Glide treat a changed key as a new cache entry,
        // even for the same URL.
        request.signature(new ObjectKey(photo.getKey()));
        options.transform(new CircleCrop());
        options.placeholder(photo.placeholderRes);
        options.error(photo.errorRes);
        request.into(imageView);

        // Only URL photos can be refreshed. The reload is this request with the new timestamp, so
        // it keeps the circle crop, size, signature and listener; it skips the memory cache.
        if (photo.kind == Photo.DataKind.URL && NetworkUtils.isNetworkAvailable(AppContextHolder.context)
                && DataBase.edit().isImageRefreshable(photo.getString())) {
            request.clone().load(ImageTimestamp.updateTimeStamp(photo.getString())).skipMemoryCache(true).into(imageView);
        }
    }

    public static void loadWallPaper(@NonNull Photo photo, @NonNull WallPaperView wallPaper) {
        Context context = AppContextHolder.context;

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        RequestBuilder<Drawable> request = null;
        switch (photo.kind) {
            case RESOURCE: {
                int resourceId = 0;
                try {
                    resourceId = (Integer) photo.data;
                } catch (Exception ignored) {
                }
                request = Glide.with(context).load(resourceId);
                break;
            }
            case BYTES:
                request = Glide.with(context).load(photo.getBytes());
                break;
            case URL:
                request = Glide.with(context).load(photo.getString());
                break;
        }
        if (request == null) {
            return;
        }
        // Both the first load and the refresh go into this one target, so a refreshed image
        // replaces the first on the same WallPaperView.
        WallPaperTarget target = new WallPaperTarget(wallPaper);

        request.transition(DrawableTransitionOptions.withCrossFade(factory));
        request.thumbnail(0.2f);

        BaseRequestOptions options = request;
        // Fixed size of 2048 by 682 pixels, about 3 to 1.
        options.override(2048, 682);
        request.signature(new ObjectKey(photo.getKey()));
        request.apply(options);
        request.into(target);

        if (photo.kind == Photo.DataKind.URL) {
            // 圖片可刷新時以新的時間戳重新載入，並略過記憶體快取。
            Context viewContext = wallPaper.getContext();
            String url = photo.getString();
            if (NetworkUtils.isConnected(AppContextHolder.context) && DataBase.edit().isImageRefreshable(url)) {
                String refreshedUrl = ImageTimestamp.updateTimeStamp(url);
                // Unlike the clone in loadPhoto, this is a new request. It carries no size,
                // signature, thumbnail or cross-fade, only the memory-cache skip.
                RequestBuilder<Drawable> refreshOptions = Glide.with(viewContext).load(refreshedUrl);
                BaseRequestOptions skipCacheOptions = refreshOptions;
                skipCacheOptions.skipMemoryCache(true);
                refreshOptions.apply(skipCacheOptions);
                refreshOptions.into(target);
            }
        }
    }
}
