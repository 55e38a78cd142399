/*
 * One OnClickListener class serves several screens. kind picks the handler and target is the
 * object it acts on, so target's class must match kind or the cast throws ClassCastException on
 * click. Kinds 0, 1 and 4 and the default pass the view to a static handler on the target's class,
 * kind 2 toggles a panel inline, and kind 3 opens a photo browser.
 */
package app.chat.click;

import android.view.View;
import android.widget.TextView;

import com.pelnomex.QPP.design.alert.dialog.AskTransferRequestDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.acceptbookdetail.AcceptBookDetailFragment;
import com.pelnomex.QPP.design.alert.dialog.scan.ProductScanDialog;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.chat.setting.ChatRoomSettingActivity;
import com.pelnomex.QPP.design.contents.nft.button.NftBtnAdapter;
import com.pelnomex.QPP.design.market.launch.selector.ExchangeCommoditySelectorActivity;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * 0 to 4 select a case; any other value, negative ones included, goes to the NftBtnViewHolder
     * handler.
     */
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChatRoomSettingActivity.dispatchClick((ChatRoomSettingActivity) this.target, view);
                break;
            case 1:
                AskTransferRequestDialogAdapter.handleClick((AskTransferRequestDialogAdapter) this.target, view);
                break;
            case 2: {
                // Toggle the detail switch and show or hide the detail panel with it
                AcceptBookDetailFragment fragment = (AcceptBookDetailFragment) this.target;
                TextView toggle = fragment.codeOrAmountCountText;
                // Example: an unselected toggle becomes selected on the click, so the list turns
                // VISIBLE; a second click makes it GONE.
                toggle.setSelected(!toggle.isSelected());
                fragment.voucherList.setVisibility(fragment.codeOrAmountCountText.isSelected() ? View.VISIBLE : View.GONE);
                break;
            }
            case 3:
                // The clicked view and the identify card photo of the dialog's qrCode are passed
                // to the browser.
                PhotoBrowserActivity.open(view, ((ProductScanDialog) this.target).qrCode.getIdentifyCardPhoto());
                break;
            case 4:
                ExchangeCommoditySelectorActivity.SearchMarketProductAdapter.ProductViewHolder.onItemClick(
                        (ExchangeCommoditySelectorActivity.SearchMarketProductAdapter.ProductViewHolder) this.target, view);
                break;
            default:
                NftBtnAdapter.NftBtnViewHolder.onItemClick((NftBtnAdapter.NftBtnViewHolder) this.target, view);
                break;
        }
    }
}
