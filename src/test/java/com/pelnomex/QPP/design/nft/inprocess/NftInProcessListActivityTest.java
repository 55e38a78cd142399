package com.pelnomex.QPP.design.nft.inprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.alert.dialog.GridListDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.nft.export.NftExportParentActivity;
import com.pelnomex.QPP.design.nft.export.NftExportParentActivityTest;
import com.pelnomex.QPP.design.nft.list.NftInventoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import popup.PopupManager;

/** The NFTs still in process on a chain, opened from the NFT inventory's menu. */
@RunWith(RobolectricTestRunner.class)
public class NftInProcessListActivityTest {
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * Two NFTs sent out to a chain through their export page are listed with their names and transaction hashes, each as
     * soon as the list is opened after its export's result, once the NFT has left the inventory.
     */
    @Test
    public void listsTheExportsInProcess() throws Exception {
        NftExportParentActivityTest.twoOnChain();
        ViewRecorder.running.chainImport(OWNER, 99, 5000000);
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 2);
        List<String> sent = new ArrayList<>();
        for (String key : new String[]{"dragon_1", "dragon_2"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftExportParentActivity.class).putExtra("nft_key", key);
            sent.add(key + " " + NftExportParentActivityTest.exported(Robolectric.buildActivity(NftExportParentActivity.class, intent).setup().get(),
                    "0x00112233445566778899aabbccddeeff00112233"));
            ViewRecorder.until(() -> DataBase.edit().findNftList("").getNftList().size() == 2 - sent.size()); // it left the inventory
            NftInventoryActivity inventory = Robolectric.buildActivity(NftInventoryActivity.class).setup().get();
            assertTrue(inventory.topRightButton.isShown()); // its icon shows the menu's button
            inventory.topRightButton.performClick();
            View menu = PopupManager.getInstance().popupStack.popups.peek().getContentView();
            menu.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST));
            menu.layout(0, 0, 360, menu.getMeasuredHeight()); // the menu's entries, as the window lays them out
            entry(menu).performClick();
            NftInProcessListActivity screen = Robolectric.buildActivity(NftInProcessListActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            ViewRecorder.until(() -> screen.adapter.itemCount() == sent.size());
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < sent.size(); i++) rows.add(screen.adapter.getItem(i).getName() + " " + screen.adapter.getItem(i).getHashUrl());
            rows.sort(null);
            assertEquals(sent.toString(), rows.toString());
            assertEquals(View.GONE, screen.emptyView.getVisibility());
        }
    }

    /** The menu's "Import list" entry. */
    static View entry(View view) {
        if (view.getTag() == GridListDialogAdapter.MoreFunctionType.TYPE_IMPORTING_LIST) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = entry(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
