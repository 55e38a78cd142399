/*
 * Maps a click to an action on one of several dialogs, view holders and activities, chosen by a
 * route number set at construction. Routes 0 and 1 just dismiss their dialog, route 3 closes a
 * scanner dialog, and route 4 replays the click on a holder's item view. Routes 5 and 6 pass the
 * click to activity helpers, and route 2 handles an app-link amount dialog. Any other route goes
 * to a receipt holder.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ConfigurableDialogFragment;

import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkAmountDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import com.pelnomex.QPP.design.contents.member.CustomSpecialCardActivity;
import com.pelnomex.QPP.design.create.center.CreatorCentralActivity;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.transaction.book.TransactionBookRecyclerAdapter;
import com.pelnomex.QPP.utils.AppExitHelper;

// Shared click listener; route selects which target handles the click.
public final class RouterClickListener implements View.OnClickListener {
    public final int route;
    public final Object target;

    public RouterClickListener(Object target, int route) {
        this.route = route;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (route) {

            case 0:
                ((AuthorityListDialogAdapter) target).dismissDialog();
                return;

            case 1:
                ((OtpDialog) target).dismissDialog();
                return;

            case 2:
                closeAppLinkDialog(view);
                return;

            case 3:
                ((ScannerPunchTicketDialogAdapter) target).onClose(view);
                return;

            // performClick fires the item view's own listener, so the holder's existing item
            // handling runs.
            case 4:
                ((RecyclerView.ViewHolder) target).itemView.performClick();
                return;

            case 5:
                MarketCenterActivity.forwardClick((MarketCenterActivity) target, view);
                return;

            case 6:
                CreatorCentralActivity.dispatchClick((CreatorCentralActivity) target, view);
                return;

            // Route 7 and above, or any negative route, expects a ReceiptViewHolder.
            default:
                ((TransactionBookRecyclerAdapter.ReceiptViewHolder) target).onClick(view);
                return;
        }
    }

    // Inside the app-link flow the whole app exits; elsewhere only the dialog closes
    private void closeAppLinkDialog(View view) {
        // The target must be an AppLinkAmountDialogAdapter; here it is only used through the
        // DialogConfig type.
        ConfigurableDialogFragment.DialogConfig dialogConfig = (AppLinkAmountDialogAdapter) target;
        if (dialogConfig.getHostActivity() instanceof AppLinkProcessActivity) {
            // Exits using the view's context rather than the host activity.
            AppExitHelper.finishTasksAndExit(view.getContext());
        } else {
            dialogConfig.dismissDialog();
        }
    }
}
