/*
 * Provides Glide loading helpers for product-related images, plus a few builders and lookups for
 * product models. Most image methods share one shape. They pick error and placeholder drawables,
 * often by writing them onto the Photo, and build a request with cross-fade, a 10% thumbnail, a
 * fixed size and a signature from the photo key. A listener adjusts the view's background and
 * clickability, the image loads into the view, and most then pass the same photo to
 * ItemPhotoLoader.reloadIfRefreshable. loadProductPhoto sends fixed-icon system products to
 * loadImageById. findSystemProduct reads cached system products on ServerHelper and reloads them
 * from the database when the cache holds too few.
 */
package com.pelnomex.QPP.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.create.CreateProductActivity;
import com.pelnomex.QPP.design.sketchs.edit.EditSketchActivity;

import java.util.List;

import uiutils.ScreenUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.edit.product.EditProductActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import storage.AppContextHolder;
import uiutils.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;

public final class ProductUtils {

    public static void loadSketchPhoto(Sketch sketch, ImageView imageView) {
        Photo photo = sketch.getPhoto();
        // With cross-fade enabled the outgoing placeholder fades out as the image fades in.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        // The string form is always loaded here. Unlike some other loaders, there is no resource
        // or bytes branch. Using the view's context ties the request to that screen's lifecycle,
        // while loads made with AppContextHolder.context are tied to the application.
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(photo.getString());

        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Activity activity = ScreenUtils.getActivity(imageView.getContext());
                // On failure the view becomes tappable only when hosted by CreateProductActivity
                // or EditSketchActivity, and not tappable anywhere else. Success leaves
                // clickability unchanged.
                boolean clickable = (activity instanceof CreateProductActivity) || (activity instanceof EditSketchActivity);
                imageView.setClickable(clickable);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };

        request.listener(listener);
        request.transition(DrawableTransitionOptions.withCrossFade(factory));
        request.thumbnail(0.1f);

