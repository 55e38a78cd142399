/*
 * Forwards a click to one of several dialogs, fragments and activities, chosen by a route number
 * fixed at construction, and casts the target to the type its route expects. Routes either call
 * the target's own handler or a static helper, dismiss a parent dialog, or open a filter dialog.
 * The caller must pair target and route correctly, because a mismatch only shows up as
 * ClassCastException on click.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;


import com.pelnomex.QPP.design.alert.dialog.acceptbookdetail.AcceptBookDetailFragment;
import com.pelnomex.QPP.design.alert.dialog.scan.ProductScanDialog;
import com.pelnomex.QPP.design.chat.search.ChatRoomSearchActivity;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.market.launch.selector.ExchangeCommoditySelectorActivity;

// Shared click listener; route selects which target handles the click.
public final class DispatchClickListener implements View.OnClickListener {
    public final int route;
    public final Object target;

    public DispatchClickListener(Object target, int route) {
        this.route = route;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (route) {

            case 0:
                ((SimpleMessageDialog) target).onClick(view);
                break;

            case 1:
                AcceptBookDetailFragment fragment = (AcceptBookDetailFragment) target;

                Fragment parentFragment = fragment.getParentFragment();

                // When the fragment's parent is not a ConfigurableDialogFragment, the click does
                // nothing.
                if (parentFragment instanceof ConfigurableDialogFragment) {
                    ((ConfigurableDialogFragment) parentFragment).dismiss();
                    break;
                }
                break;

            case 2:
                ((ProductScanDialog) target).onClose(view);
                break;

            case 3:
                ChatRoomSearchActivity.dispatchClick((ChatRoomSearchActivity) target, view);
                break;

            case 4:
                MarketCenterActivity.forwardClick((MarketCenterActivity) target, view);
                break;

            case 5:
                ExchangeCommoditySelectorActivity activity = ((ExchangeCommoditySelectorActivity) target);

                // Each click builds a fresh show request on the activity's fragment manager. It
                // attaches the activity's filter adapter as the content and shows it under the tag
                // productKindFilterDialogAdapter.
                DialogShowRequest shouldIntercept = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                shouldIntercept.adapter = activity.filterAdapter;
                shouldIntercept.show("productKindFilterDialogAdapter");
                break;

            // Route 6 and above, or any negative route, hands the click to a target that is itself
            // a click listener.
            default:
                ((View.OnClickListener) target).onClick(view);
                break;

        }
    }
}
