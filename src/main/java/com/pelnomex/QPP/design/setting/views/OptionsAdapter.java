/*
 * Turns an array of OptionsUtils.Option entries into setting rows and turns a tap on a row into
 * navigation. onBindViewHolder stores the bound option in the row view's tag, and the click
 * listener created with each OptionViewHolder reads that tag back to pick the activity to start. A
 * row can therefore only navigate once it has been bound. The icon, localized title and the choice
 * between spacing and divider all come from the option.
 */
package com.pelnomex.QPP.design.setting.views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.create.center.CreatorCentralActivity;
import com.pelnomex.QPP.design.device.DeviceListActivity;
import com.pelnomex.QPP.design.language.LanguageActivity;
import com.pelnomex.QPP.design.setting.views.authorize.dynamic.VendorListActivity;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.SdkAuthorizeActivity;
import com.pelnomex.QPP.design.setting.views.chat.ChatSettingActivity;
import com.pelnomex.QPP.design.setting.views.delete.DeleteAccountActivity;
import com.pelnomex.QPP.utils.OptionsUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import android.view.LayoutInflater;

public class OptionsAdapter extends SimpleListAdapter<OptionsUtils.Option> {

    public OptionsAdapter(@NonNull OptionsUtils.Option[] items) {
        // Arrays.asList returns a fixed-size list backed by the given array, so any later write
        // into that array shows up in the adapter.
        setItems(Arrays.asList(items));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof OptionViewHolder) {
            OptionViewHolder option = (OptionViewHolder) holder;
            OptionsUtils.Option item = getItem(position);
            
            // The tag is the link to the click handler and is rewritten on every bind, so a
            // recycled row always navigates for the option it currently shows.
            option.itemView.setTag(item);

            ImageView icon = option.icon;
            int id = item.getDrawable();

            // A drawable id of 0 or less hides the icon view.
            icon.setVisibility(id > 0 ? View.VISIBLE : View.GONE);
            Glide.with(icon.getContext()).load(id).into(icon);

            option.title.setText(StringResourcesKt.getLocalizedString(item.getTitleResID()));

            // Spacing and divider are mutually exclusive: an option that needs spacing shows the
            // spacing view and hides the divider, and any other option shows the divider instead.
            option.spacing.setVisibility(item.isNeedSpacing() ? View.VISIBLE : View.GONE);
            option.divider.setVisibility(!item.isNeedSpacing() ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the XML are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_setting_option_item, parent, false);
        
        return new OptionViewHolder(view);
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final ImageView icon;
        public final ImageView divider;
        public final View spacing;

        public OptionViewHolder(@NonNull View item) {
            super(item);
            icon = item.findViewById(R.id.optionIcon);
            title = item.findViewById(R.id.title);
            spacing = item.findViewById(R.id.spacingView);
            divider = item.findViewById(R.id.dividerView);

            // One listener per holder, set at creation; it resolves the option only at click time,
            // from the tag.
            item.setOnClickListener(this::onClick);
        }

        private void onClick(View source) {
            // Navigation starts from the row's own context, which is cast to Activity.
            Activity activity = (Activity) source.getContext();
            
            if (activity == null) {
                return;
            }

            OptionsUtils.Option id = (OptionsUtils.Option) source.getTag();

            // Options with no case here do nothing. Language and account deletion use
            // startActivityForResult with 10003 and 10018, the two codes that
            // SettingActivity.onActivityResult checks; every other case starts its activity
            // plainly.
            switch (id) {
                case CREATION_CENTER:
                    activity.startActivity(new Intent(activity, CreatorCentralActivity.class));
                    break;
                    
                case CHAT:
                    activity.startActivity(new Intent(activity, ChatSettingActivity.class));
                    break;

                case AUTHORIZE_SDK:
                    activity.startActivity(new Intent(activity, SdkAuthorizeActivity.class));
                    break;

                case AUTHORIZE_DYNAMIC_WALL:
                    activity.startActivity(new Intent(activity, VendorListActivity.class));
                    break;

                case SWITCH_LANGUAGE:
                    activity.startActivityForResult(new Intent(activity, LanguageActivity.class), 10003);
                    break;

                case AUTHORIZE:
                    activity.startActivity(new Intent(activity, AuthorizeListActivity.class));
                    break;

                case LOGIN_DEVICE:
                    activity.startActivity(new Intent(activity, DeviceListActivity.class));
                    break;

                case CLAIM_PRIVACY:
                    // The privacy and terms rows open the same AboutWhatActivity and differ only
                    // in AboutKind.
                    AboutWhatActivity.start(activity, AboutWhatActivity.AboutKind.PRIVACY_POLICY);
                    break;

                case CLAIM_TERM_OF_USE:
                    AboutWhatActivity.start(activity, AboutWhatActivity.AboutKind.TERM_OF_USE);
                    break;

                case DELETE_ACCOUNT:
                    activity.startActivityForResult(new Intent(activity, DeleteAccountActivity.class), 10018);
                    break;
            }
        }
    }
}
