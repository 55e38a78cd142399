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

import imageloader.ImageLoaders;
import imageloader.LoadOptions;
import imageloader.LoadRequest;

public final class ProductUtils {

    /**
     * Always loads the sketch photo's URL, whatever its data kind, at 600x600, with the
     * empty-photo icon as placeholder and error.
     */
    public static void loadSketchPhoto(Sketch sketch, ImageView imageView) {
        Photo photo = sketch.getPhoto();
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        LoadRequest request = ImageLoaders.with(imageView.getContext()).fromUrl(photo.url());

        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Activity activity = ScreenUtils.getActivity(imageView.getContext());
                boolean clickable = (activity instanceof CreateProductActivity) || (activity instanceof EditSketchActivity);
                imageView.setClickable(clickable);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };

        RequestBuilder<Drawable> builder = request.builder;
        builder.listener(listener);
        builder.transition(DrawableTransitionOptions.withCrossFade(factory));
        builder.thumbnail(0.1f);

        LoadOptions loadOptions = request.options();
        BaseRequestOptions options = loadOptions.options;
        options.override(600);
        loadOptions.signature(photo.file());
        options.placeholder(R.drawable.icon_photo_empty);
        options.error(R.drawable.icon_photo_empty);
        loadOptions.into(imageView);
    }

    /**
     * The new topic is numbered one past the current topic count, e.g. 3 topics give number 4. It
     * starts with two empty vote options.
     */
    public static Topic createTopic(@NonNull Questionnaire questionnaire) {
        int count = questionnaire.getTopics().size();
        Topic topic = Topic.create(questionnaire.getId(), count + 1);
        // Each createVoteInfo call reads the current list size, so the options get 1 and 2 only if
        // addVoteInfo adds to that list.
        topic.addVoteInfo(createVoteInfo(topic), false);
        topic.addVoteInfo(createVoteInfo(topic), false);
        return topic;
    }

    /**
     * The option number is one past the current count, e.g. 2 options give 3. Its text is empty.
     */
    public static VoteInfo createVoteInfo(Topic topic) {
        List<VoteInfo> voteinfoList = topic.getVoteInfoList();
        int count = voteinfoList.size();
        return VoteInfo.create(topic.getId(), count + 1, "");
    }
}
