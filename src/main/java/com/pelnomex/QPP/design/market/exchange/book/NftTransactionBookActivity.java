/*
 * Shows a list of barter receipts for the key passed in the intent's "nft_key" extra. The
 * presenter's searchBarterReceipts is called when content is created and again when the owner
 * loads. Results come back through showData, which replaces the rows, or showSearchCache, which
 * appends them, and both store the cache in searchCache. onLoadMore reads that field to fetch the
 * next page. Tapping a row reads its receipt from the view tag, fetches the product on a
 * computation thread and delivers the result to LinkSubscriber on the main thread.
 */
package com.pelnomex.QPP.design.market.exchange.book;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.list.BarterReceiptList;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ProgressDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;


import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import app.trade2.LinkSubscriber;
import app.trade2.ProductPresenter;

import spans.SpanBuilder;
import spans.SpannableHelper;
import app.trade.BarterReceiptCacheSubscriber;
import app.trade.BarterReceiptEmitter;
import app.trade.BarterReceiptMapper;
import app.trade2.ProductPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ProductFetcher;
import com.pelnomex.QPP.utils.ProductUtils;
import io.reactivex.BackpressureStrategy;
import java.util.ArrayList;

import uiutils.ColorUtils;

import app.trade.ProductFlowMapper;
import app.trade.TradeRecordMapper;

