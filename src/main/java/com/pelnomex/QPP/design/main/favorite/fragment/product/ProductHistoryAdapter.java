/*
 * Lists products from the product search history, with a single placeholder row when the list is
 * empty. Row clicks go to the MemberPresenter: the delete button records the product with false,
 * while tapping the row records it with true and then opens the product's detail screen.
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
import androidx.recyclerview.widget.RecyclerView;

import uiutils.ActivityUtils;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.List;

public class ProductHistoryAdapter extends SimpleListAdapter<Product>
{
    /**
     * Assigned after construction by the owning fragment; it must be set before any row is
     * clicked.
     */
    public MemberPresenter presenter;

    @Override
    public final int getItemCount()
    {
        // One placeholder row is reported when the list is empty so the empty-history hint can
        // show.
        if (isEmpty())
            return 1;
        return super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Type 0 is the placeholder and type 1 a history row, which onCreateViewHolder relies on.
        if (isEmpty())
            return 0;
        return 1;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (viewType == 0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_empty_view, parent, false);
            EmptyViewHolder holder = new EmptyViewHolder(view);

            EmptyView emptyView = view.findViewById(R.id.empty_view);
            emptyView.setImageDrawable(R.drawable.ic_empty_product_history);
            emptyView.setText(StringResourcesKt.getLocalizedString(R.string.hint_no_product_in_history));
            return holder;
        }
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);

        if (holder instanceof HistoryViewHolder)
        {
            HistoryViewHolder viewHolder = (HistoryViewHolder)holder;

            Product product = getItem(position);

            viewHolder.setData(product);
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public EmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public static final int VIEW_TYPE = 0;

        public final TextView nameText;
        public final TextView idText;

        public final ImageView productImage;
        public final ImageView kindImage;

        public HistoryViewHolder(View itemView)
        {
            super(itemView);

            productImage = itemView.findViewById(R.id.image_view);
            nameText = itemView.findViewById(R.id.name_text);
            kindImage = itemView.findViewById(R.id.kind_image);
            idText = itemView.findViewById(R.id.id_text);

            // The delete button and the whole row share one listener; onClick tells them apart by
            // view id.
            itemView.findViewById(R.id.delete_button).setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        void setData(Product product)
        {
            // The tag carries the product to onClick.
            itemView.setTag(product);

            nameText.setText(product.getName());
            idText.setText(String.valueOf(product.getId()));

            ProductUtils.loadProductPhoto(product, productImage);

            // Hidden vouchers use the sub-kind's icon; other kinds use the kind's own drawable.
            ProductKind kind = product.getKind();
            ProductSubKind subKind = product.getSubKind();
            kindImage.setImageResource(kind == ProductKind.HIDDEN_VOUCHER ?
                    subKind.getIconRes() : kind.getDrawableRes());
        }

        @Override
        public void onClick(View view)
        {
            MemberPresenter presenter = ProductHistoryAdapter.this.presenter;
            Product product = (Product)itemView.getTag();

            // Delete writes false for the product, and no navigation follows.
            if (view.getId() == R.id.delete_button)
                presenter.writeProductSearchHistory(product, false);
            else
            {
                // Opening from history writes true before navigating. Navigation only happens when
                // the activity has a current fragment, and the detail screen is started from that
                // fragment rather than from the activity.
                presenter.writeProductSearchHistory(product, true);

                AppCompatActivity host = (AppCompatActivity)view.getContext();
                Fragment fragment = ActivityUtils.findCurrentFragment(host);
                if (fragment != null)
                    ProductInfoActivity.startProductRoutedFromFragment(fragment, product, false, null);
            }
        }
    }

    /**
     * Finds a row by product id, so a separate Product instance with the same id matches; returns
     * -1 when items is null or nothing matches.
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
