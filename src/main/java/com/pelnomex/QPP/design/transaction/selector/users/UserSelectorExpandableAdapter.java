/*
 * Lists UserList group headers and User rows together in one two-level expandable list, and keeps
 * at most one user picked. Group rows have view type 0 and every other item type 1, each with its
 * own binder. The pick lives both in each User's checked flag and in selectedUser; a row tap moves
 * the flag and tells the subclass through onUserSelected. Expanded flags are remembered per
 * UserGroupType, so a reload through setItems keeps groups open or closed as they were.
 */
package com.pelnomex.QPP.design.transaction.selector.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import binders.AdapterAwareBinder;
import binders.ItemDataBinder;

import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserGroupType;
import com.pelnomex.QPP.enums.VerificationKind;
import com.pelnomex.QPP.utils.PhotoLoader;

import binders.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 用户选择器适配器，具有两级列表：用户组，用户。
 */
public abstract class UserSelectorExpandableAdapter extends AbstractExpandableAdapter {

    /**
     * The one user whose checked flag this adapter has set, or null when none is picked.
     */
    public User selectedUser;
    /**
     * Written whenever a group header binds or changes state, and read back in setItems.
     */
    public LinkedHashMap<UserGroupType, Boolean> expandedStates = new LinkedHashMap<>();

    public UserSelectorExpandableAdapter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public final int getItemViewType(int position) {
        // Any item that is not a UserList is treated as a user row.
        return !(getItem(position) instanceof UserList) ? 1 : 0;
    }

    @NonNull
    @Override
    public final BaseViewHolder createItemBinder(int viewType) {
        // Type 0 maps back to the group binder; any other type gets the user binder.
        return viewType != 0 ? new UserViewHolder() : new GroupViewHolder();
    }

