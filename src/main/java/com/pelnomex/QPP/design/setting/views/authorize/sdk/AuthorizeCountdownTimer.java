/*
 * Drives AskForAuthorizeActivity's countdown. Each tick formats the timer's value into the
 * reselect template on the activity's action button, and the timer's end finishes the activity.
 */
package com.pelnomex.QPP.design.setting.views.authorize.sdk;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import timer.RxTimer;

/**
 * Counts down from 120 on the action button and closes the screen when done.
 */
public final class AuthorizeCountdownTimer extends RxTimer {
    private final AskForAuthorizeActivity activity;

    public AuthorizeCountdownTimer(AskForAuthorizeActivity activity) {
        super(120L, null);
        this.activity = activity;
    }

    @Override
    public final void onTick(Long aLong) {
        activity.actionButton.setText(String.format(StringResourcesKt.getLocalizedString(R.string.bl_authorize_reselect), aLong));
    }

    @Override
    public final void onFinish() {
        activity.finish();
    }
}
