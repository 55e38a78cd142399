/*
 * Lists traders the user can follow and lets each one be followed or unfollowed in place.
 * onContentCreated shows the loading view and reads the market track list from the local database
 * through subscribeInBackground, handing it to a MarketTrackListSubscriber built on the
 * presenter's repository. showMarketTracks puts a list into the adapter. Each row stores its User
 * as the view tag, and the click handler reads it back from there. Follow changes arrive through a
 * ToggleManager listener, registered in onResume and removed in onDestroy, which patches the
 * matching row and shows a toast.
 */
package com.pelnomex.QPP.design.market.track;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.account.MarketTrackListSubscriber;
import app.state.ToggleManager;

import com.raltarex.others.TopSpaceItemDecoration;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleMarketTracker;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.pelnomex.QPP.utils.PhotoLoader;

import java.util.List;

public class MarketTrackListActivity extends ConnectConsoleActivity<MemberPresenter>
        implements MarketTrackView {

    /*** -------------------------------------- 页面标识 --------------------------------------- ***/

    public static final int DEFAULT_POSITION = 0; // 默认Tab页面

    /*** -------------------------------------- 内容展示 --------------------------------------- ***/

    public RecyclerView recyclerView;
    /**
     * Set in onContentCreated. The toggle listener also uses it to find and patch rows.
     */
    public MarketTrackListAdapter adapter;

    @Override
    public final int getContentLayoutId() {
        return R.layout.common_recycler_view;
    }

    @Override @NonNull
    public final String getTitleText() {
        return getString(R.string.choice_traders_to_trade_follow);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(DEFAULT_POSITION);

        // 市场追踪列表
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter = new MarketTrackListAdapter());
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(R.dimen.listview_top_space));

        // The loading view goes up before the database read starts, so the list area is not blank
        // while it runs.
        presenter.repository.showViewLoading();

        // The emitter pushes the whole list as a single item and then completes, so the subscriber
        // gets exactly one list per screen creation.
        app.trade.BasePresenter2.subscribeInBackground(emitter -> {
            emitter.onNext(com.pelnomex.QPP.database.DataBase.edit().getMarketTrackList());
            emitter.onComplete();
        }, new MarketTrackListSubscriber(presenter.repository));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ToggleManager.getInstance().unregister(toggleListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listens only for ToggleMarketTracker events. Registration happens on every resume, while
        // removal happens once in onDestroy.
        ToggleManager.getInstance().register(toggleListener, ToggleMarketTracker.class);
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        finish();
    }

    /*** -------------------------------------- 更新接口 --------------------------------------- ***/

    @Override
    public final void showMarketTracks(List<User> list) {
        // Setting items moves the adapter out of its first-load state (no rows) into either the
        // user rows or the single placeholder row.
        adapter.setItems(list);
    }

    /*** -------------------------------------- ListView --------------------------------------- ***/

    public class MarketTrackListAdapter extends SimpleListAdapter<User> {

        /**
         * View type 0 inflates the empty placeholder and any other type inflates a trader row; the
         * types come from getItemViewType.
         */
        @Override @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 空数据占位图
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_view_empty_item, parent, false);
                return new EmptyViewHolder(view);
            }
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_trader_list_item, parent, false);
            return new UserViewHolder(view);
        }

        @Override
        public final int getItemViewType(int position) {
            // While the list is empty the only row is the placeholder supplied by getItemCount, so
            // every position maps to type 0.
            return isEmpty() ? 0 : 1;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            if (holder instanceof UserViewHolder) {
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                User user = getItem(position);
                Context context = MarketTrackListActivity.this;

                // The tag is how UserViewHolder.onClick and the toggle listener recover which User
                // a row shows.
                userViewHolder.itemView.setTag(user);

                // 显示交易员头像
                PhotoLoader.setUserPhoto(user, userViewHolder.avatarImage);

                // 官方交易员标识
                userViewHolder.officialBadge.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);
                // 交易员昵称
                userViewHolder.nameText.setText(user.getDisplayNameNew());
                // 交易员ID
                String idText = context.getString(R.string.text_id) + " " + user.getDisplayPublicID();
                userViewHolder.idText.setText(idText);
                // 追踪按钮
                MaterialButton trackButton = userViewHolder.trackButton;
                // A tracked user shows the cancel text. An untracked user gets the follow text
                // prefixed with "+ ". The selected state mirrors the same flag.
                trackButton.setText(user.isTracked() ? context.getString(R.string.cancel_follow) : "+ " + context.getString(R.string.follow));
                trackButton.setSelected(user.isTracked());
            }
        }

        @Override
        public final int getItemCount() {
            // For example, null items give 0 rows, an empty list gives 1 placeholder row, and
            // three users fall through to the base count.
            if (items == null) { // 第一次加载
                return 0;
            } else if (itemCount() == 0) { // 没有数据
                return 1;
            }
            return super.getItemCount();
        }

        /**
         * Linear scan comparing ids. It returns the first matching position, or -1 when the list
         * is null or nothing matches.
         */
        public final int indexOfUser(User user) {
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId() == user.getId()) {
                        return i;
                    }
                }
            }
            return -1;
        }

        /**
         * Swaps the stored User without notifying the adapter; the toggle listener refreshes the
         * row itself afterwards.
         */
        private void replaceUser(int index, User user) {
            items.set(index, user);
        }

    }

    /*** ------------------------------------ EmptyViewHolder ---------------------------------- ***/

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

    }

    /*** ------------------------------------ UserViewHolder ----------------------------------- ***/

    public final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ShapeableImageView avatarImage;

        public final ImageView officialBadge;
        public final TextView nameText;
        public final TextView idText;
        public final MaterialButton trackButton;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.avatar_image);

            officialBadge = itemView.findViewById(R.id.official_account_icon);
            nameText = itemView.findViewById(R.id.dname_text);
            idText = itemView.findViewById(R.id.id_text);
            trackButton = itemView.findViewById(R.id.trackButton);

            // Both the whole row and its button route to onClick, which tells them apart by view
            // id.
            itemView.setOnClickListener(this);
            trackButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the User set as tag during binding or by the toggle listener, so it reflects
            // the latest replacement.
            User user = (User) itemView.getTag();
            if (v.getId() == R.id.trackButton) {
                // The button asks the presenter to flip tracking. The visible result arrives later
                // through the toggle listener, not here.
                presenter.toggleTrackUser(user);
            } else {
                UserMarketInfoActivity.launch(MarketTrackListActivity.this, user.getId());
            }
        }

    }

    /*** -------------------------------------- 事件处理 --------------------------------------- ***/

    public final ToggleManager.ToggleListener toggleListener = toggle -> {
        // The cast relies on the registration in onResume, which limits events to
        // ToggleMarketTracker.
        ToggleMarketTracker marketTrackerToggle = (ToggleMarketTracker) toggle;
        User user = marketTrackerToggle.findFirst();

        // 更新交易员追踪状态
        if (adapter.isEmpty()) return; // 目前为空

        // Once the list is non-empty, positions equal item indexes, because every row then holds a
        // real user.
        int index = adapter.indexOfUser(user);
        if (index >= 0) adapter.replaceUser(index, user);
        // A row that has a view holder gets only its tag and button patched directly. Otherwise
        // the position is marked changed so it rebinds from the replaced item.
        UserViewHolder holder = (UserViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            Context context = MarketTrackListActivity.this;

            holder.itemView.setTag(user);
            MaterialButton trackButton = holder.trackButton;
            trackButton.setText(user.isTracked() ? context.getString(R.string.cancel_follow) : "+ " + context.getString(R.string.follow));
            trackButton.setSelected(user.isTracked());
        } else {
            adapter.notifyItemChanged(index);

        }

        // 触发结果
        String message = getString(marketTrackerToggle.getOperation() == Toggle.Operation.ADD ?
                R.string.followed_trader_successfully : R.string.canceled_followed_trader_successfully);
        // The toast text follows the toggle's operation: ADD gives the followed message, any other
        // operation gives the canceled one.
        Toast.makeText(MarketTrackListActivity.this, message, Toast.LENGTH_SHORT).show();
    };

}
