/*
 * Tests the NFT transaction book. A "K1" NFT imported on chain for another account is traded to
 * the owner by a ViewRecorder.Device for that account, which sends the packet the app writes for
 * such a trade. The book for "K1" then lists that one trade, its search button shows no header,
 * and tapping the row shows the exchange info dialog.
 */
package com.pelnomex.QPP.design.market.exchange.book;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NftTransactionBookActivityTest {
    /**
     * JUnit wraps every test of this class in this rule.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** An NFT that another account traded to the owner: its book lists that trade, whose row opens the trade's item. */
    @Test
    public void listsTheNftsTrades() throws Exception {
        long owner = 886912345678L, other = 886955555555L;
        // The owner is signed in before the metadata and chain import are set up, and brought
        // online only afterwards.
        ViewRecorder.signedIn(owner);
        ViewRecorder.running.file("NFTMetadata/K1.json", "{\"name\":\"K1\",\"image\":\"\",\"publisher\":\"1\"}".getBytes());
        // The same 101 and 1 are written as the first and third longs of the trade packet below.
        ViewRecorder.running.chainImport(other, 101, 1, "K1");
        ViewRecorder.online(owner);
        // The try-with-resources closes the other account's device once its trade has been sent
        // and awaited.
        try (ViewRecorder.Device device = new ViewRecorder.Device(other)) {
            PacketBuffer trade = PacketBuffer.createResponse(1); // as the app's trade to an account writes it
            trade.writeLong(101);
            // The owner's account is written as the second long, so the trade goes to the owner.
            trade.writeLong(owner);
            trade.writeLong(1);
            trade.writeString("");
            trade.writeStringList(Arrays.asList("K1"));
            trade.writeByte(0);
            trade.writeLong(0);
            trade.writeString("");
            device.send(trade);
            device.await(200, 1);
        }
        NftTransactionBookActivity book = Robolectric.buildActivity(NftTransactionBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NftTransactionBookActivity.class).putExtra("nft_key", "K1")).setup().get();
        // The book is expected to hold exactly the one trade sent above.
        ViewRecorder.until(() -> book.listAdapter.getItemCount() == 1);
        book.findViewById(com.pelnomex.QPP.R.id.transaction_book_search_button).performClick(); // the transaction book's search, inert here
        assertEquals(View.GONE, book.findViewById(com.pelnomex.QPP.R.id.financial_page_header).getVisibility()); // nor shown
        // The list is measured and laid out at 480x800 px by hand so that position 0 has a view
        // holder to click.
        book.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        book.listView.layout(0, 0, 480, 800);
        book.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's click is expected to show a dialog under this tag.
        ViewRecorder.until(() -> book.getSupportFragmentManager().findFragmentByTag("SHOW_EXCHANGE_INFO_DIALOG") != null);
    }
}
