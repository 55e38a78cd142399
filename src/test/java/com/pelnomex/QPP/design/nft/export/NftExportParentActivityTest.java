package com.pelnomex.QPP.design.nft.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.ConfigurableDialogFragment;
import app.listeners.NftExportFragment;
import app.listeners.NftExportAddressFragment;

/** NFTs as the chain's import and a trade bring them, listed in the inventory, and one sent out to a chain. */
@RunWith(RobolectricTestRunner.class)
public class NftExportParentActivityTest {
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** Each NFT's metadata in the server's storage, where the app reads it; its image, NFT/<key>.png there, only if a test puts it in. */
    static void meta(String... keys) {
        for (String key : keys) {
            ViewRecorder.running.file("NFTMetadata/" + key + ".json", ("{\"name\":\"" + key + "\",\"image\":\"http://127.0.0.1:18080/storage/NFT/" + key + ".png\",\"publisher\":\"" + OWNER + "\"}").getBytes());
        }
    }

    /** The owner, signed in, has two NFTs (dragon_1, dragon_2) on a chain, imported at the next sign-in. */
    public static void twoOnChain() throws Exception {
        ViewRecorder.signedIn(OWNER);
        meta("dragon_1", "dragon_2");
        ViewRecorder.running.chainImport(OWNER, 101, 2, "dragon_1", "dragon_2");
    }

