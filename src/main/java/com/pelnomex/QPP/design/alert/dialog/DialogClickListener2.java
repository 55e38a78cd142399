/*
 * Routes clicks from several screens through one listener class, with kind choosing how target is
 * cast and which handler runs. Kind 0 closes a notice dialog. Kind 1 closes an external-login
 * dialog or exits the app. Kinds 2 and 3 forward the view to a chat room or personal-info handler,
 * and any other kind goes to an exchange list holder. The target must match the type its kind
 * expects, or the cast throws ClassCastException.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.design.main.personal.PersonalInfoFragment;
import com.pelnomex.QPP.design.market.launch.adapter.PutListAdapter;
import com.pelnomex.QPP.design.alert.dialog.scan.ExternalLoginDialog;
import com.pelnomex.QPP.utils.AppExitHelper;

import java.util.Objects;

public final class DialogClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object target;


    public DialogClickListener2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                NoticeDialog dialog = (NoticeDialog) target;
                dialog.dismissDialog();
                break;
            case 1:
                ExternalLoginDialog dialog2 = (ExternalLoginDialog) target;
                // When the login asks to close the app, all tasks are finished and the app exits
                // instead of the dialog closing. requireNonNull throws if the dialog has no host
                // activity.
                if (dialog2.externalLogin.isCloseApp()) {
                    FragmentActivity activity = Objects.requireNonNull(dialog2.getHostActivity());
                    AppExitHelper.finishTasksAndExit(activity);
                } else {
                    dialog2.dismissDialog();
                }
                break;
            case 2:
                // Kinds 2 and 3 and the default pass the clicked view on, so their handlers can
                // tell which child was pressed.
                ChatRoomActivity.handleClick((ChatRoomActivity) target, v);
                break;
            case 3:
                ((PersonalInfoFragment) target).onClick(v);
                break;
            default:
                PutListAdapter.WantToExchangeHolder exchangeHolder = (PutListAdapter.WantToExchangeHolder) target;
                exchangeHolder.onClick(v);
                break;
        }
    }
}
