/*
 * Shows the messages from one chat room that match a search query, using the room id, query and
 * display name that ChatListSearchAdapter puts into the launching Intent. onContentCreated sets up
 * the list first, then starts the load. It wraps a ChatRoomOption in a Flowable, maps it through
 * ChatRoomMessagesMapper on the io scheduler, and delivers it to a ResponseSubscriber on the main
 * thread. showData casts whatever result arrives to a message list for the nested adapter. The
 * adapter reads the activity's chatQuery on every bind to highlight matches, and tapping a row
 * opens that message's room and closes this screen.
 */
package com.pelnomex.QPP.design.chat.search;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.TopSpaceItemDecoration;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.PhotoLoader;


import java.util.List;

import app.callback.DataView;
import app.trade2.ProductPresenter;
import app.trade.ChatRoomMessagesMapper;
import app.trade.ResponseSubscriber;
import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import android.view.LayoutInflater;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;

/**
 * 与此人相关的群聊记录
 */
public class AboutChatRoomMsgListActivity extends ConnectConsoleActivity<MemberPresenter> implements DataView {

    private final static int DEFAULT_INDEX = 0;

    public AboutChatRoomMagListAdapter adapter;
    public RecyclerView messageList;

    /**
     * Holds the query from the "chatroom_query" extra, and the adapter reads it on every bind. The
     * "" start value is replaced in onContentCreated, and getStringExtra yields null when the
     * extra is absent.
     */
    public String chatQuery = "";

    @Override
    public final int getContentLayoutId() {
        return R.layout.ac_about_chat_room_message_list;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        // ChatListSearchAdapter fills this extra with the target's display name; a missing extra
        // falls back to "" so the @NonNull contract still holds.
        String title = getIntent().getStringExtra("chat_buddy_name");
        return title != null ? title : "";
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        chatQuery = getIntent().getStringExtra("chatroom_query");
        // title here holds the room id from the "chat_room_id" extra, which is passed with
        // chatQuery to ChatRoomOption.create.
        String title = getIntent().getStringExtra("chat_room_id");
        setTabIndex(DEFAULT_INDEX);
        this.messageList = findViewById(R.id.message_list);
        // The adapter is assigned before the request starts, because showData writes into this
        // field.
        this.messageList.setAdapter(this.adapter = new AboutChatRoomMagListAdapter());
        this.messageList.addItemDecoration(new TopSpaceItemDecoration(R.dimen.list_margin));
        //发送事件，获取数据
        MemberPresenter memberPresenter = this.presenter;
        ChatRoomOption option = ChatRoomOption.create(title, chatQuery);
        ProductPresenter productPresenter = memberPresenter.repository;
        productPresenter.showViewLoading();
        Flowable source = Flowable.just(option);
        ChatRoomMessagesMapper mapper = new ChatRoomMessagesMapper();
        // The single option is mapped on an io thread, and observeOn moves delivery to the main
        // thread so the subscriber may touch views.
        new FlowableMap<>(source, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber(productPresenter, 0));
    }

    @Override
    public void onTopLeftButtonPressed(View target) {
        super.onTopLeftButtonPressed(target);
        // finish runs after the base handling, so the top-left button closes this screen.
        finish();
    }

    @Override
    public final void showData(Object result) {
        // The cast is unchecked: a non-List result fails here with ClassCastException, while
        // element types are only checked when the adapter reads a Message.
        adapter.setItems((List<Message>) result);
    }

    @Override
    public final void showDataError(DexException dxException) {

    }

    /**
     * Plain list of Message rows without a placeholder type; every row is inflated from
     * list_item_message.
     */
    public class AboutChatRoomMagListAdapter extends SimpleListAdapter<Message> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof MessageViewHolder) {
                MessageViewHolder viewHolder = (MessageViewHolder) holder;
                Message message = getItem(position);
                // The tag lets the holder's click handler find the bound message without tracking
                // positions.
                viewHolder.itemView.setTag(message);

                // getSender must not return null, since its photo, badge and name are read
                // directly.
                User target = message.getSender();
                PhotoLoader.loadPhoto(target.getPhoto(), viewHolder.avatarView);
                // INVISIBLE rather than GONE keeps the badge's space, so rows stay aligned.
                viewHolder.officialBadge.setVisibility(target.isOfficial() ? View.VISIBLE : View.INVISIBLE);
                viewHolder.nameText.setText(target.getDisplayNameNew());

                // Matches of the activity's chatQuery in the message tips are coloured with the
                // theme's colorAccent.
                viewHolder.lastMessageText.setText(MiscUtils.highlightText(ColorUtils.getAttrColor(viewHolder.itemView.getContext(), R.attr.colorAccent), message.getDisplayLastMessageTips(), getActivity().chatQuery));
                viewHolder.timeText.setText(message.getDisplayMsgTimeForList());
            }
        }

        private AboutChatRoomMsgListActivity getActivity() {
            return AboutChatRoomMsgListActivity.this;
        }

        public final class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ShapeableImageView avatarView;
            public final View officialBadge;
            public final TextView nameText;
            public final TextView timeText;
            public final TextView lastMessageText;

            public MessageViewHolder(@NonNull View itemView) {
                super(itemView);
                this.avatarView = itemView.findViewById(R.id.avatar_view);
                this.officialBadge = itemView.findViewById(R.id.av_official);
                this.nameText = itemView.findViewById(R.id.name_text);
                this.timeText = itemView.findViewById(R.id.time_text);
                this.lastMessageText = itemView.findViewById(R.id.last_message_text);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The activity is taken from the clicked view's context. The instanceof check
                // skips a row whose tag is not a Message.
                Activity activity = ScreenUtils.findActivity(v.getContext());
                Object object = v.getTag();
                if (object instanceof Message) {
                    ChatRoomActivity.openFromMessage(activity, (Message) object);
                    // This screen is finished after the room opens, so going back from the room
                    // skips this list.
                    activity.finish();
                }
            }
        }
    }
}
