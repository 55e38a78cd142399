package com.pelnomex.QPP.design.transaction.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.SyncStatus;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.contents.transaction.TransactionInfoActivity;

import app.trade.TransactionSyncSubscriber;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionBookActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A row of the book, tapped, opens that record's page (the rows are bound through the load-more list's wrapper). */
    @Test
    public void tappedRowOpensItsRecord() throws Exception {
        ViewRecorder.online(886912345678L);
        ViewRecorder.made(886912345678L, "Gem", 5);
        TransactionBookActivity book = Robolectric.buildActivity(TransactionBookActivity.class).setup().get();
        ViewRecorder.until(() -> book.adapter.items != null && book.adapter.items.size() >= 2);
        if (book.recyclerView.getLayoutManager() == null) book.recyclerView.setLayoutManager(new LinearLayoutManager(book));
        book.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        book.recyclerView.layout(0, 0, 480, 800);
        View row = book.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        View photo = row.findViewById(R.id.transaction_book_photo);
        int[] at = new int[2], name = new int[2];
        photo.getLocationInWindow(at);
        row.findViewById(R.id.transaction_book_name).getLocationInWindow(name);
        assertTrue(name[0] > at[0] && name[1] < at[1] + photo.getHeight()); // a row: the name beside the photo, not under it
        row.performClick();
        Intent opened = shadowOf(book).getNextStartedActivity();
        assertEquals(TransactionInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(book.adapter.items.get(1).getSerialNumber(), opened.getLongExtra("extras_receipt", 0));
    }

    /** Scrolled to the end, the book's next page comes in as rows inserted below the first 30 (they were reported as changed, from row 29). */
    @Test
    public void nextPageIsInsertedBelowTheFirst() throws Exception {
        ViewRecorder.online(886912345678L);
        for (int i = 0; i < 40; i++) ViewRecorder.running.grant(886912345678L, 0, 1);
        ViewRecorder.made(886912345678L, "Gem", 5);
        ViewRecorder.until(() -> com.pelnomex.QPP.database.DataBase.edit().getTransactionInfo().getHeight() == 44); // opening, 40 grants, the item's coins, making and charge
        SocketHelper.getInstance().manager.listeners.forEach(listener -> listener.enabled = false); // as below
        Thread.sleep(2000); // as below
        TransactionBookActivity book = Robolectric.buildActivity(TransactionBookActivity.class).setup().get();
        ViewRecorder.until(() -> book.openSearchButton.isEnabled() && book.adapter.items != null && book.adapter.items.size() == 30);
        java.util.List<String> told = new java.util.ArrayList<>();
        book.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { told.add("inserted " + start + " " + count); }
            @Override public void onItemRangeChanged(int start, int count) { told.add("changed " + start + " " + count); }
        });
        book.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        book.recyclerView.scrollToPosition(30);
        book.recyclerView.layout(0, 0, 480, 800);
        book.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ViewRecorder.until(() -> book.adapter.items.size() == 44);
        assertEquals(java.util.List.of("inserted 30 14"), told);
    }

    /** A sync under way shows its progress in the book. */
    @Test
    public void syncProgressShows() throws Exception {
        ViewRecorder.online(886912345678L);
        // the launch presenter stays on after online(); on a device its screen is gone, else its sync (one tag) cancels the book's
        SocketHelper.getInstance().manager.listeners.forEach(listener -> listener.enabled = false);
        TransactionBookActivity book = Robolectric.buildActivity(TransactionBookActivity.class).setup().get();
        ViewRecorder.until(() -> book.openSearchButton.isEnabled());
        TransactionInfo info = TransactionInfo.create(886912345678L);
        info.setHeight(4);
        info.setLastSynHeight(1);
        info.setSyncStatus(SyncStatus.SYNCING);
        new TransactionSyncSubscriber(book.presenter.repository).onSuccess(info);
        assertEquals(View.VISIBLE, book.progressText.getVisibility());
        assertTrue(book.progressText.getText().toString().endsWith(" 25.0%"));
    }

    /** The bar's icons show; once the book is synced its search icon and kind filter are enabled, and the icon swaps the bar for the search row, which Cancel swaps back. */
    @Test
    public void searchRowReplacesTheBar() throws Exception {
        ViewRecorder.online(886912345678L);
        SocketHelper.getInstance().manager.listeners.forEach(listener -> listener.enabled = false); // as above
        TransactionBookActivity book = Robolectric.buildActivity(TransactionBookActivity.class).setup().get();
        assertNull(book.findViewById(R.id.title_bar_title)); // its own bar alone, no console title above it
        for (int id : new int[]{R.id.transaction_book_go_back, R.id.transaction_book_filter_button, R.id.transaction_book_search_button}) {
            assertNotNull(((ImageView) book.findViewById(id)).getDrawable());
        }
        assertEquals(View.GONE, book.searchContainer.getVisibility());
        ViewRecorder.until(() -> book.openSearchButton.isEnabled() && book.filterContainer.isEnabled());
        book.openSearchButton.performClick();
        assertEquals(View.VISIBLE, book.searchContainer.getVisibility());
        assertEquals(View.GONE, book.listContainer.getVisibility());
        book.findViewById(R.id.transaction_book_cancel_button).performClick();
        assertEquals(View.GONE, book.searchContainer.getVisibility());
        assertEquals(View.VISIBLE, book.listContainer.getVisibility());
    }

    /** Typing an item's number in the search narrows the book to that item's records. */
    @Test
    public void searchByItemNumberNarrowsTheBook() throws Exception {
        ViewRecorder.online(886912345678L);
        long gem = ViewRecorder.made(886912345678L, "Gem", 5).getId();
        ViewRecorder.made(886912345678L, "Kite", 3);
        ViewRecorder.until(() -> com.pelnomex.QPP.database.DataBase.edit().getTransactionInfo().getHeight() == 7); // opening, then per item its coins granted, making and charge
        SocketHelper.getInstance().manager.listeners.forEach(listener -> listener.enabled = false); // as above
        Thread.sleep(2000); // a refresh that an inventory sync scheduled 1 s ahead (SyncPresenter, 200_11) shares the book sync's tag and would cancel it
        TransactionBookActivity book = Robolectric.buildActivity(TransactionBookActivity.class).setup().get();
        ViewRecorder.until(() -> book.openSearchButton.isEnabled() && book.adapter.items != null && book.adapter.items.size() == 7);
        book.openSearchButton.performClick();
        book.searchView.setQuery(String.valueOf(gem), false);
        ViewRecorder.until(() -> book.adapter.items.size() == 1);
        assertEquals(gem, book.adapter.items.get(0).getSundryA().getPid());
    }

    /** The label opens the kind popup; picking Created leaves the two items' making and the two grants of their coins. */
    @Test
    public void kindPopupFiltersTheBook() throws Exception {
        ViewRecorder.online(886912345678L);
        ViewRecorder.made(886912345678L, "Gem", 5);
        ViewRecorder.made(886912345678L, "Kite", 3);
        ViewRecorder.until(() -> com.pelnomex.QPP.database.DataBase.edit().getTransactionInfo().getHeight() == 7); // opening, then per item its coins granted, making and charge
        SocketHelper.getInstance().manager.listeners.forEach(listener -> listener.enabled = false); // as above
        Thread.sleep(2000); // a refresh that an inventory sync scheduled 1 s ahead (SyncPresenter, 200_11) shares the book sync's tag and would cancel it
        TransactionBookActivity book = Robolectric.buildActivity(TransactionBookActivity.class).setup().get();
        ViewRecorder.until(() -> book.filterContainer.isEnabled() && book.adapter.items != null && book.adapter.items.size() == 7);
        book.filterContainer.performClick();
        RecyclerView options = book.popupMenu.recyclerView;
        assertTrue(((PopupWindow) book.popupMenu.popupRef.get()).isShowing());
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 480, options.getMeasuredHeight());
        options.findViewHolderForAdapterPosition(TransactionKind.getBookPopupShow().indexOf(TransactionKind.CREATE)).itemView.performClick();
        ViewRecorder.until(() -> book.adapter.items.size() == 4);
        assertEquals(TransactionKind.CREATE, book.adapter.items.get(0).getKind());
    }
}
