package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * Not cancelable, so the user must either rate the app or exit it.
 */
public final class RateAppDialog extends ActionDialogBase<BasePresenter> {

    public RateAppDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
        // Closing the dialog alone is not enough here: the app's tasks are finished and the app
        // exits.
        AppExitHelper.finishTasksAndExit(view.getContext());
    }

    @Override
    public final void onConfirmClick(View view) {
        Context context = view.getContext();
        String packageName = context.getPackageName();
        String url = "http://play.google.com/store/apps/details?id=" + packageName;

        PackageManager manager = context.getPackageManager();

        boolean appStoreExist = false;

        try {
            ApplicationInfo info = manager.getApplicationInfo("com.android.vending", 0);
            appStoreExist = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SystemHelper", e.toString());
        }

        if (appStoreExist) {
            url = "market://details?id=" + packageName;
        }

        // If starting the first intent throws, it retries with the web URL. The retry is outside
        // any try block, so its failure propagates out of the click.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }

        dismissDialog();
    }

    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(2131821510));
        setTitle(StringResourcesKt.getLocalizedString(2131821682));
        setSecondaryText(StringResourcesKt.getLocalizedString(2131822219));
        setSecondaryBackground(2131231634);
        setSecondaryTextColor(2131099900);
        setPrimaryText(StringResourcesKt.getLocalizedString(2131820711));
        setPrimaryBackground();
        setPrimaryTextColor();
    }
}
