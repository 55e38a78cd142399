/*
 * Shows one user's market profile (wallpaper, avatar, name, public id, official badge, track and
 * chat actions, last-login status) above a list of that user's barter listings. The user id
 * arrives as the "extras_user_id" intent extra, set by launch; startup, pull-to-refresh and
 * onOwnerLoaded all pass it to presenter.refreshUser. The presenter calls back into showUser to
 * render the header and into showData (replacing the list) or showSearchCache (appending a page).
 * Both store the cache in searchCache, which the load-more listener passes back for the next page.
 * A toggle listener, registered in onResume and unregistered in onDestroy, updates the track
 * button when the shown user is tracked or untracked.
 */
package com.pelnomex.QPP.design.market.info;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.SearchMarketView;

import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.DexSwipeRefreshLayout;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import app.trade.MarketLoadMoreSubscriber;
import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.beans.qrcode.QrcodeGraphic;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleMarketTracker;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.design.contents.user.UserInfoView;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.IntentHelper;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.WallPaperView;

import java.text.MessageFormat;
import java.util.ArrayList;

import app.state.ToggleManager;
import android.view.LayoutInflater;

public class UserMarketInfoActivity extends ConnectConsoleActivity<MemberPresenter>
        implements UserInfoView,
        SearchMarketView {
    /**
     * Static forwarder to the private click handler for the profile header.
     */
    public static void onViewClick(UserMarketInfoActivity target, View view) {
        target.onClick(view);
    }

    /**
     * Fallback user id used whenever "extras_user_id" is missing from the intent.
     */
    public static final int DEFAULT_ID = 0;

    public final View.OnTouchListener touchBlocker = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so the avatar's click listener fires only while
            // the avatar is clickable.
            return !avatarImage.isClickable();
        }
    };
    public final ToggleManager.ToggleListener trackerListener = new ToggleManager.ToggleListener() {
        @Override
        public void onToggle(Toggle toggle) {
            ToggleMarketTracker tracker = (ToggleMarketTracker) toggle;
            User user = tracker.findFirst();
            User shown = UserMarketInfoActivity.this.user;
            // Toggles are ignored until a user is shown, and when they concern a different user
            // id.
            if (shown == null || shown.getId() != user.getId())
                return;
            // Untracked users get a "+ " prefix on the track label, matching the text that
            // showUser sets.
            trackButton.setText(user.isTracked() ? getString(R.string.string_button_tracked) : "+ " + getString(R.string.string_button_track));
            trackButton.setSelected(user.isTracked());

            @StringRes int message;
            // The toast string depends on the operation: ADD picks one message, and any other
            // operation picks the cancel message.
            if (tracker.getOperation() == Toggle.Operation.ADD)
                message = R.string.ERROR_ADD_TRACK;
            else
                message = R.string.ERROR_CANCEL_TRACK;

            Toast.makeText(UserMarketInfoActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    public View backView;
    public View selfLabel;
    public View qrView;
    public WallPaperView wallPaper;
    public ImageView avatarImage;
    public View officialBadge;
    public TextView nameText;
    public TextView idText;
    public LinearLayout selfActions;
    public MaterialButton chatButton;
    public MaterialButton trackButton;
    public LinearLayoutCompat loginStatusLayout;
    public RecyclerViewForLoaded listView;
    public DexSwipeRefreshLayout refreshLayout;
    /**
     * Null until showUser runs; onClick and the share button do nothing until then.
     */
    public User user;
    /**
     * Latest page cache from showData or showSearchCache; the load-more listener passes it back to
     * request the following page.
     */
    public SearchMarketCache searchCache;
    public UserMarketInfoListAdapter listAdapter;

    public static void onTopBarClick(UserMarketInfoActivity target, View view) {
        target.onTopBarClick(view);
    }

    /**
     * Handles the top bar: back closes the screen, share builds a QR code for the loaded user, and
     * the market-center label opens MarketCenterActivity.
     */
    private void onTopBarClick(View view) {

        switch (view.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.share_ib:
                if (user != null)
                    IntentHelper.shareQrcode(this, QrcodeGraphic.create(user, true));
                break;
            case R.id.market_center_tv:
                startActivity(new Intent(this, MarketCenterActivity.class));
                break;
        }
    }

    /**
     * The id is stored under the same key that onContentCreated, the refresh listener and
     * onOwnerLoaded read back.
     */
    public static void launch(@NonNull Activity activity, long userId) {
        Intent intent = new Intent(activity, UserMarketInfoActivity.class);
        intent.putExtra("extras_user_id", userId);
        activity.startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View view) {
        // Every branch below reads user, so taps before showUser has run are dropped.
        if (user == null) return;
        switch (view.getId()) {
            case R.id.wall_paper:
                PhotoBrowserActivity.open(view, user.getWallpaper());
                break;
            case R.id.portrait_avatar:
                PhotoBrowserActivity.open(view, user.getPhoto());
                break;
            case R.id.id_text:
                // Copies the user's display public id as text to the clipboard.
                MiscUtils.copyToClipboard(this, getPackageName(), String.valueOf(user.getDisplayPublicID()));
                break;
            case R.id.dialog_tv:
                ChatRoomActivity.openFromUser(this, user);
                break;
            case R.id.tracked_tv:
                // Only sends the request; the button changes when trackerListener receives the
                // resulting toggle.
                presenter.toggleTrackUser(user);

                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_market2;
    }

    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        backView = findViewById(R.id.back_ib);
        selfLabel = findViewById(R.id.market_center_tv);
        qrView = findViewById(R.id.share_ib);
        wallPaper = findViewById(R.id.wall_paper);
        avatarImage = findViewById(R.id.portrait_avatar);
        nameText = findViewById(R.id.name_text);
        officialBadge = findViewById(R.id.eva);
        idText = findViewById(R.id.id_text);
        selfActions = findViewById(R.id.self_actions);
        chatButton = findViewById(R.id.dialog_tv);
        trackButton = findViewById(R.id.tracked_tv);
        loginStatusLayout = findViewById(R.id.login_status_layout);
        listView = findViewById(R.id.list_view);
        refreshLayout = findViewById(R.id.refresh_layout);

        backView.setOnClickListener(this::onTopBarClick);
        selfLabel.setOnClickListener(this::onTopBarClick);
        qrView.setOnClickListener(this::onTopBarClick);

        wallPaper.setOnClickListener(this::onClick);
        avatarImage.setOnClickListener(this::onClick);
        idText.setOnClickListener(this::onClick);
        chatButton.setOnClickListener(this::onClick);
        trackButton.setOnClickListener(this::onClick);

        // Each load-more request reuses the current searchCache and a subscriber bound to that
        // same cache.
        listView.setLoadingListener(() -> presenter.repository.fetchBarterList(searchCache,
                new MarketLoadMoreSubscriber(presenter.repository, searchCache)));
        // Pull-to-refresh reloads the same user id from the intent.
        refreshLayout.setOnRefreshListener(() -> presenter.refreshUser(
getIntent().getLongExtra("extras_user_id", DEFAULT_ID)));

        avatarImage.setOnTouchListener(touchBlocker);
        // A blank view serves as the list's "loaded" view.
        listView.setLoadedView(new View(this));

        long userId = getIntent().getLongExtra("extras_user_id", DEFAULT_ID);
        listView.setAdapter(listAdapter = new UserMarketInfoListAdapter());
        listView.addItemDecoration(new TopSpaceItemDecoration(R.dimen.v_space_6));
        // The adapter is attached before the first refresh so callbacks that touch listAdapter
        // find it set.
        presenter.refreshUser(
userId);
    }


    @Override
    public void setActionEnabled(boolean enabled) {
        listView.setEnableLoaded(!enabled);
    }

    @Override
    public void showUser(User user) {
        this.user = user;

        nameText.setText(user.getDisplayNameNew());
        idText.setText(getString(R.string.string_public_id) + user.getDisplayPublicID());
        PhotoLoader.loadPhoto(user.getPhoto(), avatarImage);
        PhotoLoader.loadWallPaper(user.getWallpaper(), wallPaper);
        officialBadge.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);

        trackButton.setText(user.isTracked() ? getString(R.string.string_button_tracked) : "+ " + getString(R.string.string_button_track));
        trackButton.setSelected(user.isTracked());

        ConstraintLayout.LayoutParams wallPaperLayoutParams = (ConstraintLayout.LayoutParams) wallPaper.getLayoutParams();
        if (user.isSelf()) {
            selfActions.setVisibility(View.GONE);
            // Own profile: actions hidden, market-center label shown, and a shorter wallpaper
            // ratio (375:140) than another user's (375:172).
            wallPaperLayoutParams.dimensionRatio = "375:140";
            selfLabel.setVisibility(View.VISIBLE);
        } else {
            wallPaperLayoutParams.dimensionRatio = "375:172";
            TextView loginStatusText = loginStatusLayout.findViewById(R.id.login_status_text);
            ImageView loginStatusIcon = loginStatusLayout.findViewById(R.id.login_status_icon);
            LastLoginResult loginResult = user.getLastLoginResult();
            // The last-login row is shown only when a result exists and its message is non-empty;
            // the same color tints both the text and the icon through SRC_IN.
            if (loginResult != null && !TextUtils.isEmpty(loginResult.getMsg())) {
                loginStatusLayout.setVisibility(View.VISIBLE);
                loginStatusText.setText(loginResult.getMsg());
                @ColorInt int color = loginResult.getTextColor(this);
                loginStatusText.setTextColor(color);
                loginStatusIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void showSearchCache(SearchCache cache) {
        // A cached page is appended. showData below replaces the list and stops the refresh
        // spinner.
        SearchMarketCache marketCache = searchCache = ((SearchMarketCache) cache);
        // The cast requires the presenter to pass a SearchMarketCache here.
        listAdapter.appendItems(marketCache.getResult().getDataList());
    }

    @Override
    public void showData(SearchMarketCache results) {
        SearchMarketCache marketCache = searchCache = results;
        listAdapter.setItems(marketCache.getResult().getDataList());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onOwnerLoaded(Owner owner) {
        // The user is reloaded only while the list has no items, so data already on screen is not
        // fetched again.
        if (listAdapter.isEmpty()) {
            long userId = getIntent().getLongExtra("extras_user_id", DEFAULT_ID);
            presenter.refreshUser(
userId);
        }
    }

    @Override
    public void showContentEmpty() {
        listView.showLoadingFooter();
    }

    @Override
    public void showDataError(DexException exception) {
        // Clearing to an empty list makes the adapter show its single empty-state row, and the
        // refresh spinner is stopped.
        listAdapter.setItems(new ArrayList<>());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showContentReady() {
        listView.setFooterIdle();
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.layout_toolbar_cart_market;
    }

    @Override
    public String getPageName() {
        // Fixed page name returned to the base activity.
        return "SellerMarketPage";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so the listener stops receiving toggles once the
        // activity is destroyed.
        ToggleManager.getInstance().unregister(trackerListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 注册关注回调
        ToggleManager.getInstance().register(trackerListener, ToggleMarketTracker.class);
    }

    /**
     * Lists barter items and shows a single empty-state row in place of the list when there are no
     * items.
     */
    public class UserMarketInfoListAdapter extends SimpleListAdapter<BarterInfo> {

        private final static int NORMAL_VIEW_TYPE = 1;
        private final static int EMPTY_VIEW_TYPE = 0;

        @Override
        public int getItemViewType(int position) {
            // The type depends only on whether the list is empty, never on the position: every row
            // is NORMAL when items exist, and the lone placeholder is EMPTY.
            if (!isEmpty())
                return NORMAL_VIEW_TYPE;
            return EMPTY_VIEW_TYPE;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof BarterInfoViewHolder) {
                BarterInfoViewHolder barterHolder = (BarterInfoViewHolder) holder;

                BarterInfo info = getItem(position);
                // The item is stored as the row's tag so BarterInfoViewHolder.onClick can read it
                // back.
                barterHolder.itemView.setTag(info);

                ProductUtils.loadBarterPhoto(info, barterHolder.coverImage);
                barterHolder.nameText.setText(info.getDisplayName());
                // Produces "<quantity label>: <amount>", for example "Quantity: 5".
                barterHolder.amountText.setText(MessageFormat.format(
                        "{0}: {1}",
                        StringResourcesKt.getLocalizedString(R.string.string_trade_quantity),
                        info.getDisplayAmount()));
                // NFT items get a "Token ID:" prefix; other items show the bare display id.
                barterHolder.idText.setText(info.isNft() ? "Token ID:" + info.getDisplayID() :
                        String.valueOf(info.getDisplayID()));
                barterHolder.idText.setCompoundDrawablesWithIntrinsicBounds(info.getDisplayIconResource(), 0, 0, 0);
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives no rows at all, an empty list gives exactly one placeholder row,
            // and otherwise the base count is used. For example, 0 items means getItemCount is 1,
            // getItemViewType is EMPTY, and empty_view_default is inflated.
            if (null == items) return 0;
            if (itemCount() == 0) return 1;
            return super.getItemCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // NORMAL rows inflate the commodity layout; any other type gets the empty-state
            // layout.
            if (viewType == NORMAL_VIEW_TYPE) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_default_commodity, parent, false);
                return new BarterInfoViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_default, parent, false);
                return new EmptyViewHolder(itemView);
            }
        }
    }

    public final class BarterInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ShapeableImageView coverImage;
        public final TextView nameText;
        public final TextView idText;
        public final TextView amountText;

        public BarterInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.commodity_cover_image);
            nameText = itemView.findViewById(R.id.commodity_name_text);
            idText = itemView.findViewById(R.id.commodity_id_text);
            amountText = itemView.findViewById(R.id.commodity_amount_text);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the item that onBindViewHolder stored in the tag and opens its commodity page.
            BarterInfo info = ((BarterInfo) itemView.getTag());
            ExchangeMarketCommodityActivity.startWithInfo(UserMarketInfoActivity.this, info);
        }
    }

    /**
     * Holder for the empty-state row; onBindViewHolder binds nothing into it because of the
     * instanceof check.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
