/*
 * Robolectric tests drive the NFT inventory against the per-test fake server that
 * ViewRecorder.serverPerTest() sets up. Each test seeds chain imports and served files, brings the
 * owner online, and waits until the local database holds the imported NFTs. Only then does it open
 * screens or read stored rows. The first test reaches NftInventoryActivity through MainActivity's
 * inventory fragment, so the screen gets the intent a real tap builds. The second test checks only
 * what sync wrote to the database.
 */
package com.pelnomex.QPP.design.nft.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.nft.export.NftExportParentActivityTest;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.main.inventory.InventoryFragment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The NFT inventory, opened from the inventory's NFT icon. */
@RunWith(RobolectricTestRunner.class)
public class NftInventoryActivityTest {
    /**
     * Owner id used to go online, and in the second test also written as the metadata publisher
     * and the chain-import owner.
     */
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Two NFTs imported from a chain are listed, each row with its name; a row's photo leaves its publisher on screen. */
    @Test
    public void listsTheOwnersNfts() throws Exception {
        // Seeds the two chain NFTs shared with the export test; the names asserted below, dragon_1
        // and dragon_2, are the same keys the photos are served under.
        NftExportParentActivityTest.twoOnChain();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 512×512 PNG at quality 100; its height is what the later wait uses to tell the
        // full photo from a smaller thumbnail.
        Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        for (String key : new String[]{"dragon_1", "dragon_2"}) ViewRecorder.running.file("NFT/" + key + ".png", png.toByteArray());
        ViewRecorder.online(OWNER);
        // Both NFTs must be stored before the screen opens, or the list could bind with fewer rows
        // than the wait below expects.
        ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 2);
        InventoryFragment inventory = (InventoryFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getCurrentFragment();
        inventory.nftIcon.performClick();
        // The activity is built from the intent Robolectric recorded for the icon click, so it
        // gets the extras the click supplies.
        NftInventoryActivity screen = Robolectric.buildActivity(NftInventoryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewRecorder.until(() -> screen.recyclerView.getChildCount() == 2);
        List<String> names = new ArrayList<>();
        // Rows are read by child index and then sorted, so the test does not depend on the list's
        // order.
        for (int i = 0; i < 2; i++) names.add(((NftListAdapter.NftViewHolder) screen.recyclerView.getChildViewHolder(screen.recyclerView.getChildAt(i))).nameText.getText().toString());
        names.sort(null);
        assertEquals("[dragon_1, dragon_2]", names.toString());
        NftListAdapter.NftViewHolder row = (NftListAdapter.NftViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        // the full photo (not Glide's tenth-size thumbnail), laid out
        ViewRecorder.until(() -> row.iconView.getDrawable().getIntrinsicHeight() >= 512 && !screen.recyclerView.isLayoutRequested());
        // getGlobalVisibleRect returns true only when some of the publisher text is on screen, so
        // the full-size photo must not push it out of view.
        assertTrue(row.publisherText.getGlobalVisibleRect(new Rect()));
    }

    /** An NFT whose metadata gives an attribute a JSON null value keeps its metadata: it is listed with its name. */
    @Test
    public void anAttributeWithANullValueKeepsTheMetadata() throws Exception {
        ViewRecorder.signedIn(OWNER);
        // Metadata for dragon_1 whose one attribute has a JSON null value; the chain import below
        // refers to the same key.
        ViewRecorder.running.file("NFTMetadata/dragon_1.json", ("{\"name\":\"Red dragon\",\"publisher\":\"" + OWNER
                + "\",\"attributes\":[{\"trait_type\":\"Color\",\"value\":null}]}").getBytes());
        ViewRecorder.running.chainImport(OWNER, 101, 1, "dragon_1");
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 1);
        // The name comes only from the metadata, so "Red dragon" here, and not the key, shows the
        // metadata was kept.
        assertEquals("Red dragon", DataBase.edit().findNftList("").getNftList().get(0).getName());
    }
}
