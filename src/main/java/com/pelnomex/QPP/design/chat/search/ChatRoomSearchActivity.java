/*
 * Search screen for chat rooms, with a SearchView, a history area (suggestion list plus clean-all
 * control) and a result list backed by ChatListSearchAdapter. Submitting a query asks the
 * presenter's repository to match both room names and message contents. Results come back through
 * onChatRoomResult, which copies the current query into the adapter's keyword, loads the rooms and
 * switches to the result list. setResultVisible switches between modes: true shows history and
 * false shows results. The focus and text listeners switch back to history whenever the query is
 * empty, and the clear and clean-all buttons share one private click handler.
 */
package com.pelnomex.QPP.design.chat.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.TopSpaceItemDecoration;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.design.alert.dialog.CleanAllRecordDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.ChatQueryType;

import java.util.List;

import app.callback.ChatRoomResultView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import android.view.LayoutInflater;

/**
 * 搜索聊天室
 */
public class ChatRoomSearchActivity extends ConnectConsoleActivity<MemberPresenter> implements ChatRoomResultView {
    /**
     * Static entry that forwards a click to the private onClick on the given activity.
     */
    public static void dispatchClick(ChatRoomSearchActivity target, View view) {
        target.onClick(view);
    }


    private final static int DEFAULT_INDEX = 0;

    public SearchView searchView;
    public ImageView clearButton;
    public FrameLayout searchContainer;
    public RecyclerView suggestionList;
    public RecyclerView resultList;
    public LinearLayout historyLayout;
    public LinearLayout emptyLayout;
    public TextView cleanAllButton;

    /**
     * Whether this adapter is empty decides, in setResultVisible, if the clean-all container is
     * shown.
     */
    public ChatSuggestionListAdapter suggestionAdapter;
    public ChatListSearchAdapter resultAdapter;

    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public final boolean onQueryTextSubmit(String query) {
            // Submitting searches both room names and message contents. clearFocus makes
            // searchFocusListener run with hasFocus false. Returning false keeps the SearchView's
            // default submit handling.
            presenter.repository.queryChatRoom(query, ChatQueryType.CHAT_ROOM_NAME, ChatQueryType.MESSAGE_CONTENT);
            searchView.clearFocus();
            return false;
        }

