/*
 * Drives the inventory screen, which has a main product list, a search-result list and a
 * horizontal strip of recent products, all backed by the presenter's repository. Every refresh
 * goes through search(). On a visible page, search() cancels the repository's pending search and
 * starts a new one on an io thread, observed on the main thread. On a hidden page it only sets
 * needRefresh, so onResumeRefresh repeats the search later. The text watcher, the focus listener,
 * the filter callbacks and the click handler all feed back into search() with a filter built by
 * kindFilterAdapter. Whether the search box holds text decides which list, hint and empty layout
 * the view callbacks show.
 */
package com.pelnomex.QPP.design.main.inventory;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.PaddingItemDecoration;
import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.widget.EmptyView;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.SafeTradeApi;
import com.pelnomex.QPP.apis.request.trade.QueryReceiverListCountBody;
import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.filter.ProductFilter;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.GridListDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.PanelClickDispatcher;
import com.pelnomex.QPP.design.alert.dialog.ProductKindFilterDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.RouteClickListener;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.expire.ExpireProductListActivity;
import com.pelnomex.QPP.design.nft.list.NftInventoryActivity;
import com.pelnomex.QPP.design.notify.NotificationActivity;
import com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.trade.ReadBadgeUpdater;
import app.trade.TradeActionHandler;

import app.trade2.EmptyCheckMapper;
import app.trade2.ExpirationSyncSubscriber;
import app.trade2.InventoryProductSource;
import app.trade2.ProductPresenter;
import app.trade2.TradeAcceptOrInventorySubscriber;
import app.trade2.TradeChangeMapper;
import app.trade2.TrueOnErrorMapper;

import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;

import app.callbacks.BaseFragment;
import app.view.BaseListView;
import app.callbacks.DataChangeListener;

import storage.AppContextHolder;

import uiutils.KeyboardUtils;
import uiutils.ScreenUtils;

import app.state.SyncBroadcastManager;

