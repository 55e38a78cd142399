/*
 * Serves as the request manager that starts image loads and returns builders of the typed
 * GlideRequest class instead of plain RequestBuilder. Every builder is created in as(), and the
 * inherited asBitmap, asDrawable, asFile, asGif and load paths build through it, which is why
 * their results can be cast. Default options passed to setRequestOptions are stored wrapped in
 * GlideOptions, and changes to the defaults hold this manager's monitor.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * An extension of {@link com.bumptech.glide.RequestManager} that includes all of the Generated API
 * methods.
 */
public final class GlideRequests extends RequestManager {
  public GlideRequests(
      Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public final <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Passes this manager and its context to the builder, tying the load to this manager's
    // lifecycle.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  public final GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  public final GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /** @see com.bumptech.glide.RequestManager#asFile() */
  @NonNull
  @Override
  public final GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public final GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public final GlideRequest<File> download(Object model) {
    // Builds a File request for the given model, so the result is the cached source file rather
    // than a decoded image.
    return (GlideRequest<File>) super.download(model);
  }

  /** @see com.bumptech.glide.RequestManager#downloadOnly() */
  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public final GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * Each load overload returns a Drawable builder because the superclass starts from asDrawable()
   * before applying the model.
   */
  @NonNull
  @Override
  public final GlideRequest<Drawable> load(Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @NonNull
  @Override
  public final GlideRequest<Drawable> load(Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @Override
  public final GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @Override
  public final GlideRequest<Drawable> load(Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @Override
  public final GlideRequest<Drawable> load(File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @NonNull
  @Override
  public final GlideRequest<Drawable> load(
      Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Deprecated
  @Override
  public final GlideRequest<Drawable> load(URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @Override
  public final GlideRequest<Drawable> load(byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  public final GlideRequest<Drawable> load(Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  public final GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Locks this manager's own monitor, so changing the defaults is serialised with any other code
    // synchronised on the same instance.
    synchronized (this) {
      return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }
  }

  /**
   * Unlike applyDefaultRequestOptions, which merges into the current defaults, this replaces them
   * outright.
   */
  @NonNull
  @Override
  public final GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    synchronized (this) {
      return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // Stored options are always wrapped in GlideOptions.
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      // Merges the given options into a fresh GlideOptions and stores that object instead of the
      // caller's instance.
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }

  @NonNull
  @Override
  public final GlideRequests addDefaultRequestListener(
      RequestListener<Object> requestListener
  ) {
    // The listener is registered on the manager as a default listener.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }
}
