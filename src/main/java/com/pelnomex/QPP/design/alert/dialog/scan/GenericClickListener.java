/*
 * Routes clicks by actionType, and target must match the cast for that type. Type 0 sends the
 * external login to the presenter and dismisses the dialog. Type 1 replays the click on a holder's
 * item view, and type 2 hands it to another listener. Any other value goes to
 * PreviewCreateProductActivity.handleClick.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.view.View;

import com.pelnomex.QPP.design.create.preview.PreviewCreateProductActivity;
import com.pelnomex.QPP.design.main.personal.PersonalInfoFragment;
import com.pelnomex.QPP.design.market.launch.adapter.PutListAdapter;

public final class GenericClickListener implements View.OnClickListener {

    public final Object target;
    public final int actionType;

    public GenericClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ExternalLoginDialog dialog = (ExternalLoginDialog) target;
                // The login request is sent before dismissing, while the dialog and its fields are
                // still in use.
                dialog.presenter.externalLogin(dialog.externalLogin);
                dialog.dismissDialog();
                break;
            case 1:
                ((PersonalInfoFragment.InfoAdapter.FunctionViewHolder) target).itemView.performClick();
                break;
            case 2:
                ((View.OnClickListener) target).onClick(v);
                break;
            default:
                PreviewCreateProductActivity.handleClick((PreviewCreateProductActivity) target, v);
        }
    }
}
