/*
 * Shows the products nearing expiry in a RecyclerView. onContentCreated builds the adapter and
 * then asks the presenter for cached data. The list is filled through two callbacks.
 * showExpiringProducts replaces the whole list and starts a five-minute timer, whose
 * ExpireListRefreshSubscriber redraws the rows. onProductListUpdated merges changes by product id
 * and re-sorts by expiration time. When the list is empty, the adapter shows a single placeholder
 * row. Tapping a product row hides its badge, starts a background TradeActionHandler flow and
 * opens the product details.
 */
package com.pelnomex.QPP.design.expire;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DataChangeListener;
import app.trade.TradeActionHandler;
import app.trade2.ProductPresenter;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;



import io.reactivex.BackpressureStrategy;

import java.util.List;
import java.util.concurrent.TimeUnit;
import android.view.LayoutInflater;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class ExpireProductListActivity extends ConnectConsoleActivity<MemberPresenter> implements
        ExpireProductView,
        DataChangeListener {
    public class ExpireProductAdapter extends SimpleListAdapter<Product> {

        public final class ProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static way in to the holder's private click handler.
     */
    public static void handleClick(ProductViewHolder target, View view) {
        target.onClick(view);
    }

            public final View readBadge;
            public final TextView expireView;
            public final TextView amountView;
            public final ImageView thumbnailView;
            public final TextView nameView;
            public final TextView subNameView;

            public ProductViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnailView = itemView.findViewById(R.id.image_thumbnail);
                nameView = itemView.findViewById(R.id.text_name);
                subNameView = itemView.findViewById(R.id.text_sub_name);
                expireView = itemView.findViewById(R.id.expire_button);
                amountView = itemView.findViewById(R.id.text_amount);
                readBadge = itemView.findViewById(R.id.badge_read);
                itemView.setOnClickListener(v -> onClick(v));
            }

            private void onClick(View view) {
                // The badge is hidden at once, before the background flow starts, so the row looks
                // read without waiting.
                this.readBadge.setVisibility(View.GONE);
                Product product = (Product) this.itemView.getTag();
                ProductPresenter productPresenter = ExpireProductListActivity.this.presenter.repository;
                // Clear the product's unread badge in the background
                DexRetrofit.addIgnoreDisposable("removeReadBadge");
                // The flow runs on the io scheduler with no consumer attached, and nothing waits
                // for it, so the details screen opens right away.
                Flowable.create(new TradeActionHandler(productPresenter, product), BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                        .subscribe();
                ProductInfoActivity.startProductRouted(ExpireProductListActivity.this, product, false, null);
            }
        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder {

            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public final int indexOfItem(Product model) {
            if (this.items != null && this.items.size() > 0) {
                for (Product p : this.items) {
                    if (p.getId() == model.getId()) {
                        return this.items.indexOf(p);
                    }
                }
            }
            return -1;
        }

        @Override
        public final int getItemCount() {
            // A null list gives no rows at all, not even the placeholder.
            if (this.items == null) return 0;
            int count = this.itemCount();
            // An empty list still shows a single placeholder row
            return count == 0 ? 1 : super.getItemCount();
        }

        @Override
        public final int getItemViewType(int position) {
            // Every position gets type 1 (placeholder) when the list is empty, and type 0
            // otherwise. onCreateViewHolder maps these types to the two layouts.
            return this.isEmpty() ? 1 : 0;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Placeholder holders get no data bound.
            if (holder instanceof ProductViewHolder) {
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                Product item = this.getItem(position);
                Product product;
                if (item != null) {
                    // The row shows and tags the result of ensureProductIsNew, not the listed item
                    // itself. Every line below reads from that product, so it must not be null
                    // here.
                    product = item.ensureProductIsNew();
                } else {
                    product = null;
                }
                productHolder.itemView.setTag(product);
                ProductUtils.loadProductPhoto(product, productHolder.thumbnailView);
                productHolder.nameView.setText(product.getName());
                productHolder.subNameView.setText(product.getDisplaySubNameForInventory());
                ExpirationDate date = product.getExpirationDate();
                TextView expireView = productHolder.expireView;
                // The text colour comes from the ExpirationDate and is resolved against this
                // activity as the context.
                expireView.setTextColor(date.getTextColor(ExpireProductListActivity.this));
                expireView.setText(date.getDisplayRemainTime());
                // The format string takes two arguments: the localized quantity label, then the
                // remaining amount.
                productHolder.amountView.setText(String.format(
                        StringResourcesKt.getLocalizedString(R.string.string_available_format),
                        StringResourcesKt.getLocalizedString(R.string.quantity),
                        product.getDisplayRemainAmount()));
                // 8 and 0 are View.GONE and View.VISIBLE, so the badge shows only for unread
                // products.
                productHolder.readBadge.setVisibility(product.isRead() ? 8 : 0);
            }
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 inflates the product cell, and any other type inflates the empty-list
            // cell.
            return viewType == 0 ? new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product_expire, parent, false)) : new ExpireProductListActivity.ExpireProductAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_empty_product, parent, false));
        }
    }

    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onContentCreated. ExpireListRefreshSubscriber checks for this before using it.
     */
    public ExpireProductAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_expire_products;
    }

    @Override
    @NonNull
    public final String getTitleText() {
        String title = this.getString(R.string.title_expire_products);
        return title;
    }

    @Override
    public final void onProductListUpdated(List<Product> products) {
        // Merges by id: a product already listed replaces its row in place, and an unknown product
        // is appended. For example, with rows [1, 2] and an update [2, 5], row 2 is replaced, 5 is
        // appended, and the list is re-sorted. The adapter and its items must already exist.
        ExpireProductAdapter tempAdapter = this.adapter;
        List<Product> items = tempAdapter.items;
        int changed = 0;
        for (Product product : products) {
            int index = tempAdapter.indexOfItem(product);
            if (index > -1) {
                items.set(index, product);
            } else {
                items.add(product);
                changed = 1;
            }
        }

        // The list is re-sorted by expiration time only when something was appended. In-place
        // replacements keep their positions.
        if (changed != 0) {
            items.sort(new ExpirationTimeComparator());
        }

        // The whole list is redrawn even when nothing changed.
        tempAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        this.setTabIndex(0);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.list_expire_products);
        this.adapter = new ExpireProductAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // Runs after the adapter is attached, because the results are written into this.adapter.
        this.presenter.loadCached();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the screen started with request code 10008, this list closes if nothing
        // is left to show.
        if (requestCode == 10008) {
            if (this.adapter.isEmpty()) {
                this.finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the tag of the five-minute refresh timer started in showExpiringProducts.
        DexRetrofit.removeDisposable("Loop_Check");
    }

    @Override
    public void onTopLeftButtonPressed(View sender) {
        super.onTopLeftButtonPressed(sender);
        this.finish();
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Cached products are reloaded each time the owner loads.
        this.presenter.loadCached();
    }

    @Override
    public final void showExpiringProducts(List<Product> products) {
        ExpireProductAdapter listAdapter = this.adapter;
        // setItems replaces the whole list, unlike the id-based merge in onProductListUpdated.
        listAdapter.setItems(products);

        // Refresh the remaining-time labels every five minutes
        DexRetrofit.removeIgnoreDisposable("Loop_Check");
        // Because the tag is cleared and re-added on every call, each call to this method goes
        // through the same Loop_Check registration.
        DexRetrofit.addIgnoreDisposable("Loop_Check");
        TimeUnit unit = TimeUnit.MINUTES;
        int flowableCount = Flowable.bufferSize();
        // The first tick comes after five minutes and then every five minutes, counted on the
        // computation scheduler. Ticks are moved to the main thread because the subscriber touches
        // the adapter.
        Flowable.interval(5L, 5L, unit, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExpireListRefreshSubscriber(this));
    }
}
