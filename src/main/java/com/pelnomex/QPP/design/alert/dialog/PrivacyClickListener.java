/*
 * Handles clicks in the privacy agreement dialog by view id. Declining dismisses the dialog and
 * finishes the host activity when one is found. Agreeing logs an analytics event and dismisses.
 * Each link opens the about screen for its document and leaves the dialog open, and other ids are
 * ignored.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.utils.AnalyticsHelper;

import uiutils.ScreenUtils;
import app.login.LanguageSyncDialog;

public final class PrivacyClickListener implements View.OnClickListener {
    public final LanguageSyncDialog dialog;

    public PrivacyClickListener(LanguageSyncDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Resolved again on every click and may be null. The decline branch finishes the activity
        // only when it is non-null.
        Activity hostActivity = ScreenUtils.getActivity(dialog.getHostActivity());

        switch (v.getId()) {
            case R.id.negative_button:
                dialog.dismissDialog();
                if (hostActivity != null)
                    hostActivity.finish();
                break;
            case R.id.dialog_click_router_view:
                AnalyticsHelper.logEvent("AgreePrivacyPolicies");
                dialog.dismissDialog();
                break;
            case R.id.privacy_link:
                AboutWhatActivity.start(hostActivity, AboutWhatActivity.AboutKind.PRIVACY_POLICY);
                break;
            case R.id.terms_link:
                AboutWhatActivity.start(hostActivity, AboutWhatActivity.AboutKind.TERM_OF_USE);
                break;
        }
    }
}
