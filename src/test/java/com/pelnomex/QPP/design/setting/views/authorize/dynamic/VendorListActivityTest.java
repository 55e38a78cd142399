/*
 * Follows a vendor authorization from start to finish against a per-test server. authorize first
 * signs in as the vendor's account to register the name Shop. It then signs in as the owner and
 * walks a login-auth link through AppLinkProcessActivity's info and card dialogs. The list must
 * then show that vendor, and its detail screen must show one mobile device. Removing that device
 * must close the detail and empty the reloaded list. A second test passes the presenter a link for
 * a vendor with no account and expects a denial with error code 3.
 */
package com.pelnomex.QPP.design.setting.views.authorize.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorDevice;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLoginAuth;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.VendorInfoDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import com.pelnomex.QPP.exceptions.DynamicException;
import com.raltarex.retrofit.DexRetrofit;

import app.callback.DynamicAuthorizeView;
import app.dialog.ConfigurableDialogFragment;
import app.state.ScanStateHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The partner apps (vendors) that the account let sign in through it: authorized from a scanned link, listed, revoked. */
@RunWith(RobolectricTestRunner.class)
public class VendorListActivityTest {
    /**
     * VENDOR is both the partner account's user id and the vendor id placed in links; OWNER is the
     * account that grants the authorization.
     */
    static final long VENDOR = 886955501234L, OWNER = 886912345678L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A login-auth link from a phone (platform 2) opened in AppLinkProcessActivity: its VendorInfoDialog (181) confirmed (180) and its VendorCardDialog closed lists the vendor with one mobile device. */
    @Test
    public void authorizedVendorIsListedWithItsDevice() throws Exception {
        authorize(String.valueOf(VENDOR));
        VendorListActivity list = Robolectric.buildActivity(VendorListActivity.class).setup().get();
        // The list loads asynchronously and items starts null, so the wait checks it before
        // testing emptiness.
        ViewRecorder.until(() -> list.vendorAdapter.items != null && !list.vendorAdapter.isEmpty());
        Vendor vendor = (Vendor) list.vendorAdapter.getItem(0);
        assertEquals(String.valueOf(VENDOR), vendor.getId());
        assertEquals("Shop", vendor.getUser().getName());

        // The detail screen is given the vendor through the vendor_id extra, filled with the id
        // just read from the list.
        VendorAuthorizedInfoActivity info = Robolectric.buildActivity(VendorAuthorizedInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VendorAuthorizedInfoActivity.class).putExtra("vendor_id", vendor.getId())).setup().get();
        ViewRecorder.until(() -> info.deviceAdapter.items != null && !info.deviceAdapter.isEmpty());
        assertEquals(1, info.deviceAdapter.itemCount());
        VendorDevice device = (VendorDevice) info.deviceAdapter.getItem(0);
        assertEquals(VendorDevice.Type.MOBILE, device.getType());
        assertEquals(1, device.getSize());

        // the row's remove dialog: its Remove button revokes the only device (184), which closes
        // the page and leaves the vendor out of the reloaded list
        RecyclerView devices = info.findViewById(R.id.recycler_list_view);
        // The device rows exist only after measure and layout, so the first row's action view can
        // then be clicked.
        devices.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 360, 2000);
        devices.getChildAt(0).findViewById(R.id.action_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The remove dialog is a ConfigurableDialogFragment whose config holds the
        // ActionDialogBase with the buttons; the detail activity's class name is used as the tag.
        ActionDialogBase remove = (ActionDialogBase) ((ConfigurableDialogFragment) info.getSupportFragmentManager()
                .findFragmentByTag("VendorAuthorizedInfoActivity")).config;
        assertEquals(info.getString(R.string.remove), remove.secondaryButton.getText().toString());
        remove.secondaryButton.performClick();
        ViewRecorder.until(info::isFinishing);
        // loadSettings asks for the list again, so the revoked vendor's absence can be observed.
        list.presenter.loadSettings();
        ViewRecorder.until(list.vendorAdapter::isEmpty);
    }

    /** A link naming a vendor that no account holds is denied before anything is authorized. */
    @Test
    public void unknownVendorIsDenied() throws Exception {
        ViewRecorder.online(OWNER);
        ViewRecorder screen = new ViewRecorder(DynamicAuthorizeView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        // The denial arrives through the view callback showDynamicDenied, whose argument is the
        // DynamicException.
        presenter.loginAuth(link("shop-without-account"), false);
        assertEquals(3, ((DynamicException) screen.await("showDynamicDenied")).getErrorCode());
    }

    private static void authorize(String vendorId) throws Exception {
        ViewRecorder.signedIn(VENDOR); // the partner's account, known to the server by its own write
        // blockingFirst waits for the server's answer, so the vendor account named Shop exists
        // before the owner signs in.
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Shop", "", true)).blockingFirst();
        ViewRecorder.fresh();
        ViewRecorder.online(OWNER);
        ScanStateHolder.getInstance().appLinkInfo = link(vendorId); // as a scan or an opened link leaves it
        AppLinkProcessActivity screen = Robolectric.buildActivity(AppLinkProcessActivity.class).setup().get();
        // The info dialog is added only after the link is processed, so the test waits for the
        // VENDOR_INFO tag to appear.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("VENDOR_INFO") != null);
        ConfigurableDialogFragment shown = (ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VENDOR_INFO");
        VendorInfoDialog dialog = (VendorInfoDialog) shown.config;
        assertEquals("Shop", dialog.authorize.getVendor().getName());
        ((CheckBox) shown.getDialog().findViewById(R.id.check_agree)).setChecked(true);
        dialog.confirmButton.performClick(); // 180
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("VENDOR_CARD") != null);
        ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VENDOR_CARD")).getDialog().findViewById(R.id.confirmButton).performClick();
        // Waiting for VENDOR_CARD to disappear means the card dialog is dismissed before the
        // caller builds the list.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("VENDOR_CARD") == null);
    }

    /**
     * Builds a login-auth link in which only the vendor query value varies; the cast relies on
     * valueOf returning a LinkInfoLoginAuth for this path.
     */
    private static LinkInfoLoginAuth link(String vendorId) {
        return (LinkInfoLoginAuth) AppLinkInfo.valueOf("https://app-host.example/app/login_auth?vendor=" + vendorId
                + "&authType=login&verification=v1&vendorData=d1&platform=2");
    }
}
