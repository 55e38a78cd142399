/*
 * Binds chat-room search results into a RecyclerView and shows one placeholder row when a search
 * returns nothing. getItemCount separates "no results yet" (null items, zero rows) from "empty
 * results" (one row). getItemViewType and onCreateViewHolder then choose between the chat-room row
 * and the empty-result layout. The owning activity sets keyword before setItems so that rooms
 * matched by name get the query highlighted. A click opens AboutChatRoomMsgListActivity when the
 * room has more than one matching message, and otherwise opens ChatRoomActivity at the room's last
 * message.
 */
package com.pelnomex.QPP.design.chat.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.enums.ChatQueryType;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.PhotoLoader;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import android.view.LayoutInflater;

/**
 * 搜索结果的适配器
 */
public class ChatListSearchAdapter extends SimpleListAdapter<ChatRoom> {

    /**
     * Query used only to highlight rows whose query type is CHAT_ROOM_NAME; ChatRoomSearchActivity
     * copies the search text here before each setItems.
     */
    public String keyword = "";

    @Override
    public int getItemCount() {
        // null items give 0 rows, so nothing appears before a search. An empty list gives 1 row,
        // the placeholder. Three rooms give whatever the base count reports.
        if (this.items == null)
            return 0;
        if (this.itemCount() == 0)
            return 1;
        return super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position becomes type 1 (the empty-result placeholder) whenever isEmpty reports
        // true; otherwise it is type 0.
        return this.isEmpty() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates a chat-room row; any other type inflates view_list_empty_result.
        return viewType == 0 ? new ChatRoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_room, parent, false)) : new PlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_empty_result, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The placeholder holder fails this check, so it gets no data bound.
        if (holder instanceof ChatRoomViewHolder) {
            ChatRoomViewHolder viewHolder = (ChatRoomViewHolder) holder;
            ChatRoom chatRoom = getItem(position);
            viewHolder.itemView.setTag(chatRoom);
            // Only rooms matched by name are highlighted; rooms found through message content show
            // their plain name.
            if (chatRoom.getQueryType() == ChatQueryType.CHAT_ROOM_NAME) {
                viewHolder.nameText.setText(MiscUtils.highlightText(ColorUtils.getAttrColor(viewHolder.itemView.getContext(), R.attr.colorAccent), chatRoom.getName(), keyword));
            } else {
                viewHolder.nameText.setText(chatRoom.getName());
            }
            PhotoLoader.loadPhoto(chatRoom.getPhoto(), viewHolder.avatarView);
            viewHolder.lastMessageText.setText(chatRoom.getDisplayLastMessageText());
            viewHolder.timeText.setText(chatRoom.getDisplayLastMessageDate());
            // getTarget and getSetting below must not return null, because they are dereferenced
            // without checks.
            viewHolder.officialBadge.setVisibility(chatRoom.getTarget().isOfficial() ? View.VISIBLE : View.INVISIBLE);
            MaterialButton unreadButton = viewHolder.unreadButton;
            View sendFailIcon = viewHolder.sendFailIcon;
            RoomSetting setting = chatRoom.getSetting();
            viewHolder.pinIcon.setVisibility(setting.isPinToTop() ? View.VISIBLE : View.INVISIBLE);
            // A room with notifications off gets the alarm-off icon at the end of its name;
            // allowing them clears all four compound drawables.
            if (setting.isAllowNotify()) {
                viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_off_grey, 0);
            }
            // Both indicators are reset first because holders are recycled, and a previous room's
            // fail icon or unread count would otherwise stay visible.
            sendFailIcon.setVisibility(View.INVISIBLE);
            unreadButton.setVisibility(View.INVISIBLE);
            if (chatRoom.getLastMessage() != null) {
                MsgState state = chatRoom.getLastMessage().getMsgState();
                // Only UN_SEND shows the send-failure icon; every other state leaves it hidden.
                switch (state) {
                    case UN_SEND:
                        sendFailIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
            // A failed send takes priority over the unread badge. For example, 3 unread with an
            // UN_SEND last message shows only the fail icon, and 3 unread otherwise shows "3".
            if (chatRoom.getUnReadSize() > 0 && sendFailIcon.getVisibility() != View.VISIBLE) {
                unreadButton.setVisibility(View.VISIBLE);
                unreadButton.setText(String.valueOf(chatRoom.getUnReadSize()));
            }
        }
    }

    public final class ChatRoomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ShapeableImageView avatarView;
        public final View pinIcon;
        public final View officialBadge;
        public final TextView nameText;
        public final TextView timeText;
        public final TextView lastMessageText;
        public final MaterialButton unreadButton;
        public final View sendFailIcon;

        public ChatRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.avatar_view);
            this.pinIcon = itemView.findViewById(R.id.pin_icon);
            this.officialBadge = itemView.findViewById(R.id.av_official);
            this.nameText = itemView.findViewById(R.id.name_text);
            this.timeText = itemView.findViewById(R.id.time_text);
            this.lastMessageText = itemView.findViewById(R.id.last_message_text);
            this.unreadButton = itemView.findViewById(R.id.unread_button);
            this.sendFailIcon = itemView.findViewById(R.id.send_fail_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Activity activity = ScreenUtils.findActivity(v.getContext());
            // The cast relies on onBindViewHolder having tagged every chat-room row with its
            // ChatRoom.
            ChatRoom chatRoom = (ChatRoom) v.getTag();
            // 消息大于 1 条时进入相关记录列表
            if (chatRoom.getMessageSize() > 1) {
                // These three extras are the keys AboutChatRoomMsgListActivity reads for its
                // title, room id and highlight query.
                Intent intent = new Intent(activity, AboutChatRoomMsgListActivity.class);
                intent.putExtra("chat_buddy_name", chatRoom.getTarget().getDisplayNameNew());
                intent.putExtra("chat_room_id", chatRoom.getId());
                intent.putExtra("chatroom_query", chatRoom.getQuery());
                activity.startActivity(intent);

            } else {
                // A single match opens the room directly at that message, and this search screen
                // stays open underneath.
                ChatRoomActivity.openFromMessage(activity, chatRoom.getLastMessage());
            }
        }
    }

    /**
     * Carries only the inflated empty-result layout; nothing is bound into it.
     */
    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
