/*
 * Shows one user's profile page: the user's name, phone, info text, photo, wallpaper, favorite
 * state and last login result, with a list of the user's market orders below. onContentCreated
 * binds the views and starts two loads keyed by the id from the intent. One is fetchUser, whose
 * result goes to a UserSubscriber. The other is loadBarterListByUser, whose result reaches
 * showData. showUser stores the user that the click handlers, the share action, the favorite
 * listener and the market header all read, so those paths assume it has already run. Favorite
 * changes come back through ToggleManager, registered in onResume and removed in onDestroy.
 */
package com.pelnomex.QPP.design.contents.user;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ToggleManager;
import app.state.TradeInfoHolder;

import app.callbacks.BaseCallback;
import app.callback.SearchMarketView;

import com.raltarex.widget.DrawableButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleFavoriteUser;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.design.main.scan.ScanFragment;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.pelnomex.QPP.design.transaction.selector.products.TransferableProductSelectActivity;
import com.pelnomex.QPP.enums.UserKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.IntentHelper;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.SelfInformationView;
import com.pelnomex.QPP.widget.WallPaperView;

import java.text.MessageFormat;
import java.util.Objects;

import app.trade2.ProductPresenter;
import app.trade2.UserSubscriber;

import com.pelnomex.QPP.utils.AnalyticsHelper;
import android.view.LayoutInflater;

public class UserInfoActivity extends ConnectConsoleActivity<MemberPresenter> implements UserInfoView, BaseCallback, SearchMarketView {
    /**
     * Static entry that forwards a view click to the private onClick, so code holding only the
     * activity instance can route clicks through the same switch.
     */
    public static void handleClick(UserInfoActivity target, View view) {
        target.onClick(view);
    }


