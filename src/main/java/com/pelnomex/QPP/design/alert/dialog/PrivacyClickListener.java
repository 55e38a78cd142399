package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.view.View;

import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.utils.AnalyticsHelper;

import uiutils.ScreenUtils;
import app.login.LanguageSyncDialog;

public final class PrivacyClickListener implements View.OnClickListener {
    public final LanguageSyncDialog dialog;

    public PrivacyClickListener(LanguageSyncDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Declining closes the dialog and finishes the host activity when one is found. Agreeing logs
     * an event, then closes. The links open their pages without closing. Other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        Activity hostActivity = ScreenUtils.getActivity(dialog.getHostActivity());

        switch (v.getId()) {
            case 2131296456:
                dialog.dismissDialog();
                if (hostActivity != null)
                    hostActivity.finish();
                break;
            case 2131296437:
                AnalyticsHelper.logEvent("AgreePrivacyPolicies");
                dialog.dismissDialog();
                break;
            case 2131297696:
                AboutWhatActivity.start(hostActivity, AboutWhatActivity.AboutKind.PRIVACY_POLICY);
                break;
            case 2131297694:
                AboutWhatActivity.start(hostActivity, AboutWhatActivity.AboutKind.TERM_OF_USE);
                break;
        }
    }
}
