/*
 * Routes clicks from several screens through one View.OnClickListener. Each instance pairs a
 * target object with an integer kind, and onClick casts the target to the class that kind selects
 * and runs that class's handling. Kinds 0 to 6 each expect one target type, and any other value
 * goes to the crop-photo case. The kind and target must therefore match when the listener is
 * built, or the cast throws ClassCastException. Both fields are final, so a listener keeps serving
 * the same target.
 */
package com.raltarex.widget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.design.alert.dialog.VendorCardDialog;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkConfirmTransferDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.contents.nft.adapter.NftChildItemAdapter;
import com.pelnomex.QPP.design.crop.CropPhotoActivity;
import com.pelnomex.QPP.design.market.center.selector.fragments.CommoditySelectorNftFragment;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketNftFragment;
import com.pelnomex.QPP.utils.AppExitHelper;

/**
 * 按 kind 把点击事件分发给对应 target 的共用监听器。
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; values outside 0 to 6, negatives included, reach the default
     * branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch, so its runtime type must be the class that kind
     * expects.
     */
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:  // 转发给 ExpandableTextView
                ExpandableTextView.forwardClick((ExpandableTextView) target, v);
                break;

            case 1: {  // 关闭 VendorCardDialog，需要时退出应用
                VendorCardDialog d = (VendorCardDialog) target;
                d.dismissDialog();
                // The app exit runs after dismissDialog, and only when the dialog's vendor info
                // asks to close the app.
                if (d.vendorInfo.isCloseApp()) AppExitHelper.finishTasksAndExit(v.getContext());
                break;
            }

            case 2:  // AppLinkConfirmTransferDialogAdapter 的按钮点击
                AppLinkConfirmTransferDialogAdapter d2 = (AppLinkConfirmTransferDialogAdapter) target;
                TransferRequest tr = d2.transferRequest;
                // A click from a view with neither of the two ids falls through and leaves the
                // dialog open.
                if (v.getId() == R.id.app_link_select_voucher_confirm) {
                    d2.memberPresenter.repository.sendTransfer(tr);
                    d2.dismissDialog();
                } else if (v.getId() == R.id.app_link_select_voucher_cancel) {
                    if (tr.isCloseApp()) {
                        FragmentActivity ta = d2.getHostActivity();
                        // With no host activity the exit is skipped, but the dialog is still
                        // dismissed below.
                        if (ta != null) {
                            AppExitHelper.finishTasksAndExit(ta);
                        }
                    }
                    d2.dismissDialog();
                }
                break;

            case 3:  // 打开商品图片浏览
                // Needs the adapter's qrCode and its product to be set, since the photo is read
                // through both.
                PhotoBrowserActivity.open(v, ((ScannerPunchTicketDialogAdapter) target).qrCode.getProduct().getPhoto());
                break;

            case 4:  // NftChildItemAdapter 的发布者点击
                NftChildItemAdapter.PublisherHolder.onPublisherClick((NftChildItemAdapter.PublisherHolder) target, v);
                break;

            case 5: {  // 清空 CommoditySelectorNftFragment 的搜索框
                CommoditySelectorNftFragment f = (CommoditySelectorNftFragment) target;
                // Passing false clears the text without submitting it as a query.
                f.searchView.setQuery("", false);
                f.clearButton.setVisibility(View.GONE);
                break;
            }

            case 6: {  // 清空 SearchMarketNftFragment 的搜索框
                SearchMarketNftFragment f = (SearchMarketNftFragment) target;
                f.searchView.setQuery("", false);
                f.clearButton.setVisibility(View.GONE);
                // Unlike kind 5, this also drops focus from the search view and hides the
                // suggestion layout.
                f.searchView.clearFocus();
                f.suggestionLayout.setVisibility(View.GONE);
                break;
            }

            default:  // CropPhotoActivity 的点击
                CropPhotoActivity.dispatchCropClick((CropPhotoActivity) target, v);
                break;
        }
    }
}
