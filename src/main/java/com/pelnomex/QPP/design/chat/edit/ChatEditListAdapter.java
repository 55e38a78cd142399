/*
 * Binds chat rooms into editable RecyclerView rows and turns taps on a row's pin area or action
 * area into a presenter call or an action dialog. onBindViewHolder fills each ChatEditViewHolder
 * and stores the bound ChatRoom as the item view's tag. The holder's click handler reads that tag
 * back, so a click acts on the room last bound to that row. The query field is read while binding
 * to highlight name text, so it has to be set before the items are replaced for the highlight to
 * match the list.
 */
package com.pelnomex.QPP.design.chat.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import com.pelnomex.QPP.design.alert.dialog.ChatRoomActionDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.PhotoLoader;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;

public class ChatEditListAdapter extends SimpleListAdapter<ChatRoom> {

    public final MemberPresenter presenter;
    /**
     * Search text that is highlighted in room names at bind time; only rows bound after it changes
     * show a new value.
     */
    public String query = "";

    public ChatEditListAdapter(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int indexOfItem(ChatRoom room) {
        // Matches by room id rather than by object identity, so a fresh ChatRoom instance from a
        // change event still finds its row; e.g. items with ids [a, b, c] and a room with id b
        // give 1, and an id not in the list gives -1.
        for (int pos = 0; pos < items.size(); ++pos) {
            if (items.get(pos).getId().equals(room.getId()))
                return pos;
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ChatEditViewHolder) {
            ChatEditViewHolder viewHolder = (ChatEditViewHolder) holder;
            ChatRoom value = getItem(position);
            // The tag is rewritten on every bind because rows are recycled; the click handler
            // relies on it to know which room the row shows.
            viewHolder.itemView.setTag(value);
            final int queryColor = ColorUtils.getThemeColor(viewHolder.itemView.getContext(), R.attr.colorOnBackground);
            final CharSequence builder = MiscUtils.highlightText(queryColor, value.getName(), query);
            viewHolder.nameText.setText(builder);
            PhotoLoader.loadPhoto(value.getPhoto(), viewHolder.avatar);
            viewHolder.lastMessageText.setText(value.getDisplayLastMessageText());
            // INVISIBLE rather than GONE keeps the badge's space in the layout when the room isn't
            // official.
            viewHolder.officialBadge.setVisibility(value.getTarget().isOfficial() ? View.VISIBLE : View.INVISIBLE);

            final RoomSetting setting = value.getSetting();
            // The selected state mirrors the pin setting, and a click on the pin area sends its
            // negation.
            viewHolder.pinView.setSelected(setting.isPinToTop());
            // Both branches set the drawables because a recycled row may still carry the deny icon
            // from a room it showed before.
            if (setting.isAllowNotify())
                viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            else
                viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_deny_24px, 0);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.chatroom_list_edit_item, parent, false);
        return new ChatEditViewHolder(view);
    }

    public final class ChatEditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ShapeableImageView avatar;
        public final View officialBadge;
        public final TextView nameText;
        public final TextView lastMessageText;
        public final View pinView;

        public ChatEditViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.chatroom_avatar);
            officialBadge = itemView.findViewById(R.id.chatroom_name_badge);
            nameText = itemView.findViewById(R.id.chatroom_name_text);
            lastMessageText = itemView.findViewById(R.id.chatroom_last_message_text);
            pinView = itemView.findViewById(R.id.chatroom_pin_container);

            // The holder listens to both areas, and onClick tells them apart by view id.
            pinView.setOnClickListener(this);
            itemView.findViewById(R.id.chatroom_action_container).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final ChatRoom room = (ChatRoom) itemView.getTag();
            final int id = v.getId();
            if (id == R.id.chatroom_pin_container) {
                // Sends the opposite of the pin state currently shown; the view isn't toggled
                // here, and the screen's PIN_TO_TOP handling sets it from the room's setting once
                // the change comes back.
                presenter.updateRoomSetting(room, !pinView.isSelected());
            } else if (id == R.id.chatroom_action_container) {
                // The dialog is shown through the hosting activity found from the clicked view's
                // context, which must be an AppCompatActivity for the cast to hold.
                final ChatRoomActionDialog adapter = new ChatRoomActionDialog(presenter, room, true);
                final DialogShowRequest request =
                        DialogManager.forActivity((AppCompatActivity) ScreenUtils.findActivity(v.getContext()));
                request.adapter = adapter;
                request.show("ChatDeleteDialogAdapter");
            }
        }
    }
}