public class InventoryFragment extends BaseListView<MemberPresenter>
        implements InventoryView, DataChangeListener, InventoryFilterListener {

    /**
     * Set by initViews and by search() when the page is not visible. onResumeRefresh runs its
     * one-time block only while this is true, then clears it.
     */
    public boolean needRefresh = false;

    /**
     * Only afterTextChanged acts. The other two callbacks are required by the interface and are
     * left empty.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public final void afterTextChanged(Editable editable) {
            String text = editable.toString();
            boolean isEmpty = TextUtils.isEmpty(text);
            // The wait-accept row shows only when the box is empty and the row is not selected.
            // onStatusChanged sets the selected flag, so a waiting state keeps the row hidden even
            // after the text is cleared.
            waitAcceptLayout.setVisibility(
                    (!isEmpty || waitAcceptLayout.isSelected()) ? View.GONE : View.VISIBLE);
            clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            // Passes true to buildFilter whenever text is present. Every other caller in this
            // class passes false.
            search(text, kindFilterAdapter.buildFilter(!isEmpty));
        }
    };

    /**
     * Swaps the hint as focus changes. The clear button is hidden only when the box is both
     * unfocused and empty, so focusing an empty box shows it.
     */
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            searchInput.setHint(getLocalizedString(hasFocus
                    ? R.string.inventory_search_hint_focused
                    : R.string.inventory_search_hint));
            clearButton.setVisibility((!hasFocus && TextUtils.isEmpty(searchInput.getText().toString()))
                    ? View.GONE : View.VISIBLE);
        }
    };

    public LinearLayoutCompat recentLayout;
    public LinearLayoutCompat searchEmptyLayout;
    public FrameLayout searchResultLayout;
    public CollapsingToolbarLayout toolbarLayout;
    public ImageView notificationIcon;
    public Button gridButton;
    public ImageView nftIcon;
    public ImageView expireIcon;
    public ShapeableImageView notificationBadge;
    public ShapeableImageView nftBadge;
    public PasteAwareEditText searchInput;
    public ImageView clearButton;
    public RecyclerViewForLoaded productList;
    public RecyclerViewForLoaded searchList;
    public RecyclerView recentList;
    public TextView searchHint;
    public EmptyView emptyView;
    public LinearLayoutCompat waitAcceptLayout;
    public TextView countText;
    public Button filterButton;
    /**
     * Created in initViews. The watcher, search callers, applyFilter and showEmptyState all
     * dereference it, so they need initViews to have run first.
     */
    public ProductKindFilterDialogAdapter kindFilterAdapter;
    /**
     * Shows the full inventory and drives the count text. It receives results only while the
     * search box is empty.
     */
    public ProductItemAdapter productAdapter;
    /**
     * Receives results only while the search box holds text. It shares the presenter with
     * productAdapter.
     */
    public ProductItemAdapter searchAdapter;
    public RecentAdapter recentAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_inventory;
    }

    @Override
    public final String getPageName() {
        return "BackpackPage";
    }

    @Override
    public final boolean shouldAutoLoad() {
        return true;
    }

    @Override
    public final void initViews() {
        // Forces the first onResumeRefresh to send the socket request, start the expiration timer
        // and run the initial search.
        this.needRefresh = true;
        this.recentLayout = (LinearLayoutCompat) findView(R.id.recentLayout);
        this.searchEmptyLayout = (LinearLayoutCompat) findView(R.id.searchEmptyLayout);
        this.searchResultLayout = (FrameLayout) findView(R.id.searchResultLayout);
        this.toolbarLayout = (CollapsingToolbarLayout) findView(R.id.toolbarLayout);
        this.notificationIcon = (ImageView) findView(R.id.notificationIcon);
        this.gridButton = (Button) findView(R.id.gridButton);
        this.nftIcon = (ImageView) findView(R.id.nftIcon);
        this.expireIcon = (ImageView) findView(R.id.expireIcon);
        this.notificationBadge = (ShapeableImageView) findView(R.id.unreadBadge);
        this.nftBadge = (ShapeableImageView) findView(R.id.nftBadge);
        this.searchInput = (PasteAwareEditText) findView(R.id.searchInput);
        this.clearButton = (ImageView) findView(R.id.clearButton);
        this.productList = (RecyclerViewForLoaded) findView(R.id.productList);
        this.searchList = (RecyclerViewForLoaded) findView(R.id.searchList);
        this.recentList = (RecyclerView) findView(R.id.recentList);
        this.searchHint = (TextView) findView(R.id.searchHint);
        this.emptyView = (EmptyView) findView(R.id.emptyView);
        this.waitAcceptLayout = (LinearLayoutCompat) findView(R.id.waitAcceptLayout);
        this.countText = (TextView) findView(R.id.countText);
        this.filterButton = (Button) findView(R.id.filterButton);

        List<ProductKind> filterList = ProductKind.getInventoryFilterList();
        this.kindFilterAdapter = new ProductKindFilterDialogAdapter(
                filterList, Gravity.BOTTOM);
        // Registers this fragment as the adapter's InventoryFilterListener, the interface that
        // declares applyFilter and resetFilter.
        this.kindFilterAdapter.inventoryListener = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The recent strip scrolls sideways. Its decoration passes the item spacing as the first
        // argument, where the vertical lists pass 0.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        PaddingItemDecoration decoration = new PaddingItemDecoration(
                this.recentList.getContext().getResources().getDimensionPixelSize(R.dimen.inventory_recent_item_space),
                0, 0);
        this.recentList.setLayoutManager(layoutManager);
        this.recentAdapter = new RecentAdapter();
        this.recentList.setAdapter(this.recentAdapter);
        this.recentList.addItemDecoration(decoration);

        this.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        // One decoration instance is added to both productList and searchList, so both lists get
        // the same vertical spacing.
        PaddingItemDecoration itemDecoration = new PaddingItemDecoration(
                0,
                this.productList.getContext().getResources().getDimensionPixelSize(R.dimen.sketch_list_activity_space),
                0);
        this.productAdapter = new ProductItemAdapter(this.presenter);
        this.productList.setAdapter(this.productAdapter);
        this.productList.addItemDecoration(itemDecoration);

        this.searchList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.searchAdapter = new ProductItemAdapter(this.presenter);
        this.searchList.setAdapter(this.searchAdapter);
        this.searchList.addItemDecoration(itemDecoration);

        // Each clickable view gets its own PanelClickDispatcher built from this fragment and 3.
        // onClick then tells the views apart by id.
        this.notificationIcon.setOnClickListener(new PanelClickDispatcher(this, 3));
        this.gridButton.setOnClickListener(new PanelClickDispatcher(this, 3));
        this.nftIcon.setOnClickListener(new PanelClickDispatcher(this, 3));
        this.clearButton.setOnClickListener(new PanelClickDispatcher(this, 3));
        this.filterButton.setOnClickListener(new PanelClickDispatcher(this, 3));
        this.waitAcceptLayout.setOnClickListener(new PanelClickDispatcher(this, 3));
        this.expireIcon.setOnClickListener(new PanelClickDispatcher(this, 3));

        // Attached after the adapters and views exist, because the watcher and focus listener
        // touch kindFilterAdapter, clearButton and waitAcceptLayout.
        this.searchInput.addTextChangedListener(this.searchWatcher);
        this.searchInput.setOnFocusChangeListener(this.focusListener);
    }

    @Override
    public final void onResumeRefresh() {
        super.onResumeRefresh();

        if (this.needRefresh) {
            // Sends the same socket request that onOwnerLoaded sends.
            SocketHelper.sendPacket(PacketBuffer.createRequest(13, 13), null);
            SyncBroadcastManager.getInstance();
            Context context = AppContextHolder.context;
            // Broadcasts an EXPIRATION_SYNC intent with an empty extras bundle, using the
            // application context held by AppContextHolder.
            Intent intent = new Intent("EXPIRATION_SYNC").putExtras(new Bundle());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            // 每五分鐘檢查一次即將到期的商品
            DexRetrofit.removeIgnoreDisposable("checkExpirationProducts");
            DexRetrofit.addIgnoreDisposable("checkExpirationProducts");
            // The first tick comes only after five minutes, because the initial delay equals the
            // period. Ticks are produced on the io scheduler and delivered on the main thread.
            Flowable.interval(5L, 5L, TimeUnit.MINUTES, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ExpirationSyncSubscriber("checkExpirationProducts"));
            // Reruns the search for whatever text the box holds, with buildFilter(false).
            search(
                    this.searchInput.getText().toString(),
                    this.kindFilterAdapter.buildFilter(false)
            );
            // Cleared after the block runs, so later resumes skip it until search() sets the flag
            // again from a hidden page.
            this.needRefresh = false;
        }

        // 查詢待接收清單數量
        ProductPresenter repository = this.presenter.repository;
        long userId = ServerHelper.getInstance().getUserId();
        Flowable subscribeOn = DexRetrofit.asApi(SafeTradeApi.class)
                .queryReceiverListCount(QueryReceiverListCountBody.create(userId, false))
                .subscribeOn(Schedulers.io());
        // The count's errors are turned into a value by TrueOnErrorMapper; the receiver list's
        // (no data when none waits) end the chain at the empty error consumer below.
        FlowableMap filtered = new FlowableMap<>(subscribeOn, new EmptyCheckMapper(1));
        Flowable flowable = new FlowableOnErrorReturn<>(filtered, new TrueOnErrorMapper())
                .observeOn(AndroidSchedulers.mainThread());
        // The flatMap uses the default buffer size for both maxConcurrency and prefetch. Passing
        // false means errors are not delayed.
        int bufferSize = Flowable.bufferSize();
        // Both the value and error consumers are empty, so nothing is done with the final result.
        // Any update has to happen inside TradeChangeMapper.
        flowable.flatMap(new TradeChangeMapper(repository, 0), false, bufferSize, bufferSize).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /**
     * Static entry point that forwards to the private onClick.
     */
    public static void onViewClick(InventoryFragment inventoryFragment, View view) {
        inventoryFragment.onClick(view);
    }

    @SuppressLint({"NonConstantResourceId"})
    private void onClick(View view) {
        // Several branches need a non-null unwrapped activity and do nothing without one.
        Activity unwrapActivity = ScreenUtils.unwrapActivity(getActivity());
        switch (view.getId()) {
            case R.id.clearButton:
                // Clearing the text fires searchWatcher, which reruns search with empty text.
                // clearFocus then fires focusListener. The explicit GONE afterwards leaves the
                // button hidden whatever the listeners decided.
                this.searchInput.setText("");
                this.searchInput.clearFocus();
                KeyboardUtils.hideKeyboard(this.searchInput);
                this.clearButton.setVisibility(View.GONE);
                return;
            case R.id.expireIcon:
                if (unwrapActivity != null) {
                    unwrapActivity.startActivity(
                            new Intent(unwrapActivity, ExpireProductListActivity.class));
                    return;
                }
                return;
            case R.id.filterButton:
                if (this.kindFilterAdapter != null) {
                    // The button stays enabled only if the current selection is TYPE_ALL, and
                    // resetFilter re-enables it later. The dialog is shown under the tag
                    // kindFilterPopupAdapter through the child fragment manager.
                    this.filterButton
                            .setEnabled(this.kindFilterAdapter.getSelectType()
                                    == ProductKindFilterDialogAdapter.SelectType.TYPE_ALL);
                    DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
                    request.adapter = this.kindFilterAdapter;
                    request.show("kindFilterPopupAdapter");
                    return;
                }
                return;
            case R.id.gridButton:
                if (unwrapActivity != null) {
                    // The grid popup closes on outside touches and uses the given enter and exit
                    // animations. It is anchored to the unwrapped activity's window.
                    GridListDialogAdapter dialogAdapter = new GridListDialogAdapter(
                            this.presenter,
                            GridListDialogAdapter.PageType.PAGE_INVENTORY);
                    PopupBuilder builder = PopupManager.newBuilder(dialogAdapter);
                    builder.outsideTouchable = true;
                    builder.enterAnimation = R.anim.custom_special_card_activity_enter_animation_id;
                    builder.exitAnimation = R.anim.custom_special_card_activity_exit_animation_id;
                    builder.showAtWindow(PopupFactory.fromActivity(unwrapActivity));
                    return;
                }
                return;
            case R.id.nftIcon:
                if (unwrapActivity != null) {
                    // Checks the unwrapped activity for null but starts the intent from
                    // getActivity().
                    startActivity(new Intent(getActivity(), NftInventoryActivity.class));
                    return;
                }
                return;
            case R.id.notificationIcon:
                if (unwrapActivity != null) {
                    MemberPresenter memberPresenter = this.presenter;
                    // Marks the NOTIFICATION badge through ReadBadgeUpdater on an io thread as
                    // fire-and-forget, then opens the notification screen for a result with
                    // request code 10007.
                    ReadBadge.Type type = ReadBadge.Type.NOTIFICATION;
                    ProductPresenter repository = memberPresenter.repository;
                    String typeName = type.name();
                    int bufferSize = Flowable.bufferSize();
                    ((Flowable) Flowable.just(type))
                            .flatMap(new ReadBadgeUpdater(repository, typeName), false, bufferSize, bufferSize)
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                    unwrapActivity.startActivityForResult(
                            new Intent(unwrapActivity, NotificationActivity.class),
                            10007);
                    return;
                }
                return;
            case R.id.waitAcceptLayout:
                if (unwrapActivity != null) {
                    unwrapActivity.startActivity(
                            new Intent(unwrapActivity, WaitAcceptListActivity.class));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProductMapLoaded(HashMap<Long, Product> hashMap) {
        // Reacts to any product-map change by rerunning the current search with
        // buildFilter(false). The map itself is not read.
        Log.e("InventoryFragment", "背包發生變化");
        search(
                this.searchInput.getText().toString(),
                this.kindFilterAdapter.buildFilter(false)
        );
    }

    @Override
    public final void onProductsLoaded(List<Product> productList) {
        // The strip is hidden for an empty list. setItems is skipped in that case, so the adapter
        // keeps its old items while hidden.
        recentLayout.setVisibility(productList.size() > 0 ? View.VISIBLE : View.GONE);
        if (productList.size() > 0) {
            recentAdapter.setItems(productList);
        }
    }

    /**
     * The removed product replaces its entry by id in the main list and the recent strip. Nothing
     * is deleted from either list.
     */
    @Override
    public final void onProductRemoved(Product removedProduct) {
        productAdapter.replaceProduct(removedProduct);
        RecentAdapter adapter = recentAdapter;
        List items = adapter.items;
        // Stops at the first matching id. When no item matches, nothing changes.
        for (int i = 0; i < adapter.itemCount(); i++) {
            if (((Product) items.get(i)).getId() == removedProduct.getId()) {
                items.set(i, removedProduct);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public final void showProducts(List<Product> list) {
        // For example, three products with an empty box set the count text to 3, fill
        // productAdapter, and show productList and searchEmptyLayout. With text in the box, the
        // same three go to searchAdapter and searchList is shown.
        if (list.size() > 0) {
            if (TextUtils.isEmpty(searchInput.getText().toString())) {
                countText.setText(String.format(getLocalizedString(
                        R.string.inventory_count), list.size()));
                productAdapter.setItems(list);
            } else {
                searchAdapter.setItems(list);
            }
            boolean noInputText = TextUtils.isEmpty(searchInput.getText().toString());
            searchEmptyLayout.setVisibility(noInputText ? View.VISIBLE : View.GONE);
            searchResultLayout.setVisibility(noInputText ? View.GONE : View.VISIBLE);
            productList.setVisibility(noInputText ? View.VISIBLE : View.GONE);
            searchList.setVisibility(noInputText ? View.GONE : View.VISIBLE);
            searchHint.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty list shows the empty state instead.
            showEmptyState();
        }
        // Runs for both branches, so the toolbar follows productAdapter's item count.
        updateToolbarVisibility();
    }

    @Override
    public final void showError(DexException dexException) {
        // The exception is not inspected. Any error shows the same empty state as an empty result.
        showEmptyState();
        updateToolbarVisibility();
    }

    @Override
    public final void onExpirationChanged(ExpirationResult expirationData) {
        // The icon is selected whenever any product expires within seven days. Rebinding every row
        // refreshes each row's expire mark.
        expireIcon.setSelected(expirationData.hasWithin7DaysList());
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBadgeRead(ReadBadge readBadge) {
        // Only the NFT_INVENTORY and NOTIFICATION badge types change a view. Other types are
        // ignored.
        int visibility = readBadge.isRead() ? View.GONE : View.VISIBLE;
        switch (readBadge.getType()) {
            case NFT_INVENTORY:
                nftBadge.setVisibility(visibility);
                return;
            case NOTIFICATION:
                notificationBadge.setVisibility(visibility);
                return;
            default:
                return;
        }
    }

    @Override
    public final void scrollToTop() {
        View view = productList;
        // Scrolls only when the list exists and can still scroll upward.
        if (view != null && view.canScrollVertically(-1)) {
            productList.smoothScrollToPosition(0);
        }
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Sends the same socket request as onResumeRefresh's refresh block.
        SocketHelper.sendPacket(PacketBuffer.createRequest(13, 13), null);
    }

    @Override
    public final void onStatusChanged(boolean isWait) {
        // The selected flag is also read by searchWatcher, which keeps the row hidden while it is
        // set.
        waitAcceptLayout.setSelected(isWait);
        waitAcceptLayout.setVisibility(isWait ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void applyFilter(ProductFilter productFilter) {
        // The filter's kinds feed only the button label. The search itself uses
        // kindFilterAdapter.buildFilter(false).
        List kinds = productFilter.getKinds();
        search(searchInput.getText().toString(), kindFilterAdapter.buildFilter(false));
        String localizedString;
        switch (kindFilterAdapter.getSelectType()) {
            case TYPE_ALL:
                localizedString = getLocalizedString(R.string.inventory_filter_all);
                filterButton.setSelected(false);
                break;
            // Uses the first kind's display name, so this branch needs the kinds list to be
            // non-empty.
            case TYPE_ONLY_ONE:
                localizedString = ((ProductKind) kinds.get(0)).getDisplayName();
                filterButton.setSelected(true);
                break;
            default:
                // With three kinds selected, for example, the label is the count string formatted
                // with 3 and the button is marked selected.
                localizedString = String.format(
                        getLocalizedString(R.string.inventory_filter_count),
                        kindFilterAdapter.getSelectedCount());
                filterButton.setSelected(true);
                break;
        }
        filterButton.setText(localizedString);
    }

    @Override
    public final void resetFilter() {
        // Undoes the disabling done when the filter dialog is opened.
        filterButton.setEnabled(true);
    }

    public final void updateToolbarVisibility() {
        // With text in the box, the toolbar keeps its current visibility. With the box empty, it
        // shows only when productAdapter holds items.
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            toolbarLayout.setVisibility(
                    productAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public final void search(String keyword, ProductFilter filter) {
        if (isPageVisible()) {
            ProductPresenter repository = this.presenter.repository;
            // Cancels the repository's pending search first, so only the newest query's results
            // reach TradeAcceptOrInventorySubscriber.
            repository.cancelPendingSearch();
            Flowable.create(new InventoryProductSource(repository, keyword, filter), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeAcceptOrInventorySubscriber(repository, 1));
            return;
        }
        // A hidden page only records that a refresh is owed, and onResumeRefresh performs it.
        this.needRefresh = true;
    }

    public final void showEmptyState() {
        boolean noInputText = TextUtils.isEmpty(searchInput.getText().toString());
        searchEmptyLayout.setVisibility(noInputText ? View.VISIBLE : View.GONE);
        searchResultLayout.setVisibility(noInputText ? View.GONE : View.VISIBLE);
        // Both lists are hidden here. With an empty box, emptyView shows and the search hint
        // hides; with text, the reverse happens.
        productList.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);
        searchHint.setVisibility(noInputText ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(noInputText ? View.VISIBLE : View.GONE);
        // The count is reset to 0. The message depends on whether any kind is selected in the
        // filter adapter.
        countText.setText(String.format(getLocalizedString(R.string.inventory_count), 0));
        emptyView.setText(getLocalizedString(
                kindFilterAdapter.getSelectedCount() == 0
                        ? R.string.inventory_empty
                        : R.string.inventory_empty_filtered));
    }

    /**
     * Inner class so it can reach the fragment's recentList and presenter.
     */
    public class RecentAdapter extends SimpleListAdapter<Product> {

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof RecentViewHolder) {
                RecentViewHolder recentViewHolder = (RecentViewHolder) holder;
                View itemView = recentViewHolder.itemView;
                Product item = getItem(position);
                ProductUtils.loadProductPhoto(item, recentViewHolder.productImage);
                recentViewHolder.nameText.setText(item.getName());
                // The row at position getItemCount() - 1 gets trailing padding equal to the decoration
                // spacing. Other rows are reset to 0 because RecyclerView reuses holders, and a
                // reused row would otherwise keep the padding.
                if (position == this.getItemCount() - 1) {
                    itemView.setPadding(0, 0,
                            InventoryFragment.this.recentList.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.inventory_recent_item_space), 0);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }
            }
        }

        /**
         * Inflates item_inventory_recent without attaching it to the parent, as RecyclerView
         * requires.
         */
        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecentViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory_recent, parent, false));
        }

        public final class RecentViewHolder extends RecyclerView.ViewHolder {
            public final ShapeableImageView productImage;
            public final TextView nameText;

            public RecentViewHolder(@NonNull View itemView) {
                super(itemView);
                this.productImage = itemView.findViewById(R.id.productImage);
                this.nameText = itemView.findViewById(R.id.nameText);
                // Each row gets a RouteClickListener built from this holder and 3.
                itemView.setOnClickListener(new RouteClickListener(this, 3));
            }

            /**
             * Resolves the product from the holder's current adapter position. It starts
             * TradeActionHandler on an io thread as fire-and-forget, with the removeReadBadge key
             * registered first. It then opens product info routed from the fragment.
             */
            private void onClick(View v) {
                int position = getAdapterPosition();
                RecentAdapter adapter = RecentAdapter.this;
                Product product = adapter.getItem(position);
                BaseFragment barFragment = adapter.getOuter();
                ProductPresenter repository = ((MemberPresenter) barFragment.presenter).repository;
                DexRetrofit.addIgnoreDisposable("removeReadBadge");
                Flowable.create(new TradeActionHandler(repository, product), BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                        .subscribe();
                ProductInfoActivity.startProductRoutedFromFragment(
                        barFragment, product, false, null);
            }

            /**
             * Static entry point that forwards to the private onClick.
             */
            public static void onRecentItemClick(RecentViewHolder holder, View view) {
                holder.onClick(view);
            }
        }

        /**
         * Exposes the enclosing fragment to the view holder for its presenter and for routing.
         */
        final InventoryFragment getOuter() {
            return InventoryFragment.this;
        }
    }
}
