/*
 * Shows a user search history as a flat list of User rows, or a single placeholder row with an
 * image and a message when the list is empty. getItemCount and getItemViewType both branch on
 * isEmpty, and onCreateViewHolder builds either the placeholder or a history row to match. Each
 * bound row keeps its User in the item view's tag. The row's click handler reads that tag and
 * passes the user to the presenter, either to delete the entry or to open the user's details.
 */
package com.pelnomex.QPP.design.main.favorite.fragment.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import uiutils.ActivityUtils;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.enums.VerificationKind;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.List;

public class UserHistoryAdapter extends SimpleListAdapter<User> {

    /**
     * Must be assigned before any row is tapped, because both the delete path and the open path
     * call it.
     */
    public MemberPresenter presenter;

    /**
     * Matches by id, not by reference. It returns -1 when items is null or no user has that id.
     */
    public final int indexOfUser(User user) {
        final List<User> users = items;
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getId() == user.getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override public final int getItemCount() {
        // An empty list still reports one row so the placeholder can show.
        if (isEmpty()) return 1;
        return super.getItemCount();
    }

    @Override public final int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position: 0 is the
        // placeholder and 1 a history row, matching onCreateViewHolder.
        if(isEmpty()) return 0;
        return 1;
    }

    @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);
        // Placeholder holders get nothing beyond the base binding.
        if (holder instanceof HistoryViewHolder)
        {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            final User user = getItem(position);
            historyViewHolder.nameView.setText(user.getDisplayName());
            historyViewHolder.phoneView.setText(user.getDisplayPhone());
            historyViewHolder.verifiedView.setVisibility(user.getVerifyKind() == VerificationKind.OFFICIAL ? View.VISIBLE : View.GONE);
            PhotoLoader.loadPhoto(user.getPhoto(), historyViewHolder.avatarView);
            // The tag carries the User to onClick, so it must be refreshed on every bind of a
            // recycled holder.
            historyViewHolder.itemView.setTag(user);
        }
    }

    @NonNull @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0)
        {
            // The placeholder's image and localized text are set once here, because
            // onBindViewHolder never touches placeholder holders.
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_history_view_layout, parent, false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(mView);
            EmptyView emptyView = mView.findViewById(R.id.empty_view);
            emptyView.setImageDrawable(R.drawable.bg_empty_history);
            emptyView.setText(StringResourcesKt.getLocalizedString(R.string.empty_history_text));
            return emptyViewHolder;
        }
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_user_history, parent, false));
    }


    public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView avatarView,
                verifiedView;

        public final TextView nameView, // 姓名
                phoneView; // 手机号码

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_view);
            nameView = itemView.findViewById(R.id.name_view);
            verifiedView = itemView.findViewById(R.id.verified_view);
            phoneView = itemView.findViewById(R.id.phone_view);
            ImageView delView = itemView.findViewById(R.id.delete_button);
            delView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            final User model = (User) itemView.getTag();
            int vid = v.getId();
            // The delete button and the row share this listener. Both pass the user to
            // writeUserSearchHistory, with false for delete and true for opening.
            if (vid == R.id.delete_button)
            {
                presenter.writeUserSearchHistory(model,false);
            } else
            {
                final AppCompatActivity activity = (AppCompatActivity)v.getContext();
                presenter.writeUserSearchHistory(model,true);
                // The detail screen starts only when findActivity yields an activity; the history
                // call above runs either way.
                if (ActivityUtils.findActivity(activity) != null)
                    UserInfoActivity.startWithUser(activity, model);
            }
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
