/*
 * Handles a click in the vendor info dialog: when the dialog's authorization asks to close the
 * app, it finishes all tasks and exits, and it then dismisses the dialog in either case.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.view.View;

import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.utils.AppExitHelper;

//依設定結束應用程式，並關閉對話框
public final class CloseAppClickListener implements View.OnClickListener
{
    public final VendorInfoDialog dialog;
    public final View view;

    public CloseAppClickListener(VendorInfoDialog dialog, View view){
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onClick(View triggerView)
    {
        VendorInfoDialog dialog = this.dialog;
        DynamicAuthorize authorize = dialog.authorize;
        if(authorize.isCloseApp()){
            // The context comes from the stored view, not from triggerView.
            Context context = view.getContext();
            AppExitHelper.finishTasksAndExit(context);
        }
        dialog.dismissDialog();
    }

}
