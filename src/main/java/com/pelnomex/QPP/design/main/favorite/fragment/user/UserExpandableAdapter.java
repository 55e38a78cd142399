/*
 * Drives an expandable list that mixes group rows (UserList) and user rows (User) in one item
 * list, and shows a single placeholder row when there is nothing to show. getItemViewType sorts
 * each position into a group (0), user (1) or placeholder (2) row, and createItemBinder returns
 * the binder for that type. Each user row keeps its User in the row view's tag, so the click
 * handler reads back what bindData stored and hands it, with the shared presenter, to the dialog
 * or screen it opens. findGroup, indexOfUser and removeUser scan the same items list to look
 * things up and to remove rows with change notifications.
 */
package com.pelnomex.QPP.design.main.favorite.fragment.user;

import binders.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.user.UserIdPredicate;

import binders.AdapterAwareBinder;
import binders.ItemDataBinder;

import com.raltarex.widget.EmptyView;
import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ProductUserDialog;
import com.pelnomex.QPP.design.alert.dialog.EditContactNameDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.enums.UserGroupType;
import com.pelnomex.QPP.enums.VerificationKind;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.List;

public class UserExpandableAdapter extends AbstractExpandableAdapter {

    /**
     * Copied into the edit or favorite dialog when a row's button is clicked, so the owner must
     * assign it before then.
     */
    public MemberPresenter presenter;

