/*
 * Lists users found by a search, or a single empty-result row when there are none. Each row can
 * open the user's details or toggle the user as a favorite through the presenter given at
 * construction. Each bind converts the item with ensureUserIsNew and stores the result in the
 * row's tag, so the click handler acts on the same object the row displays. Opening a user first
 * records it through writeUserSearchHistory and then starts the detail screen.
 */
package com.pelnomex.QPP.design.main.favorite.fragment.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.enums.VerificationKind;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductRules;

import java.util.List;

    public class UserSearchResultAdapter extends SimpleListAdapter<User> {
        /**
         * Set once at construction and used by every row click, both for history and for favorite
         * changes.
         */
        public final MemberPresenter presenter;

        public UserSearchResultAdapter(Lifecycle lifecycle, MemberPresenter presenter) {
            super(lifecycle);
            this.presenter = presenter;
        }

        /**
         * Compares ids, so any User object with a matching id counts. It returns -1 when items is
         * null or nothing matches.
         */
        public final int indexOfUser(User user) {
            final List<User> users = this.items;
            if (users != null) {
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).getId() == user.getId()) {
                        return i;
                    }
                }
            }
            return -1;
        }

        @Override
        public final int getItemCount() {
            // Reports at least one row so the empty-result row appears when itemCount() is 0.
            if (itemCount() == 0) return 1;
            return itemCount();
        }

        @Override
        public final int getItemViewType(int position) {
            // Type 2 marks the empty-result row and type 1 a result row. onCreateViewHolder builds
            // a result holder only for type 1.
            if(super.getItemCount() == 0) return 2;
            return 1;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if(holder instanceof ResultViewHolder)
            {
                final ResultViewHolder resultViewHolder = (ResultViewHolder)holder;
                final User user = getItem(position);
                // Rows display and act on the user returned by ensureUserIsNew, not on the stored
                // item.
                final User model = user !=null?user.ensureUserIsNew():null;
                final ImageView favorButton = resultViewHolder.favoriteButton;

                resultViewHolder.itemView.setTag(model);
                resultViewHolder.nameView.setText(model.getDisplayName());
                resultViewHolder.phoneView.setText(model.getDisplayPhone());
                resultViewHolder.verifiedView.setVisibility(model.getVerifyKind() == VerificationKind.OFFICIAL ? View.VISIBLE : View.GONE);
                PhotoLoader.loadPhoto(model.getPhoto(), resultViewHolder.avatarView);
                // The user's own entry hides the favorite button with INVISIBLE, which keeps the
                // button's space so the row layout does not shift. The selected state still
                // follows isFavorite.
                favorButton.setVisibility(ProductRules.isOwnUser(model.getId()) ? View.INVISIBLE:View.VISIBLE);
                favorButton.setSelected(model.isFavorite());
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if(viewType == 1)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_search_result_layout, parent, false);
                return new ResultViewHolder(view);
            }
            else
            {
                // Any view type other than 1 gets the empty-result layout, which needs no binding.
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_user_search_empty, parent, false));
            }
        }


        public  final class EmptyViewHolder extends RecyclerView.ViewHolder{

            public EmptyViewHolder(View view) {
                super(view);
            }
        }


        public final class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView avatarView, verifiedView,
                    favoriteButton;

            public final TextView nameView, // 姓名
                    phoneView; // 手机号码

            public ResultViewHolder(@NonNull View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.avatar_view);
                nameView = itemView.findViewById(R.id.name_view);
                verifiedView = itemView.findViewById(R.id.verified_view);
                phoneView = itemView.findViewById(R.id.phone_view);
                favoriteButton = itemView.findViewById(R.id.cell_user_favorite_button);
                itemView.setOnClickListener(this);
                favoriteButton.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Reads the converted user that onBindViewHolder stored in the tag.
                final User model = (User) itemView.getTag();
                // Any tap other than one on the favorite button, which here means the row itself,
                // records the user in search history and opens the user's details. The cast
                // requires the context to be an AppCompatActivity.
                if (v.getId() != R.id.cell_user_favorite_button) {
                    presenter.writeUserSearchHistory(model,true);
                    UserInfoActivity.startWithUser((AppCompatActivity) v.getContext(), model);
                    return;
                }
                // The button's selected state is not changed here; it is set from isFavorite when
                // the row is bound.
                presenter.toggleFavoriteUser(model);
            }
        }

    }
