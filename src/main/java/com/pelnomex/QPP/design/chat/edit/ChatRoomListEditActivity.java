/*
 * Screen that lists chat rooms for editing, filtered by a search box, with pin and action controls
 * on each row. onContentCreated wires the views and creates the adapter before it asks the
 * repository for rooms and starts a sync. Results come back through onChatRoomResult, which copies
 * the current search text into the adapter, swaps the list and refreshes the empty state. Each
 * text change issues a new query. onChatRoomChanged applies deletions and pin changes to the list
 * in place and marks the result OK when a pin changes.
 */
package com.pelnomex.QPP.design.chat.edit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ChatRoomResultView;
import app.callbacks.DataChangeListener;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.chat.ChatRoomChangedResult;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.ChatQueryType;

public class ChatRoomListEditActivity extends ConnectConsoleActivity<MemberPresenter> implements ChatRoomResultView, DataChangeListener {

    public static final int INITIAL_POSITION = 0;
    public final FocusChangeListener searchFocusListener = new FocusChangeListener();
    public final SearchQueryListener queryListener = new SearchQueryListener();
    public SearchView searchView;
    public ImageView clearButton;
    public FrameLayout searchContainer;
    public RecyclerView recyclerView;
    public ChatEditListAdapter adapter;
    public EmptyView emptyView;
    public TextView emptyHint;

    @Override
    public final int getContentLayoutId() {
        return R.layout.history;
    }

    @Override
    public final void onChatRoomChanged(ChatRoomChangedResult changedResult) {
        final ChatRoom room = changedResult.getChatRoom();
        switch (changedResult.getType()) {
            case DELETE_ROOM:
                Toast.makeText(this, getString(R.string.hint_deleted), Toast.LENGTH_SHORT).show();
                adapter.removeItem(room);
                updateEmptyState();
                break;
            case PIN_TO_TOP: {
                // The stored room is replaced so that later binds use its new setting; the lookup
                // is by id, so the incoming instance need not be the one in the list.
                final int position = adapter.indexOfItem(room);
                if (position >= 0) {
                    adapter.items.set(position, room);
                }
                final RecyclerView.ViewHolder holder = adapter.recyclerView.findViewHolderForAdapterPosition(position);
                // A row that is on screen only has its pin view updated, which avoids a full
                // rebind; a row without a bound holder is marked changed so it is rebound when
                // shown.
                if (holder instanceof ChatEditListAdapter.ChatEditViewHolder) {
                    ((ChatEditListAdapter.ChatEditViewHolder) holder).pinView.setSelected(room.getSetting().isPinToTop());
                } else {
                    adapter.notifyItemChanged(position);
                }
                // Tells the caller that a pin changed; the delete branch sets no result.
                setResult(Activity.RESULT_OK);
                break;
            }
        }
    }

    /**
     * With no items, an empty query shows the empty layout and a non-empty query shows the
     * no-match hint instead; e.g. no rooms with the query "ab" leaves only the hint visible. Any
     * item hides both.
     */
    public final void updateEmptyState() {
        if (adapter.items.isEmpty()) {
            emptyView.setVisibility(getQueryText().isEmpty() ? View.VISIBLE : View.GONE);
            emptyHint.setVisibility(getQueryText().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            emptyHint.setVisibility(View.GONE);
        }
    }

    public final String getQueryText() {
        return searchView.getQuery().toString();
    }

    @Override
    public final void onChatRoomResult(ChatRoomResult result) {
        // The query is read when results arrive and before setItems, so rows bound from these
        // items highlight the current text.
        adapter.query = getQueryText();
        adapter.setItems(result.getChatRooms());
        updateEmptyState();
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.action_chat);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(INITIAL_POSITION);
        searchView = findViewById(R.id.history_search_view);
        clearButton = findViewById(R.id.history_search_clear_button);
        searchContainer = findViewById(R.id.history_search_text_container);
        recyclerView = findViewById(R.id.history_list_view);
        emptyView = findViewById(R.id.history_empty_layout);
        emptyHint = findViewById(R.id.history_query_empty_hint);

        adapter = new ChatEditListAdapter(presenter);
        recyclerView.setAdapter(adapter);
        searchView.setOnQueryTextFocusChangeListener(searchFocusListener);
        searchView.setOnQueryTextListener(queryListener);
        // Expanding shows the search field at once, and clearing focus afterwards keeps the screen
        // from opening with the field focused.
        searchView.onActionViewExpanded();
        searchView.clearFocus();
        // Setting an empty query without submitting still fires onQueryTextChange, which
        // re-queries with empty text.
        clearButton.setOnClickListener(v -> searchView.setQuery("", false));

        // The initial list uses the same empty name query as a cleared search box.
        presenter.repository.queryChatRoom("", ChatQueryType.CHAT_ROOM_NAME);
        presenter.repository.syncChatRooms(); // the server's rooms (201_3)
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        finish();
    }

    private final class FocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            searchContainer.setSelected(hasFocus);
            // The clear button stays visible while the field is focused or still holds text, so it
            // hides only when the field is both unfocused and empty.
            clearButton.setVisibility(hasFocus || !TextUtils.isEmpty(searchView.getQuery())
                    ? View.VISIBLE : View.GONE);
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public final boolean onQueryTextChange(String newText) {
            // Every keystroke issues a repository query; the list changes only when
            // onChatRoomResult is called.
            presenter.repository.queryChatRoom(newText, ChatQueryType.CHAT_ROOM_NAME);
            return false;
        }

        @Override
        public final boolean onQueryTextSubmit(String query) {
            // Submitting only drops focus, which also hides the clear button if the text is empty.
            searchView.clearFocus();
            return false;
        }
    }
}
