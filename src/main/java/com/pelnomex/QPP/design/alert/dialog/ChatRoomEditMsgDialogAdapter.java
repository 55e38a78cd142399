/*
 * Shows a bottom-anchored, full-width sheet of message actions and routes each tap. onViewReady
 * puts an ActionAdapter into a vertical RecyclerView. The adapter lists every ActionType in
 * declaration order and takes each row's label, icon and text color from the enum. A tap on Cancel
 * closes the dialog, while Resend and Delete call onResend and onDelete, whose base versions throw
 * NullPointerException.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;

import java.util.Arrays;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import uiutils.ColorUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;
import app.dialog.ConfigurableDialogFragment;

public class ChatRoomEditMsgDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    /**
     * Rows appear top to bottom in this declaration order: resend, delete, cancel. The ordinal
     * also serves as the row's view type.
     */
    public enum ActionType {
        TYPE_RESEND,
        TYPE_DELETE,
        TYPE_CANCEL;
        /**
         * Resend returns a fixed literal, while delete and cancel are looked up as localized
         * strings. The trailing empty string is returned only for a constant missing from the
         * switch.
         */
        public String getDisplayName() {
            switch (this) {
                case TYPE_RESEND:
                    return "重傳";
                case TYPE_DELETE:
                    return StringResourcesKt.getLocalizedString(R.string.action_delete);
                case TYPE_CANCEL:
                    return StringResourcesKt.getLocalizedString(R.string.cancel);
            }
            return "";
        }
        /**
         * Returns 0 only for a constant missing from the switch, and that value would then be
         * handed to Glide as the resource id.
         */
        public int getDrawableRes() {
            switch (this) {
                case TYPE_RESEND:
                    return R.drawable.favicon_toretry;
                case TYPE_DELETE:
                    return R.drawable.favicon_trash_can;
                case TYPE_CANCEL:
                    return R.drawable.favicon_close;
            }
            return 0;
        }
        /**
         * Only Delete is drawn in the warning color resolved from the theme, and the other two use
         * the major text color.
         */
        public int getTextColor(Context context) {
            switch (this) {
                case TYPE_DELETE:
                    return ColorUtils.resolve(context, R.attr.colorTextWarn);
                default:
                    return ColorUtils.resolve(context, R.attr.colorTextMajor);
            }
        }
    }

    public RecyclerView recyclerView;

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_chat_room_edit_msg_layout;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Closing the sheet triggers no action of its own; resend and delete run only from the row
     * taps.
     */
    @Override
    public final void onDismissed() {}

    /**
     * The width and height passed in are ignored.
     */
    @Override
    public final void setSize(int width, int height) {
        // full width, height wrapping the content
        applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onViewReady(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        final Context context = root.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ActionAdapter actionAdapter = new ActionAdapter();
        recyclerView.setAdapter(actionAdapter);
    }

    // Expected to be overridden where resending is supported.
    public void onDelete() {
        throw new NullPointerException();
    }

    // Expected to be overridden where resending is supported.
    public void onResend() {
        throw new NullPointerException();
    }

    /**
     * Fills itself with all three constants at construction, and nothing in this class adds or
     * removes rows later.
     */
    public class ActionAdapter extends SimpleListAdapter<ActionType> {
        public ActionAdapter() {
            setItems(Arrays.asList(ActionType.values()));
        }

        /**
         * Gives each action its own view type (0, 1, 2), so RecyclerView pools holders per action,
         * even though onCreateViewHolder inflates the same layout for every type.
         */
        @Override
        public final int getItemViewType(int position) {
            return getItem(position).ordinal();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The superclass bind runs first. The row is filled only when the holder is an
            // ActionViewHolder, which is the only kind onCreateViewHolder creates here.
            super.onBindViewHolder(holder, position);
            if(holder instanceof ActionViewHolder) {
                ActionType item = getItem(position);
                ActionViewHolder action = (ActionViewHolder)holder;
                action.titleView.setText(item.getDisplayName());
                action.titleView.setTextColor(item.getTextColor(action.titleView.getContext()));
                // The icon is loaded through Glide from the drawable resource id. The cache
                // signature is built from that same id as a string, so each action's icon is keyed
                // separately.
                RequestBuilder<Drawable> request = Glide.with(action.iconView.getContext())
                    .load(item.getDrawableRes());
                request.apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .signature(new ObjectKey(String.valueOf(item.getDrawableRes()))));
                request.into(action.iconView);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_icon_title_layout, parent, false));
        }

        public final class ActionViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView titleView;
            public ActionViewHolder(View view) {
                super(view);

                iconView = view.findViewById(R.id.more_function_icon_image_view);
                titleView = view.findViewById(R.id.more_function_title_text_view);

                // The listener is set once per holder and reads the adapter position at click
                // time, not at creation, to find which action was tapped.
                view.setOnClickListener(v -> {
                    ActionType type = getItem(getAbsoluteAdapterPosition());
                    switch (type) {
                        case TYPE_RESEND:
                            onResend();
                            break;
                        case TYPE_DELETE:
                            onDelete();
                            break;
                        case TYPE_CANCEL:
                            dismissDialog();
                            break;
                    }
                });
            }
        }
    }
}
