/*
 * Opens PasskeyIntroActivity from the security settings screen with "is_from_login" false. Being a
 * Runnable, it can be posted with a delay or run at once.
 */
package com.pelnomex.QPP.design.security;

import android.app.Activity;
import android.content.Intent;

import com.pelnomex.QPP.design.fido.PasskeyIntroActivity;

public final class PasskeyIntentRunnable implements Runnable {

    public final SecurityCodeCenterActivity outerActivity;

    public PasskeyIntentRunnable(SecurityCodeCenterActivity activity) {
        outerActivity = activity;
    }

    @Override
    public final void run() {
        Activity activity = outerActivity;
        Intent intent = new Intent(activity, PasskeyIntroActivity.class);
        intent.putExtra("is_from_login", false);
        activity.startActivity(intent);
    }

}