import java.util.List;
import android.view.LayoutInflater;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NftTransactionBookActivity extends ConnectConsoleActivity<MemberPresenter> implements NftTransactionBookView {

    /**
     * A load-more capable list; its loading listener and footer are driven by the presenter
     * callbacks below.
     */
    public RecyclerViewForLoaded listView;
    public NftTransactionBookListAdapter listAdapter;
    public LinearLayout emptyView;

    /**
     * Set only by showData and showSearchCache; onLoadMore passes this same object to both the
     * emitter and the mapper, so a result must have arrived before a next page can be read against
     * it.
     */
    public SearchBarterReceiptCache searchCache;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_transaction_book;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.title_transaction_book);
    }

    @Override
    public final void onContentCreated(Bundle state) {
        super.onContentCreated(state);
        // DEFAULT_POSITION is 0, so the first tab is selected on every creation.
        setTabIndex(DEFAULT_POSITION);
        // The shared layout's bar is the transaction book's (its back, filter and search); this screen has the console title.
        findViewById(R.id.financial_page_header).setVisibility(View.GONE);

        emptyView = findViewById(R.id.empty_view);
        listView = findViewById(R.id.list_view);
        // The adapter is kept in a field because the item decoration and the result callbacks
        // reach it directly.
        listView.setAdapter(listAdapter = new NftTransactionBookListAdapter());
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int position = parent.getChildAdapterPosition(view);

                // With a single item, position 0 takes this branch only, so that row gets top
                // padding but no bottom padding.
                if (position == 0) {
                    outRect.top = getResources().getDimensionPixelSize(R.dimen.list_padding_top);
                } else if (position == listAdapter.itemCount() - 1) {
                    outRect.bottom = getResources().getDimensionPixelSize(R.dimen.list_padding_bottom);
                }
            }
        });
        listView.setLimitNumberToCallLoadMore(5);
        listView.setLoadedView(new View(this));
        listView.setLoadingListener(new RecyclerViewForLoaded.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The next page of receipts is read into the same cache.
                ProductPresenter repository = presenter.repository;
                // The emitter buffers everything it produces, the work runs on the computation
                // scheduler, and BarterReceiptCacheSubscriber receives the mapped page on the main
                // thread, where it may touch views.
                new FlowableMap<>(Flowable.create(new BarterReceiptEmitter(repository, searchCache, new ArrayList()), BackpressureStrategy.BUFFER),
                        new BarterReceiptMapper(searchCache, 0)).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BarterReceiptCacheSubscriber(repository, searchCache));
            }
        });
        // getStringExtra yields null if the extra is absent, and that null is passed on to the
        // presenter unchanged.
        presenter.searchBarterReceipts(getIntent().getStringExtra("nft_key"));
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // The same search is issued again here, so a screen that gets both this callback and
        // onContentCreated requests the receipts twice.
        presenter.searchBarterReceipts(getIntent().getStringExtra("nft_key"));
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        // The base class handles the press first; the screen then closes.
        finish();
    }

    @Override
    public final void showDataError(DexException e) {

    }

    @Override
    public final void showContentEmpty() {
        listView.showLoadingFooter();
    }

    @Override
    public final void showContentReady() {
        listView.setFooterIdle();
    }

    @Override
    public final void showProgress() {
        super.showProgress();
        // The tag must stay equal to the one in hideProgress, which dismisses the dialog by that
        // string alone.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ProgressDialog();
        request.show("LOADING_DIALOG");
    }

    @Override
    public final void hideProgress() {
        super.hideProgress();
        DialogManager.dismissByTag("LOADING_DIALOG");
    }

    @Override
    public final void setActionEnabled(boolean enabled) {
        listView.setEnableLoaded(!enabled);
    }

    @Override
    public final void showSearchCache(SearchCache cache) {
        // The cast requires the presenter to deliver a SearchBarterReceiptCache here; any other
        // SearchCache type throws ClassCastException.
        searchCache = (SearchBarterReceiptCache) cache;
        List<BarterReceipt> items = searchCache.getResult().getDataList();
        // Rows are appended, not replaced, so a page delivered here follows the rows that showData
        // set.
        listAdapter.appendItems(items);
    }

    @Override
    public final void showData(SearchBarterReceiptCache cache) {
        searchCache = cache;
        BarterReceiptList result = searchCache.getResult();

        // An empty result leaves the empty view showing and keeps whatever rows were already in
        // the adapter.
        if (result.getDataList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            listAdapter.setItems(result.getDataList());
        }
    }

    @Override
    public final void showExchangeInfo(BarterReceipt receipt) {
        Product product = receipt.getProduct();

        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Only the receipt's product is handed to the dialog, not the receipt itself.
        request.adapter = new ExchangeInfoDialog(product);
        request.show("SHOW_EXCHANGE_INFO_DIALOG");
    }

    /**
     * Tab index applied in onContentCreated.
     */
    private static final int DEFAULT_POSITION = 0;

    /**
     * Non-static so rows can reach the activity's theme and presenter through outerActivity().
     */
    public class NftTransactionBookListAdapter extends SimpleListAdapter<BarterReceipt> {

        @Override
        public final int getItemCount() {
            // Delegates to SimpleListAdapter's itemCount, the same count the item decoration uses
            // to find the last row.
            return itemCount();
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_receipt, parent, false);
            return new ReceiptViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BarterReceipt receipt = getItem(position);
            ReceiptViewHolder viewHolder = (ReceiptViewHolder) holder;
            // The receipt is stored as the row's tag because the click listener is created once
            // per holder and must read whichever receipt is bound at click time.
            viewHolder.itemView.setTag(receipt);

            Product product = receipt.getProduct();
            ProductKind productKind = product.getKind();
            User buyer = receipt.getBuyer();

            viewHolder.timeText.setText(receipt.getDisplayTime());
            String tradeTitle = StringResourcesKt.getLocalizedString(R.string.title_trade_number);
            // For a public ID of 42 and a trade title T, this gives "ID: 42  T", with two spaces
            // before the title; the title text is then colored as a span.
            String idStr = String.format("ID: %1$s  %2$s", buyer.getPublicID(), tradeTitle);
            NftTransactionBookActivity activity = outerActivity();
            // Colors the trade label inside the buyer ID line
            SpanBuilder span = SpannableHelper.from(activity).build(idStr, tradeTitle);
            span.foregroundColor = ColorUtils.resolveAttrColor(activity, R.attr.highlightColor);
            viewHolder.buyerIdText.setText(span.create());
            viewHolder.productNameText.setText(product.getName());
            ProductUtils.loadProductPhoto(product, viewHolder.productImage);
            // The amount line has the form "<price title>: <display amount>", so a title Price and
            // an amount 10 produce "Price: 10".
            viewHolder.amountText.setText(String.format("%1$s: %2$s", StringResourcesKt.getLocalizedString(R.string.title_transaction_price), receipt.getDisplayAmount()));
            viewHolder.productIdText.setText(String.valueOf(product.getId()));
            ProductSubKind subKind = product.getSubKind();
            // Hidden vouchers take their start icon from the sub-kind, and every other kind uses
            // its own drawable; the sub-kind is dereferenced only in the hidden-voucher case.
            viewHolder.productIdText.setCompoundDrawablesRelativeWithIntrinsicBounds(productKind == ProductKind.HIDDEN_VOUCHER
                    ? subKind.getIconRes() : productKind.getDrawableRes(), 0, 0, 0);
        }

        public final class ReceiptViewHolder extends RecyclerView.ViewHolder {

            public final TextView timeText;
            public final ImageView productImage;
            public final TextView buyerIdText;
            public final TextView productNameText;
            public final TextView amountText;
            public final TextView productIdText;

            public ReceiptViewHolder(@NonNull View view) {
                super(view);
                timeText = view.findViewById(R.id.time_text);
                productImage = view.findViewById(R.id.product_image);
                buyerIdText = view.findViewById(R.id.buyer_id_text);
                productNameText = view.findViewById(R.id.product_name_text);
                amountText = view.findViewById(R.id.amount_text);
                productIdText = view.findViewById(R.id.product_id_text);
                // A single listener per holder is enough, because it reads the receipt from the
                // view tag rather than capturing one.
                view.setOnClickListener(new ReceiptItemClickListener());
            }

            public final class ReceiptItemClickListener implements View.OnClickListener {
                @Override
                public final void onClick(View v) {
                    BarterReceipt receipt = (BarterReceipt) v.getTag();
                    // The presenter's repository is handed to LinkSubscriber, which receives the
                    // product result on the main thread.
                    ProductPresenter productPresenter = outerActivity().presenter.repository;
                    // The product is fetched by the receipt's pid on the computation scheduler,
                    // and each emitted value is then passed through TradeRecordMapper built with
                    // the same receipt.
                    Flowable source = Flowable.create(new ProductFetcher(receipt.getPid()), BackpressureStrategy.BUFFER);
                    Flowable mapped = new FlowableMap<>(source, new TradeRecordMapper(1, receipt));
                    // If loading the product fails, ProductFlowMapper returns the receipt as it is,
                    // so the subscriber still receives a value.
                    new FlowableOnErrorReturn<>(mapped, new ProductFlowMapper(receipt, 1)
).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LinkSubscriber(productPresenter, 3, false));
                }
            }

        }

        /**
         * Gives the adapter and its nested holder and listener the enclosing activity, whose theme
         * and presenter they use.
         */
        private NftTransactionBookActivity outerActivity() {
            return NftTransactionBookActivity.this;
        }
    }


}
