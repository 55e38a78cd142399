/*
 * Glide listener for a publication's primary image view. On failure it hides that view and falls
 * back to loading the publication's Photo into a second target view. The fallback request carries
 * a ViewBackgroundListener, a cross-fade, a key-based cache signature and the default product
 * drawable as placeholder and error, and then hands the same listener to ItemPhotoLoader. On
 * success only the primary view is shown, over the themed bg_color_arc colour.
 */
package com.pelnomex.QPP.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;

import storage.AppContextHolder;
import uiutils.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

public final class PhotoLoadListener implements RequestListener {
    public final ImageView imageView;

    public final PublicationInfo publication;

    public final ImageView targetView;

    public PhotoLoadListener(ImageView imageView, PublicationInfo publication, ImageView targetView) {
        this.imageView = imageView;
        this.publication = publication;
        this.targetView = targetView;
    }


    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        imageView.setBackgroundColor(Color.TRANSPARENT);

        Photo photo = publication.getPhoto();
        // Writes the default drawable into the Photo returned by getPhoto(), so later readers of
        // its errorRes or placeholderRes see it too.
        photo.errorRes = R.drawable.system_product_normal;
        photo.placeholderRes = R.drawable.system_product_normal;
        ViewBackgroundListener viewBackgroundListener = new ViewBackgroundListener(targetView);
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
        RequestBuilder<Drawable> glideRequest =
                Glide.with(AppContextHolder.context).load(photo.getString());
        // requestBuilder and imageRequest name the same builder as glideRequest, so every call
        // below configures the one request that into() starts.
        RequestBuilder requestBuilder = glideRequest;
        requestBuilder.listener(viewBackgroundListener);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(factory));
        //缩略图显示比例0.1
        requestBuilder.thumbnail(0.1f);

        RequestBuilder<Drawable> imageRequest = glideRequest;
        // The signature ties the cache entry to photo.getKey(), so a changed key forces a fresh
        // load instead of reusing a cached image.
        imageRequest.signature(new ObjectKey(photo.getKey()));
        BaseRequestOptions options = imageRequest;
        // A single size requests a 600 by 600 target.
        options.override(600);
        options.placeholder(photo.placeholderRes);
        options.error(photo.errorRes);
        imageRequest.into(targetView);
        ItemPhotoLoader.reloadIfRefreshable(photo, targetView, viewBackgroundListener);
        // Returning false lets Glide apply the error drawable to the failed view as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundColor(ColorUtils.resolveAttrColor(imageView.getContext(), R.attr.bg_color_arc));
        return false;
    }
}
