/*
 * Shared click listener whose type picks the target class and the action. Type 0 dismisses a QR
 * code dialog from its cancel button, type 1 passes the click to ProductCardDialog's static
 * dispatcher, and type 2 toggles a trade detail voucher list. Type 3 forwards to a market product
 * holder, and any other type forwards to a voucher holder.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.retrieval.TradeDetailFragment;
import com.pelnomex.QPP.design.main.market.fragment.ProductMarketFragment;
import com.pelnomex.QPP.design.market.launch.adapter.PutListAdapter;

public final class ViewClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                QrCodeDialog dialog = (QrCodeDialog) target;
                // Clicks from other views in the QR dialog are ignored.
                if (view.getId() == R.id.cancelButton) {
                    dialog.dismissDialog();
                }
                break;
            }
            case 1:
                ProductCardDialog.dispatchClick((ProductCardDialog) target,view);
                break;
            case 2: {
                TradeDetailFragment fragment = (TradeDetailFragment) target;
                TextView expandText = fragment.amountText;
                // amountText's selected state holds whether the voucher list is open, and the
                // list's visibility is read back from it after the flip.
                expandText.setSelected(!expandText.isSelected());
                fragment.voucherList.setVisibility(fragment.amountText.isSelected() ? View.VISIBLE : View.GONE);
                break;
            }
            case 3:
                ((ProductMarketFragment.MarketProductAdapter.ProductViewHolder) target).onClick(view);
                break;
            default:
                ((PutListAdapter.PutProductHolder.TagsAdapter.VoucherHolder) target).onClick(view);
                break;
        }
    }
}
