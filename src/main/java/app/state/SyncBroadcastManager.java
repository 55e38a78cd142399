/*
 * Turns local sync broadcasts into typed callbacks on registered SyncListener objects. The single
 * receiver checks the intent action: a failure is passed straight to every listener, while each
 * other action reads its extras, builds a loader that queries the database on a background
 * scheduler, and delivers the result to the listeners on the main thread. All branches share the
 * listeners list, which is read again when each result arrives rather than copied at broadcast
 * time. The static send methods build the intents for four of the actions with the same extra keys
 * the receiver reads, and send them through LocalBroadcastManager.
 */
package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import storage.AppContextHolder;

import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.chat.ChatRoomChangedResult;
import com.pelnomex.QPP.beans.nfts.NftChangedResult;
import com.pelnomex.QPP.connection.sockets.NotificationTask;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.RoomChangedType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.singletons.LocalNotificationHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public final class SyncBroadcastManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile SyncBroadcastManager instance;
    /**
     * Lists the twelve actions the receiver handles; only broadcasts matching this filter reach
     * onReceive once the receiver is registered with it.
     */
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    /**
     * Plain ArrayList with no locking; loader results read it on the main thread, and SYNC_failed
     * reads it directly inside onReceive.
     */
    public final ArrayList<SyncListener> listeners = new ArrayList<>();

    /**
     * The unlocked check skips synchronization once the instance exists; the locked check stops
     * two racing callers from both constructing one.
     */
    public static SyncBroadcastManager getInstance() {
        if (instance == null) {
            synchronized (SyncBroadcastManager.class) {
                if (instance == null) {
                    instance = new SyncBroadcastManager();
                }
            }
        }
        return instance;
    }

    public SyncBroadcastManager() {
        // The receiver reads the action, dispatches on it and returns; each loader branch only
        // subscribes and returns at once, so onReceive does no database work itself.
        this.receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(final Context context, final Intent intent) {
                // Captures the list object, not a copy, so a result that arrives later is sent to
                // whichever listeners are in it at that moment.
                final ArrayList<SyncListener> arrayList = SyncBroadcastManager.this.listeners;
                // Failure is handled before the switch and synchronously: the serialized
                // DexException is handed to every listener in order, with no loader involved.
                if (intent.getAction().equals("SYNC_failed")) {
                    final DexException exception = (DexException)intent.getSerializableExtra("sync_failed");
                    for (int size = arrayList.size(), i = 0; i < size; ++i) {
                        arrayList.get(i).onSyncFailed(exception);
                    }
                }
                else {
                    // Each case builds a loader, subscribes on a background scheduler, observes on
                    // the main thread and returns; each loader emits at most one item, so the
                    // BUFFER strategy never holds more than one.
                    final String action = intent.getAction();
                    switch (action) {
                        case "SYSTEM_P_SYNC": {
                            // The id array goes to one batch query; listeners then get one
                            // onSystemProduct call per product.
                            final long[] longArrayExtra = intent.getLongArrayExtra("product_ids");
                            Flowable.create(new ProductListLoader(longArrayExtra), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                @Override
                                public final void onSuccess(final Object result) {
                                    // Products form the outer loop and listeners the inner one:
                                    // two products and three listeners give six calls, with all
                                    // three listeners seeing the first product before any sees the
                                    // second.
                                    for (final Product systemProduct : (List<Product>) result) {
                                        final ArrayList<SyncListener> currentListeners = arrayList;
                                        for (int size = currentListeners.size(), i = 0; i < size; ++i) {
                                            currentListeners.get(i).onSystemProduct(systemProduct);
                                        }
                                    }
                                }
                            });
                            return;
                        }
                        case "RED_BALL_SYNC": {
                            // This branch uses the computation scheduler instead of io; the loader
                            // reads the badge type and id from this same intent.
                            Flowable.create(new ReadBadgeLoader(intent), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                @Override
                                public final void onSuccess(final Object result) {
                                    final ReadBadge readBadge = (ReadBadge) result;
                                    for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                        arrayList.get(i).onReadBadge(readBadge);
                                    }
                                }
                            });
                            return;
                        }
                        case "NFT_INVENTOR_SYNC": {
                            final ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("nft_keys");
                            // A missing delete flag is read as false.
                            final boolean booleanExtra = intent.getBooleanExtra("nft_is_delete", false);
                            // An empty key list starts no lookup and calls no listener.
                            if (stringArrayListExtra.size() > 0) {
                                Flowable.create(new NftResultLoader(stringArrayListExtra, booleanExtra), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                    @Override
                                    public final void onSuccess(final Object result) {
                                        final NftChangedResult nftChangedResult = (NftChangedResult) result;
                                        for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                            arrayList.get(i).onNftChanged(nftChangedResult);
                                        }
                                    }
                                });
                            }
                            return;
                        }
                        case "RECENT_PRODUCTS_SYNC": {
                            // No extras are read; each broadcast repeats the same recent products
                            // query.
                            Flowable.create(new RecentProductsLoader(), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                @Override
                                public final void onSuccess(final Object result) {
                                    final List<Product> list = (List<Product>) result;
                                    for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                        arrayList.get(i).onRecentProducts(list);
                                    }
                                }
                            });
                            return;
                        }
                        case "TRADE_CHANGED": {
                            final long longExtra = intent.getLongExtra("trade_mid_height", -1L);
                            // isComplete, defaulting to false, later chooses which trade callback
                            // each listener gets.
                            final boolean isComplete = intent.getBooleanExtra("trade_is_complete", false);
                            // An empty-list flag only updates the list state; no trade is loaded then.
                            if (intent.hasExtra("trade_list_is_empty")) {
                                for (int size2 = arrayList.size(), i = 0; i < size2; ++i) {
                                    // The flag value reaches each listener in order; a flag extra
                                    // that is present but false still ends the branch without a
                                    // trade load.
                                    arrayList.get(i).onTradeListEmpty(intent.getBooleanExtra("trade_list_is_empty", true));
                                }
                                return;
                            }
                            // TradeLoader emits only a found trade, so a missing trade means no
                            // listener call at all.
                            Flowable.create(new TradeLoader(longExtra), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                @Override
                                public final void onSuccess(final Object result) {
                                    final Trade trade = (Trade) result;
                                    for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                        final SyncListener syncListener = arrayList.get(i);
                                        // A complete trade goes to onTradeChanged and any other to
                                        // onTradeUpdated; each listener gets exactly one of the
                                        // two.
                                        if (isComplete) {
                                            syncListener.onTradeChanged(trade);
                                        }
                                        else {
                                            syncListener.onTradeUpdated(trade);
                                        }
                                    }
                                }
                            });
                            return;
                        }
                        case "INVENTOR_SYNC": {
                            // sendInventorSync writes this array under the same key.
                            final long[] productIds = intent.getLongArrayExtra("product_ids");
                            Flowable.create(new ProductMapLoader(productIds), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                @Override
                                public final void onSuccess(final Object result) {
                                    final HashMap<Long, Product> hashMap = (HashMap<Long, Product>) result;
                                    for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                        // Every listener receives the same map instance, so a
                                        // change one listener makes is seen by the next.
                                        arrayList.get(i).onInventoryLoaded(hashMap);
                                    }
                                }
                            });
                            return;
                        }
                        case "EXPIRATION_SYNC": {
                            // ExpirationLoader emits nothing for an empty result, so this callback
                            // runs only when there is something to report.
                            Flowable.create(new ExpirationLoader(intent.getLongArrayExtra("product_ids")), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                @Override
                                public final void onSuccess(final Object result) {
                                    final ExpirationResult expirationResult = (ExpirationResult) result;
                                    // Reads the list through the field rather than the captured
                                    // reference; both point to the same list.
                                    final ArrayList<SyncListener> currentListeners = SyncBroadcastManager.this.listeners;
                                    final int size = currentListeners.size();
                                    for (int i = 0; i < size; ++i) {
                                        final SyncListener syncListener = currentListeners.get(i);
                                        // Only the last listener in the list triggers the local notification.
                                        final boolean isLast = SyncBroadcastManager.this.listeners.indexOf(syncListener) == SyncBroadcastManager.this.listeners.size() - 1;
                                        // The new expiration list comes before onExpiration for
                                        // each listener, so a listener sees new items first.
                                        if (expirationResult.hasNewExpiration()) {
                                            syncListener.onNewExpirationList(expirationResult.getNewExpirationList());
                                        }
                                        syncListener.onExpiration(expirationResult);
                                        // With three listeners the task is scheduled once, during
                                        // the third listener's turn and after its callbacks; an
                                        // empty list schedules nothing.
                                        if (isLast) {
                                            LocalNotificationHelper helper = LocalNotificationHelper.getInstance();
                                            Context appContext = AppContextHolder.context;
                                            // The notification task runs on the computation
                                            // scheduler, off the main thread that delivered this
                                            // result.
                                            Schedulers.computation().scheduleDirect(new NotificationTask(1, helper, appContext));
                                        }
                                    }
                                }
                            });
                            return;
                        }
                        case "PRODUCT_CHANGED_SYNC": {
                            // An absent id gives -1 and skips the load; 0 and larger ids are
                            // loaded.
                            final long productId = intent.getLongExtra("product_id", -1L);
                            if (productId > -1L) {
                                Flowable.create(new ProductLoader(productId), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                    @Override
                                    public final void onSuccess(final Object result) {
                                        final Product product = (Product) result;
                                        for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                            arrayList.get(i).onProductChanged(product);
                                        }
                                    }
                                });
                            }
                            return;
                        }
                        case "USER_CHANGED_SYNC": {
                            // Same -1 guard as the product branch; the key is shared with the chat
                            // room branch.
                            final long userId = intent.getLongExtra("extras_user_id", -1L);
                            if (userId > -1L) {
                                Flowable.create(new UserLoader(userId), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                    @Override
                                    public final void onSuccess(final Object result) {
                                        final User user = (User) result;
                                        for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                            arrayList.get(i).onUserChanged(user);
                                        }
                                    }
                                });
                            }
                            return;
                        }
                        case "BARTER_INFO_CHANGED_SYNC": {
                            // Guarded the same way; the map sent to listeners holds only this
                            // serial number.
                            final long barterSn = intent.getLongExtra("barter_sn", -1L);
                            if (barterSn > -1L) {
                                Flowable.create(new BarterInfoLoader(barterSn), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                    @Override
                                    public final void onSuccess(final Object result) {
                                        final HashMap<Long, BarterInfo> hashMap = (HashMap<Long, BarterInfo>) result;
                                        for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                            arrayList.get(i).onBarterInfoChanged(hashMap);
                                        }
                                    }
                                });
                            }
                            return;
                        }
                        case "INTENT_FILTER_CHAT_ROOM_CHANGED_SYNC": {
                            // sendChatRoomChanged writes these three extras; here the user id is
                            // the room's target user.
                            final String stringExtra = intent.getStringExtra("chat_room_id");
                            final long targetUserId = intent.getLongExtra("extras_user_id", -1L);
                            final RoomChangedType roomChangedType = (RoomChangedType)intent.getSerializableExtra("chat_room_changed_type");
                            // TextUtils.isEmpty covers both null and empty ids, which start no
                            // lookup.
                            if (!TextUtils.isEmpty(stringExtra)) {
                                // Flowable.just wraps the id and the mapper resolves it on the io
                                // thread, so the room lookup or creation stays off the main
                                // thread.
                                new FlowableMap<>(Flowable.just(stringExtra), new ChatRoomResultMapper(targetUserId, roomChangedType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                                    @Override
                                    public final void onSuccess(final Object result) {
                                        final ChatRoomChangedResult chatRoomChangedResult = (ChatRoomChangedResult) result;
                                        for (int size = arrayList.size(), i = 0; i < size; ++i) {
                                            arrayList.get(i).onChatRoomChanged(chatRoomChangedResult);
                                        }
                                    }
                                });
                            }
                            return;
                        }
                        // Nothing else reaches here through the filter, since every other filtered
                        // action has a case or the failure branch.
                        default:
                            break;
                    }
                }
            }
        };
        (this.filter = new IntentFilter()).addAction("SYSTEM_P_SYNC");
        this.filter.addAction("INVENTOR_SYNC");
        this.filter.addAction("NFT_INVENTOR_SYNC");
        this.filter.addAction("RED_BALL_SYNC");
        this.filter.addAction("RECENT_PRODUCTS_SYNC");
        this.filter.addAction("TRADE_CHANGED");
        this.filter.addAction("EXPIRATION_SYNC");
        this.filter.addAction("PRODUCT_CHANGED_SYNC");
        this.filter.addAction("USER_CHANGED_SYNC");
        this.filter.addAction("BARTER_INFO_CHANGED_SYNC");
        this.filter.addAction("INTENT_FILTER_CHAT_ROOM_CHANGED_SYNC");
        // The failure action shares the filter, so failures and results go through the same
        // receiver.
        this.filter.addAction("SYNC_failed");
    }

    /**
     * Converts a list of Long ids to a long array; the raw list must hold only Long values, and a
     * null element fails the conversion.
     */
    public static void sendInventorSync(final List list, final Context context) {
        final long[] array = ArrayUtils.toPrimitive(Iterables.toArray(list, Long.class));
        final Bundle bundle = new Bundle();
        bundle.putLongArray("product_ids", array);
        final Intent intent = new Intent("INVENTOR_SYNC");
        intent.putExtras(bundle);
        // LocalBroadcastManager delivers only inside this app's process, to receivers registered
        // with it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Writes the badge's type value and id under the keys ReadBadgeLoader reads back.
     */
    public static void sendReadBadge(final Context context, final ReadBadge readBadge) {
        final Bundle bundle = new Bundle();
        bundle.putInt("read_badge_type", readBadge.getTypeValue());
        bundle.putString("read_badge_specific_id", readBadge.getBadgeID());
        final Intent intent = new Intent("RED_BALL_SYNC");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends the room id, its target user id and the change type; the receiver skips rooms with an
     * empty id.
     */
    public static void sendChatRoomChanged(final Context context, final ChatRoom chatRoom, final RoomChangedType roomChangedType) {
        final Bundle bundle = new Bundle();
        bundle.putString("chat_room_id", chatRoom.getId());
        bundle.putLong("extras_user_id", chatRoom.getTargetUid());
        bundle.putSerializable("chat_room_changed_type", roomChangedType);
        final Intent intent = new Intent("INTENT_FILTER_CHAT_ROOM_CHANGED_SYNC");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends only the id; the receiver reloads the product with its details instead of using the
     * passed object.
     */
    public static void sendProductChanged(final Context context, final Product product) {
        final Bundle bundle = new Bundle();
        bundle.putLong("product_id", product.getId());
        final Intent intent = new Intent("PRODUCT_CHANGED_SYNC");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Every callback but onSyncFailed has an empty default, so a subclass must implement failure
     * handling and overrides only the updates it needs.
     */
    public static abstract class SyncListener
    {
        /**
         * Receives a one-entry map keyed by the changed barter serial number.
         */
        public void onBarterInfoChanged(final HashMap<Long, BarterInfo> barterInfo) {
        }

        /**
         * Receives the room together with its change type from the mapper.
         */
        public void onChatRoomChanged(final ChatRoomChangedResult chatRoomChangedResult) {
        }

        public void onExpiration(final ExpirationResult expirationResult) {
        }

        /**
         * Receives the map from INVENTOR_SYNC keyed by product id.
         */
        public void onInventoryLoaded(final HashMap<Long, Product> hashMap) {
        }

        /**
         * Called before onExpiration and only when the result has new expirations.
         */
        public void onNewExpirationList(final List<Product> list) {
        }

        public void onNftChanged(final NftChangedResult nftChangedResult) {
        }

        public void onProductChanged(final Product product) {
        }

        public void onReadBadge(final ReadBadge badge) {
        }

        public void onRecentProducts(final List<Product> list) {
        }

        /**
         * Called inside onReceive with the exception from the failure broadcast, which is null if
         * the extra is absent.
         */
        public abstract void onSyncFailed(final DexException exception);

        /**
         * Called once per product in a SYSTEM_P_SYNC batch.
         */
        public void onSystemProduct(final Product product) {
        }

        /**
         * Called for a trade broadcast flagged complete; onTradeUpdated covers the rest.
         */
        public void onTradeChanged(final Trade trade) {
        }

        /**
         * Receives the list-empty flag instead of any trade load.
         */
        public void onTradeListEmpty(final boolean isEmpty) {
        }

        public void onTradeUpdated(final Trade trade) {
        }

        public void onUserChanged(final User user) {
        }
    }
}
