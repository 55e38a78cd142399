/*
 * Dispatches a click to one of four handlers chosen by `kind`, casting the stored target to the
 * type that case needs. Kind 0 dismisses a user info card dialog, 1 selects a barter product row,
 * and 2 forwards to a description text holder. Any other value treats the target as a
 * `SelfInformationView` and passes the click on.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.alert.dialog.exchange.select.SelectBarterProductDialog;
import com.pelnomex.QPP.design.edit.product.EditProductActivity;
import com.pelnomex.QPP.widget.SelfInformationView;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * The target must match the kind. A mismatched pair is not detected at construction and fails
     * with `ClassCastException` only when the view is clicked.
     */
    public final int kind;

    /**
     * @param kind 0: UserInfoCardDialog
     *             1:  SelectBarterProductDialog
     */
    public DialogClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                ((UserInfoCardDialog)target).dismissDialog();
                break;
            case 1: {
                SelectBarterProductDialog.BarterProductAdapter.BarterProductHolder holder =
                        (SelectBarterProductDialog.BarterProductAdapter.BarterProductHolder) target;
                SelectBarterProductDialog.BarterProductAdapter adapter =
                        (SelectBarterProductDialog.BarterProductAdapter) holder.getBindingAdapter();
                SelectBarterProductDialog dialog = adapter.getOuterDialog();
                // A click on an already selected row skips both the id update and the refresh, but
                // it still enables the confirm button. The clicked view's tag must hold the
                // product id boxed as a `Long`.
                if (!holder.checkBox.isSelected()) {
                    dialog.selectedProductId = (Long) v.getTag();
                    adapter.notifyDataSetChanged();
                }
                dialog.confirmButton.setEnabled(true);
                break;
            }
            case 2:
                EditProductActivity.EditInfoAdapter.DescriptionTextHolder.handleClick(
                        (EditProductActivity.EditInfoAdapter.DescriptionTextHolder) target, v);
                break;
            default:
                ((SelfInformationView) target).onClick(v);
        }
    }
}
