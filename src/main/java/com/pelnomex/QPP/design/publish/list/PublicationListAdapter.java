/*
 * RecyclerView adapter that lists users for one product, holding the list type and product id it
 * was given at construction. Rows are built from item_user and show name, phone, photo and an
 * official badge. Only a PUBLICATION_LIST adapter makes its rows clickable: a tap opens
 * PublicationInfoActivity for that row's user and this product.
 */
package com.pelnomex.QPP.design.publish.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.publish.details.PublicationInfoActivity;
import com.pelnomex.QPP.utils.PhotoLoader;

import uiutils.ScreenUtils;

public class PublicationListAdapter extends SimpleListAdapter<User> {
    public final PublicationListActivity.ListType listType;
    public final long productId;

    /**
     * Both values are fixed for the adapter's lifetime; every holder reads them for click wiring
     * and for the detail intent.
     */
    public PublicationListAdapter(PublicationListActivity.ListType listType, long productId) {
        this.listType = listType;
        this.productId = productId;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, leaving the RecyclerView to add the row
        // itself.
        return new UserViewHolder(//UserViewHolder 内部类
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds first, and only UserViewHolder rows are then filled with the item
        // at this position.
        super.onBindViewHolder(holder, position);

        if (holder instanceof UserViewHolder) {
            ((UserViewHolder) holder).bind(getItem(position));
        }
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameText;
        public final TextView phoneText;
        public final ImageView avatarImage;
        public final ImageView officialBadge;

        public UserViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.user_name_text_view);
            phoneText = itemView.findViewById(R.id.user_phone_text_view);
            avatarImage = itemView.findViewById(R.id.user_avatar_image_view);
            officialBadge = itemView.findViewById(R.id.user_official_badge_image_view);
            // Rows of any other list type get no click listener, so tapping them does nothing.
            if (listType == PublicationListActivity.ListType.PUBLICATION_LIST) {
                itemView.setOnClickListener(this);
            }
        }

        void bind(User user) {
            // The user is kept in the row's tag so that onClick reads the currently bound user
            // rather than one captured when the holder was created.
            itemView.setTag(user);
            nameText.setText(user.getDisplayNameNew());
            phoneText.setText(user.getDisplayPhone());
            PhotoLoader.loadPhoto(user.getPhoto(), avatarImage);
            officialBadge.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            final User user = (User) itemView.getTag();

            // If no Activity can be found from the view's context, the tap is ignored; otherwise
            // the detail screen opens with request code 10013.
            final Activity activity = ScreenUtils.getActivity(v.getContext());
            if (activity != null) {
                final Intent intent = new Intent(activity, PublicationInfoActivity.class);
                intent.putExtra("extras_user_id", user.getId());
                intent.putExtra("product_id", productId);
                activity.startActivityForResult(intent, 10013);
            }
        }
    }
}
