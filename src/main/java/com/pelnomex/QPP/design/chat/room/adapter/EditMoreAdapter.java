/*
 * Shows a fixed menu with one cell per ItemType, photo and launch, and starts the matching screen
 * when a cell is tapped. The constructor sizes the cells and loads every ItemType in declaration
 * order, so an adapter position equals an ordinal. findByValue turns positions back into types
 * both when binding and when clicking. Taps go through the listener field, which must be a
 * ChatRoomActivity, and start an image picker or ShareOrderActivity for a result.
 */
package com.pelnomex.QPP.design.chat.room.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.design.market.order.ShareOrderActivity;

import java.util.ArrayList;
import java.util.Arrays;



import uiutils.ScreenUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;

/** 投放其他內容 */
public class EditMoreAdapter extends SimpleListAdapter<EditMoreAdapter.ItemType> {

    /**
     * Declares no methods. The click handler only checks the listener for null and casts it to
     * ChatRoomActivity.
     */
    public interface ItemListener {

    }

    /**
     * Pixel width given to every cell's root view, set once in the constructor.
     */
    public int itemWidth;
    public ItemListener listener;

    public enum ItemType {
        ITEM_TYPE_PHOTO,
        ITEM_TYPE_LAUNCH ;

        /** 從value找到對應的類型 */
        public static ItemType findByValue(final int value) {
            // Linear scan over the ordinals. Any value outside them, such as
            // RecyclerView.NO_POSITION (-1) for a holder no longer in the list, falls back to
            // ITEM_TYPE_PHOTO.
            for (final ItemType type : ItemType.values()) {
                if (type.ordinal() == value) {
                    return type;
                }
            }
            return ITEM_TYPE_PHOTO;
        }

        /** 根據Type返回標題 */
        public String getTitle() {
            switch (this) {
                case ITEM_TYPE_PHOTO:
                    return StringResourcesKt.getLocalizedString(R.string.edit_more_adapter_item_type_photo);
                case ITEM_TYPE_LAUNCH:
                    return StringResourcesKt.getLocalizedString(R.string.edit_more_adapter_item_type_launch);
                default:
                    return "";
            }
        }

        /** 根據Type返回圖片id */
        public int getDrawableId() {
            switch (this) {
                case ITEM_TYPE_PHOTO:
                    return R.drawable.icon_button_checked_success;
                case ITEM_TYPE_LAUNCH:
                    return R.drawable.icon_button_gotop;
                default:
                    return R.drawable.icon_bg_receivelist_success;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_more_adapter, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The position is used as an ordinal, which holds because the item list is exactly
            // ItemType.values() in order.
            final ItemType type = ItemType.findByValue(position);

            // Even positions pin the container to the end of its parent and odd ones to the start.
            // The container's parent must be a FrameLayout or the cast throws ClassCastException.
            final int index = itemHolder.getAbsoluteAdapterPosition();
            ((FrameLayout.LayoutParams)itemHolder.container.getLayoutParams()).gravity =  (index % 2 == 0) ? Gravity.END : Gravity.START;

            // Draws the type's icon above the title text.
            itemHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, type.getDrawableId(), 0, 0);
            itemHolder.titleView.setText(type.getTitle());
        }
    }

    public EditMoreAdapter(final Context context) {
        // Half the screen width, less 33dp and a dimension resource. For example, a 1080px screen
        // at 3x density with a 6px dimension gives 540 - 99 - 6 = 435px.
        itemWidth = (ScreenUtils.screenWidth() / 2) - ScreenUtils.dpToPx(context, 33.0) - context.getResources().getDimensionPixelSize(R.dimen.base_circle_loading_stroke_width);
        setItems(new ArrayList<>(Arrays.asList(ItemType.values())));
    }

    /** 元件點入 */
    public final class ItemViewHolder extends RecyclerView.ViewHolder  {

        public final TextView titleView;
        public final View container;

        public ItemViewHolder(@NonNull final View view) {
            super(view);

            titleView = view.findViewById(R.id.title_txt);
            container = view.findViewById(R.id.container_cl);
            // Overrides the inflated width so each cell is itemWidth pixels wide.
            itemView.getLayoutParams().width = itemWidth;
            itemView.setOnClickListener(this::onClick);
        }

        private void onClick(final View view) {
            final ItemType type = ItemType.findByValue(getAbsoluteAdapterPosition());

            // Without a listener a tap does nothing. With one, the cast below requires it to be a
            // ChatRoomActivity.
            if (listener == null) return;
            final ChatRoomActivity activity = (ChatRoomActivity) listener;

            switch (type)
            {
                case ITEM_TYPE_PHOTO:
                    // Count filled into the localized toast text shown before the picker opens.
                    final int imageNumber = 10;
                    Toast.makeText(activity, String.format(StringResourcesKt.getLocalizedString(R.string.edit_more_adapter_make_text), imageNumber), Toast.LENGTH_SHORT).show();

                    final Intent intent = new Intent();
                    intent.setType("image/*");
                    // Asks the content picker for images and allows several to be chosen. The
                    // result arrives in ChatRoomActivity under request code 10048.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10048, null);
                    break;
                case ITEM_TYPE_LAUNCH:
                    // 投放
                    final Intent shareOrderIntent = new Intent(activity, ShareOrderActivity.class);
                    // The share screen's result comes back to ChatRoomActivity under request code
                    // 10049.
                    activity.startActivityForResult(shareOrderIntent, 10049);
                    break;
                default:
                    Toast.makeText(activity, "我點擊了「" + type.getTitle() + "」", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

}