    public UserExpandableAdapter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Reports at least one row so an empty list still shows the placeholder; a position with
        // no item gets view type 2, which createItemBinder turns into the empty binder.
        int count = super.getItemCount();
        return count == 0 ? 1 : count;
    }

    @Override
    public final int getItemViewType(int position) {
        // These codes must match the switch in createItemBinder: 0 is a group, 1 a user, 2 the
        // placeholder. Any non-null item that is not a UserList is treated as a user row.
        Object item = getItem(position);
        if (item == null) return 2;
        return item instanceof UserList ? 0 : 1;
    }

    @NonNull
    @Override
    public final BaseViewHolder createItemBinder(int viewType) {
        // Any unknown type, including 2, falls through to the empty binder.
        switch (viewType) {
            case 0:
                return new GroupBinder();
            case 1:
                return new UserBinder();
            default:
                return new EmptyBinder();
        }
    }

    /**
     * Binds a group header row. The arrow's selected state mirrors whether the group is expanded,
     * and tapping anywhere on the row calls toggleExpanded.
     */
    public final class GroupBinder extends AdapterAwareBinder {

        public TextView groupNameView;
        public ImageView arrowView;

        @Override
        public final int getLayoutId() {
            return R.layout.cell_user_expandable_group;
        }

        @Override
        public final void onCreateView(View parent) {
            groupNameView = parent.findViewById(R.id.group_name_view);
            arrowView = parent.findViewById(R.id.group_arrow_view);
            parent.setOnClickListener(this::onClick);
        }

        @Override
        public final void bindData(Object data, View parent, int position) {
            final UserList group = (UserList) data;

            // Records the bound position and group because views are recycled, so these fields
            // must follow whichever group the row currently shows.
            this.position = position;
            item = group;

            setExpandState(group.isExpanded());
            groupNameView.setText(group.getGroupName());
        }

        @Override
        public final void setExpandState(boolean expanded) {
            arrowView.setSelected(expanded);
        }

        private void onClick(View v) {
            toggleExpanded();
        }
    }


    /**
     * Binds a user row, and handles taps on the row, its edit button and its favorite button in
     * one listener that tells them apart by view id.
     */
    public final class UserBinder extends ItemDataBinder implements View.OnClickListener {

        public View rootView;
        public ImageView avatarView, verifiedView, editButton,favoriteButton;
        public TextView nameView, phoneView;

        @Override
        public final int getLayoutId() {
            return R.layout.cell_user;
        }

        @Override
        public final void onCreateView(View parent) {
            rootView = parent;
            avatarView = parent.findViewById(R.id.avatar_view);
            nameView = parent.findViewById(R.id.name_view);
            verifiedView = parent.findViewById(R.id.verified_view);
            phoneView = parent.findViewById(R.id.phone_view);
            editButton = parent.findViewById(R.id.cell_user_edit_button);
            favoriteButton = parent.findViewById(R.id.cell_user_favorite_button);

            parent.setOnClickListener(this);
            editButton.setOnClickListener(this);
            favoriteButton.setOnClickListener(this);
        }

        @Override
        public final void bindData(Object data, View parent, int position) {
            final User model = (User) data;
            // The tag is the only link from the view back to its User. onClick reads it, so it
            // must be set on every bind, before any click.
            rootView.setTag(model);

            UserGroupType type = model.getUserGroupType();

            phoneView.setText(model.getDisplayPhone());
            // Only OFFICIAL verification shows the badge. GONE also removes the badge's space from
            // the layout.
            verifiedView.setVisibility(model.getVerifyKind() == VerificationKind.OFFICIAL ? View.VISIBLE : View.GONE);
            PhotoLoader.loadPhoto(model.getPhoto(), avatarView);
            // The selected state is set for every row, even when the switch below hides the
            // button.
            favoriteButton.setSelected(model.isFavorite());
            // OFFICIAL rows always show favorite and hide edit. USERS rows show both buttons only
            // for a favorite; a favorite is named with getDisplayNameNew, and any other user with
            // getContactName.
            switch (type) {
                case OFFICIAL:
                    favoriteButton.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.GONE);
                    nameView.setText(model.getName());
                    break;
                case USERS:
                    boolean isRedShow = model.isFavorite();
                    favoriteButton.setVisibility(isRedShow ?View.VISIBLE:View.GONE);
                    editButton.setVisibility(isRedShow?View.VISIBLE:View.GONE);
                    String name = isRedShow? model.getDisplayNameNew():model.getContactName();
                    nameView.setText(name);
            }
        }

        @Override
        public void onClick(View v) {
            // The model comes from the tag set in bindData, so the edit and favorite buttons act
            // on the same user as the row they sit in.
            final User model = (User) rootView.getTag();
            // The cast requires the row's context to be an AppCompatActivity, which is needed for
            // its support fragment manager and for starting UserInfoActivity.
            final AppCompatActivity activity =(AppCompatActivity) v.getContext();
            int vid = v.getId();
           if (vid == R.id.cell_user_edit_button) {
               // The dialog gets the shared presenter and the tapped user, and is shown under a
               // fixed tag through the activity's support fragment manager.
               DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
               EditContactNameDialog dialog = new EditContactNameDialog();
               dialog.presenter = presenter;
               dialog.user = model;
               request.adapter = dialog;
               request.show("EditNameDialogAdapter");
           } else if (vid == R.id.cell_user_favorite_button) {
               DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
               ProductUserDialog dialog = new ProductUserDialog(presenter);
               dialog.user = model;
               request.adapter = dialog;
               request.show("RemoveFavorDialogAdapter");
           } else {
               UserInfoActivity.startWithUser(activity, model);
           }
        }
    }

    /**
     * Placeholder row for an empty list. Its image and text are set once at creation because it
     * never binds data.
     */
    public final class EmptyBinder extends BaseViewHolder {

        public EmptyView emptyView;

        @Override public final int getLayoutId() {
            return R.layout.cell_user_expandable_empty;
        }

        @Override public final void onCreateView(View parent) {
            emptyView = parent.findViewById(R.id.empty_view);
            emptyView.setImageDrawable(R.drawable.bg_empty_group);
            emptyView.setText(StringResourcesKt.getLocalizedString(R.string.empty_group_text));
        }

        public final void onDetach() {

        }
    }

    /**
     * Linear scan that returns the first group row whose type matches. It returns null when items
     * is null or no group has that type.
     */
    public final UserList findGroup(UserGroupType type) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                final Object obj = items.get(i);
                if (obj instanceof UserList) {
                    final UserList group = (UserList) obj;
                    if (group.getGroupType() == type) {
                        return group;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Matches by id rather than by reference, so a different User object with the same id is
     * found. It returns -1 when items is null or no user matches.
     */
    public final int indexOfUser(User user) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                final Object obj = items.get(i);
                if ((obj instanceof User) && (((User) obj).getId() == user.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Removes the user from its group's children. If the group is expanded, it also removes the
     * user's row from targetItems, and a group left with no children loses its header row too. The
     * user must belong to some group in items.
     */
    public final void removeUser(User user, ArrayList<Object> targetItems) {
        // remove the user model from its group
        UserList group = null;
        if (items != null) {
            // The labeled break leaves both loops at the first group whose data list holds a user
            // with the same id.
            search:
            for (int i = 0; i < items.size(); i++) {
                final Object obj = items.get(i);
                if (obj instanceof UserList) {
                    final UserList candidate = (UserList) obj;
                    for (User child : candidate.getDataList()) {
                        if (child.getId() == user.getId()) {
                            group = candidate;
                            break search;
                        }
                    }
                }
            }
        }

        List<User> childItems = group.getChildItemList();
        // Taken before any row is removed, so it still points at the group row when an emptied
        // group is dropped below.
        int groupIndex = targetItems.indexOf(group);
        // Removes every child with the user's id from the group's own list. The size of this list
        // then decides whether the group row is removed.
        Iterables.removeIf(childItems, new UserIdPredicate(user));
        // remove the user for list items
        int userIndex = -1;
        if (group.isExpanded()) {
            User firstUser = null;
            if (items != null) {
                for (Object obj : items) {
                    if (obj instanceof User && ((User) obj).getId() == user.getId()) {
                        firstUser = (User) obj;
                        break;
                    }
                }
            }
            // The row is found in items but removed from targetItems by its index there, and that
            // same index goes to notifyItemRemoved.
            if (firstUser != null) {
                userIndex = targetItems.indexOf(firstUser);
                targetItems.remove(firstUser);
                notifyItemRemoved(userIndex);
            }
        }

        // An emptied group loses its header row, and the refresh below then starts from the
        // group's old index. Example: a group at 3 whose only user was at 4 loses row 4, then row
        // 3, and positions 3 onward are rebound.
        if (childItems.size() == 0) {
            targetItems.remove(groupIndex);
            notifyItemRemoved(groupIndex);
            userIndex = groupIndex;
        }

        // Rebinds every row from the first removed index to the end, so binders that store their
        // position see the shifted values. userIndex stays -1 when no row was removed.
        if (userIndex >= 0) {
            notifyItemRangeChanged(userIndex, getItemCount() - userIndex);
        }
    }
}
