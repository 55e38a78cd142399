/*
 * Prompt asking the user to rate the app: confirm opens the app's store page and closes the
 * dialog, while the secondary action closes it and then calls AppExitHelper.finishTasksAndExit.
 * isCancelable returns false.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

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
        AppExitHelper.finishTasksAndExit(view.getContext());
    }

    @Override
    public final void onConfirmClick(View view) {
        Context context = view.getContext();
        String packageName = context.getPackageName();
        // The web store page is the default target; it is switched to the market scheme only when
        // the Play Store package is installed and enabled.
        String url = "http://play.google.com/store/apps/details?id=" + packageName;

        PackageManager manager = context.getPackageManager();

        boolean appStoreExist = false;

        try {
            // A missing package throws NameNotFoundException, which is logged and leaves
            // appStoreExist false.
            ApplicationInfo info = manager.getApplicationInfo("com.android.vending", 0);
            appStoreExist = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SystemHelper", e.toString());
        }

        if (appStoreExist) {
            url = "market://details?id=" + packageName;
        }

        // If no activity can open the chosen URI, the web page URL is tried instead; an exception
        // from that second start is not caught here.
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
        setMessage(StringResourcesKt.getLocalizedString(R.string.rate_app_dialog_message));
        setTitle(StringResourcesKt.getLocalizedString(R.string.rate_app_dialog_title));
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.rate_app_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_primary_button);
        setSecondaryTextColor(R.color.alert_result_dialog_secondary_text_color);
        setPrimaryText(StringResourcesKt.getLocalizedString(R.string.identify_card_dialog_primary_text));
        setPrimaryBackground();
        setPrimaryTextColor();
    }
}
