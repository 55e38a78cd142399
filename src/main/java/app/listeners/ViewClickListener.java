/*
 * Handles a click by picking one of nine behaviours from the kind given at construction, casting
 * the untyped target to the type each kind expects. Kind 0 opens the pending export NFT's photo
 * from TradeStateHolder, and kind 2 toggles a voucher list. Kind 5 resets a product search, kind 7
 * resends or closes a voucher dialog, and the default removes a voucher from a trade. The rest
 * forward to static handlers.
 */
package app.listeners;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.PreviewCommodityLaunchDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.retrieval.TradeDetailFragment;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemAdapter;
import com.pelnomex.QPP.design.fido.PasskeyIntroActivity;
import com.pelnomex.QPP.design.market.center.selector.fragments.CommoditySelectorProductFragment;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketProductFragment;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeMultiVouchersAdapter;

import app.state.TradeStateHolder;
import app.trade3.VoucherKeyPredicate;
import voucher.VoucherDialogItem;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 7 have their own branches, and any other value treats target as a voucher view
     * holder.
     */
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TradeStateHolder store = TradeStateHolder.getInstance();
                // Target is ignored, and the shared export info and its NFT must already be set.
                // When the photo is null, the click does nothing.
                Photo photo = store.exportInfo.getNft().getPhoto();

                if (photo != null) {
                    PhotoBrowserActivity.open(view, photo);
                }
                break;
            }
            case 1: {
                PreviewCommodityLaunchDialogAdapter.dispatchClick((PreviewCommodityLaunchDialogAdapter) target, view);
                break;
            }
            case 2: {
                TradeDetailFragment fragment = (TradeDetailFragment) target;
                // The view's selected state doubles as the expanded flag: selected shows the
                // voucher list and unselected hides it.
                view.setSelected(!view.isSelected());
                fragment.voucherList.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
                break;
            }
            case 3: {
                InfoItemAdapter.QuestionHolder.OptionAdapter.OptionItemHolder.handleClick((InfoItemAdapter.QuestionHolder.OptionAdapter.OptionItemHolder) target, view);
                break;
            }
            case 4: {
                CommoditySelectorProductFragment.OfferProductAdapter.ProductOfferViewHolder.dispatchClick((CommoditySelectorProductFragment.OfferProductAdapter.ProductOfferViewHolder) target, view);
                break;
            }
            case 5: {
                SearchMarketProductFragment fragment = (SearchMarketProductFragment) target;
                // Resets the search in full. The query is cleared without submit, the clear button
                // and history are hidden, and the search view loses focus.
                fragment.searchView.setQuery("", false);
                fragment.clearButton.setVisibility(View.GONE);
                fragment.searchView.clearFocus();
                fragment.historyContainer.setVisibility(View.GONE);
                break;
            }
            case 6: {
                PasskeyIntroActivity.dispatchClick((PasskeyIntroActivity) target, view);
                break;
            }
            case 7: {
                VoucherDialogItem dialog = (VoucherDialogItem) target;
                int id = view.getId();
                // Only the resend and close views act, and a click from any other view does
                // nothing.
                if (id == R.id.Button_resend) {
                    dialog.verifyVouchers();
                } else if (id == R.id.ImageView_close) {
                    dialog.dismissDialog();
                }
                break;
            }
            default: {
                TradeMultiVouchersAdapter.VoucherViewHolder holder = (TradeMultiVouchersAdapter.VoucherViewHolder) target;
                // The voucher is read from the item view's tag, so itemView must carry its Voucher
                // as tag when the holder is bound.
                Voucher voucher = (Voucher) holder.itemView.getTag();

                TradeMultiVouchersAdapter multi = holder.outer;
                // Removal must reach three places: the adapter's items, the trade activity's
                // voucher count, and its selectedVouchers map, where VoucherKeyPredicate drops the
                // entries for this voucher.
                multi.removeItem(voucher);

                holder.outer.recyclerView
                        .getAdapter()
                        .notifyDataSetChanged();
                // The count is read after removal, so it reflects only the remaining items.
                holder.outer.tradeActivity
                        .updateVoucherCount(holder.outer.itemCount());

                TradeActivity activity = multi.tradeActivity;
                activity.selectedVouchers.entrySet().removeIf(new VoucherKeyPredicate(voucher));
                break;
            }
        }
    }
}
