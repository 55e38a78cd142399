/*
 * Handles a click by picking one of seven behaviours from the integer kind given at construction,
 * together with an untyped target object. Each case casts the target to the type that its kind
 * expects. It then either works on that object's fields directly or passes the click and view to a
 * static dispatchClick on the screen's class. Direct work means clearing an address input, or
 * running a presenter call and then dismissing a dialog.
 */
package app.listeners;

import android.view.View;

import com.pelnomex.QPP.design.alert.dialog.VendorInfoDialog;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkTransferInfoDialog;
import com.pelnomex.QPP.design.contents.member.v2.CustomSpecialCardV2Activity;
import com.pelnomex.QPP.design.create.CreateProductActivity;
import com.pelnomex.QPP.design.market.launch.CommodityLaunchActivity;
import com.pelnomex.QPP.design.publish.details.PublicationInfoActivity;


public final class ActivityLaunchClickListener implements View.OnClickListener {

    /**
     * The creator must pair kind and target correctly, because nothing checks the match before the
     * cast in onClick.
     */
    public final int kind;
    public final Object target;

    public ActivityLaunchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NftExportAddressFragment fragment = (NftExportAddressFragment) target;
                fragment.addressInput.setText("");
                fragment.addressInput.clearFocus();
                fragment.addressContainer.setSelected(false);
                break;
            }
            case 1: {
                VendorInfoDialog dialog = (VendorInfoDialog) target;
                dialog.presenter.dynamicAuthorize(dialog.authorize);
                dialog.dismissDialog();
                break;
            }
            case 2: {
                AppLinkTransferInfoDialog dialog = (AppLinkTransferInfoDialog) target;
                dialog.presenter.transfer(dialog.transferRequest);
                dialog.dismissDialog();
                break;
            }
            case 3: {
                CreateProductActivity.dispatchClick((CreateProductActivity) target, view);
                break;
            }
            case 4: {
                PublicationInfoActivity.dispatchClick((PublicationInfoActivity) target, view);
                break;
            }
            case 5: {
                CustomSpecialCardV2Activity.dispatchClick((CustomSpecialCardV2Activity) target, view);
                break;
            }
            // Any kind outside 0 to 5, negatives included, treats the target as a
            // CommodityLaunchActivity. A target of another type throws ClassCastException here.
            default: {
                CommodityLaunchActivity.dispatchClick((CommodityLaunchActivity) target, view);
                break;
            }
        }
    }
}
