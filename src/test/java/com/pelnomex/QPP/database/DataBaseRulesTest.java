/*
 * Exercises the app's local Realm store through DataBase.edit(), one rule per test, on a store
 * that is cleared before each test. Each test writes beans that are either parsed from JSON by
 * JsonParser.gson or built by factory methods. It then reads them back through the same facade and
 * checks ordering, filtering, linking and deletion. The private helpers at the end store an owner
 * with user 101, write rooms and notifications, and build trades and market listings from JSON, so
 * any test that needs an owner calls storeOwner first. One test also takes the Realm from getRealm
 * on a second thread to check what a read sees while a write is still open.
 */
package com.pelnomex.QPP.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.enums.MsgType;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.UserStatus;

import json.JsonParser;

import io.realm.Realm;
import io.realm.Sort;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The rules the jobs rest on, through DataBase.edit() as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseRulesTest {

    /**
     * Runs before every test. initialize has to come before any edit() call, and the assertion
     * fails the test if clearAll reports failure.
     */
    @Before
    public void open() {
        DataBase.initialize(RuntimeEnvironment.getApplication());
        assertTrue(DataBase.edit().clearAll());
    }

    @Test
    public void ownerUserAndSettingAreLinkedToTheStoredOwnerOnly() {
        // No owner is stored yet, so this test expects the setting write to return false.
        assertFalse(DataBase.edit().writeOrUpdateSetting(new Setting()));

        storeOwner();
        User renamed = User.create(101, UserStatus.FAVORITE);
        renamed.setName("Ann");
        // After the owner user's info is written, both the owner's user and a lookup of id 101
        // must show the new name, and the lookup must be flagged as self.
        assertTrue(DataBase.edit().writeOrUpdateOwnerUserInfo(renamed));
        assertEquals("Ann", DataBase.edit().getOwner().getUser().getName());
        assertEquals("Ann", DataBase.edit().getUserByID(101).getName());
        assertTrue(DataBase.edit().getUserByID(101).isSelf());
        // An id that was never stored still yields a user rather than null. The test expects that
        // user to be not self and to have status UNKNOWN.
        User stranger = DataBase.edit().getUserByID(202);
        assertFalse(stranger.isSelf());
        assertEquals(UserStatus.UNKNOWN, stranger.getStatus());

        // Once the owner exists the setting write succeeds. The NFT flag written next must read
        // the same through getSetting and through the owner's setting.
        assertTrue(DataBase.edit().writeOrUpdateSetting(new Setting()));
        assertTrue(DataBase.edit().writeOrUpdateAgreeNftProvision(true));
        assertTrue(DataBase.edit().getSetting().isAgreeNftProvision());
        assertTrue(DataBase.edit().getOwner().getSetting().isAgreeNftProvision());
    }

    @Test
    public void chatRoomsListPinnedFirstThenLatestChange() {
        // Room "pinned" has the oldest change time (500) but a pin time of 9000, "new" changed at
        // 3000 and "old" at 1000. The expected order is therefore pinned rooms first and the rest
        // by latest change: pinned, new, old.
        writeRoom("old", 1_000, 0);
        writeRoom("new", 3_000, 0);
        writeRoom("pinned", 500, 9_000);

        List<String> ids = new ArrayList<>();
        for (ChatRoom room : DataBase.edit().getChatRoomList().getChatRooms()) {
            ids.add(room.getId());
        }
        assertEquals(List.of("pinned", "new", "old"), ids);
    }

    @Test
    public void notificationsSkipDeletedAndAreMarkedReadTogether() {
        // Notification 1 is at time 200 and unread, 2 is at 100 and read, 3 is at 300 and deleted.
        // All three have userID 5.
        writeNotification(1, 200, false, false);
        writeNotification(2, 100, true, false);
        writeNotification(3, 300, false, true);

        // The expected list 1 then 2 puts time 200 before 100, and it leaves out deleted
        // notification 3 even though it is the newest. isAllRead is false because notification 1
        // is unread.
        NotificationInfo info = DataBase.edit().getNotificationInfoByPid(0);
        List<Long> ids = new ArrayList<>();
        for (Notification notification : info.getNotifications()) {
            ids.add(notification.getId());
        }
        assertEquals(List.of(1L, 2L), ids);
        assertFalse(info.isAllRead());

        // Marking the info read must persist, so a fresh read of pid 0 reports all read.
        assertTrue(DataBase.edit().writeOrUpdateAllNotificationsRead(info));
        assertTrue(DataBase.edit().getNotificationInfoByPid(0).isAllRead());
    }

    @Test
    public void clearAndKeepUserLeavesTheOwnerAndTheSystemProducts() {
        // The test writes no products at all. Even so, after clearAndKeepUser the system product
        // list must not be empty, the owner with user 101 must remain, and trade 1 must be gone.
        storeOwner();
        assertTrue(DataBase.edit().writeOrUpdateTrade(trade(1, AcceptStatus.WAIT_ACCEPT, 10)));

        assertTrue(DataBase.edit().clearAndKeepUser());
        assertEquals(101, DataBase.edit().getOwner().getUserID());
        assertNull(DataBase.edit().getTrade(1));
        assertFalse(DataBase.edit().getSystemProducts().isEmpty());
    }

    /** Clear cache's write is open on its thread while a screen reads the owner: the read waits for none and sees the last commit. */
    @Test
    public void aReadDuringAnotherThreadsWriteSeesTheLastCommit() throws Exception {
        storeOwner();
        // The writing latch tells the main thread that the delete is pending inside an open
        // transaction. The read latch tells the writer that the main thread's read is done, so it
        // may commit.
        CountDownLatch writing = new CountDownLatch(1), read = new CountDownLatch(1);
        // The background thread takes its own Realm from getRealm, because a Realm instance is
        // confined to the thread that opened it. It closes that Realm after committing.
        Thread clearing = new Thread(() -> {
            Realm realm = DataBase.edit().getRealm();
            realm.beginTransaction();
            realm.deleteAll();
            writing.countDown();
            try {
                read.await(5, TimeUnit.SECONDS); // a read that waits for this write gets it only after 5 s
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            realm.commitTransaction();
            realm.close();
        });
        clearing.start();
        writing.await();
        // This read happens while the other thread's deleteAll is still uncommitted. Counting down
        // read then lets the writer commit.
        Owner owner = DataBase.edit().getOwner();
        read.countDown();
        // join waits until the commit and close have finished, so the next lookup runs after the
        // delete is visible.
        clearing.join();

        // The owner read during the open write still holds user 101. A read after the commit finds
        // no owner.
        assertEquals(101, owner.getUserID());
        assertNull(DataBase.edit().getOwner());
    }

    @Test
    public void possessionsAreWrittenOnlyAboveTheStoredHeightAndMergedIntoTheProduct() {
        // clearAndKeepUser runs first so that system products exist; remainOfSystemProduct looks
        // up product 0 among them and fails if it is absent.
        storeOwner();
        assertTrue(DataBase.edit().clearAndKeepUser());
        int collection = PossessStatus.COLLECTION.getValue();
        // A possession of amount 500 for product 0 at height 100 sets the product's remaining
        // amount to 500.
        DataBase.edit().writeOrUpdatePossesInfo(List.of(CommodityPosses.create(0, collection, 500, 1)), 100, false);
        assertEquals(500, remainOfSystemProduct(0));

        // Height 90 is below the stored height 100, so amount 7 is ignored and the remaining
        // amount stays 500.
        DataBase.edit().writeOrUpdatePossesInfo(List.of(CommodityPosses.create(0, collection, 7, 2)), 90, false);
        assertEquals(500, remainOfSystemProduct(0));
        // Height 120 is above the stored height, so amount 9 replaces 500.
        DataBase.edit().writeOrUpdatePossesInfo(List.of(CommodityPosses.create(0, collection, 9, 3)), 120, false);
        assertEquals(9, remainOfSystemProduct(0));
    }

    @Test
    public void tradesAreImportedByKeyAndDeletedByStatus() {
        assertTrue(DataBase.edit().writeOrUpdateTrades(List.of(trade(1, AcceptStatus.WAIT_ACCEPT, 10),
                trade(2, AcceptStatus.REFUSED, 20)), true));
        // Trades are keyed by midHeight. Importing trade 2 again with start time 30 must overwrite
        // the copy that has 20 rather than add a second one.
        assertTrue(DataBase.edit().writeOrUpdateTrades(List.of(trade(2, AcceptStatus.ACCEPTED, 30)), false));
        assertEquals(30, DataBase.edit().getTrade(2).getStartTimeMills());

        // Deleting by WAIT_ACCEPT removes trade 1. Trade 2, now ACCEPTED, keeps start time 30.
        assertTrue(DataBase.edit().deleteTradesByStatus(AcceptStatus.WAIT_ACCEPT));
        assertNull(DataBase.edit().getTrade(1));
        assertEquals(30, DataBase.edit().getTrade(2).getStartTimeMills());

        // After importing an empty list with the flag false, the test expects trade 2 to be gone
        // as well.
        assertTrue(DataBase.edit().writeOrUpdateTrades(Collections.emptyList(), false));
        assertNull(DataBase.edit().getTrade(2));
    }

    @Test
    public void suggestionsMatchIgnoringCaseNewestFiveFirst() {
        // Suggestions "Cake 1" to "Cake 7" get write times 1 to 7 from JSON, so their order is
        // fixed. "tea" is added as an entry that must not match.
        for (int i = 1; i <= 7; i++) {
            Suggestion suggestion = JsonParser.gson.fromJson("{\"query\":\"Cake " + i + "\",\"writeTimeMills\":" + i + "}", Suggestion.class);
            assertTrue(DataBase.edit().writeOrUpdateSuggestion(suggestion));
        }
        assertTrue(DataBase.edit().writeOrUpdateSuggestion(Suggestion.create("tea")));

        List<String> queries = new ArrayList<>();
        // Query "cAK" matches the Cake entries regardless of case and skips "tea". Only the newest
        // five by write time come back, 7 down to 3, and each carries the typed query as its
        // origin query.
        for (Suggestion suggestion : DataBase.edit().findSuggestionList("cAK")) {
            queries.add(suggestion.getQuery());
            assertEquals("cAK", suggestion.getOriginQuery());
        }
        assertEquals(List.of("Cake 7", "Cake 6", "Cake 5", "Cake 4", "Cake 3"), queries);
    }

    @Test
    public void roomMessagesLoadTheLatestHundredOldestFirstAndGoWithTheDeletedRoom() {
        // Room "r" for user 7 gets 102 text messages whose ids and times run from 1 to 102, and
        // they are written together with the room.
        ChatRoom room = ChatRoom.createSingle("r", 7);
        List<Message> messages = new ArrayList<>();
        for (int i = 1; i <= 102; i++) {
            messages.add(JsonParser.gson.fromJson("{\"s_id\":\"r_" + i + "\",\"id\":" + i + ",\"roomId\":\"r\",\"timeMills\":" + i
                    + ",\"state\":" + MsgState.NORMAL.getValue() + ",\"type\":" + MsgType.TEXT.getValue() + ",\"content\":\"hi\"}", Message.class));
        }
        room.setMessages(messages);
        assertTrue(DataBase.edit().writeOrUpdateChatRooms(List.of(room)));

        // Loading room "r" must return only the latest 100 of the 102 messages, oldest first.
        // Times 1 and 2 are dropped, so the list runs from 3 to 102.
        List<Message> loaded = DataBase.edit().getChatRoomWithMessagesByOption(ChatRoomOption.create("r", "", 0)).getMessages();
        assertEquals(100, loaded.size());
        assertEquals(3, loaded.get(0).getTimeMills());
        assertEquals(102, loaded.get(99).getTimeMills());

        // After the room is deleted, the room list is empty and a new load of "r" finds no
        // messages.
        assertTrue(DataBase.edit().deleteChatRoom(room));
        assertTrue(DataBase.edit().getChatRoomList().getChatRooms().isEmpty());
        assertTrue(DataBase.edit().getChatRoomWithMessagesByOption(ChatRoomOption.create("r", "", 0)).getMessages().isEmpty());
    }

    @Test
    public void expiringProductsAreHeldOnesWithinTheDaysSoonestFirst() {
        // Each row is id, days until expiry, possess status and amount. Expiry is now plus that
        // many days plus half a day, which keeps every expiry away from the edge of a whole day.
        long day = 86_400_000L, now = System.currentTimeMillis();
        int collection = PossessStatus.COLLECTION.getValue();
        List<Product> products = new ArrayList<>();
        List<CommodityPosses> possessions = new ArrayList<>();
        long[][] rows = {{10, 5, collection, 1}, {11, 2, collection, 1}, {12, 5, PossessStatus.AUTHORIZE.getValue(), 1},
                {13, 5, collection, 0}, {14, 40, collection, 1}, {15, -1, collection, 1}};
        for (long[] row : rows) {
            products.add(JsonParser.gson.fromJson("{\"id\":" + row[0] + ",\"kind\":" + ProductKind.PHYSICAL_VOUCHER.getValue()
                    + ",\"expiration\":" + (now + row[1] * day + day / 2) + "}", Product.class));
            possessions.add(CommodityPosses.create(row[0], (int) row[2], row[3], 1));
        }
        assertTrue(DataBase.edit().writeOrUpdateProducts(products));
        DataBase.edit().writeOrUpdatePossesInfo(possessions, 1, true);

        List<Long> ids = new ArrayList<>();
        // Over 0 to 30 days only products 10 (5 days) and 11 (2 days) qualify, since both are held
        // in collection with amount 1. Product 12 is AUTHORIZE, 13 has amount 0, 14 is 40 days out
        // and 15 expired a day ago. Ascending order gives 11 then 10.
        for (Product product : DataBase.edit().getExpirationProductBetween(0, 30, Sort.ASCENDING)) ids.add(product.getId());
        assertEquals(List.of(11L, 10L), ids);
    }

    @Test
    public void sketchesTakeTheNextIdAndAreListedWithTheirCreator() {
        storeOwner();
        Sketch first = DataBase.edit().createSketch(101);
        assertTrue(DataBase.edit().writeOrUpdateSketch(first));
        // The second sketch created for creator 101 must get an id exactly one above the first,
        // stored, sketch.
        Sketch second = DataBase.edit().createSketch(101);
        assertEquals(first.getId() + 1, second.getId());
        assertTrue(DataBase.edit().writeOrUpdateSketch(second));

        // Both sketches are listed for creator 101, and each is linked to the stored user 101.
        List<Sketch> sketches = DataBase.edit().getSketchList(101);
        assertEquals(2, sketches.size());
        assertEquals(101, sketches.get(0).getCreator().getId());
        // Once deleted, the sketch can no longer be found by its old id.
        assertTrue(DataBase.edit().deleteSketch(first));
        assertNull(DataBase.edit().getSketch(first.getId()));
    }

    @Test
    public void aStoredSketchExpiresOutsideOneHourTo366DaysUnlessExemptAndStaysToBeEdited() {
        storeOwner();
        long hour = 3_600_000L, day = 24 * hour, now = System.currentTimeMillis();
        Sketch sketch = DataBase.edit().createSketch(101);
        sketch.setKind(ProductKind.PHYSICAL_VOUCHER);
        sketch.setUseExpiration(true);
        // Each case is an offset from now and whether the stored sketch's date should be valid. A
        // day ago, half an hour ahead, and 367 days plus an hour are invalid; two hours and 366
        // days ahead are valid.
        long[][] cases = {{-day, 0}, {hour / 2, 0}, {2 * hour, 1}, {366 * day, 1}, {367 * day + hour, 0}};
        for (long[] row : cases) {
            sketch.setExpirationDate(now + row[0]);
            assertTrue(DataBase.edit().writeOrUpdateSketch(sketch));
            // The same sketch is rewritten for every case, so the stored copy's validity must
            // follow the latest expiration date.
            assertEquals(row[1] == 1, DataBase.edit().getSketch(sketch.getId()).isExpirationDateValid());
        }
        // An invalid date does not remove the sketch: after the last, invalid case exactly one
        // sketch is still listed for editing.
        assertEquals(1, DataBase.edit().getSketchList(101).size());

        // Turning expiration off, or switching the kind to QUESTIONNAIRE with expiration on, makes
        // the last out-of-range date count as valid.
        sketch.setUseExpiration(false);
        assertTrue(DataBase.edit().writeOrUpdateSketch(sketch));
        assertTrue(DataBase.edit().getSketch(sketch.getId()).isExpirationDateValid());
        sketch.setUseExpiration(true);
        sketch.setKind(ProductKind.QUESTIONNAIRE);
        assertTrue(DataBase.edit().writeOrUpdateSketch(sketch));
        assertTrue(DataBase.edit().getSketch(sketch.getId()).isExpirationDateValid());
    }

    /** Market listings are all completed in one write: one for a stored special card, one whose product is not stored. */
    @Test
    public void marketListingsAreCompletedThoughAProductIsMissingOrACard() {
        // Product 88 is stored with category 301 and subcategory 3. No product 55 is stored.
        assertTrue(DataBase.edit().writeOrUpdateProduct(Product.create(JsonParser.gson.fromJson(
                "{\"id\":88,\"name\":\"Card\",\"forbidden\":0,\"category\":301,\"subcategory\":3}", ItemData.class))));
        // Both listings come back in input order. The first has product 88 attached, and the
        // second is kept with a null product rather than dropped.
        List<BarterInfo> listed = DataBase.edit().getOrCreateBarterInfosByMarketTrades(List.of(marketTrade(1, 88), marketTrade(2, 55)));
        assertEquals(2, listed.size());
        assertEquals(88, listed.get(0).getProduct().getId());
        assertNull(listed.get(1).getProduct());
    }

    /**
     * Writes a single room with user 7 and the given change and pin-to-top times. The unpinned
     * rooms pass 0 as the pin time.
     */
    private static void writeRoom(String id, long changedTimeMills, long pinnedTimeMills) {
        ChatRoom room = ChatRoom.createSingle(id, 7);
        room.setLastChangedTimeMills(changedTimeMills);
        room.getSetting().setPinToTopTimeMills(pinnedTimeMills);
        assertTrue(DataBase.edit().writeOrUpdateChatRoom(room));
    }

    /**
     * Builds the notification from JSON so that id, time and the read and deleted flags are set
     * directly. userID is always 5.
     */
    private static void writeNotification(long id, long timeMills, boolean read, boolean deleted) {
        String json = "{\"id\":" + id + ",\"timeMills\":" + timeMills + ",\"userID\":5,\"isRead\":" + read
                + ",\"isDeleted\":" + deleted + "}";
        assertTrue(DataBase.edit().writeOrUpdateNotification(JsonParser.gson.fromJson(json, Notification.class)));
    }

    /**
     * Stores an owner whose user has id 101 and status FAVORITE. Tests that need an owner rely on
     * that id.
     */
    private static void storeOwner() {
        Owner owner = new Owner();
        owner.setUser(User.create(101, UserStatus.FAVORITE));
        assertTrue(DataBase.edit().writeOrUpdateOwner(owner));
    }

    /**
     * Scans the system products for pid and returns its remaining amount, failing the test if no
     * product has that id.
     */
    private static long remainOfSystemProduct(long pid) {
        for (Product product : DataBase.edit().getSystemProducts()) {
            if (product.getId() == pid) return product.getRemainAmount();
        }
        throw new AssertionError("no system product " + pid);
    }

    /**
     * Builds a trade from JSON keyed by midHeight, with empty keys and tags arrays.
     */
    private static Trade trade(long mid, AcceptStatus status, long startTimeMills) {
        return JsonParser.gson.fromJson("{\"midHeight\":" + mid + ",\"status\":" + status.getValue()
                + ",\"startTimeMills\":" + startTimeMills + ",\"keys\":[],\"tags\":[]}", Trade.class);
    }

    /**
     * Builds a market listing whose marketHeight is sn and whose itemID is the product id. keys,
     * tags and requestItems are empty arrays.
     */
    private static MarketTrade marketTrade(long sn, long pid) {
        return JsonParser.gson.fromJson("{\"marketHeight\":" + sn + ",\"itemID\":" + pid
                + ",\"keys\":[],\"tags\":[],\"requestItems\":[]}", MarketTrade.class);
    }
}
