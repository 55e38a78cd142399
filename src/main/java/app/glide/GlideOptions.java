/*
 * Narrows Glide's RequestOptions so that every builder call returns GlideOptions instead of the
 * base type, letting a chain of calls keep this class to its end. Each method does no work of its
 * own: it calls the same method on the parent and casts the result. That cast holds only while the
 * parent returns an object whose runtime class is GlideOptions, either this instance or a clone of
 * it. Options held in other objects are brought in through apply or applyOptions, which merge them
 * into this one.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions
{
    /**
     * Takes RequestOptions specifically and forwards to apply, merging the given options into this
     * one and returning GlideOptions.
     */
    @NonNull
    public final GlideOptions applyOptions(@NonNull RequestOptions options)
    {
        return (GlideOptions) super.apply(options);
    }

    @NonNull
    @Override
    public final GlideOptions apply(@NonNull BaseRequestOptions<?> options)
    {
        return (GlideOptions) super.apply(options);
    }

    /**
     * After this, later changes are made on a copy instead of this instance, which lets a locked
     * set of options still be extended.
     */
    @NonNull
    @Override
    public final GlideOptions autoClone()
    {
        return (GlideOptions) super.autoClone();
    }

    @NonNull
    @Override
    public final GlideOptions centerCrop()
    {
        return (GlideOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public final GlideOptions centerInside()
    {
        return (GlideOptions) super.centerInside();
    }

    @NonNull
    @Override
    public final GlideOptions circleCrop()
    {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * The copy keeps the GlideOptions runtime class, which is why this cast succeeds.
     */
    @Override
    public final GlideOptions clone()
    {
        return (GlideOptions) super.clone();
    }

    /**
     * Fixes the resource class the load must decode into.
     */
    @NonNull
    @Override
    public final GlideOptions decode(@NonNull Class<?> resourceClass)
   {
        return (GlideOptions) super.decode(resourceClass);
    }

    /**
     * Stops decoding into hardware bitmaps.
     */
    @NonNull
    @Override
    public final GlideOptions disallowHardwareConfig()
    {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy)
    {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Turns off the transition when the resource is shown.
     */
    @NonNull
    @Override
    public final GlideOptions dontAnimate()
    {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Removes every transformation set so far, including a center crop or circle crop set earlier
     * in the chain.
     */
    @NonNull
    @Override
    public final GlideOptions dontTransform()
    {
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    @Override
    public final GlideOptions downsample(@NonNull DownsampleStrategy strategy)
    {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    @Override
    public final GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format)
    {
        return (GlideOptions) super.encodeFormat(format);
    }

    /**
     * Compression quality used when bitmaps are written out in the encodeFormat format.
     */
    @NonNull
    @Override
    public final GlideOptions encodeQuality(int quality)
    {
        return (GlideOptions) super.encodeQuality(quality);
    }

    /**
     * Shown when the load fails.
     */
    @NonNull
    @Override
    public final GlideOptions error(int resourceId)
    {
        return (GlideOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    public final GlideOptions error(Drawable drawable)
    {
        return (GlideOptions) super.error(drawable);
    }

    /**
     * Shown when the model to load is null, instead of the error image.
     */
    @NonNull
    @Override
    public final GlideOptions fallback(int resourceId)
    {
        return (GlideOptions) super.fallback(resourceId);
    }

    @NonNull
    @Override
    public final GlideOptions fallback(Drawable drawable)
    {
        return (GlideOptions) super.fallback(drawable);
    }

    @NonNull
    @Override
    public final GlideOptions fitCenter()
    {
        return (GlideOptions) super.fitCenter();
    }

    @NonNull
    @Override
    public final GlideOptions format(@NonNull DecodeFormat format)
    {
        return (GlideOptions) super.format(format);
    }

    /**
     * Picks the video frame at this time, in microseconds.
     */
    @NonNull
    @Override
    public final GlideOptions frame(long frameTimeMicros)
    {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    /**
     * After locking, changing these options throws unless autoClone was called, which sends
     * changes to a copy.
     */
    @NonNull
    @Override
    public final GlideOptions lock()
    {
        return (GlideOptions) super.lock();
    }

    /**
     * When true, a load whose result is not already cached fails instead of fetching.
     */
    @NonNull
    @Override
    public final GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache)
    {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants skip resource types that have no matching transformation instead of
     * failing the load.
     */
    @NonNull
    @Override
    public final GlideOptions optionalCenterCrop()
    {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public final GlideOptions optionalCenterInside()
    {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public final GlideOptions optionalCircleCrop()
    {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public final GlideOptions optionalFitCenter()
    {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public final GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation)
    {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    public final <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation)
    {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Target size in pixels for decoding, replacing the size taken from the view.
     */
    @NonNull
    @Override
    public final GlideOptions override(int width, int height)
    {
        return (GlideOptions) super.override(width, height);
    }

    /**
     * Uses the same value for width and height; override(200) equals override(200, 200).
     */
    @NonNull
    @Override
    public final GlideOptions override(int size)
    {
        return (GlideOptions) super.override(size);
    }

    /**
     * Shown while the load runs.
     */
    @NonNull
    @Override
    public final GlideOptions placeholder(int resourceId)
    {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public final GlideOptions placeholder(Drawable drawable)
    {
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public final GlideOptions priority(@NonNull Priority priority)
    {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * Stores an arbitrary typed option; the value must match the option's type Y.
     */
    @NonNull
    @Override
    public final <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value)
    {
        return (GlideOptions) super.set(option, value);
    }

    /**
     * Mixed into the cache key, so a different signature gives a new cache entry for the same
     * model.
     */
    @NonNull
    @Override
    public final GlideOptions signature(@NonNull Key signature)
    {
        return (GlideOptions) super.signature(signature);
    }

    /**
     * Scales the target size; Glide rejects values outside 0 to 1, and 0.5 on a 400 by 300 target
     * decodes at 200 by 150.
     */
    @NonNull
    @Override
    public final GlideOptions sizeMultiplier(float sizeMultiplier)
    {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public final GlideOptions skipMemoryCache(boolean skipMemoryCache)
    {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public final GlideOptions theme(Resources.Theme theme)
    {
        return (GlideOptions) super.theme(theme);
    }

    /**
     * Timeout in milliseconds for the network fetch.
     */
    @NonNull
    @Override
    public final GlideOptions timeout(int timeout)
    {
        return (GlideOptions) super.timeout(timeout);
    }

    /**
     * Replaces earlier transformations with this one; unlike optionalTransform, the load fails for
     * resource types it cannot handle.
     */
    @NonNull
    @Override
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation)
    {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * Several transformations applied in the order given, combined into one.
     */
    @SafeVarargs
    @NonNull
    @Override
    public final GlideOptions transform(@NonNull Transformation<Bitmap> ... transformations)
    {
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * Deprecated alias of the varargs transform.
     */
    @SafeVarargs
    @NonNull
    @Override
    @Deprecated
    public final GlideOptions transforms(@NonNull Transformation<Bitmap> ... transformations)
    {
        return (GlideOptions) super.transforms(transformations);
    }

    @NonNull
    @Override
    public final <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation)
    {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    /**
     * Animated resources use a separate thread pool when true.
     */
    @NonNull
    @Override
    public final GlideOptions useAnimationPool(boolean useAnimationPool)
    {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    /**
     * When true, source fetches use an unbounded thread pool.
     */
    @NonNull
    @Override
    public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag)
    {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }
}
