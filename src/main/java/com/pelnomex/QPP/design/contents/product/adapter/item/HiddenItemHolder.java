/*
 * Binds the product through the base holder, then hides the row with View.GONE so it takes no
 * space; the adapter uses it for any item type it has no holder for.
 */
package com.pelnomex.QPP.design.contents.product.adapter.item;

import android.view.View;
import android.view.ViewGroup;

import com.pelnomex.QPP.database.bean.products.Product;

public final class HiddenItemHolder extends InfoItemViewHolder {

    @Override
    public final void bind(final Product product) {
        super.bind(product);
        itemView.setVisibility(View.GONE);
    }

    public HiddenItemHolder(ViewGroup parent) {
        super(parent);
    }
}
