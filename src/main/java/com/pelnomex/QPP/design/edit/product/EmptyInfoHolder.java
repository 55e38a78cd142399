/*
 * Row holder for unknown item types; it hides its view on every bind, so the row stays invisible.
 */
package com.pelnomex.QPP.design.edit.product;

import android.view.View;

public final class EmptyInfoHolder extends EditProductActivity.EditInfoAdapter.BaseInfoHolder {

    public EmptyInfoHolder(View view) {
        super(view);
    }

    @Override
    public final void bind() {
        itemView.setVisibility(View.GONE);
    }
}
