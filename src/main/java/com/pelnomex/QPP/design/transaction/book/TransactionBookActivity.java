/*
 * Shows a paged list of transaction receipts with a highlighted total, a search box and a kind
 * filter. onContentCreated finds the views, attaches a sticky-header decoration and a load-more
 * listener to the recycler, and leaves search and filter disabled. The presenter then drives the
 * screen through onInfoLoaded, onInfoUpdated, onCountChanged, onSyncStarted, onLoadFailed and
 * showEmptyState. Refresh, search-text changes and load-more each build an RxJava chain that works
 * off the main thread and passes results to the presenter's repository. pendingTotal keeps the
 * latest count so it can be shown once search mode closes, as long as no kind filter is chosen.
 */
package com.pelnomex.QPP.design.transaction.book;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bookpage.TransactionBookView;

import com.raltarex.widget.DexSwipeRefreshLayout;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.TransactionKindDialog;
import com.pelnomex.QPP.design.alert.popup.TransactionKindPopupAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import androidx.core.content.ContextCompat;


import decoration.StickyDecoration;

import decorationcache.ViewCache;

import app.dialog.DialogManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;

import java.lang.ref.Reference;

import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;

import app.trade2.ProductPresenter;
import app.trade2.ReceiptsRefreshSubscriber;
import app.trade2.ProductOrTransactionMapper;
import app.trade2.ProductSyncAction;
import app.trade2.ReceiptQueryOnSubscribe;
import app.trade2.TradeChangeMapper;
import app.trade2.TradeListFunction;
import app.trade2.TradeSubscriber;
import app.trade2.TransactionNotifier;
import app.trade2.TransactionRefreshFunction;
import app.trade2.TransactionSearchSource;


import io.reactivex.android.schedulers.AndroidSchedulers;

import spans.SpanBuilder;
import spans.SpannableHelper;

import storage.AppContextHolder;
import uiutils.ColorUtils;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import app.dialog.DialogShowRequest;

