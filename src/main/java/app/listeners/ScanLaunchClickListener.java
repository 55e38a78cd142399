/*
 * Handles a click by picking one of eleven behaviours from the kind given at construction, casting
 * the untyped target to the type each kind expects. Kind 0 opens the scanner for NFT export from
 * the address fragment, and kind 1 opens the privacy policy from a dialog's host activity. Kind 4
 * closes a hidden voucher dialog and kind 8 reloads a QR code. The others forward the click to a
 * holder or to a static dispatchClick on a screen class. A target of the wrong type for its kind
 * throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.alert.dialog.ProductKindFilterDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.VendorInfoDialog;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkTransferAmountDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherTabsDialog;
import com.pelnomex.QPP.design.contents.nft.NFTInfoActivity;
import com.pelnomex.QPP.design.create.CreateQuestionAdapter;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.qrcode.MyQrcodeActivity;
import com.pelnomex.QPP.design.qrcode.ScanActivity;
import com.pelnomex.QPP.design.setting.views.delete.DeletionScheduledActivity;
import com.pelnomex.QPP.design.sketchs.preview.PreviewSketchActivity;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.utils.AppExitHelper;

import java.util.Objects;

public final class ScanLaunchClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 9 have their own branches, and every other value treats target as a
     * PreviewSketchActivity.
     */
    public final int kind;
    public final Object target;

    public ScanLaunchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NftExportAddressFragment fragment = (NftExportAddressFragment) target;

                ScannerState scanner = ScannerState.EXPORT_NFT;

                FragmentActivity activity = fragment.getActivity();
                // No scanner starts when the fragment is detached. Otherwise the scanner type
                // EXPORT_NFT is passed, and the result returns to the fragment under request code
                // 10025.
                if (activity != null) {
                    Intent intent = new Intent(activity, ScanActivity.class);
                    intent.putExtra("extras_scanner_type", scanner);
                    AppExitHelper.startIntentForResult(fragment, intent, 10025);
                }
                break;
            }
            case 1: {
                FragmentActivity activity = ((VendorInfoDialog) target).getHostActivity();
                // A missing host activity throws NullPointerException here rather than starting
                // the page with null.
                Objects.requireNonNull(activity);
                AboutWhatActivity.start(activity, AboutWhatActivity.AboutKind.PRIVACY_POLICY);
                break;
            }
            case 2: {
                // The handler receives the clicked view, so it can tell which of the screen's
                // views was pressed.
                ProductKindFilterDialogAdapter.dispatchClick((ProductKindFilterDialogAdapter) target, view);
                break;
            }
            case 3: {
                AppLinkTransferAmountDialog.dispatchClick((AppLinkTransferAmountDialog) target, view);
                break;
            }
            case 4: {
                HiddenVoucherTabsDialog dialog = (HiddenVoucherTabsDialog) target;
                // Only the close button is handled here. Clicks from other views are ignored.
                if (view.getId() == R.id.close_dialog) {
                    dialog.dismissDialog();
                }
                break;
            }
            case 5: {
                ((CreateQuestionAdapter.ClickableHolder) target).onClick(view);
                break;
            }
            case 6: {
                ExchangeMarketCommodityActivity.dispatchClick((ExchangeMarketCommodityActivity) target, view);
                break;
            }
            case 7: {
                NFTInfoActivity.dispatchClick((NFTInfoActivity) target, view);
                break;
            }
            case 8: {
                MyQrcodeActivity activity = (MyQrcodeActivity) target;

                // The clicked view is ignored, so any view registered with this kind reloads the
                // QR code.
                activity.loadQrCode();
                break;
            }
            case 9: {
                DeletionScheduledActivity.dispatchClick((DeletionScheduledActivity) target, view);
                break;
            }
            default: {
                PreviewSketchActivity.dispatchClick((PreviewSketchActivity) target, view);
                break;
            }
        }
    }
}
