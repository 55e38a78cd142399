/*
 * Loads a Photo's image into an ImageView with Glide in two ways. The first is a normal load with
 * a cross-fade, a low-resolution thumbnail, a fixed target size, the photo's key as cache
 * signature and a frame placeholder. The second is a conditional reload used when the database
 * marks the URL as refreshable. That reload requests a timestamp-updated URL while bypassing the
 * memory cache, and uses the photo's own placeholder and error resources.
 */
package com.pelnomex.QPP.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;

import storage.AppContextHolder;
import common.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

public final class ItemPhotoLoader {
	/**
	 * Passed to override(int), which Glide applies as both width and height, so images are
	 * requested at 600 by 600 pixels.
	 */
	private static final int DEFAULT_PHOTO_WIDTH = 600;

	public static void loadPhotoWithFade(@NonNull final Photo photo, @NonNull final ImageView imageView) {
		final DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
				.setCrossFadeEnabled(true).build();
		final String resource = photo.getString();
		final RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
				.load(resource);
		request.transition(DrawableTransitionOptions.withCrossFade(factory));
		// A thumbnail at 0.1 of the full size is requested alongside the full image, so a
		// low-resolution preview can appear first.
		request.thumbnail(0.1f);
		request.override(DEFAULT_PHOTO_WIDTH);
		// The photo key becomes part of Glide's cache key, so the same URL under different keys is
		// cached separately.
		request.signature(new ObjectKey(photo.getKey()));
		request.placeholder(R.drawable.default_side_rect_frame);
		request.error(R.drawable.default_side_rect_frame);
		request.into(imageView);
	}
	
	public static void reloadIfRefreshable(@NonNull final Photo photo,
																				 @NonNull final ImageView imageView,
																				@Nullable final RequestListener<Drawable> requestListener) {
		final String url = photo.getString();
		final boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(AppContextHolder.context);
		// Network availability is checked first, so the database is not consulted while offline;
		// with no network or a non-refreshable URL, the view keeps what it shows.
		if (isNetworkAvailable && DataBase.edit().isImageRefreshable(url)) {
			// The URL returned by ImageTimestamp.updateTimeStamp is loaded instead of the stored
			// one.
			final String newUrl = ImageTimestamp.updateTimeStamp(url);
			final RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
					.load(newUrl);
			if (requestListener != null) {
				request.addListener(requestListener);
			}
			// Skipping the memory cache keeps a bitmap already held in memory from being shown in
			// place of the refreshed image.
			request.skipMemoryCache(true);
			request.error(photo.errorRes);
			request.placeholder(photo.placeholderRes);
			request.into(imageView);
		}
	}
}
