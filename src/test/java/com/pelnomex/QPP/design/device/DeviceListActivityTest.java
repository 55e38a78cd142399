/*
 * Follows a device from SDK authorization to its row on the signed-in devices screen. The SDK
 * screen submits an address and a code, which starts the ask screen. The test server then asks as
 * a device named Office PC, the test picks that device and confirms the dialog, and it waits until
 * ServerHelper holds two devices. The settings screen's device row then opens DeviceListActivity.
 * Its list is measured and laid out by hand so that its rows exist and can be read.
 */
package com.pelnomex.QPP.design.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.setting.views.AuthorizeListActivityTest;
import com.pelnomex.QPP.design.setting.views.SettingActivity;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AskForAuthorizeActivity;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AuthorizeDeviceClickListener;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.SdkAuthorizeActivity;
import com.pelnomex.QPP.utils.OptionsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in devices screen, opened from the settings' device row. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** The phone and an authorized SDK (as AskForAuthorizeActivityTest authorizes it) are two rows, each with its name and address. */
    @Test
    public void signedInDevicesAreRowsWithTheirAddresses() throws Exception {
        ViewRecorder.online(85291230002L);
        SdkAuthorizeActivity sdk = Robolectric.buildActivity(SdkAuthorizeActivity.class).setup().get();
        sdk.ipInput.setText("127.0.&");
        sdk.cryptCodeInput.setText("abc123");
        sdk.findViewById(R.id.auth_btn_lay).performClick();
        // peekNextStartedActivity only looks at the started intent without taking it, so the wait
        // does not use it up before the ask screen is built from it.
        ViewRecorder.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AskForAuthorizeActivity ask = Robolectric.buildActivity(AskForAuthorizeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewRecorder.running.ask("127.0.0.5", 7, 1, "Office PC", 4);
        // the asking devices' list is shared: an earlier screen's may still be in it
        ViewRecorder.until(() -> ask.deviceAdapter.items != null && ask.deviceAdapter.items.stream().anyMatch(d -> "Office PC".equals(d.getName())));
        // The listener is built with the found device and clicked on the device list, as a tap on
        // that row would; the lookup by name skips stale entries in the shared list.
        new AuthorizeDeviceClickListener(null, ask.deviceAdapter.items.stream().filter(d -> "Office PC".equals(d.getName())).findFirst().get()).onClick(ask.deviceList);
        // Running the main looper's queue lets the dialog that the click shows be added before it
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) ask.getSupportFragmentManager().findFragmentByTag("AskForAuthorizeActivity")).requireDialog().findViewById(R.id.dialog_click_router_view).performClick();
        // Two devices means the phone plus the newly authorized PC.
        ViewRecorder.until(() -> ServerHelper.getInstance().devices.size() == 2);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AuthorizeListActivityTest.click(setting.findViewById(R.id.listView), OptionsUtils.Option.LOGIN_DEVICE);
        Intent opened = shadowOf(setting).getNextStartedActivity();
        DeviceListActivity screen = Robolectric.buildActivity(DeviceListActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.list_view);
        // Without a measure and layout no row views are created, so the child count would be 0 and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);

        assertEquals(2, list.getChildCount());
        // Position 0 holds the phone and position 1 the PC, so that is the row checked.
        DeviceListAdapter.DeviceViewHolder pc = (DeviceListAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Office PC", pc.nameView.getText().toString());
        // The row shows the address inside square brackets.
        assertEquals("[127.0.0.5]", pc.ipAddressView.getText().toString());
        assertTrue(pc.ipAddressView.getHeight() >= pc.ipAddressView.getLineHeight()); // the address is drawn, not cut to a line of pixels
    }
}
