package com.pelnomex.QPP.design.nft.fue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The NFT deposit page: the account's address on the chain, as the server hands it out (socket 170). */
@RunWith(RobolectricTestRunner.class)
public class NftImportActivityTest {
    static final long OWNER = 886912345678L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Once the login's NFT sync ends, the page shows the address and lets it be copied; the same account on a new install gets the same address. */
    @Test
    public void showsTheAddressTheServerKeepsForTheAccount() throws Exception {
        String address = shownAddress();
        assertTrue(address, address.matches("0x[0-9a-f]+"));

        ViewRecorder.fresh();
        assertEquals(address, shownAddress());
    }

    static String shownAddress() throws Exception {
        ViewRecorder.online(OWNER);
        // the login's NFT holdings sync (171) ends at the book's height: its opening alone, no NFT held
        ViewRecorder.until(() -> DataBase.edit().getNftTransactionInfo().isSynced());
        assertEquals(1, DataBase.edit().getNftTransactionInfo().getHeight());
        NftImportActivity screen = Robolectric.buildActivity(NftImportActivity.class).setup().get();
        ViewRecorder.until(() -> screen.addressText.getText().length() > 0);
        assertTrue(screen.copyButton.isEnabled());
        screen.copyButton.performClick(); // Copy puts the address on the clipboard
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(screen.addressText.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        return screen.addressText.getText().toString();
    }
}
