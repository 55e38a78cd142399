/*
 * Lists chat rooms in a RecyclerView whose adapter reuses the search adapter's rows. Setup wires
 * the adapter and buttons, then queries the repository and starts a sync. Results come back
 * through onChatRoomResult, which replaces the adapter's items, and onChatRoomChanged, which
 * repeats the first query. The adapter is created before those calls, since each result goes
 * straight to it.
 */
package com.pelnomex.QPP.design.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ChatRoomResultView;
import app.callbacks.DataChangeListener;
import app.listeners.NavigationClickListener;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.chat.ChatRoomChangedResult;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.chat.edit.ChatRoomListEditActivity;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.design.chat.search.ChatListSearchAdapter;
import com.pelnomex.QPP.enums.ChatQueryType;

/**
 * The chat rooms, newest first, opened by the market tab's chat button. A row opens its room; the
 * title bar's search opens the search of rooms and messages, and Edit the list that pins and
 * deletes rooms. Any room change reloads the list.
 */
public class ChatListActivity extends ConnectConsoleActivity<MemberPresenter> implements ChatRoomResultView, DataChangeListener {

    public RecyclerView recyclerView;
    public RoomListAdapter adapter;

    @Override
    public final int getContentLayoutId() {
        return R.layout.chat_list_activity;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.action_chat);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        showTopLeftButton();
        recyclerView = findViewById(R.id.chat_list_view);
        adapter = new RoomListAdapter();
        recyclerView.setAdapter(adapter);
        setTopRightIcon(android.R.drawable.ic_menu_search);
        topRightButton.setOnClickListener(new NavigationClickListener(this, 7));
        findViewById(R.id.chat_list_edit_button).setOnClickListener(
                v -> startActivity(new Intent(this, ChatRoomListEditActivity.class)));

        // onChatRoomChanged repeats this empty-name query, so the list after a change is built the
        // same way as the first.
        presenter.repository.queryChatRoom("", ChatQueryType.CHAT_ROOM_NAME);
        presenter.repository.syncChatRooms(); // the server's rooms (201_3)
    }

    @Override
    public final void onChatRoomResult(ChatRoomResult result) {
        // Each result replaces the whole list rather than merging into it.
        adapter.setItems(result.getChatRooms());
    }

    @Override
    public final void onChatRoomChanged(ChatRoomChangedResult changedResult) {
        presenter.repository.queryChatRoom("", ChatQueryType.CHAT_ROOM_NAME);
    }

    /** The search's room rows, without its no-match row; a row opens its room. */
    public final class RoomListAdapter extends ChatListSearchAdapter {

        @Override
        public final int getItemCount() {
            return itemCount();
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            // The listener is set once per holder and reads the view's tag at click time, so a
            // recycled holder opens whichever room it shows then. A tag that is not a ChatRoom
            // throws ClassCastException.
            holder.itemView.setOnClickListener(v ->
                    ChatRoomActivity.openFromUser(ChatListActivity.this, ((ChatRoom) v.getTag()).getTarget()));
            return holder;
        }
    }
}