public class TransactionBookActivity extends ConnectConsoleActivity<MemberPresenter> implements TransactionBookView,
        View.OnClickListener, SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sentinel meaning "no count received" for pendingTotal; it is also used as position 0 when
     * scrolling to the top.
     */
    public static final int NO_VALUE = 0;

    /**
     * Built once when the activity object is created: the localized pattern with "-%s" appended.
     * queryByKind fills the %s with the chosen kind's popup label.
     */
    public final String amountFormat = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.transaction_book_balance_deduction_pattern)).append("-%s").toString();

    /**
     * Logs the open event with the caller's page name when the caller is a ConnectConsoleActivity,
     * otherwise with an empty string, then starts this screen.
     */
    public static void launch(@NonNull Activity activity) {
        AnalyticsHelper.logFromSource("OpenTransactionPage", activity instanceof ConnectConsoleActivity ? ((ConnectConsoleActivity<?>) activity).getPageName() : "");
        activity.startActivity(new Intent(activity, TransactionBookActivity.class));
    }

    public ViewGroup emptyView, listContainer, searchContainer, filterContainer;
    public TextView filterLabel, totalText, resultCountText, progressText;
    public ImageView openSearchButton, clearSearchButton;

    public SearchView searchView;

    public TransactionKindPopupAdapter popupMenu;
    public RecyclerViewForLoaded recyclerView;
    public DexSwipeRefreshLayout refreshLayout;

    public TransactionInfo transactionInfo;
    /**
     * The same adapter is also given to the sticky decoration as its renderAdapter, so header
     * groups come from its getGroupName.
     */
    public final TransactionBookRecyclerAdapter adapter = new TransactionBookRecyclerAdapter();
    /**
     * Latest count from onCountChanged. onInfoLoaded clears it only when the search container is
     * hidden, so setSearchMode(false) can still show it.
     */
    public long pendingTotal = NO_VALUE;

    public final SearchFocusListener focusListener = new SearchFocusListener();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transaction_book;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.footer_empty_list;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        emptyView = findViewById(R.id.transaction_book_empty);
        // The shared layout's empty_view is the NFT book's; this book has transaction_book_empty.
        findViewById(R.id.empty_view).setVisibility(View.GONE);

        listContainer = findViewById(R.id.transaction_book_list_container);
        searchContainer = findViewById(R.id.transaction_book_search_container);
        filterContainer = findViewById(R.id.transaction_book_filter_container);

        filterLabel = findViewById(R.id.transaction_book_filter_label);
        openSearchButton = findViewById(R.id.transaction_book_search_button);
        clearSearchButton = findViewById(R.id.transaction_book_search_clear_button);
        searchView = findViewById(R.id.transaction_book_search_view);

        totalText = findViewById(R.id.transaction_book_total);
        resultCountText = findViewById(R.id.transaction_book_result_count);

        progressText = findViewById(R.id.transaction_book_progress);

        recyclerView = findViewById(R.id.transaction_book_list);
        refreshLayout = findViewById(R.id.transaction_book_refresher);
        // Each of these views reports to onClick, which tells them apart by id.
        for (int id : new int[]{R.id.transaction_book_go_back, R.id.transaction_book_filter_container, R.id.transaction_book_filter_button,
                R.id.transaction_book_search_button, R.id.transaction_book_cancel_button, R.id.transaction_book_search_clear_button, R.id.transaction_book_coordinator}) {
            findViewById(id).setOnClickListener(this);
        }

        /* recycler view components*/
        StickyDecoration decoration = new StickyDecoration();
        // The decoration needs both caches, the adapter and a paint set before it is added to the
        // recycler.
        decoration.headerCache = new ViewCache<>();
        decoration.stickyHeaderCache = new ViewCache<>();
        decoration.renderAdapter = adapter;
        decoration.paint = new Paint();

        // group height: the header layout measured at the full screen width
        View header = getLayoutInflater().inflate(R.layout.item_transaction_book_header, null, false);
        // Uses the application context's WindowManager. If none is returned, the width stays 0 and
        // the header is measured at zero width.
        WindowManager windowManager = ContextCompat.getSystemService(AppContextHolder.context, WindowManager.class);
        int widthPixels;
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = 0;
        }
        // Width is EXACTLY the screen width and height is UNSPECIFIED, so the measured height is
        // the header's natural height at full width.
        header.measure(View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        decoration.groupHeight = header.getMeasuredHeight();

        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setLimitNumberToCallLoadMore(5);
        recyclerView.setLoadedView(new View(this));
        recyclerView.setLoadingListener(new LoadMoreListener());

        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until showResultCount turns it on.
        refreshLayout.setEnabled(false);

        // Shows a total of 0 until the first TransactionInfo arrives.
        showTotalCount(0);

        searchView.setOnQueryTextFocusChangeListener(focusListener);
        searchView.setOnQueryTextListener(this);
        // Expands the search field, then drops focus so it is shown without holding input focus.
        searchView.onActionViewExpanded();
        searchView.clearFocus();

        popupMenu = new TransactionKindPopupAdapter(this);

        /* search view disabled*/
        openSearchButton.setEnabled(false);
        filterContainer.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        // Hides the progress text, then runs TradeListFunction and TransactionRefreshFunction on
        // the io scheduler and delivers results to ReceiptsRefreshSubscriber on the main thread.
        // The spinner is stopped later by resetRefreshState.
        progressText.setVisibility(View.GONE);
        ProductPresenter repository = presenter.repository;
        Flowable.create(new TradeListFunction(), BackpressureStrategy.BUFFER)
                .flatMap(new TransactionRefreshFunction(repository), false, Flowable.bufferSize(), Flowable.bufferSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiptsRefreshSubscriber(repository));
    }

    /**
     * Replaces the whole list, so it handles a fresh query result; onInfoUpdated handles an
     * appended page.
     */
    @Override
    public void onInfoLoaded(TransactionInfo info) {
        /* info enabled*/
        transactionInfo = info;
        recyclerView.setEnableLoaded(true);

        adapter.setItems(info.getReceipts());
        // The empty view is shown only when the new list has no rows.
        emptyView.setVisibility(adapter.itemCount() > 0 ? View.GONE : View.VISIBLE);

        showTotalCount(info.getQueryTotalSize());

        /* state reset */
        resetRefreshState();

        recyclerView.scrollToPosition(0);

        // With pendingTotal at 12 and search open, 12 is kept for setSearchMode(false) to show.
        // With search closed, it is reset to 0.
        if (pendingTotal > NO_VALUE) {
            if (searchContainer.getVisibility() == View.VISIBLE) return;
            pendingTotal = NO_VALUE;
        }
    }


    @Override
    public void onInfoUpdated(TransactionInfo info) {
        // Replaces the stored info so the next load-more starts from the new last serial number.
        transactionInfo = info;

        showTotalCount(info.getQueryTotalSize());
        adapter.appendItems(info.getReceipts());
    }

    @Override
    public void onLoadingStart() {
        recyclerView.showLoadingFooter();
    }

    @Override
    public void onLoadFinished() {
        recyclerView.setFooterIdle();
    }

    @Override
    public void onSyncStarted() {
        openSearchButton.setEnabled(false);
        filterContainer.setEnabled(false);
    }

    @Override
    public void onLoadFailed(DexException exception) {
        openSearchButton.setEnabled(true);
        filterContainer.setEnabled(true);
    }

    @Override
    public void showProgress(String progress) {
        progressText.setVisibility(View.VISIBLE);
        // "%" is passed as an argument rather than written into the pattern, so it is not read as
        // a format specifier. Progress "40" gives the label followed by " 40%".
        progressText.setText(String.format(getString(R.string.transaction_book_progress) + " %s%s", progress, "%"));
    }

    @Override
    public void onCountChanged(long total) {
        // The count is always stored. It is displayed only when search is hidden and no kind
        // filter is set.
        pendingTotal = total;

        if (searchContainer.getVisibility() == View.VISIBLE) return;
        if (isFiltered()) return;

        showResultCount(total);
    }

    @Override
    public void setLoadEnabled(boolean enabled) {
        // The recycler gets the negated value: passing true here turns its load-more off.
        recyclerView.setEnableLoaded(!enabled);
    }


    @Override
    public void onOwnerLoaded(Owner data) {
        // Skips the transaction check and sync while a kind filter is chosen.
        if (isFiltered()) return;
        presenter.repository.checkTransactionAndSync(data.getTransactionInfo());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.transaction_book_go_back:
                finish();
                return;
            case R.id.transaction_book_filter_container:

                boolean isShowing = false;
                // The popup is held through a Reference. A cleared reference or a missing popup
                // counts as "not showing", so a new popup is built only when none is visible.
                Reference popupWindowRef = popupMenu.popupRef;
                if (popupWindowRef != null) {
                    PopupWindow window = (PopupWindow) popupWindowRef.get();
                    if (window != null) {
                        isShowing = window.isShowing();
                    }
                }
                if (!isShowing) {
                    PopupBuilder builder = PopupManager.newBuilder(popupMenu);
                    builder.outsideTouchable = true;
                    builder.dismissListener = new FilterDismissListener();
                    builder.enterAnimation = R.anim.transaction_popup_menu_enter;
                    builder.exitAnimation = R.anim.transaction_popup_menu_exit;
                    // The popup drops down from the page header view and takes the enter and exit
                    // animations set above.
                    builder.showDropDown(PopupFactory.createPopup(findViewById(R.id.financial_page_header)));

                    // Marks the filter as selected; FilterDismissListener unmarks it when the
                    // popup closes.
                    filterContainer.setSelected(true);
                }
                return;

            case R.id.transaction_book_filter_button:
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new TransactionKindDialog();
                request.show("TRANSACTION_BOOK");
                return;

            case R.id.transaction_book_search_button:
                setSearchMode(true);
                return;

            // No return here: leaving search mode falls through, so it also clears the query and
            // drops focus just like the clear button.
            case R.id.transaction_book_cancel_button:
                setSearchMode(false);
            case R.id.transaction_book_search_clear_button:
                // Only a non-empty query is reset. onQueryTextChange is then called with "" so the
                // clear button hides and the search reruns for the current kind.
                if (!"".equals(searchView.getQuery().toString())) {
                    searchView.setQuery("", false);
                    onQueryTextChange("");
                }
                searchView.clearFocus();
                return;

            case R.id.transaction_book_coordinator:
                recyclerView.scrollToPosition(NO_VALUE);
                return;

            default:
                return;
        }
    }

    @Override
    public boolean onQueryTextSubmit(@NonNull String key) {
        searchView.clearFocus();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The clear button is visible only while there is text.
        clearSearchButton.setVisibility(newText.length() > 0 ? View.VISIBLE : View.GONE);
        // Before the first onInfoLoaded there is no kind to search with, so text changes only
        // toggle the clear button.
        if (transactionInfo == null) return false;
        queryByKind(transactionInfo.getKind());
        return false;
    }


    @Override
    public void showEmptyState() {
        openSearchButton.setEnabled(true);
        filterContainer.setEnabled(true);

        resultCountText.setVisibility(View.GONE);

        filterLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.pull_down_button_icon, 0);
    }

    public void setSearchMode(boolean show) {
        // The search container and the list container are always shown one at a time.
        searchContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(!show ? View.VISIBLE : View.GONE);
        // Opening search stops any refresh. Closing it shows the stored count, but only if one was
        // received and no kind filter is chosen.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            resetRefreshState();
            return;
        }

        if (pendingTotal > NO_VALUE && !isFiltered()) showResultCount(pendingTotal);
    }

    public void resetRefreshState() {
        progressText.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
    }

    public void showTotalCount(long count) {
        String amountText = String.format(StringResourcesKt.getLocalizedString(R.string.transaction_book_total), count);
        // The highlight runs from the first place the count's digits appear to the end of the
        // text. For count 25, it starts at the first "25" in the formatted string.
        String highlight = amountText.substring(amountText.indexOf(String.valueOf(count)), amountText.length());
        SpanBuilder builder = SpannableHelper.from(this).build(amountText, highlight);
        builder.foregroundColor = ColorUtils.resolveColor(this, R.attr.defaultPrimaryColor);
        SpannableStringBuilder text = builder.build();
        totalText.setText(text);
    }

    /**
     * Called when a kind gets selected: the count shown so far is hidden and pull-to-refresh is
     * stopped, since both belong to the unfiltered list.
     */
    public void refreshList() {
        resultCountText.setVisibility(View.GONE);
        resetRefreshState();
    }

    public void showResultCount(long count) {
        refreshLayout.setEnabled(true);
        resultCountText.setVisibility(View.VISIBLE);
        resultCountText.setText(StringResourcesKt.getFormattedString(R.string.transaction_book_search_count, count));
    }


    public void queryByKind(TransactionKind kind) {
        // The label shows amountFormat with the chosen kind's popup text.
        filterLabel.setText(String.format(amountFormat, getString(kind.getTransactionPopupStringRes())));
        MemberPresenter memberPresenter = presenter;
        String query = searchView.getQuery().toString();
        ProductPresenter repository = memberPresenter.repository;
        // The search source runs on the computation scheduler with the current query text and
        // kind. Results come back to the main thread, where TransactionNotifier sees each item.
        Flowable searchFlow = Flowable.create(new TransactionSearchSource(query, kind), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        Flowable resultFlow = new FlowableDoOnEach<>(searchFlow, new TransactionNotifier(repository), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .observeOn(Schedulers.io());
        // Each item is mapped through TradeChangeMapper on the io scheduler. The results return to
        // the main thread, where ProductSyncAction handles each one.
        Flowable receiptsFlow = resultFlow.flatMap(new TradeChangeMapper(repository, 1), false, Flowable.bufferSize(), Flowable.bufferSize())
                .observeOn(AndroidSchedulers.mainThread());
        new FlowableDoOnEach<>(receiptsFlow, new ProductSyncAction(repository, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
    }


    public boolean isFiltered() {
        /* 如果已经选择了filterKind，则不显示count. */
        if (popupMenu == null) return false;
        // Returns false before the popup adapter exists; afterwards, any kind other than ALL
        // counts as filtered.
        return popupMenu.selectedKind != TransactionKind.ALL;
    }

    private final class SearchFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean selected) {
            // Mirrors the search field's focus onto the SearchView's selected state.
            searchView.setSelected(selected);
        }
    }


    /**
     * Loads the next page of receipts below the last one found, for the kind and query in use.
     */
    private final class LoadMoreListener implements RecyclerViewForLoaded.LoadingListener {
        @Override
        public void onLoadMore() {
            // Nothing is loaded before the first TransactionInfo arrives, because the next page is
            // keyed on its last serial number, query and kind.
            TransactionInfo info = transactionInfo;
            if (info == null) return;
            // Shows the loading footer first; onLoadFinished is the callback that sets the footer
            // idle.
            onLoadingStart();
            Flowable.create(new ReceiptQueryOnSubscribe(info.getLastFindSerialNum(), info.getQuery(), info.getKind()), BackpressureStrategy.BUFFER)
                    .flatMap(new ProductOrTransactionMapper(1, info), false, Flowable.bufferSize(), Flowable.bufferSize())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeSubscriber(presenter.repository, 2));
        }
    }

    /**
     * Unmarks the filter once the kind popup closes.
     */
    private final class FilterDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            filterContainer.setSelected(false);
        }
    }
}
