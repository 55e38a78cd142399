/*
 * Runs an SDK authorization against a per-test server. After the owner comes online with one
 * signed-in device, the SDK authorize screen is filled and submitted, and the activity it starts
 * is built before three asks are sent. Its list must settle at two entries with Office PC first.
 * Authorizing that entry through its click listener and dialog must raise the account's device
 * list to two.
 */
package com.pelnomex.QPP.design.setting.views.authorize.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Signed-in devices (74) and SDKs asking to sign in (76), authorized by the account (77). */
@RunWith(RobolectricTestRunner.class)
public class AskForAuthorizeActivityTest {
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** The SDKs at the address let in are listed; the one authorized joins the account's devices beside the phone. */
    @Test
    public void askingSdkIsAuthorized() throws Exception {
        ViewRecorder.online(85291230002L);
        // The phone is the only device at the start, so a later count of two means exactly one
        // device was added.
        ViewRecorder.until(() -> ServerHelper.getInstance().devices.size() == 1);
        SdkAuthorizeActivity sdk = Robolectric.buildActivity(SdkAuthorizeActivity.class).setup().get();
        sdk.ipInput.setText("127.0.&");
        sdk.cryptCodeInput.setText("abc123");
        sdk.findViewById(R.id.auth_btn_lay).performClick();
        ViewRecorder.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AskForAuthorizeActivity screen = Robolectric.buildActivity(AskForAuthorizeActivity.class, ask).setup().get();
        ViewRecorder.running.ask("10.1.2.3", 9, 3, "Stranger", 4);
        ViewRecorder.running.ask("127.0.0.5", 7, 1, "Office PC", 4);
        ViewRecorder.running.ask("127.0.3.9", 8, 2, "Lab tablet", 3);
        ViewRecorder.until(() -> screen.deviceAdapter.items != null && screen.deviceAdapter.items.size() == 2);
        Device pc = screen.deviceAdapter.items.get(0);
        assertEquals("Office PC", pc.getName());

        // The listener is built directly with a null first argument and the chosen device;
        // deviceList only serves as the clicked view.
        new AuthorizeDeviceClickListener(null, pc).onClick(screen.deviceList); // its row's button
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AskForAuthorizeActivity");
        // After the looper idles, the dialog tagged with the activity's name is attached; its
        // router view is the control that confirms.
        dialog.requireDialog().findViewById(R.id.dialog_click_router_view).performClick();
        ArrayList<Device> signedIn = new ArrayList<>(); // a copy: the link's thread refills the list (74) as it pleases
        ViewRecorder.until(() -> { signedIn.clear(); signedIn.addAll(ServerHelper.getInstance().devices); return signedIn.size() == 2; });
        // Index 1 is the added device, after the phone, and its address is expected in bracketed
        // list form.
        assertEquals("[127.0.0.5]", signedIn.get(1).getIpAddress());
    }
}