        @Override
        public final boolean onQueryTextChange(String newText) {
            // Clearing the text returns to history unless it is already shown; typing non-empty
            // text starts no search, since searching happens only on submit.
            if (TextUtils.isEmpty(newText)) {
                if (historyLayout.getVisibility() != View.VISIBLE) {
                    setResultVisible(true);
                }
            }
            return false;
        }
    };
    public final View.OnFocusChangeListener searchFocusListener = new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            // The clear button hides only when the field is both unfocused and empty. The
            // container's selected state follows focus.
            clearButton.setVisibility(hasFocus || !TextUtils.isEmpty(searchView.getQuery()) ? View.VISIBLE : View.GONE);
            searchContainer.setSelected(hasFocus);
            // Focusing an empty field switches from results back to history.
            if (hasFocus && TextUtils.isEmpty(getQueryText())) {
                setResultVisible(true);
            }
        }
    };

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_clear_button) {
            // Passing false clears the text without submitting a new search. clearFocus then runs
            // searchFocusListener with hasFocus false, and the explicit GONE hides the button
            // either way.
            searchView.setQuery("", false);
            searchView.clearFocus();
            clearButton.setVisibility(View.GONE);
        } else if (id == R.id.clean_all) {
            // The dialog is built with the presenter and the CHAT_ROOM record type and shown under
            // the tag "CleanAllRecordDialogAdapter".
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            CleanAllRecordDialogAdapter adapter = new CleanAllRecordDialogAdapter(presenter, CleanAllRecordDialogAdapter.CleanRecordType.CHAT_ROOM);
            request.adapter = adapter;
            request.show("CleanAllRecordDialogAdapter");
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.ac_full_test_list_2;
    }

    public final String getQueryText() {
        // getQuery returns a CharSequence, which is converted here so callers can use it as a
        // String.
        return searchView.getQuery().toString();
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.search);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(DEFAULT_INDEX);
        this.searchContainer = findViewById(R.id.search_container);
        this.searchView = findViewById(R.id.search_view);
        this.clearButton = findViewById(R.id.ic_clear_button);
        this.historyLayout = findViewById(R.id.history_container);
        this.emptyLayout = findViewById(R.id.clean_all_container);
        this.cleanAllButton = findViewById(R.id.clean_all);
        this.suggestionList = findViewById(R.id.suggestion_list);
        this.resultList = findViewById(R.id.result_list);
        this.suggestionAdapter = new ChatSuggestionListAdapter();
        this.suggestionList.setAdapter(this.suggestionAdapter);
        this.resultAdapter = new ChatListSearchAdapter();
        this.resultList.setAdapter(this.resultAdapter);
        this.resultList.addItemDecoration(new TopSpaceItemDecoration(R.dimen.list_item_space_ver));
        // Listeners are attached before onActionViewExpanded, so the focus that expansion requests
        // already reaches searchFocusListener and shows history.
        searchView.setOnQueryTextFocusChangeListener(searchFocusListener);
        searchView.setOnQueryTextListener(queryListener);
        searchView.onActionViewExpanded();
        // Both buttons go to the same method, which branches on the view id.
        clearButton.setOnClickListener(this::onClick);
        cleanAllButton.setOnClickListener(this::onClick);
    }

    @Override
    public void onTopLeftButtonPressed(View target) {
        super.onTopLeftButtonPressed(target);
        finish();
    }

    @Override
    public final void onChatRoomResult(ChatRoomResult result) {
        // The keyword is read when results arrive, so if the text was edited after submitting, the
        // highlight uses the edited text.
        resultAdapter.keyword = searchView.getQuery().toString();
        resultAdapter.setItems(result.getChatRooms());
        setResultVisible(false);
    }

    /**
     * true hides the results and shows history, with the clean-all container shown only when there
     * are suggestions; false shows only the result list.
     */
    public final void setResultVisible(boolean isVisible) {
        if (isVisible) {
            resultList.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(suggestionAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            resultList.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the raw SimpleListAdapter type, so items are treated as ChatRoom only where they are
     * cast, as in indexOfItem.
     */
    public class ChatSuggestionListAdapter extends SimpleListAdapter {

        @Override
        public final int getItemCount() {
            // With zero items one row is reported, and getItemViewType gives it type 1, so the row
            // layout from list_item_chat_room_contacter_row fills the list.
            if (itemCount() == 0)
                return 1;
            return super.getItemCount();
        }

        @Override
        public final int getItemViewType(int position) {
            return this.isEmpty() ? 1 : 0;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 inflates a contact-style suggestion; any other type inflates the row layout.
            return viewType == 0 ? new SuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_room_contacter, parent, false)) : new SuggestionRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_room_contacter_row, parent, false));
        }

        @Override
        public final int indexOfItem(Object comparableTarget) {
            // Finds the first item whose id equals the target's id, or -1 when none does. For ids
            // [a, b, c] and a target with id b, the result is 1. Every listed item needs a
            // non-null id, since equals is called on it.
            ChatRoom target = (ChatRoom) comparableTarget;
            List<ChatRoom> list = this.items;
            int position = -1;
            int j = 0;
            while (j < list.size()) {
                if (list.get(j).getId().equals(target.getId())) {
                    position = j;
                    break;
                }
                j++;
            }
            return position;
        }

        public final class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final ShapeableImageView avatarView;
            private final View officialBadge;
            private final TextView nameText;
            private final ImageView vendorIcon;

            public SuggestionViewHolder(View itemView) {
                super(itemView);
                this.avatarView = itemView.findViewById(R.id.avatar_view);
                this.officialBadge = itemView.findViewById(R.id.av_official);
                this.nameText = itemView.findViewById(R.id.name_text);
                this.vendorIcon = itemView.findViewById(R.id.vendor_icon);
                itemView.setOnClickListener(this);
                // The whole row and the vendor icon both deliver their clicks to this holder's
                // onClick.
                this.vendorIcon.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                v.getId();
            }
        }

        public final class SuggestionRowViewHolder extends RecyclerView.ViewHolder {

            public SuggestionRowViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
