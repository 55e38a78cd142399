/*
 * Enforces an app-lock security code through activity lifecycle callbacks, using ServerHelper's
 * shared securityCode as the only state. On resume of a guarded screen, with the lock setting on
 * and an empty code, it opens the code check screen. On stop, once the app is in the background,
 * it empties that code so the next resume asks again. Launch and check screens are excluded from
 * both steps, so resuming the check screen does not request itself. Destroying MainActivity in the
 * background shuts down the shared socket manager.
 */
package com.pelnomex.QPP;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.credentials.playservices.HiddenActivity;

import app.billing.purchase.BillingConnectorProvider;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.fido.PasskeyIntroActivity;
import com.pelnomex.QPP.design.fido.PasskeySetupActivity;
import com.pelnomex.QPP.design.launch.views.LaunchActivity;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.security.CheckSecurityCodeActivity;
import com.pelnomex.QPP.utils.AppForegroundChecker;

public final class LifecycleObserver implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Ask for the security code when the app lock is on and no code has been entered yet
        if (!(activity instanceof LaunchActivity) &&
                !(activity instanceof CheckSecurityCodeActivity) &&
                !BillingConnectorProvider.getInstance().connector.connected &&
                !(activity instanceof HiddenActivity) &&
                !(activity instanceof PasskeyIntroActivity) &&
                !(activity instanceof PasskeySetupActivity)) {
            if (DataBase.edit().getSetting().getSecuritySetting().isLock()) {
                ServerHelper serverHelper = ServerHelper.getInstance();
                if (TextUtils.isEmpty(serverHelper.securityCode)) {
                    Intent intent = new Intent(activity, CheckSecurityCodeActivity.class);
                    // If a check screen is already in the task, the activities above it are
                    // finished and that instance receives the intent instead of a new one being
                    // created, so repeated resumes do not stack several check screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // Request code 10002 comes back to this activity's onActivityResult when the
                    // check screen finishes.
                    activity.startActivityForResult(intent, 10002);
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {

    }

    /**
     * The code is cleared only when the stopping activity is not the launch or check screen, the
     * app has gone to the background, and the intent lacks the skip flag.
     */
    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        ServerHelper serverHelper = ServerHelper.getInstance();
        Intent intent = activity.getIntent();
        //安全碼
        boolean flag = !(activity instanceof LaunchActivity) && !(activity instanceof CheckSecurityCodeActivity);
        // A missing intent counts as having no skip flag, so the code can still be cleared.
        boolean isProhibit = intent != null && intent.getBooleanExtra("clear_prohibit_security_code", false);
        if (isProhibit) {
            // Removing the extra makes the skip one-shot: the next stop of the same activity
            // clears the code as usual.
            intent.removeExtra("clear_prohibit_security_code");
        }
        if (flag && AppForegroundChecker.isAppInBackground(activity) && !isProhibit) {
            // An empty code makes the next guarded onActivityResumed open the check screen if the
            // lock is on.
            serverHelper.securityCode = "";
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // The socket manager is shut down only when MainActivity is destroyed while the app is
        // in the background.
        if (activity instanceof MainActivity && AppForegroundChecker.isAppInBackground(activity)) {
            SocketHelper.getInstance().manager.shutdown();
        }
    }
}
