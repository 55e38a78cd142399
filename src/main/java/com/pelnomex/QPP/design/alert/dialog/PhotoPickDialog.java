/*
 * Shows a notice before picking a photo, with a secondary and a primary button. onCancelClick
 * opens the image picker when the host is a SimplePhotoPickActivity, and onConfirmClick only
 * closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.SimplePhotoPickActivity;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ActivityUtils;

//選取照片前的提示對話框
public final class PhotoPickDialog extends ActionDialogBase<BasePresenter>
{
    public PhotoPickDialog(BasePresenter pr) {
        super(pr);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return false;
    }

    @Override
    public final void bindContent(View contentView)
    {
        setMessage(StringResourcesKt.getLocalizedString(R.string.show_permisssion_alert));
        setTitle(StringResourcesKt.getLocalizedString(R.string.logout_now));
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.Do_NotNotify_AlertMessage));
        setPrimaryText(StringResourcesKt.getLocalizedString(R.string.Continue));
    }

    @Override
    public final void onCancelClick(View contentView)
    {
        // unwrapActivity peels off context wrappers; if no SimplePhotoPickActivity results, the
        // instanceof check fails and only the dismissal below runs.
        Activity activity = ActivityUtils.unwrapActivity(contentView.getContext());
        // The launcher is asked for any image type, with no launch options.
        if(activity instanceof SimplePhotoPickActivity){
            ((SimplePhotoPickActivity) activity).pickImageLauncher.launch("image/*", null);
        }
        dismissDialog();
    }

    @Override
    public final void onConfirmClick(View contentView) {
        dismissDialog();
    }
}
