/*
 * Feeds a RecyclerView with favorite products or product search results, drawing one row per
 * product, or a single placeholder row when the list is empty. The fragment hands in a ProductList
 * through setProductList; the adapter keeps that list to answer isSearching and binds a copy of
 * its data. Item count, view type and view-holder creation work together: an empty list yields one
 * row whose type is 3 while searching (a load-tail view) or 2 otherwise (an empty-favorites hint).
 * Row clicks go back to the MemberPresenter, either to toggle or confirm removing a favorite, or
 * to record search history and open the product's detail screen.
 */
package com.pelnomex.QPP.design.main.favorite.fragment.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import uiutils.ActivityUtils;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ProductUserDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends SimpleListAdapter<Product>
{
    /**
     * Receives every click from product rows; it is set once in the constructor and shared by all
     * view holders.
     */
    public final MemberPresenter presenter;

    /**
     * The last non-null list passed to setProductList; its isSearch flag switches rows between
     * search-result and favorites behaviour.
     */
    public ProductList productList;

    public ProductAdapter(Lifecycle lifecycle, MemberPresenter presenter)
    {
        super(lifecycle);

        this.presenter = presenter;
    }

    /**
     * Returns false until a list has been set, so a fresh adapter behaves as the favorites view.
     */
    public final boolean isSearching()
    {
        if (productList == null)
            return false;
        return productList.isSearch();
    }

    /**
     * A null list is ignored, leaving the previous list and items in place. The data list is
     * copied, so later edits to the adapter's items do not reach the ProductList, and the fragment
     * has to update both.
     */
    public final void setProductList(ProductList productList)
    {
        if (productList != null)
        {
            this.productList = productList;
            setItems(new ArrayList<>(productList.getDataList()));
        }
    }

    @Override
    public final int getItemCount()
    {
        // Reports one row when there are no items so that the placeholder built in
        // onCreateViewHolder can be shown.
        if (itemCount() == 0)
            return 1;
        return itemCount();
    }

    @Override
    public final int getItemViewType(int position)
    {
        // With items, every row is type 1; with none, the single row is type 3 while searching and
        // type 2 otherwise. For example, a favorites list with zero products gives 2 and the
        // empty-favorites hint.
        if (super.getItemCount() == 0)
        {
            if (isSearching())
                return 3;
            return 2;
        }
        return 1;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case 1:
                return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product, parent, false));
            case 2:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_empty_view, parent, false);
                EmptyViewHolder holder = new EmptyViewHolder(view);

                EmptyView emptyView = view.findViewById(R.id.empty_view);
                emptyView.setImageDrawable(R.drawable.ic_empty_favorite_product);
                emptyView.setText(StringResourcesKt.getLocalizedString(R.string.hint_no_product_in_favorite));
                return holder;
            }
            // Reached for type 3, the empty search-result case, which shows the load-tail layout.
            default:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_load_tail, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The super call runs first; product rows are then bound below, while placeholder rows
        // need no data.
        super.onBindViewHolder(holder, position);

        if (holder instanceof ProductViewHolder)
        {
            ProductViewHolder viewHolder = (ProductViewHolder)holder;

            Product product = getItem(position);

            // The product returned by ensureProductIsNew is what gets bound, not necessarily the
            // instance stored in items.
            if (product != null)
                product = product.ensureProductIsNew();

            viewHolder.setData(product);
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder
    {
        public LoadingViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public EmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Row for one product; the bound Product is kept as the item view's tag so that onClick can
     * read it back.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public static final int VIEW_TYPE = 0;

        public final TextView nameText;
        public final TextView idText;

        public final ImageView productImage;
        public final ImageView kindImage;
        public final ImageView favoriteButton;

        public ProductViewHolder(@NonNull View itemView)
        {
            super(itemView);

            productImage = itemView.findViewById(R.id.image_view);
            nameText = itemView.findViewById(R.id.name_text);
            kindImage = itemView.findViewById(R.id.kind_image);
            idText = itemView.findViewById(R.id.id_text);
            favoriteButton = itemView.findViewById(R.id.favorite_button);
            // The same listener serves the favorite button and the whole row; onClick tells them
            // apart by view id.
            favoriteButton.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            MemberPresenter presenter = ProductAdapter.this.presenter;
            Product product = (Product)itemView.getTag();

            if (view.getId() == R.id.favorite_button)
            {
                // In search results the favorite state is toggled at once; in the favorites list a
                // ProductUserDialog is shown instead, so removal goes through that dialog.
                if (isSearching())
                    presenter.toggleFavoriteProduct(product);
                else
                {
                    // The cast requires the row's context to be an AppCompatActivity, whose
                    // support fragment manager hosts the dialog.
                    AppCompatActivity host = (AppCompatActivity)view.getContext();

                    DialogShowRequest request = DialogManager.forFragmentManager(host.getSupportFragmentManager());
                    ProductUserDialog dialog = new ProductUserDialog(presenter);
                    dialog.product = product;
                    request.adapter = dialog;
                    request.show("RemoveFavorDialogAdapter");
                }
            } else
            {
                // Opening a product from search results also records it in search history with
                // true; opening from favorites records nothing.
                if (isSearching())
                    presenter.writeProductSearchHistory(product, true);

                AppCompatActivity host = (AppCompatActivity)view.getContext();
                Fragment fragment = ActivityUtils.findCurrentFragment(host);
                // Navigation only happens when the activity has a current fragment.
                if (fragment != null)
                    ProductInfoActivity.startProductRouted(host, product, false, null);
            }
        }

        public void setData(Product product)
        {
            itemView.setTag(product);

            nameText.setText(product.getName());
            idText.setText(String.valueOf(product.getId()));

            favoriteButton.setSelected(product.isFavorite());

            ProductUtils.loadProductPhoto(product, productImage);

            // Hidden vouchers take their icon from the sub-kind; every other kind uses its own
            // drawable.
            ProductKind kind = product.getKind();
            ProductSubKind subKind = product.getSubKind();
            kindImage.setImageResource(kind == ProductKind.HIDDEN_VOUCHER ?
                    subKind.getIconRes() : kind.getDrawableRes());
        }
    }

    /**
     * Matches by product id rather than by reference, so a different Product instance with the
     * same id, such as one carried by a toggle, is found. Returns -1 when items is null or no id
     * matches.
     */
    @Override
    public final int indexOfItem(Product product)
    {
        List<Product> items = this.items;
        if (items == null)
            return -1;

        for (int i = 0; i < items.size(); i++)
        {
            Product curItem = items.get(i);
            if (curItem.getId() == product.getId())
                return i;
        }
        return -1;
    }
}