    /**
     * The export page checks the address, its confirm page shows the export, whose result's "Add to Chrome wallet" reads on
     * its button, and the confirmed NFT leaves the inventory.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExportIsConfirmedAndSent() throws Exception {
        twoOnChain();
        ViewRecorder.running.chainImport(OWNER, 99, 5000000);
        ViewRecorder.running.exportFee(1, 1000000);
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftExportParentActivity.class).putExtra("nft_key", "dragon_1");
        NftExportParentActivity screen = Robolectric.buildActivity(NftExportParentActivity.class, intent).setup().get();
        NftExportAddressFragment form = (NftExportAddressFragment) page(screen, NftExportAddressFragment.class);
        ViewRecorder.until(() -> form.exportInfo != null);
        form.addressInput.setText("0x12ab"); // not an address: the page stays, its error shown
        form.submitButton.performClick();
        ViewRecorder.until(() -> form.addressErrorText.getVisibility() == android.view.View.VISIBLE);
        TypedValue page = new TypedValue(); // the error reads on the page (the default dark theme's)
        screen.getTheme().resolveAttribute(android.R.attr.windowBackground, page, true);
        assertTrue(ColorUtils.calculateContrast(form.addressErrorText.getCurrentTextColor(), page.data) >= 4.5);
        form.addressInput.requestFocus(); // the typed address reads on the focused field's green ground
        assertTrue(ColorUtils.calculateContrast(form.addressInput.getCurrentTextColor(), ((GradientDrawable) form.addressContainer.getBackground().getCurrent()).getColor().getDefaultColor()) >= 4.5);
        assertEquals(0, screen.pager.getCurrentItem());
        exported(screen, "0x00112233445566778899aabbccddeeff00112233");
        NftExportFragment.ExportConfirmDialog result = (NftExportFragment.ExportConfirmDialog) ((ConfigurableDialogFragment)
                page(screen, NftExportFragment.class).getChildFragmentManager().findFragmentByTag("ConfirmExportInfoFragment")).config;
        ViewRecorder.until(() -> result.messageView != null && result.messageView.length() > 0); // bindContent is posted
        Bitmap button = ((BitmapDrawable) result.secondaryButton.getBackground()).getBitmap();
        assertTrue(ColorUtils.calculateContrast(result.secondaryButton.getCurrentTextColor(), button.getPixel(button.getWidth() / 2, button.getHeight() / 2)) >= 4.5);
        ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 1);
    }

    /** An address typed before the page's info came neither crashes the page nor is lost: the confirm page shows it. */
    @Test
    public void anAddressTypedBeforeTheInfoCameIsSent() throws Exception {
        twoOnChain();
        ViewRecorder.running.chainImport(OWNER, 99, 5000000);
        ViewRecorder.running.exportFee(1, 1000000);
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftExportParentActivity.class).putExtra("nft_key", "dragon_1");
        NftExportParentActivity screen = Robolectric.buildActivity(NftExportParentActivity.class, intent).setup().get();
        NftExportAddressFragment form = (NftExportAddressFragment) page(screen, NftExportAddressFragment.class);
        String address = "0x00112233445566778899aabbccddeeff00112233";
        form.addressInput.setText(address);
        ViewRecorder.until(() -> form.exportInfo != null);
        form.submitButton.performClick();
        ViewRecorder.until(() -> screen.pager.getCurrentItem() == 1);
        assertEquals(address, ((NftExportFragment) page(screen, NftExportFragment.class)).addressText.getText().toString());
    }

    /** An address with other text before "0x" and its 40 hex digits is refused on the export page: its error shown, the page stays. */
    @Test
    public void anAddressAfterOtherTextIsRefused() throws Exception {
        twoOnChain();
        ViewRecorder.running.chainImport(OWNER, 99, 5000000); // the fee is enough: only the address stops it
        ViewRecorder.running.exportFee(1, 1000000);
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftExportParentActivity.class).putExtra("nft_key", "dragon_1");
        NftExportParentActivity screen = Robolectric.buildActivity(NftExportParentActivity.class, intent).setup().get();
        NftExportAddressFragment form = (NftExportAddressFragment) page(screen, NftExportAddressFragment.class);
        ViewRecorder.until(() -> form.exportInfo != null);
        form.addressInput.setText("pay 0x00112233445566778899aabbccddeeff00112233");
        form.submitButton.performClick();
        ViewRecorder.until(() -> form.addressErrorText.getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, screen.pager.getCurrentItem());
    }

    /** The address sent from the export page, shown on its confirm page and confirmed there: the result's chain URL, as its dialog shows it. */
    public static String exported(NftExportParentActivity screen, String address) throws Exception {
        NftExportAddressFragment form = (NftExportAddressFragment) page(screen, NftExportAddressFragment.class);
        ViewRecorder.until(() -> form.exportInfo != null);
        form.addressInput.setText(address);
        form.submitButton.performClick();
        ViewRecorder.until(() -> screen.pager.getCurrentItem() == 1);
        NftExportFragment confirm = (NftExportFragment) page(screen, NftExportFragment.class);
        assertEquals(address, confirm.addressText.getText().toString());
        confirm.agreeCheckBox.setChecked(true);
        confirm.confirmButton.performClick();
        ViewRecorder.until(() -> confirm.getChildFragmentManager().findFragmentByTag("ConfirmExportInfoFragment") != null);
        return ((NftExportFragment.ExportConfirmDialog) ((ConfigurableDialogFragment) confirm.getChildFragmentManager().findFragmentByTag("ConfirmExportInfoFragment")).config).message;
    }

    /** Two NFTs that another account trades to the owner both reach the inventory. */
    @Test
    public void tradedNftsReachTheInventory() throws Exception {
        long other = 886955555555L;
        ViewRecorder.signedIn(OWNER);
        meta("tiger_3", "tiger_4");
        ViewRecorder.running.chainImport(other, 101, 2, "tiger_3", "tiger_4");
        ViewRecorder.online(OWNER);
        try (ViewRecorder.Device device = new ViewRecorder.Device(other)) {
            PacketBuffer trade = PacketBuffer.createResponse(1); // as the app's trade to an account writes it
            trade.writeLong(101);
            trade.writeLong(OWNER);
            trade.writeLong(2);
            trade.writeString("");
            trade.writeStringList(Arrays.asList("tiger_3", "tiger_4"));
            trade.writeByte(0);
            trade.writeLong(0);
            trade.writeString("");
            device.send(trade);
            device.await(200, 1);
        }
        ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 2);
    }

    static Fragment page(NftExportParentActivity screen, Class<?> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
