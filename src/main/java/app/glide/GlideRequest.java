/*
 * Re-exposes the chainable setters of Glide's RequestBuilder and BaseRequestOptions so that each
 * returns GlideRequest instead of a base type, which keeps a call chain such as
 * load(...).centerCrop().placeholder(...) typed as this class until the inherited into(...) starts
 * the load. Every override only calls the superclass method and casts its result, and the class
 * keeps no fields of its own: the model, listeners, thumbnails and options all live in the
 * superclass state. GlideRequests creates instances through the four-argument constructor.
 * getDownloadOnlyRequest creates them through the copying constructor.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * An extension of {@link com.bumptech.glide.RequestBuilder} that includes all Generated API methods.
 */
public final class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Copies the state of an existing builder into a new builder for another transcode class;
   * getDownloadOnlyRequest uses it to turn any builder into a File builder.
   */
  public GlideRequest(Class<TranscodeType> transcodeClass,
      RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * GlideRequests.as calls this for each typed builder it hands out, so builders it creates are
   * GlideRequest instances that the casts in this class and in GlideRequests rely on.
   */
  public GlideRequest(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequest() {
    super(null, null);
  }

  @NonNull
  @Override
  public final RequestBuilder<File> getDownloadOnlyRequest() {
    // Copies this builder into a File-typed builder and applies DOWNLOAD_ONLY_OPTIONS to that
    // copy, so the builder this is called on is left unchanged.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @SuppressWarnings("return.type.incompatible")
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> apply(
      @NonNull BaseRequestOptions<?> requestOptions) {
    // The cast holds because the superclass returns either this same builder or, when autoClone is
    // on, a clone of it; clone keeps the runtime class GlideRequest.
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> listener(
      RequestListener<TranscodeType> requestListener
  ) {
    // Unlike addListener below, this replaces any listeners already set with the single given one.
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> addListener(
      RequestListener<TranscodeType> requestListener
  ) {
    // Appends to the listeners already registered, so two calls leave both listeners notified.
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  @SuppressWarnings("checkstyle:dissallowthrow")
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType>
      errorBuilder) {
    // Sets a whole request to run if the main load fails, as opposed to error(Drawable) and
    // error(int) further down, which only show a static image.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> error(Object model) {
    // Builds the failure request from a model, loading it with the same transcode type as this
    // builder.
    return (GlideRequest<TranscodeType>) super.error(model);
  }

  @SuppressWarnings("checkstyle:dissallowthrow")
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType> thumbnailBuilder) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilder);
  }

  @SuppressWarnings("checkstyle:dissallowthrow")
  @SafeVarargs
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType>... thumbnailBuilders) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilders);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> load(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> load(Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> load(File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  /**
   * An int literal argument boxes to Integer, and Integer is more specific than Object, so load(5)
   * resolves to this overload rather than to load(Object).
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> load(
      Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @Deprecated
  @Override
  public final GlideRequest<TranscodeType> load(URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> load(byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * Overloads are chosen at compile time from the static type, so a String held in an Object
   * variable lands here rather than in load(String).
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> load(Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      List<RequestBuilder<TranscodeType>> thumbnailBuilders) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilders);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // The multiplier must lie between 0 and 1, and the superclass rejects other values. For
    // example, 0.25 against a 400x400 target loads a 100x100 thumbnail alongside the full image.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @NonNull
  @Override
  public final GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#useUnlimitedSourceGeneratorsPool(boolean)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType>
      useUnlimitedSourceGeneratorsPool(boolean flag) {
    // Passing true makes source fetching for this load use the unlimited thread pool instead of
    // the default one.
    return (GlideRequest<TranscodeType>)
        super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#useAnimationPool(boolean)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> useAnimationPool(
      boolean flag
  ) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#onlyRetrieveFromCache(boolean)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> onlyRetrieveFromCache(
      boolean onlyRetrieveFromCache) {
    // With true, the load fails instead of fetching from the source when neither cache holds the
    // resource.
    return (GlideRequest<TranscodeType>)
        super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#dontAnimate()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#dontTransform()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#override(int, int)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> override(int width, int height) {
    // Fixes the decode size in pixels instead of measuring the target.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#override(int)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> override(int size) {
    // Uses the same value for both sides, so override(200) means a 200x200 request.
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#signature(Key)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> signature(@NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#skipMemoryCache(boolean)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> skipMemoryCache(
      boolean skipMemoryCache) {
    // Affects only the memory cache; disk caching is still governed by diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#priority(Priority)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#placeholder(Drawable)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    // Shown while the load is running. It is also the last choice when the model is null and
    // neither a fallback nor an error image is set.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#placeholder(int)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> placeholder(int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#error(Drawable)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> error(Drawable drawable) {
    // A static image for failure; error(RequestBuilder) and error(Object) above instead start
    // another load.
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#error(int)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> error(int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#theme(Resources.Theme)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> theme(
      Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#disallowHardwareConfig()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType>
      disallowHardwareConfig() {
    // Keeps bitmaps out of Android's hardware bitmap configuration, which matters when the pixels
    // must be read or drawn on a software canvas.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#fitCenter()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#fallback(Drawable)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> fallback(Drawable drawable) {
    // Shown only when the model passed to load is null, before the error image is considered.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#fallback(int)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> fallback(int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#centerCrop()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> centerCrop() {
    // This and the other non-optional transforms fail the load when the decoded resource type has
    // no matching transformation; the optional... variants below skip it instead.
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#circleCrop()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#timeout(int)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> timeout(int timeout) {
    // The value is in milliseconds.
    return (GlideRequest<TranscodeType>) super.timeout(timeout);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#decode(Class)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.decode(resourceClass);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#encodeFormat(Bitmap.CompressFormat)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> encodeFormat(
      @NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#encodeQuality(int)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> encodeQuality(int
      quality) {
    // Passed to Bitmap compression, whose quality scale runs from 0 to 100.
    return (GlideRequest<TranscodeType>)
        super.encodeQuality(quality);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#frame(long)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> frame(long frameTimeMicros) {
    // Chooses which video frame to decode, in microseconds, so 2,000,000 picks the frame at two
    // seconds.
    return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#format(DecodeFormat)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> format(@NonNull DecodeFormat
      format) {
    // For example, PREFER_RGB_565 can store an opaque image at 2 bytes per pixel instead of 4, so
    // a 100x100 bitmap takes 20,000 bytes rather than 40,000.
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#downsample(DownsampleStrategy)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> downsample(
      @NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#autoClone()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> autoClone() {
    // After this, option setters work on a copy instead of mutating a locked builder; this is why
    // the casts must allow for a returned clone.
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalCenterCrop()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> optionalCenterCrop() {
    // Unlike centerCrop, this is skipped rather than failing when the resource type has no
    // registered transformation.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#centerInside()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalCenterInside()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalFitCenter()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalCircleCrop()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#transform(Transformation)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    // Replaces earlier transformations for Bitmap and the drawable types derived from it.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#transform(Class, Transformation)
   */
  @NonNull
  @Override
  public final <T> GlideRequest<TranscodeType> transform(@NonNull Class<T> resourceClass,
      @NonNull Transformation<T> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#transforms(Transformation[])
   */
  @Deprecated
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    // Deprecated alias of the varargs transform below, kept with the same behaviour.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#transform(Transformation[])
   */
  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public final GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
    // The transformations are combined and applied in the order given, so a crop followed by
    // rounding rounds the cropped image.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalTransform(Transformation)
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#optionalTransform(Class, Transformation)
   */
  @NonNull
  @Override
  public final <T> GlideRequest<TranscodeType> optionalTransform(
      @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#set(Option, Object)
   */
  @NonNull
  @Override
  public final <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
    // Stores a typed option value that decoders and encoders read by its Option key.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#clone()
   */
  @Override
  public final GlideRequest<TranscodeType> clone() {
    // Returns an independent copy whose later changes do not affect this builder; Object.clone
    // keeps the runtime class, so the cast holds.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  /**
   * @see com.bumptech.glide.request.BaseRequestOptions#lock()
   */
  @NonNull
  @Override
  public final GlideRequest<TranscodeType> lock() {
    // After locking, further changes throw unless autoClone is on, in which case they go to a
    // copy.
    return (GlideRequest<TranscodeType>) super.lock();
  }
}
