/*
 * Glide listener that leaves both outcomes to Glide, since each callback returns false, and limits
 * an animated GIF result to a single playback.
 */
package com.pelnomex.QPP.design.contents.member;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableLoadListener implements RequestListener<Drawable> {

  @Override
  public boolean onLoadFailed(
      GlideException e,
      Object model,
      Target<Drawable> target,
      boolean isFirstResource) {
    // Returning false lets Glide apply the request's error drawable to the target as usual.
    return false;
  }

  @Override
  public boolean onResourceReady(
      Drawable resource,
      Object model,
      Target<Drawable> target,
      DataSource dataSource,
      boolean isFirstResource) {

    // An animated toggle icon plays its animation once.
    if (resource instanceof GifDrawable) {
      ((GifDrawable) resource).setLoopCount(1);
    }

    return false;
  }
}
