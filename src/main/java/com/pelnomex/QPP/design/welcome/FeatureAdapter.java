/*
 * Fills a RecyclerView with welcome feature items, one per entry of the features array. The array
 * comes from WelcomeFeature.getWelcomeFeature once, when the adapter is built, and its length is
 * the item count. onCreateViewHolder inflates item_welcome_feature, and FeatureViewHolder looks up
 * its picture, title and content views once. onBindViewHolder then asks the WelcomeFeature at that
 * position for its drawable and its two localized strings, and puts them into those views.
 */
package com.pelnomex.QPP.design.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * Extends the raw Adapter type, so holders arrive as RecyclerView.ViewHolder and onBindViewHolder
 * has to cast them.
 */
public final class FeatureAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's life: FEATURE1, FEATURE2 and FEATURE3, so getItemCount returns 3.
     */
    public final WelcomeFeature[]features = WelcomeFeature.getWelcomeFeature();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; parent is
        // still passed so the layout params of the item apply.
        return new FeatureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FeatureViewHolder, whatever
        // the view type.
        FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
        int picRes = features[position].getFeaturePicRes();
        featureViewHolder.picture.setImageResource(picRes);

        // The strings are looked up again on every bind rather than stored in the enum.
        String title = features[position].getFeatureTitle();
        featureViewHolder.title.setText(title);

        String content = features[position].getFeatureContent();
        featureViewHolder.content.setText(content);
    }

    @Override
    public int getItemCount() {
        return features.length;
    }

    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final TextView title;
        public final TextView content;


        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView. findViewById( R.id.iv_featurePic);

            title = itemView. findViewById(R.id.tv_featureTitle);
            content = itemView. findViewById(R.id.tv_featureContent);
        }

    }



    public enum WelcomeFeature {
         FEATURE1,
         FEATURE2,
         FEATURE3,
        FEATURE4;


        /**
         * Returns a new array on each call; FEATURE4 has resources in every getter but is left out
         * here.
         */
        public static WelcomeFeature[] getWelcomeFeature()
        {
            return new WelcomeFeature[]{
                    FEATURE1, FEATURE2, FEATURE3
            };
        }
        
        public int getFeaturePicRes() {
            switch (this) {
                case FEATURE1:
                    return R.drawable.pic_commodity_avatar_gasfee_02;
                case FEATURE2:
                    return R.drawable.pic_commodity_avatar_gasfee_square;
                case FEATURE3:
                    return R.drawable.pic_commodity_avatar_loading;
                case FEATURE4:
                    return R.drawable.pic_commodity_avatar_trade;
                // No current constant reaches this branch, since all four have cases.
                default:
                    return -1;
            }
        }

        public String getFeatureTitle() {
            switch (this) {
                case FEATURE1:
                    return StringResourcesKt.getLocalizedString( R.string.welcome_feature_title_1);
                case FEATURE2:
                    return StringResourcesKt.getLocalizedString( R.string.welcome_feature_title_2);
                case FEATURE3:
                    return StringResourcesKt.getLocalizedString( R.string.welcome_feature_title_3);
                case FEATURE4:
                    return StringResourcesKt.getLocalizedString( R.string.welcome_feature_title_4);

                // As in getFeatureContent, the fallback is a single space, not an empty string.
                default:
                    return " ";
            }

        }
        
        
        public String getFeatureContent() {
            switch (this) {
                case FEATURE1:
                    return StringResourcesKt.getLocalizedString( R.string.welcome_feature_content_1);
                case FEATURE2:
                    return StringResourcesKt.getLocalizedString( R.string.welcome_feature_content_2);
                case FEATURE3:
                    return StringResourcesKt.getLocalizedString( R.string.welcome_feature_content_3);
                    case FEATURE4:
                        return StringResourcesKt.getLocalizedString( R.string.welcome_feature_content_4);

                default:
                    return " ";
            }
        }
    }


}
