/*
 * Routes one shared click callback to a target chosen by an integer kind, casting the stored
 * Object to the type that kind expects and forwarding the clicked view.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.contents.product.adapter.button.FuncBtnAdapter;
import com.pelnomex.QPP.design.expire.ExpireProductListActivity;
import com.pelnomex.QPP.design.transaction.selector.products.TransferableProductSelectActivity;

//依類型將點擊事件分派給目標
public final class FuncClickDispatcher implements View.OnClickListener
{
    /**
     * Its runtime type must match kind, e.g. a NftActionDialog for kind 0; a mismatch throws
     * ClassCastException on the first click, not at construction.
     */
    public final Object target;
    public final int kind;

    public FuncClickDispatcher(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View triggerView) {
        switch (kind){
            case 0: ((NftActionDialog)target).onClick(triggerView); break;
            case 1: ((CreateItemAdapter.ExpirationHolder)target).onClick(triggerView); break;
            case 2: ExpireProductListActivity.ExpireProductAdapter.ProductViewHolder.handleClick(((ExpireProductListActivity.ExpireProductAdapter.ProductViewHolder) target), triggerView); break;
            case 3: TransferableProductSelectActivity.TransferableProductAdapter.TransferableProductViewHolder.handleClick((TransferableProductSelectActivity.TransferableProductAdapter.TransferableProductViewHolder)target, triggerView); break;
            // Every kind other than 0 to 3, negatives included, lands here and expects a
            // FuncBtnAdapter.ViewHolder.
            default: FuncBtnAdapter.ViewHolder.dispatchClick((FuncBtnAdapter.ViewHolder) target, triggerView); break;
        }
    }
}
