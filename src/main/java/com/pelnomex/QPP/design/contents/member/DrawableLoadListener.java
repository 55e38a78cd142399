package com.pelnomex.QPP.design.contents.member;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Attached to the toggle icon request in updateToggleIcon. Returning false from both callbacks
 * lets Glide deliver the result to the target as usual.
 */
public final class DrawableLoadListener implements RequestListener<Drawable> {

  @Override
  public boolean onLoadFailed(
      GlideException e,
      Object model,
      Target<Drawable> target,
      boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onResourceReady(
      Drawable resource,
      Object model,
      Target<Drawable> target,
      DataSource dataSource,
      boolean isFirstResource) {

    if (resource instanceof y2.a_2) {
      x2.a_2 drawable = (y2.a_2) resource;
      drawable.b.f = 0;
    }

    return false;
  }
}
