/*
 * Posted with a half-second delay by PasskeyIntroActivity. When it runs, it opens
 * PasskeySetupActivity and finishes the intro screen, so pressing back does not return to it.
 */
package com.pelnomex.QPP.design.fido;

import android.content.Intent;

public final class PasskeySetupLauncher implements Runnable {
    public final PasskeyIntroActivity activity;

    @Override
    public final void run() {
        this.activity.startActivity(new Intent(this.activity, PasskeySetupActivity.class));
        this.activity.finish();
    }

    public PasskeySetupLauncher(PasskeyIntroActivity activity) {
        this.activity = activity;
    }
}
