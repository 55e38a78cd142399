/*
 * Handles a click by picking one of eight behaviours from the kind given at construction, casting
 * the untyped target to the type that kind expects. Kind 0 starts a background export validation
 * using the address fragment's export info and its presenter's repository. The other kinds forward
 * to a view holder or a static handler, call the app exit helper or dismiss a transfer dialog, or
 * open the privacy policy or chat room search screens. A target of the wrong type for its kind
 * throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.market.launch.adapter.PutListAdapter;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkTransferInfoDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.chat.search.ChatRoomSearchActivity;
import com.pelnomex.QPP.design.contents.product.custom.gash.FunOneTicketActivity;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketProductFragment;
import com.pelnomex.QPP.design.setting.views.delete.DeleteAccountActivity;
import com.pelnomex.QPP.utils.AppExitHelper;

import app.trade.BasePresenter2;
import app.trade2.ExportInfoSubscriber;
import app.trade2.ExportValidator;
import app.trade2.ProductPresenter;

import uiutils.ScreenUtils;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 6 have their own branches, and every other value takes the default branch, which
     * ignores target.
     */
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NftExportAddressFragment fragment = (NftExportAddressFragment) target;

                MemberPresenter presenter = fragment.presenter;
                ExportInfo exportInfo = fragment.exportInfo;

                ProductPresenter repository = presenter.repository;

                BasePresenter2.subscribeInBackground(
                        new ExportValidator(exportInfo, repository, true),
                        new ExportInfoSubscriber(exportInfo, repository, true)
                );
                break;
            }
            case 1: {
                ((PutListAdapter.PutProductHolder) target).onClick(view);
                break;
            }
            case 2: {
                AppLinkTransferInfoDialog dialog = (AppLinkTransferInfoDialog) target;
                // The transfer request decides the outcome. When isCloseApp is true, the exit
                // helper is called with the view's context and the dialog is not dismissed here.
                // Otherwise only the dialog closes.
                if (dialog.transferRequest.isCloseApp()) {
                    AppExitHelper.finishTasksAndExit(view.getContext());
                } else {
                    dialog.dismissDialog();
                }
                break;
            }
            case 3: {
                UserInfoActivity.handleClick((UserInfoActivity) target, view);
                break;
            }
            case 4: {
                SearchMarketProductFragment.SearchMarKetProductAdapter.ProductViewHolder.dispatchItemClick((SearchMarketProductFragment.SearchMarKetProductAdapter.ProductViewHolder) target, view);
                break;
            }
            case 5: {
                FunOneTicketActivity.handleClick((FunOneTicketActivity) target, view);
                break;
            }
            case 6: {
                DeleteAccountActivity activity = (DeleteAccountActivity) target;

                // The DeleteAccountActivity target serves only as the context for starting the
                // privacy policy page.
                AboutWhatActivity.start(activity, AboutWhatActivity.AboutKind.PRIVACY_POLICY);
                break;
            }
            default: {
                // Target is ignored here, and the activity that starts chat room search is
                // resolved from the clicked view's context instead.
                Activity activity = ScreenUtils.unwrapActivity(view.getContext());

                Intent intent = new Intent(activity, ChatRoomSearchActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
