/*
 * Plays one transfer link end to end against the test server. The maker makes a physical voucher
 * item in an amount of 2, the server is given two voucher codes for it, and the maker sends a
 * packet giving both codes to the owner. The app is then cleared and the owner logs in; the item
 * the sync stored is deleted from Realm, and AppLinkProcessActivity opens on a link that names the
 * item and the maker. The test taps through three dialogs found by tag (request, voucher picker,
 * confirmation) and ends when the activity finishes after the transfer reply.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkConfirmTransferDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfigurableDialogFragment;
import app.state.ScanStateHolder;
import io.realm.Realm;

/** A transfer link opened in AppLinkProcessActivity, for an item held with two vouchers. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkProcessActivityTest {
    /**
     * Account ids: MAKER makes the item and gives it away, OWNER receives it and later opens the
     * link that targets MAKER.
     */
    static final long OWNER = 886912345678L, MAKER = 886922222222L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * The request (info dialog), the vouchers picked (none: Confirm off; both), confirmed with both rows, given (204);
     * the item not yet stored on this device, as before the login's sync stores it: the link fetches it itself.
     */
    @Test
    public void transferLinkGivesThePickedVouchers() throws Exception {
        ViewRecorder.online(MAKER);
        long id = ViewRecorder.made(MAKER, "Ticket", ProductKind.PHYSICAL_VOUCHER, 2).getId();
        Map<String, String> vouchers = new LinkedHashMap<>();
        vouchers.put("A1", "Coffee");
        vouchers.put("A2", "Tea");
        // Registers codes A1 and A2, labelled Coffee and Tea, for this item and maker on the
        // running server; insertion order is kept by the LinkedHashMap.
        ViewRecorder.running.vouchers(id, MAKER, vouchers);
        // Fields go in the order the server reads this packet: item id, receiver, the count 2
        // matching the amount made and the two codes, then the remaining empty and zero fields.
        PacketBuffer give = PacketBuffer.createResponse(4); // the maker gives both to the owner
        give.writeLong(id);
        give.writeLong(OWNER);
        give.writeLong(2);
        give.writeString("");
        give.writeStringList(Arrays.asList("A1", "A2"));
        give.writeLong(0);
        give.writeString("");
        AtomicBoolean given = new AtomicBoolean();
        // Only onComplete sets the flag; an error leaves it false, so a refused give fails as
        // until()'s timeout.
        SocketHelper.sendPacket(give, new OnPacketReceiveListener() {
            @Override
            public void onComplete(PacketBuffer reply) {
                given.set(true);
            }

            @Override
            public void onError(SocketException e) {
            }
        });
        ViewRecorder.until(given::get);
        // Drops the maker's session, socket, database and listeners, so the owner's login below
        // starts as on a new install.
        ViewRecorder.fresh();
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().getProductWithDetails(id) != null);
        // The sleep lets the sync finish writing the item, so the delete below is not undone by a
        // late write.
        Thread.sleep(1000); // the sync's last writes of the item
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // With the row gone, the link must fetch the item itself, as before a login's sync has
        // stored it.
        realm.where(Product.class).equalTo("id", id).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        // The info is set before the activity is built, so the activity finds it when it starts.
        ScanStateHolder.getInstance().appLinkInfo = AppLinkInfo.valueOf("https://app-host.example/app/commodity_request?commodityID="
                + id + "&targetID=" + MAKER + "&vendorDescription=Two%20drinks");
        AppLinkProcessActivity screen = Robolectric.buildActivity(AppLinkProcessActivity.class).setup().get();
        FragmentManager fm = screen.getSupportFragmentManager();
        shown(fm, "APP_LINK_TRANSFER_PRODUCT_REQUEST").findViewById(R.id.button_confirm).performClick();
        View picker = shown(fm, "AppLinkVoucher");
        // Each voucher's row repeats the same panel id, so two matches means both codes were
        // listed.
        ViewRecorder.until(() -> withId(picker, R.id.voucher_selection_panel, new ArrayList<>()).size() == 2);
        // With no voucher picked, Confirm stays disabled.
        assertFalse(picker.findViewById(R.id.app_link_select_voucher_confirm).isEnabled());
        // Clicking every panel picks both vouchers.
        for (View check : withId(picker, R.id.voucher_selection_panel, new ArrayList<>())) check.performClick();
        picker.findViewById(R.id.app_link_select_voucher_confirm).performClick();
        View confirm = shown(fm, "AppLinkConfirmTransfer");
        // The confirmation's rows live in the adapter behind the fragment, reached through its
        // config, not in the dialog's view tree.
        RecyclerView rows = ((AppLinkConfirmTransferDialogAdapter) ((ConfigurableDialogFragment) fm.findFragmentByTag("AppLinkConfirmTransfer")).config).voucherList;
        ViewRecorder.until(() -> rows.getChildCount() == 2);
        confirm.findViewById(R.id.app_link_select_voucher_confirm).performClick();
        // The activity finishing marks the transfer's reply.
        ViewRecorder.until(screen::isFinishing); // the transfer (204) answered
    }

    private static View shown(FragmentManager fm, String tag) throws Exception {
        // The fragment can be found by tag before it has a Dialog; waiting for both keeps
        // getDialog() below from returning null.
        ViewRecorder.until(() -> fm.findFragmentByTag(tag) instanceof ConfigurableDialogFragment
                && ((ConfigurableDialogFragment) fm.findFragmentByTag(tag)).getDialog() != null);
        return ((ConfigurableDialogFragment) fm.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /**
     * Walks the tree depth first, adding the parent before its children; callers pass a fresh
     * list, since matches are appended to the one given and it is returned.
     */
    private static List<View> withId(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withId(((ViewGroup) view).getChildAt(i), id, found);
        return found;
    }
}