    /**
     * Opens the profile for a bare id with request code 10009 and adds FLAG_ACTIVITY_CLEAR_TASK to
     * the intent.
     */
    public static void startWithUserId(@NonNull Activity activity, long id) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extras_user_id", id);
        activity.startActivityForResult(intent, 10009);
    }

    /**
     * Only the id travels in the intent, so the page loads the user again instead of reusing this
     * object. Unlike startWithUserId, no task flag is added, and user must not be null.
     */
    public static void startWithUser(@NonNull Activity activity, User user) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("extras_user_id", user.getId());
        activity.startActivityForResult(intent, 10009);
    }

    /**
     * Returns without doing anything when the fragment has no activity. Otherwise AppExitHelper
     * starts the page with request code 10009 from the fragment.
     */
    public static void startFromScanner(@NonNull ScanFragment scanFragment, User user) {
        FragmentActivity activity = scanFragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extras_user_id", user.getId());
        AppExitHelper.startIntentForResult(scanFragment, intent, 10009);
    }

    /**
     * The view fields are assigned in onContentCreated and stay null before it.
     */
    public WallPaperView wallPaperView;
    public ImageView photoView;
    public View officialBadge;
    public TextView nameView, phoneView;
    public SelfInformationView infoView;
    public CardView selfInfoCard;
    public DrawableButton tradeButton, chatButton, favoriteButton;

    /**
     * Null until showUser runs. onClick, the share button and the market header button all
     * dereference it.
     */
    public User user;

    public LinearLayoutCompat loginResultLayout;
    public CardView loginResultCard;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_user_info_view;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.user_info);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(0);
        setPageIndex(R.drawable.user);

        loginResultLayout = findViewById(R.id.layoutLoginResult);
        wallPaperView = findViewById(R.id.wallPaper);
        photoView = findViewById(R.id.imageViewUserPhoto);
        nameView = findViewById(R.id.name);
        officialBadge = findViewById(R.id.imageViewOfficialSign);
        phoneView = findViewById(R.id.userPhone);
        infoView = findViewById(R.id.info);
        selfInfoCard = findViewById(R.id.card);
        tradeButton = findViewById(R.id.buttonSendMoney);
        chatButton = findViewById(R.id.buttonChat);
        favoriteButton = findViewById(R.id.buttonFavorite);
        loginResultCard = findViewById(R.id.loginResultLayoutCard);
        marketList = findViewById(R.id.list);
        // The info view gets the presenter before any info is set on it.
        infoView.setPresenter(presenter);
        // The adapter must be attached before showData runs, because showData casts getAdapter()
        // to MarketAdapter.
        marketList.setAdapter(new MarketAdapter());

        wallPaperView.setOnClickListener(this::onClick);
        photoView.setOnClickListener(this::onClick);
        tradeButton.setOnClickListener(this::onClick);
        chatButton.setOnClickListener(this::onClick);
        favoriteButton.setOnClickListener(this::onClick);
        // Lets the photo swallow touches while it is not clickable; see NotClickableTouchListener.
        photoView.setOnTouchListener(notClickableTouchListener);

        // A missing extra gives id 0, and that value is still passed to both loads.
        long id = getIntent().getLongExtra("extras_user_id", 0L);
        ProductPresenter repository = presenter.repository;
        // The loading state is shown before the fetch starts. The fetch runs on the io scheduler
        // and is observed on the main thread, so the subscriber can touch views.
        repository.showViewLoading();
        repository.fetchUser(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserSubscriber(repository, 0));
        // The user's orders on the market, as the user's market page loads them, come to showData.
        repository.loadBarterListByUser(id);

        // Hidden on every profile, whatever the user kind, and never made visible again on this
        // page.
        chatButton.setVisibility(View.GONE);
    }

    @Override
    public final void showUser(User user) {
        this.user = user;
        nameView.setText(user.getDisplayNameNew());
        phoneView.setText(user.getDisplayPhone());
        if (TextUtils.isEmpty(user.getInfo())) {
            infoView.setVisibility(View.GONE);
        } else {
            infoView.setInfo(user.getInfo());
        }

        PhotoLoader.loadPhoto(user.getPhoto(), photoView);
        PhotoLoader.loadWallPaper(user.getWallpaper(), wallPaperView);
        favoriteButton.setSelected(user.isFavorite());
        favoriteButton.setText(getString(user.isFavorite() ? R.string.remove_from_favorite : R.string.button_favorite));

        // A SYSTEM user gets fixed name and phone text, an info view with no line limit, hidden
        // self-info and login cards, and a badge count of 4.
        if (user.getUserKind() == UserKind.SYSTEM) { //管理员聊天
            nameView.setText("QPP");
            phoneView.setText("administrator");
            infoView.setVisibility(View.VISIBLE);
            infoView.setMaxLine(Integer.MAX_VALUE);
            infoView.setInfo(getString(R.string.admin_chat_content));
            selfInfoCard.setVisibility(View.GONE);
            setBadgeCount(4);
            loginResultCard.setVisibility(View.GONE);
        } else {
            // Any other user gets info capped at 10 lines. The login result card is hidden in both
            // branches, and only loginResultLayout can show the inner result row.
            infoView.setMaxLine(10);
            loginResultCard.setVisibility(View.GONE);
            if (user.isSelf()) {
                selfInfoCard.setVisibility(View.GONE);
                if (!infoView.isShown()) {
                    infoView.setVisibility(View.VISIBLE);
                    infoView.setInfo(getString(R.string.self_info_tip));
                }
            }

            // The official badge is set only in this branch, so for SYSTEM users it keeps whatever
            // state the layout gives it.
            officialBadge.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);

            loginResultLayout(user, loginResultLayout);
        }

        // Official users never get the trade button, whatever their kind.
        tradeButton.setVisibility(user.isOfficial() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the row only when the last login result exists and has a non-empty message. In that
     * case the result's color is applied to the text and tints the icon with SRC_IN. When there is
     * no message the row's visibility is left untouched.
     */
    private void loginResultLayout(final User user, final LinearLayoutCompat layout) {
        TextView textViewLoginResult = layout.findViewById(R.id.textViewLoginResult);
        ImageView imageViewLoginResult = layout.findViewById(R.id.imageViewLoginResult);

        LastLoginResult lastLoginResult = user.getLastLoginResult();

        if (lastLoginResult != null && !TextUtils.isEmpty(lastLoginResult.getMsg())) {
            //有登录结果
            layout.setVisibility(View.VISIBLE);
            textViewLoginResult.setText(lastLoginResult.getMsg());

            int color = lastLoginResult.getTextColor(this);
            textViewLoginResult.setTextColor(color);
            imageViewLoginResult.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View v) {
        // Every case reads user, so clicks rely on showUser having stored it.
        switch (v.getId()) {
            case R.id.wallPaper:
                PhotoBrowserActivity.open(v, user.getWallpaper());
                break;
            case R.id.imageViewUserPhoto:
                PhotoBrowserActivity.open(v, user.getPhoto());
                break;
            case R.id.buttonSendMoney: {
                // The TradeInfo for this user goes into the shared TradeInfoHolder singleton,
                // tagged with the same source string that getPageName returns. Phone, name and
                // official flag go into the intent extras, and the selector is opened with request
                // code 10020.
                TradeInfoHolder holder = TradeInfoHolder.getInstance();
                (holder.tradeInfo = TradeInfo.create(user)).setFromWhere("CreatorAccountPage");
                Intent intent = new Intent(this, TransferableProductSelectActivity.class);
                intent.putExtra("phone", user.getDisplayPhone());
                intent.putExtra("extras_user_name", user.getDisplayNameNew());
                intent.putExtra("extras_user_is_official", user.isOfficial());
                startActivityForResult(intent, 10020);
                break;
            }
            case R.id.buttonChat:
                ChatRoomActivity.openFromUser(this, user);
                break;
            case R.id.buttonFavorite:
                // The button is not updated here; its new state arrives through
                // favoriteToggleListener once the toggle is posted.
                presenter.toggleFavoriteUser(user);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ToggleManager.getInstance().unregister(favoriteToggleListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ToggleManager.getInstance().register(favoriteToggleListener, ToggleFavoriteUser.class);
    }

    /**
     * onTouch returns true, which consumes the event, while photoView is not clickable, so taps
     * never reach its click listener. When the photo is clickable it returns false and normal
     * click handling runs.
     */
    public final NotClickableTouchListener notClickableTouchListener = new NotClickableTouchListener();

    private class NotClickableTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            return !photoView.isClickable();
        }
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        finish();
    }

    @Override
    public void onTopRightButtonPressed(View view) {
        super.onTopRightButtonPressed(view);
        User user = UserInfoActivity.this.user;
        AnalyticsHelper.logFromSource("ShareAccountInfo", user.isSelf() ? "Self" : "Others");
        IntentHelper.shareText(this
                , StringResourcesKt.getLocalizedString(R.string.share)
                , String.format(StringResourcesKt.getLocalizedString(R.string.share_account_info_url_text), "\n" + user.getShareUrl())
        );
    }

    /**
     * Registered in onResume only for ToggleFavoriteUser, which is what lets onToggle cast the
     * toggle without checking.
     */
    public final FavoriteToggleListener favoriteToggleListener = new FavoriteToggleListener();

    private class FavoriteToggleListener implements ToggleManager.Listener {
        @Override
        public final void onToggle(Toggle toggle) {
            // Toggles for another user, or any toggle that arrives before showUser, are ignored by
            // the id comparison. The button and name are refreshed from the toggled user object,
            // while the stored user field is not replaced. The toast shows the added text for ADD
            // and the removed text for any other operation.
            ToggleFavoriteUser favoriteUser = (ToggleFavoriteUser) toggle;
            User user = favoriteUser.findFirst();
            User shown = UserInfoActivity.this.user;
            if (user == null || shown == null || !Objects.equals(user.getId(), shown.getId())) {
                return;
            }
            Toggle.Operation operation = favoriteUser.getOperation();

            favoriteButton.setSelected(user.isFavorite());
            favoriteButton.setText(getString(user.isFavorite() ? R.string.remove_from_favorite : R.string.button_favorite));
            Toast.makeText(UserInfoActivity.this, (operation == Toggle.Operation.ADD ? R.string.add_favorite_toaster : R.string.remove_favorite_toaster), Toast.LENGTH_SHORT).show();

            nameView.setText(user.getDisplayNameNew());
        }
    }

    @Override
    public final String getPageName() {
        return "CreatorAccountPage";
    }

    public RecyclerView marketList;

    /** The user's orders on the market fill the list under the page. */
    @Override
    public final void showData(SearchMarketCache cache) {
        ((MarketAdapter) marketList.getAdapter()).setItems(cache.getResult().getDataList());
    }

    /**
     * Search cache, errors, action state and the empty and ready states are ignored here; the
     * order list changes only through showData.
     */
    @Override
    public final void showSearchCache(SearchCache cache) {
    }

    @Override
    public final void showDataError(DexException e) {
    }

    @Override
    public final void setActionEnabled(boolean enable) {
    }

    @Override
    public final void showContentEmpty() {
    }

    @Override
    public final void showContentReady() {
    }

    /**
     * Position 0 is always the market header (type 0). With items, each BarterInfo gets its own
     * row (type 1) at index + 1. With no items, a single empty row (type 2) follows the header.
     */
    public class MarketAdapter extends SimpleListAdapter<BarterInfo> {
        @Override
        public final int getItemCount() {
            // Example: with 3 items the count is 4, and positions 1 to 3 show items 0 to 2. With
            // no items the count is 2, the header plus the empty row.
            return isEmpty() ? 2 : (itemCount() + 1);
        }

        @Override
        public final int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return isEmpty() ? 2 : 1;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The base binding runs first, then the binding specific to each holder type.
            super.onBindViewHolder(holder, position);

            if (holder instanceof BarterInfoHolder) {
                ((BarterInfoHolder) holder).bind(position - 1);
            }
            if (holder instanceof MarketInfoHolder) {
                ((MarketInfoHolder) holder).bind();
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than 0 or 1 gets the empty placeholder.
            switch (viewType) {
                case 0:
                    return new MarketInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_market_info_layout, parent, false));
                case 1:
                    return new BarterInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.barter_info_item_layout, parent, false));
                default:
                    return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_recycler_item_layout, parent, false));
            }
        }

        /**
         * The whole row is clickable. bind stores the barter as the row's tag, so a click reads
         * the item most recently bound to this reused row.
         */
        public final class BarterInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ShapeableImageView image;
            public final TextView nameView, idView, amountView;

            public BarterInfoHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                nameView = itemView.findViewById(R.id.textViewBarterName);
                idView = itemView.findViewById(R.id.id);
                amountView = itemView.findViewById(R.id.amount);
                itemView.setOnClickListener(this);
            }

            void bind(int position) {
                BarterInfo barter = items.get(position);
                itemView.setTag(barter);

                ProductUtils.loadBarterPhoto(barter, image);
                nameView.setText(barter.getDisplayName());
                // Formats the row as the localized amount label, a colon, and the barter's display
                // amount.
                amountView.setText(MessageFormat.format("{0}: {1}", StringResourcesKt.getLocalizedString(R.string.amount), barter.getDisplayAmount()));
                // NFT ids get a "Token ID:" prefix while other ids show bare. The icon goes on the
                // left, and 0 leaves the other sides without a drawable.
                idView.setText(barter.isNft() ? ("Token ID:" + barter.getDisplayID()) : String.valueOf(barter.getDisplayID()));
                idView.setCompoundDrawablesWithIntrinsicBounds(barter.getDisplayIconResource(), 0, 0, 0);
            }

            public static final int VIEW_TYPE_ITEM = 0;
            @Override
            public void onClick(View v) {
                BarterInfo barter = (BarterInfo) v.getTag();
                ExchangeMarketCommodityActivity.startWithInfo(UserInfoActivity.this, barter);
            }
        }

        /**
         * The header row whose button opens the user's market page. The button is enabled only
         * while the list has items, and clicking it reads the stored user.
         */
        public final class MarketInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final TextView button;

            public MarketInfoHolder(@NonNull View itemView) {
                super(itemView);
                button = itemView.findViewById(R.id.button_view_market);
                button.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                UserMarketInfoActivity.launch(UserInfoActivity.this, user.getId());
            }

            void bind() {
                final boolean isEnable = !isEmpty();
                button.setEnabled(isEnable);
            }
        }

        /**
         * A placeholder row shown under the header when the list is empty; it needs no binding.
         */
        public final class EmptyHolder extends RecyclerView.ViewHolder {
            public EmptyHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
