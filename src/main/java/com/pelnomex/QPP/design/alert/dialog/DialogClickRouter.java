/*
 * Dispatches a click to a handler chosen by the integer `kind` given at construction, casting the
 * target for that case. Kinds 0 to 3 forward to a put-list holder, a voucher fragment, an item
 * holder and a search fragment. Kind 4 opens a delete account confirmation dialog and kind 5 acts
 * on a voucher link. Any other kind re-fires a click on a tag holder's name view.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.transervoucher.SelectVoucherFragment;
import com.pelnomex.QPP.design.basic.views.extend.activites.PopularTagAdapter;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemAdapter;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketProductFragment;
import com.pelnomex.QPP.design.setting.views.delete.DeleteAccountActivity;
import com.pelnomex.QPP.utils.IntentHelper;
import com.pelnomex.QPP.design.market.launch.adapter.PutListAdapter;
import com.pelnomex.QPP.utils.MiscUtils;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import voucher.VoucherLinkItem;

public final class DialogClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickRouter(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                ((PutListAdapter.PutProductHolder) target).onClick(v);
                break;
            case 1:
                SelectVoucherFragment.onButtonClick((SelectVoucherFragment) target, v);
                break;
            case 2:
                InfoItemAdapter.SenderItemHolder.handleClick((InfoItemAdapter.SenderItemHolder) target, v);
                break;
            case 3:
                SearchMarketProductFragment.dispatchClick((SearchMarketProductFragment) target, v);
                break;
            case 4: {
                DeleteAccountActivity activity = (DeleteAccountActivity) target;
                // The request is built on the activity's own fragment manager. The confirm
                // dialog's adapter receives the activity's presenter, and the request is shown
                // with the activity name as its string argument.
                DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                request.adapter = new DeleteAccountActivity.ConfirmDeleteDialog(activity.presenter);
                request.show("DeleteAccountActivity");
                break;
            }
            case 5: {
                VoucherLinkItem item = (VoucherLinkItem) target;
                Voucher voucher = item.voucher;
                // Within one voucher link item, the view id picks the action. The first router id
                // opens a URL voucher in the browser or copies a non-URL voucher's text. The
                // second id dismisses the dialog, and any other id does nothing.
                int id = v.getId();
                if (id != R.id.dialog_click_router_view) {
                    if (id == R.id.dialog_click_router_view_2) {
                        item.dismissDialog();
                    }
                } else if (voucher.isUrl()) {
                    IntentHelper.openUrlInBrowser(v.getContext(), voucher.getContent());
                } else {
                    // The copied text is read from the on-screen `contentView`, not from the
                    // voucher object, so the clipboard gets exactly what is displayed.
                    MiscUtils.copyToClipboard(v.getContext(), "VOUCHER_SERIAL", item.contentView.getText().toString());
                }
                break;
            }
            default:
                ((PopularTagAdapter.TagViewHolder) target).nameView.performClick();
                break;
        }
    }
}