    @Override
    public final void setItems(List items) {
        // The new items may not contain the old pick. The checked flag of the old pick is reset
        // here.
        if (selectedUser != null) {
            selectedUser.setChecked(false);
        }
        selectedUser = null; // 清除已选择用户
        LinkedHashMap<UserGroupType, Boolean> gs = this.expandedStates;
        // Each group whose type was seen before takes its stored flag; if USERS was collapsed
        // earlier, a new USERS list arrives collapsed, while new types keep their own flag.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (!(item instanceof UserList)) continue;
            UserList userList = (UserList) item;
            UserGroupType groupType = userList.getGroupType();
            if (gs.containsKey(groupType)) {
                userList.setExpanded(gs.get(groupType));
            }
        }
        super.setItems(items);
    }

    /**
     * Matches by id rather than by object, and returns the first matching position in items, or -1
     * when items is null or holds no such user.
     */
    public final int indexOfUser(User user) {
        ArrayList items = this.items;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof User && ((User) item).getId() == user.getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public abstract void onUserSelected(User user);

    public final class GroupViewHolder extends AdapterAwareBinder {
    public static void handleClick(GroupViewHolder target, View view) {
        target.onClick(view);
    }


        public TextView titleView;
        public ImageView arrowView;

        @Override
        public final int getLayoutId() {
            return R.layout.item_user_group_view;
        }

        @Override
        public final void onCreateView(View root) {
            titleView = root.findViewById(R.id.activity_friend_text_title);
            arrowView = root.findViewById(R.id.arrow_view);
            root.setOnClickListener(this::onClick);
        }

        @Override
        public final void bindData(Object data, View root, int position) {
            UserList userList = (UserList) data;
            // position and item are kept so setExpandState can reach the group this row is bound
            // to.
            this.position = position;
            this.item = userList;
            setExpandState(userList.isExpanded());
            titleView.setText(userList.getGroupName());
        }

        private void onClick(View view) {
            toggleExpanded();
        }

        @Override
        public final void setExpandState(boolean expanded) {
            UserList userList = (UserList) this.item;
            arrowView.setSelected(expanded);
            // Recording every change lets setItems restore it after a reload.
            UserSelectorExpandableAdapter.this.expandedStates.put(userList.getGroupType(), expanded);
        }
    }

    public final class UserViewHolder extends ItemDataBinder implements View.OnClickListener {

        public ImageView avatarView;
        public TextView nameView;
        public TextView phoneView;
        public View verifiedIcon;
        public View checkedIcon;
        public View itemView;

        @Override
        public final int getLayoutId() {
            return R.layout.item_contacts_user_view;
        }

        @Override
        public final void onCreateView(View root) {
            itemView = root;
            avatarView = root.findViewById(R.id.item_user_contacts_img_header);
            nameView = root.findViewById(R.id.item_user_contacts_contacts_txt);
            verifiedIcon = root.findViewById(R.id.item_user_contacts_recommend);
            phoneView = root.findViewById(R.id.item_user_contacts_nike_name);
            checkedIcon = root.findViewById(R.id.btn_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void bindData(Object data, View root, int position) {
            User user = (User) data;
            // The tag holds the user currently bound to this recycled row, which onClick reads
            // back.
            itemView.setTag(user);
            // OFFICIAL rows show the plain name; USERS rows show the display name for favorites
            // and the contact name otherwise; other types leave the text untouched here.
            switch (user.getUserGroupType()) {
                case OFFICIAL:
                    nameView.setText(user.getName());
                    break;
                case USERS:
                    nameView.setText(user.isFavorite() ? user.getDisplayNameNew() : user.getContactName());
                    break;
            }
            phoneView.setText(user.getDisplayPhone());
            verifiedIcon.setVisibility(user.getVerifyKind() == VerificationKind.OFFICIAL ? View.VISIBLE : View.GONE);
            PhotoLoader.loadPhoto(user.getPhoto(), avatarView);
            // The check mark follows the model flag, so a recycled row shows its own user's state.
            checkedIcon.setSelected(user.isChecked());
        }

        @Override
        public void onClick(View v) {
            User user = (User) itemView.getTag();
            // 当前用户未选中时进入。
            if (!user.isChecked()) {
                // 选中当前用户。
                user.setChecked(true);
                checkedIcon.setSelected(true);
                // 上一个已选用户存在时
                if (selectedUser != null) {
                    // 取消已选用户之前的勾选状态。
                    selectedUser.setChecked(false);
                    // 查询上一个用户当前位置。
                    int pollItemIndex = indexOfUser(selectedUser);
                    // If the previous row is on screen its icon is cleared directly; otherwise it
                    // is rebound from its flag through notifyItemChanged.
                    UserViewHolder polledViewHolder = null;
                    // 列表中存在时
                    if (pollItemIndex >= 0) {
                        // 从 RecyclerView 上查询上一个项的 ViewHolder。
                        RecyclerView recyclerView = UserSelectorExpandableAdapter.this.recyclerView;
                        RecyclerView.ViewHolder viewHolder;
                        BaseViewHolder binder;
                        if (recyclerView != null
                                && (viewHolder = recyclerView.findViewHolderForAdapterPosition(pollItemIndex)) instanceof AbstractExpandableAdapter.BinderViewHolder) {
                            binder = ((AbstractExpandableAdapter.BinderViewHolder) viewHolder).binder;
                        } else {
                            binder = null;
                        }
                        if (binder instanceof UserViewHolder) {
                            polledViewHolder = (UserViewHolder) binder;
                        }
                    }
                    if (polledViewHolder != null) {
                        // 取消上一个用户条目的勾选图标。
                        polledViewHolder.checkedIcon.setSelected(false);
                    } else {
                        // 通知上一个用户更新。
                        int index = indexOfUser(selectedUser);
                        // The lookup is repeated and the notify skipped when the previous user is
                        // no longer in the list.
                        if (index >= 0) {
                            notifyItemChanged(index);
                        }
                    }
                }
                // 设置当前用户为已选用户。
                selectedUser = user;
                // 设置当前用户为被选择的用户。
                UserSelectorExpandableAdapter.this.onUserSelected(user);
            }
        }
    }
}