        BaseRequestOptions options = request;
        options.override(600);
        // A key-based signature separates cache entries when the key changes but the URL does not.
        request.signature(new ObjectKey(photo.getKey()));
        options.placeholder(R.drawable.icon_photo_empty);
        options.error(R.drawable.icon_photo_empty);
        request.into(imageView);
    }

    public static Topic createTopic(@NonNull Questionnaire questionnaire) {
        int count = questionnaire.getTopics().size();
        // A new topic is numbered one past the current count, so 2 existing topics give number 3.
        // Each topic starts with two vote options.
        Topic topic = Topic.create(questionnaire.getId(), count + 1);
        // Each option is created just before it is added, so its number comes from the vote list
        // size at that moment.
        topic.addVoteInfo(createVoteInfo(topic), false);
        topic.addVoteInfo(createVoteInfo(topic), false);
        return topic;
    }

    public static VoteInfo createVoteInfo(Topic topic) {
        List<VoteInfo> voteinfoList = topic.getVoteInfoList();
        int count = voteinfoList.size();
        // The number is the list size plus one and the text is empty, so 3 existing options give
        // 4. The option is returned but not added to the topic here.
        return VoteInfo.create(topic.getId(), count + 1, "");
    }


    /**
     * 600-pixel square sizes. loadProductPhoto, loadNftPhoto and loadNotificationPhoto reuse
     * BARTER_PHOTO_SIZE as well.
     */
    private final static int USER_ICON_SIZE = 600;
    private final static int BARTER_PHOTO_SIZE = 600;

    /**
     * Set directly when the id is 0, and used as placeholder and error image in several loaders.
     */
    private final static int EMPTY_ICON = R.drawable.product_empty_icon;

    /**
     * Thumbnail requests decode at a tenth of the final size and show until the full image
     * arrives.
     */
    private final static float THUMBNAIL_RATIO = 0.1f;

    public static void loadIdentifyPhoto(@NonNull Receipt receipt,
            @NonNull ImageView imageView) {
        final Photo photo = receipt.getIdentifyPhoto();

        RequestListener<Drawable> imageVisibilityListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(
                    @Nullable GlideException e, Object model,
                    Target<Drawable> target, boolean isFirstResource) {
                imageView.setBackgroundColor(Color.TRANSPARENT);
                return false;
            }

            @Override
            public boolean onResourceReady(
                    Drawable resource, Object model,
                    Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Visibility is only ever switched on, here on success. A view hidden by the
                // caller stays hidden if the load fails, and only its background is cleared.
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackgroundColor(ColorUtils.getAttrColor(imageView.getContext(),
                        R.attr.imageBackground));
                return false;
            }
        };

        final DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build();
        // The application context keeps this load independent of the screen's lifecycle.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(AppContextHolder.context)
                .load(photo.getString());
        thumbnailRequest.listener(imageVisibilityListener);
        thumbnailRequest.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
        thumbnailRequest.thumbnail(THUMBNAIL_RATIO);

        // Target size of 1000 by 600 pixels.
        thumbnailRequest.override(1000, 600);
        thumbnailRequest.signature(new ObjectKey(photo.getKey()));
        thumbnailRequest.into(imageView);

        ItemPhotoLoader.reloadIfRefreshable(photo, imageView, imageVisibilityListener);
    }

    public static void loadImageById(@NonNull ImageView imageView, int id) {
        // An id of 0 means no icon. The empty icon is set directly and Glide is not involved.
        if (id == 0) {
            imageView.setImageResource(EMPTY_ICON);
            return;
        }

        final DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build();

        final RequestBuilder<Drawable> glideRequest = Glide.with(AppContextHolder.context)
                .load(id);
        glideRequest.listener(new ImageViewBackgroundListener(imageView));
        glideRequest.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));

        glideRequest.override(USER_ICON_SIZE);
        // A signature from the id string gives each resource's circle-cropped result its own cache
        // entry.
        glideRequest.signature(new ObjectKey(String.valueOf(id)));
        glideRequest.transform(new CircleCrop());
        glideRequest.placeholder(EMPTY_ICON);
        glideRequest.error(EMPTY_ICON);
        glideRequest.into(imageView);
    }

    public static void loadBarterPhoto(final BarterInfo barterInfo, @NonNull final ImageView imageView) {
        final Photo photo = barterInfo.getPhoto();

        // The background is reset before loading so a previous color does not show while the new
        // image loads. A failure leaves it transparent, because onLoadFailed changes nothing.
        imageView.setBackgroundColor(Color.TRANSPARENT);

        RequestListener<Drawable> imageBackListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(
                    @Nullable GlideException e, Object model,
                    Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(
                    Drawable resource, Object model,
                    Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // NFT items use the color carried by the photo, and other items use the theme's
                // product image background.
                if (barterInfo.isNft()) {
                    imageView.setBackgroundColor(photo.backgroundColor);
                } else {
                    imageView.setBackgroundColor(ColorUtils.getAttrColor(imageView.getContext(),
                            R.attr.productImageBackground));
                }
                return false;
            }
        };

        // Set on the shared photo before the request reads errorRes below. The photo is also
        // handed to ItemPhotoLoader.reloadIfRefreshable.
        photo.errorRes = R.drawable.pic_commodity_avatar_default_square;

        final DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build();
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(imageView.getContext())
                .load(photo.getString());
        thumbnailRequest.listener(imageBackListener);
        thumbnailRequest.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
        thumbnailRequest.thumbnail(THUMBNAIL_RATIO);


        thumbnailRequest.override(BARTER_PHOTO_SIZE);
        thumbnailRequest.signature(new ObjectKey(photo.getKey()));
        // placeholderRes is whatever the Photo already holds, because this method does not set it.
        thumbnailRequest.placeholder(photo.placeholderRes);
        thumbnailRequest.error(photo.errorRes);
        thumbnailRequest.into(imageView);

        ItemPhotoLoader.reloadIfRefreshable(photo, imageView, imageBackListener);
    }

    public static void loadNftPhoto(
            @Nullable final NFT nft,
            @NonNull final ImageView imageView, final boolean clickableOnFail) {
        // Cleared even when nft is null, which is the method's only effect in that case.
        imageView.setBackgroundColor(Color.TRANSPARENT);

        if (nft != null) {
            final Photo photo = nft.getPhoto();

            // Written onto the NFT's photo object before the request reads it below.
            photo.errorRes = EMPTY_ICON;

            RequestListener<Drawable> imageBackListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(
                        @Nullable GlideException e, Object model,
                        Target<Drawable> target, boolean isFirstResource) {
                    imageView.setBackgroundColor(ColorUtils.getAttrColor(imageView.getContext(),
                            R.attr.imageBackground));
                    // clickableOnFail only decides whether a failure disables taps. Success never
                    // changes clickability, only the background color.
                    if (clickableOnFail) {
                        imageView.setClickable(false);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(
                        Drawable resource, Object model,
                        Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imageView.setBackgroundColor(photo.backgroundColor);
                    return false;
                }
            };

            final DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true).build();
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(AppContextHolder.context)
                    .load(photo.getString());
            thumbnailRequest.listener(imageBackListener);
            thumbnailRequest.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
            thumbnailRequest.thumbnail(THUMBNAIL_RATIO);


            thumbnailRequest.override(BARTER_PHOTO_SIZE);
            thumbnailRequest.signature(new ObjectKey(photo.getKey()));
            thumbnailRequest.error(photo.errorRes);
            thumbnailRequest.into(imageView);

            ItemPhotoLoader.reloadIfRefreshable(photo, imageView, imageBackListener);
        }
    }

    public static void loadProductPhoto(
            @NonNull final Product product,
            @NonNull final ImageView imageView) {
        // Resolved once and captured by the listener, which uses it to decide clickability.
        final Activity activity = ScreenUtils.findActivity(imageView.getContext());
        final SystemProductKind systemProductKind = product.getSystemProductKind();
        final Photo photo = product.getPhoto();
        handle:
        switch (systemProductKind) {
            case NORMAL:
            case NFT:
            case PUSH_NOTIFY:
                RequestListener<Drawable> loadErrorListener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e, Object model,
                            Target<Drawable> target, boolean isFirstResource) {
                        imageView.setBackgroundColor(Color.TRANSPARENT);
                        // After a failure the view is tappable only inside EditProductActivity.
                        // Shaped views also lose their stroke, so no border frames the missing
                        // image.
                        imageView.setClickable(activity instanceof EditProductActivity);
                        if (imageView instanceof ShapeableImageView) {
                            ((ShapeableImageView) imageView).setStrokeWidth(0f);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                            Drawable resource, Object model,
                            Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setBackgroundColor(ColorUtils.getAttrColor(imageView.getContext(),
                                R.attr.imageBackground));
                        // Success enables taps only in ProductInfoActivity and otherwise leaves
                        // clickability unchanged.
                        if (activity instanceof ProductInfoActivity) {
                            imageView.setClickable(true);
                        }
                        return false;
                    }
                };

                photo.errorRes = EMPTY_ICON;
                photo.placeholderRes = EMPTY_ICON;

                final DrawableCrossFadeFactory drawableCrossFadeFactory =
                        new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true).build();
                RequestBuilder<Drawable> glideRequest = Glide.with(imageView.getContext())
                        .load(photo.getString());
                glideRequest.listener(loadErrorListener);
                glideRequest.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
                glideRequest.thumbnail(THUMBNAIL_RATIO);


                glideRequest.override(BARTER_PHOTO_SIZE);
                glideRequest.signature(new ObjectKey(photo.getKey()));
                glideRequest.placeholder(photo.placeholderRes);
                glideRequest.error(photo.errorRes);
                glideRequest.into(imageView);

                ItemPhotoLoader.reloadIfRefreshable(photo, imageView, loadErrorListener);
                break;
            case QPP_COIN:
            case CROSS_BORDER_FUE_COST:
            case CREATE:
            case LAUNCHED:
            case TRANSFER:
                // These kinds show a fixed icon resource through loadImageById, which sets the
                // empty icon when the resource id is 0.
                loadImageById(imageView, systemProductKind.getIconRes());
                break;
            // Any other kind loads nothing and leaves the view as it was.
            default:
                break handle;
        }
    }

    public static void loadNotificationPhoto(
            @NonNull final Notification notification,
            @NonNull final ImageView imageView) {
        final Context context = AppContextHolder.context;

        // Read once and captured by the success listener.
        final boolean isNft = notification.isNft();

        final Photo photo = notification.getPhoto();

        photo.errorRes = R.drawable.pic_commodity_default_square_02;
        photo.placeholderRes = R.drawable.pic_commodity_default_square_02;

        final DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build();

        RequestBuilder<Drawable> glideRequest = null;
        switch (photo.kind) {
            case RESOURCE:
                RequestManager imageLoader = Glide.with(context);
                int resourceId = 0;
                try {
                    // If data is null or not an Integer, the exception is swallowed and resource
                    // id 0 is requested.
                    resourceId = (Integer) photo.data;
                } catch (Exception ignored) {
                }
                glideRequest = imageLoader.load(resourceId);
                break;
            case URL:
                glideRequest = Glide.with(context).load(photo.getString());
                break;
            case BYTES:
                glideRequest = Glide.with(context).load(photo.getBytes());
                break;
        }

        // A kind outside the three cases leaves the request null, and the method then does
        // nothing, not even set the background.
        if (glideRequest != null) {
            RequestListener<Drawable> loadErrorListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(
                        @Nullable GlideException e, Object model,
                        Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(
                        Drawable resource, Object model,
                        Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (isNft) {
                        imageView.setBackgroundColor(photo.backgroundColor);
                    }
                    return false;
                }
            };

            // The theme background is set before loading. Only NFT notifications replace it, with
            // the photo's color, and only on success. A failure keeps the theme color.
            imageView.setBackgroundColor(ColorUtils.getAttrColor(imageView.getContext(), R.attr.productImageBackground));
            glideRequest.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
            glideRequest.thumbnail(THUMBNAIL_RATIO);
            glideRequest.listener(loadErrorListener);

            glideRequest.override(BARTER_PHOTO_SIZE);
            glideRequest.signature(new ObjectKey(photo.getKey()));
            glideRequest.placeholder(photo.placeholderRes);
            glideRequest.error(photo.errorRes);
            glideRequest.into(imageView);
            // Only URL photos are offered for refresh, and no listener is passed with them.
            if (photo.kind == Photo.DataKind.URL) {
                ItemPhotoLoader.reloadIfRefreshable(photo, imageView, null);
            }
        }
    }

    public static void loadWallpaper(
            @NonNull final Product product,
            @NonNull final ImageView imageView) {
        final Photo wallpaper = product.getWallpaper();
        final ProductKind kind = product.getKind();
        final ProductSubKind subKind = product.getSubKind();
        // The default wallpaper is replaced only for ID cards. CUSTOM_SPECIAL_CARD_V2 takes its
        // own drawable and skips the special-card check, while other special ID cards take the
        // special-card drawable.
        int errorRes = R.mipmap.product_wallpaper_default;
        switch (kind) {
            case ID_CARD:
                if (subKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2) {
                    errorRes = R.drawable.id_card_wallpaper_custom_special_card_v2;
                    break;
                }
                if (product.isSpecialCard()) {
                    errorRes = R.mipmap.id_card_wallpaper_special_card;
                }
                break;
            default:
                break;
        }

        // Placeholder and error share the chosen drawable, so a failure shows the same image as
        // the wait.
        wallpaper.errorRes = errorRes;
        wallpaper.placeholderRes = errorRes;

        RequestListener<Drawable> imageCenterListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(
                    @Nullable GlideException e, Object model,
                    Target<Drawable> target, boolean isFirstResource) {
                // The view is tappable only when an image actually loaded. For
                // CUSTOM_SPECIAL_CARD_V2, a failure fits the fallback on the theme background,
                // while success crops to fill on a transparent one.
                imageView.setClickable(false);
                if (subKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2) {
                    imageView.setBackgroundColor(
                            ColorUtils.getAttrColor(imageView.getContext(), R.attr.imageBackground)
                    );
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(
                    Drawable resource, Object model,
                    Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setClickable(true);
                if (subKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2) {
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                return false;
            }
        };

        final DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build();
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(AppContextHolder.context)
                .load(wallpaper.getString());
        thumbnailRequest.listener(imageCenterListener);
        thumbnailRequest.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
        thumbnailRequest.thumbnail(THUMBNAIL_RATIO);


        // Target size of 2048 by 1441 pixels, about 1.42 to 1.
        thumbnailRequest.override(2048, 1441);
        thumbnailRequest.signature(new ObjectKey(wallpaper.getKey()));
        thumbnailRequest.placeholder(wallpaper.placeholderRes);
        thumbnailRequest.error(wallpaper.errorRes);
        thumbnailRequest.into(imageView);

        ItemPhotoLoader.reloadIfRefreshable(wallpaper, imageView, imageCenterListener);
    }

    public static String buildCompositeKey(int systemProductKind, long productId) {
        // Plain decimal concatenation with 00 between the parts. For example, kind 3 and product
        // 125 give 125003.
        return productId + "00" + systemProductKind;
    }

    public static Product findSystemProduct(final SystemProductKind systemProductKind) {
        final ServerHelper serverHelper = ServerHelper.getInstance();
        if (serverHelper
                .products.size() < SystemProductKind.getSystemProductIDs().size()) {
            serverHelper.products = DataBase.edit().getSystemProducts();
        }
        for (Product product : serverHelper.products) {
            // Null entries are skipped and the first match wins. Null is returned when no cached
            // product has the kind.
            if (product != null && product.getSystemProductKind() == systemProductKind) {
                return product;
            }
        }
        return null;
    }
}
