/*
 * Reacts to socket packets for the trade and sync features and keeps the local database and the
 * view in step with the server. onPacketSent dispatches on the low byte of the real protocol
 * value. onPacketReceived dispatches on the real value, but only when the plain value is 200. Each
 * case reads its fields in order, then writes to DataBase, replies through SocketHelper, or starts
 * an RxJava chain that works on io and reports on the main thread. ServerHelper.syncStates records
 * whether the last inventory or NFT inventory request was sent with 0, and the handlers read that
 * flag.
 */
package app.trade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;


import com.raltarex.retrofit.DexRetrofit;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.SafeTradeApi;
import com.pelnomex.QPP.apis.request.favorites.ContactListSelectBody;
import com.pelnomex.QPP.apis.request.favorites.ContactListTimestampBody;
import com.pelnomex.QPP.apis.request.trade.QueryReceiverListBody;
import com.pelnomex.QPP.apis.request.trade.QuerySafeTradeBody;
import com.pelnomex.QPP.apis.response.favorites.ContactListTimestampResponse;
import com.pelnomex.QPP.apis.response.trade.QueryReceiverListResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.AlertResult;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.beans.OTP;
import com.pelnomex.QPP.beans.PossesInfoResult;
import com.pelnomex.QPP.beans.ServerAlert;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.qrcode.PunchTicketVerify;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.PacketCache;
import com.pelnomex.QPP.connection.sockets.ProtocolNumber;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.design.transaction.book.TransactionBookActivity;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AppForegroundChecker;

import app.account.SwitchTransferLimitSubscriber;
import app.account.SwitchOutSideRemindSubscriber;
import app.account.TradeSubscriber;
import app.account.ActionSubscriber;
import app.account.SecurityView;
import app.account.StoreInfoSubscriber;
import app.billing.LoadingListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import storage.AppContextHolder;
import app.listener.ServiceCallbacks;
import app.state.ItemsHolder;
import app.state.LoginNotifier;
import app.state.PendingIdHolder;
import app.state.PunchTicketVerifyHolder;
import app.state.ScanStateHolder;
import app.state.SyncBroadcastManager;
import app.trade2.NotificationChangeMapper;
import app.trade2.NotificationInfoOnSubscribe;
import app.trade2.NoticeSyncFunction;
import app.trade2.TagsUpdateSource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableDefer;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.LongStream;

import org.apache.commons.lang3.ArrayUtils;

public abstract class SyncPresenter<Listener> extends BarterPresenter<Listener> {


    /**
     * Selects a page of the contact list on the io scheduler, using the id and size stored in
     * info. The response is mapped by ContactListResponseMapper with 1 and then handed to
     * ContactSyncHandler. Nothing runs until the returned Flowable is subscribed.
     */
    public static Flowable fetchContactList(SyncPresenter presenter, ContactInfo info) {
        long id = info.getId();
        int size = info.getSize();
        Flowable contacts = DexRetrofit.asApi(FavoriteApi.class)
                .contactListSelect(ContactListSelectBody.create(id, size)).subscribeOn(Schedulers.io());
        return contacts.flatMap(new ContactListResponseMapper(info, 1), false, Flowable.bufferSize(), Flowable.bufferSize())
                .flatMap(new ContactSyncHandler(presenter), false, Flowable.bufferSize(), Flowable.bufferSize());
    }

    /**
     * Writes a into a packet from PacketBuffer.createResponse(10) and sends it. INVENTORY in
     * syncStates becomes true when a is 0 and false otherwise. The flag is stored before sending,
     * so the handlers of later packets already see it.
     */
    public static void requestInventorySync(long a) {
        ServerHelper.getInstance().syncStates.put(ServerHelper.SyncType.INVENTORY, a == 0);
        PacketBuffer b = PacketBuffer.createResponse(10);

        b.writeLong(a);

        SocketHelper.sendPacket(b, null);
    }

    /**
     * Works like requestInventorySync, but for NFT_INVENTORY and with a packet from
     * createRequest(171, 171). The 172 handler reads this flag as allCleaned, and the 173 handler
     * resets it to false.
     */
    public static void requestNftInventorySync(long a) {
        ServerHelper.getInstance().syncStates.put(ServerHelper.SyncType.NFT_INVENTORY, a == 0);
        PacketBuffer b = PacketBuffer.createRequest(171, 171);

        b.writeLong(a);

        SocketHelper.sendPacket(b, null);
    }

    /**
     * Reads every stored ReadBadge on a background subscription and sends each one through
     * SyncBroadcastManager.sendReadBadge. An empty table completes without sending anything. The
     * same name is registered with addIgnoreDisposable and given to the subscriber.
     */
    public static void notifyReadBadges() {
        DexRetrofit.addIgnoreDisposable("notifyReadBadges");
        BasePresenter2.subscribeInBackground(new FlowableOnSubscribe<ReadBadge>() {
            @Override
            public final void subscribe(FlowableEmitter<ReadBadge> emitter) throws Exception {

                for (ReadBadge readBadge : DataBase.edit().getReadBadges()) {
                    emitter.onNext(readBadge);
                }
                emitter.onComplete();

            }
        }, new SimpleSubscriber<ReadBadge>("notifyReadBadges") {
            @Override
            public final void onSuccess(ReadBadge readBadge) {
                SyncBroadcastManager.getInstance().sendReadBadge(AppContextHolder.context, readBadge);
            }
        });
    }

    /**
     * PacketBuffer reads sequentially, so each case must read its fields in exactly the order the
     * packet holds them, even the ones it discards.
     */
    @Override
    public final void onPacketSent(PacketBuffer packet) {

        // Only the low 8 bits of the real protocol value choose the case. For example, a real
        // value of 264 (0x108) is handled as 8.
        switch (packet.protocol.getRealValue() & 0xff) {
            case 8: {
                // The ServerAlert is built here from a window-state byte, two strings and the
                // request id; the runnable only delivers it.
                final ServerAlert.WindowState windowState = ServerAlert.WindowState.findTypeByValue(packet.readByte());
                final ServerAlert serverAlert = ServerAlert.create(packet.readString(), packet.readString(), windowState, packet.requestId);

                runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        final LoadingListener view = SyncPresenter.this.view;
                        // The view gets the alert only if it implements ServiceCallbacks; any
                        // other view ignores it, and the same check guards every callback below.
                        if (view instanceof ServiceCallbacks) {
                            ((ServiceCallbacks) view).onServerAlert(serverAlert);
                        }
                    }
                });
                break;
            }
            case 17:
                // Only a status byte of 0 triggers onReloaded; any other value is ignored.
                if (packet.readByte() == 0) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public final void run() {
                            final LoadingListener view = SyncPresenter.this.view;
                            if (view instanceof ServiceCallbacks) {
                                ((ServiceCallbacks) view).onReloaded();
                            }
                        }
                    });
                }
                break;
            case 20:
                // The first byte is skipped. Only a second byte of 1 starts the re-login flow
                // below.
                packet.readByte();
                if (packet.readByte() == 1) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public final void run() {

                            showViewLoading();

                            //  整理成需要重新登入
                            LoginNotifier.getInstance();
                            Context context = AppContextHolder.context;
                            // SocketException(84) is sent as the serializable extra "login_failed"
                            // under an action of the same name, for receivers registered with
                            // LocalBroadcastManager.
                            SocketException exception = new SocketException(84);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("login_failed", exception);
                            Intent intent = new Intent("login_failed").putExtras(bundle);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                            // drop the cached replies of these protocols
                            // Cache keys are protocol numbers written as decimal strings. These 33
                            // numbers are used as they stand.
                            long[] protocols = {30L, 31L, 32L, 37L, 42L, 48L, 49L, 50L, 53L, 60L, 62L, 63L, 64L, 68L,
                                    69L, 70L, 104L, 116L, 117L, 121L, 123L, 124L, 129L, 131L, 132L, 134L, 140L, 141L,
                                    160L, 168L, 175L, 178L, 190L};
                            // This list holds 35 numbers, each shifted by 200 before use. For
                            // example, 0 becomes key "200" and 206 becomes key "406".
                            long[] clientProtocols = {0L, 1L, 2L, 3L, 4L, 5L, 23L, 24L, 27L, 28L, 41L, 42L, 43L, 52L,
                                    53L, 55L, 56L, 63L, 72L, 71L, 101L, 103L, 111L, 112L, 120L, 121L, 122L, 123L, 200L,
                                    201L, 202L, 203L, 204L, 205L, 206L};
                            long[] offsetProtocols = new long[35];
                            // The loop bound of 35 is fixed, so it must match the length of
                            // clientProtocols. A shorter array would throw
                            // ArrayIndexOutOfBoundsException.
                            for (int i = 0; i < 35; i++) {
                                offsetProtocols[i] = clientProtocols[i] + 200L;
                            }
                            // The result has 68 keys: the 33 listed numbers followed by the 35
                            // shifted ones.
                            long[] keys = LongStream.concat(Arrays.stream(protocols), Arrays.stream(offsetProtocols))
                                    .toArray();
                            // Either the current cache or its packets map may be null; in that
                            // case nothing is removed.
                            PacketCache cache = SocketHelper.getInstance().manager.serverConfig.current;
                            if (cache != null) {
                                AbstractMap packets = cache.packets;
                                if (packets != null) {
                                    // An exception during removal is logged and ends the loop, so
                                    // the keys after it stay in the cache.
                                    try {
                                        for (int i = 0; i < keys.length; i++) {
                                            packets.remove(String.valueOf(keys[i]));
                                        }
                                    } catch (Exception e) {
                                        Log.e("PacketCache", e.toString());
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            case 36: {
                // Skips one byte, reads the opcode and reference id, then discards an int and a
                // long, so that Tag.parse starts reading right after them.
                packet.readByte();
                byte opcode = packet.readByte();
                long referenceId = packet.readLong();
                packet.readInt();
                packet.readLong();
                // A nonzero opcode carries tags, which are stored before the product is reloaded.
                // With an opcode of 0, only the reload happens.
                if (opcode != 0) {
                    List<Tag> tags = Tag.parse(referenceId, packet);
                    DataBase.edit().writeOrUpdateProductTags(tags);
                }
                // Once the product is loaded, SingleProductSubscriber sends an inventory sync for
                // this one id.
                subscribeProduct(referenceId, new SingleProductSubscriber(referenceId));
                break;
            }
            case 46: {
                final OTP.SourceType type = OTP.SourceType.findTypeByValue(packet.readByte());
                final int otpID = packet.readInt();
                final String phone = packet.readString();

                // A break only leaves this inner switch. Every source type therefore continues
                // into the case below, including QR_CODE_SCAN_QUERY, which builds no OTP.
                switch (type) {
                    case QR_CODE_SCAN_QUERY:

                        break;

                    default:
                        final OTP otp = OTP.create(otpID, phone, type);

                        runOnMainThread(new Runnable() {
                            @Override
                            public final void run() {

                                final LoadingListener view = SyncPresenter.this.view;
                                if (view instanceof ServiceCallbacks) {
                                    ((ServiceCallbacks) view).onOtpReceived(otp);
                                }
                            }
                        });
                        break;
                }
                // falls through: both protocols end with the verified notice
            }
            case 47:
                runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        final LoadingListener view = SyncPresenter.this.view;
                        if (view instanceof ServiceCallbacks) {
                            ((ServiceCallbacks) view).onVerified();
                        }
                    }
                });
                break;
            case 74: {
                // 更新裝置清單
                char deviceCount = packet.readChar();
                // The shared device list is emptied first, so afterwards it holds only this
                // packet's entries, and a count of 0 leaves it empty. Empty strings are still
                // read, which keeps the position right, but they are not added.
                ServerHelper.getInstance().devices.clear();
                for (int i = 0; i < deviceCount; i++) {
                    String a = packet.readString();
                    if (!TextUtils.isEmpty(a)) {
                        ServerHelper.getInstance().devices.add(Device.parse(a));
                    }

                }
                break;
            }
            case 76: {
                // Java evaluates arguments left to right, so the read order is char, int, string,
                // byte, string.
                Device device = Device.create(packet.readChar(), packet.readInt(), packet.readString(), packet.readByte(), packet.readString());

                ArrayList<Device> dataList = ItemsHolder.getInstance().items;

                // contains uses Device.equals, so a device that equals one already in the shared
                // list is not added twice. The view still receives the whole list.
                if (!dataList.contains(device)) {

                    dataList.add(device);

                }

                // 更新UI
                runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {

                        ArrayList<Device> dataList = ItemsHolder.getInstance().items;

                        final LoadingListener view = SyncPresenter.this.view;
                        if (view instanceof SecurityView) {
                            ((SecurityView) view).onDevicesLoaded(dataList);
                        }
                    }
                });
                break;
            }
            case 120: {
                long notificationId = packet.readLong();
                // When the id matches the pending one, a check for that id runs. A check from 0
                // then runs in every case, so a matching id starts two checks.
                if (PendingIdHolder.getInstance().pendingId == notificationId) {
                    checkNotificationsAndSync(notificationId, 5, 2000L, true);
                }
                checkNotificationsAndSync(0L, 5, 2000L, true);
                break;
            }
            case 135:
                // AlertResultSource reads the packet on the io scheduler and its result is
                // delivered on the main thread. Its error signal goes to an onFailure that does
                // nothing.
                Flowable.create(new AlertResultSource(packet), BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<AlertResult>("NUMBER_135") {

                    @Override
                    public final void onFailure(DexException exception) {

                    }

                    @Override
                    public final void onSuccess(AlertResult alertResult) {
                        final LoadingListener view = SyncPresenter.this.view;
                        if (view instanceof ServiceCallbacks) {
                            ((ServiceCallbacks) view).onAlertResult(alertResult);
                        }
                    }
                });
                break;
            case 172: {
                // This is true only when the last NFT inventory request was sent with 0, and it is
                // passed on when possess records are created.
                boolean allCleaned = Boolean.TRUE.equals(ServerHelper.getInstance().syncStates.get(ServerHelper.SyncType.NFT_INVENTORY));
                List<NftPossessInfo> possessInfos = new ArrayList<>();
                NftTransactionInfo nftInfo = DataBase.edit().getNftTransactionInfo();
                long height = packet.readLong();
                // A status byte of 0 means the listed ids are removed. Any other value loads or
                // creates their possess records.
                boolean removed = packet.readByte() == 0;
                // readChar returns an unsigned 16-bit value, so a packet lists at most 65535 ids.
                int count = packet.readChar();
                ArrayList<String> productIds = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    productIds.add(packet.readString());
                }
                if (removed) {
                    DataBase.edit().deleteNftPossessInfo(productIds);
                } else {
                    possessInfos = DataBase.edit().getOrCreateNftPossessInfos(productIds, allCleaned);
                }
                // In both branches the NFT sync info is marked synced and given the packet's
                // height. It is then stored with the possess records, which stay empty when ids
                // were removed.
                nftInfo.setSynced(true);
                nftInfo.setHeight(height);
                DataBase.edit().writeOrUpdateNftTransactionSyncInfo(nftInfo, possessInfos);
                notifyReadBadges();
                Flowable products = Flowable.just(productIds)
                        .flatMap(new ChatRoomNotifier(this, 1), false, Flowable.bufferSize(), Flowable.bufferSize())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // NftInventorySyncBroadcaster runs on the main thread for each mapped result.
                new FlowableDoOnEach<>(products, new NftInventorySyncBroadcaster(productIds, removed), Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
                break;
            }
            case 173:
                packet.readLong();
                // Resets NFT_INVENTORY to false, so later 172 packets read allCleaned as false.
                ServerHelper.getInstance().syncStates.put(ServerHelper.SyncType.NFT_INVENTORY, Boolean.FALSE);
                break;
        }

    }

    /**
     * Loads the unknown products and, for each emitted result, runs ExpirationSyncConsumer on
     * changeIDS before results move to the main thread. For an empty list ListQueryMapper emits
     * exactly one value, so the sync and broadcast still happen when there are no unknown
     * products.
     */
    public final void syncProducts(List<Long> unknownProductIds, List<Long> changeIDS) {
        Flowable products = Flowable.just(unknownProductIds)
                .flatMap(new ListQueryMapper(), false, Flowable.bufferSize(), Flowable.bufferSize());
        new FlowableDoOnEach<>(products, new ExpirationSyncConsumer(changeIDS), Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Raises the stored newest transaction height to a trade state's height. A lower or equal
     * height leaves it unchanged.
     */
    public final void updateTradeHeight(long height) {
        if (DataBase.edit().getTransactionInfo().getNewHeight() < height) {
            DataBase.edit().writeOrUpdateTransactionNewHeight(height);
        }
    }

    /**
     * A trade-state packet (value 200, real value 122) with state 1 first raises the stored new
     * height. After that, only packets whose value is 200 reach the switch on the real value.
     */
    @Override
    public final void onPacketReceived(PacketBuffer packet) {
        ProtocolNumber protocol = packet.protocol;
        protocol.getRealValue();
        protocol.getValue();
        ProtocolNumber tradeProtocol = packet.protocol;
        int tradeRealValue = tradeProtocol.getRealValue();
        int tradeValue = tradeProtocol.getValue();
        // After the state byte a char is skipped. With state 1 the first long is the height used,
        // and six more longs are passed over.
        if (tradeValue == 200 && tradeRealValue == 122) {
            byte tradeState = packet.readByte();
            packet.readChar();
            if (tradeState == 1) {
                long tradeHeight = packet.readLong();
                packet.readLong();
                packet.readLong();
                packet.readLong();
                packet.readLong();
                packet.readLong();
                packet.readLong();
                updateTradeHeight(tradeHeight);
            }
        }
        ProtocolNumber current = packet.protocol;
        int realValue = current.getRealValue();
        // Packets with any other value stop here, after the trade height check above.
        if (current.getValue() != 200) {
            return;
        }
        switch (realValue) {
            case 11: {
                packet.readLong();
                List<Long> unknownProductIds = DataBase.edit().getUnknownProductsFromInventory();
                // If the last inventory request was sent with 0, a TransactionRefresher runs one
                // second later on the computation scheduler. The flag is then reset to false
                // either way, and unknown inventory products are loaded with no changed ids.
                if (Boolean.TRUE.equals(ServerHelper.getInstance().syncStates.get(ServerHelper.SyncType.INVENTORY))) {
                    Schedulers.computation().createWorker().schedule(new TransactionRefresher(this), 1000L, TimeUnit.MILLISECONDS);
                }
                ServerHelper.getInstance().syncStates.put(ServerHelper.SyncType.INVENTORY, Boolean.FALSE);
                syncProducts(unknownProductIds, new ArrayList<>());
                break;
            }
            case 12: {


                // This is read before the loop: it is true when the inventory request was sent
                // with 0, and it is passed to writeOrUpdatePossesInfo.
                boolean allCleaned = Boolean.TRUE.equals(ServerHelper.getInstance().syncStates.get(ServerHelper.SyncType.INVENTORY));

                TransactionInfo syncInfo = DataBase.edit().getTransactionInfo();
                List<Long> unknownProductIds = DataBase.edit().getOrCreateUnknownSystemProducts();

                ArrayList<CommodityPosses> possesList = new ArrayList<>();
                // realHeight decides which stored height this packet updates below: a value above
                // 0 updates the new height, and 0 or less updates the base height.
                long realHeight = syncInfo.getRealHeight();

                PossesInfoResult result;

                long newHeight = packet.readLong();
                int possesCount = packet.readInt();

                // Each entry is a found byte and three longs: product id, for sale, then not for
                // sale. Every entry must be read to keep the position right, but entries of the
                // NFT kind are not written.
                for (int i = 0; i < possesCount; i++) {
                    byte found = packet.readByte();
                    long productId2, notForSale, forSell;
                    productId2 = packet.readLong();
                    forSell = packet.readLong();
                    notForSale = packet.readLong();
                    SystemProductKind kind2 = SystemProductKind.findKindByValue(productId2);
                    if (kind2 != SystemProductKind.NFT) {
                        CommodityPosses possesInfo = CommodityPosses.create(productId2, found, forSell, notForSale);
                        possesList.add(possesInfo);
                    }


                }


                result = DataBase.edit().writeOrUpdatePossesInfo(possesList, newHeight, allCleaned);

                unknownProductIds.addAll(result.getUnKnownProducts());


                // For example, with realHeight 5, a stored new height of 100 and a packet height
                // of 120, the new height becomes 120. With realHeight 0 and a stored height of
                // 120, a packet height of 100 changes nothing.
                if (realHeight > 0) {

                    if (syncInfo.getNewHeight() < newHeight) {

                        syncInfo.setNewHeight(newHeight);
                        DataBase.edit().writeOrUpdateTransactionNewHeight(newHeight);
                        Log.e("SyncModel", "非初次登入，更新歷程新高度 " + newHeight);
                    } else
                        Log.e("SyncModel", "非初次登入，低於紀錄新高度 此處不進行更新資料庫" + newHeight);
                } else {
                    if (syncInfo.getHeight() < newHeight) {
                        syncInfo.setHeight(newHeight);
                        DataBase.edit().writeOrUpdateTransactionHeight(newHeight);
                        Log.e("SyncModel", "菜鳥-初次登入，更新歷程高度 " + newHeight);
                    } else
                        Log.e("SyncModel", "菜鳥-初次登入，低於紀錄高度 此處不進行更新資料庫" + newHeight);

                }


                // Unknown products from both the database and the write result are loaded, and the
                // ids the write reported as synced go to ExpirationSyncConsumer.
                syncProducts(unknownProductIds, result.getSyncIDS());
                // When a refresh is needed and the transaction book is on top, only its size is
                // updated on the main thread. Otherwise, the transactions are queried again after
                // a one-second delay.
                if (syncInfo.isNeedRefresh()) {
                    if (AppForegroundChecker.isActivityOnTop(AppContextHolder.context, TransactionBookActivity.class)) {
                        //更新列表大小
                        BasePresenter2.runOnMainThread(new TransactionSizeNotifier(this, syncInfo));
                    } else {
                        queryTransactionsByHeight(syncInfo).delay(1000L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io()).subscribe();
                    }
                }


                List systemIdList = result.getSystemProducts();

                final ServerHelper serverHelper = ServerHelper.getInstance();

                List storedProducts = DataBase.edit().getSystemProducts();


                // The cached system products are replaced with a copy of the stored ones only when
                // there are any; an empty table keeps the previous list.
                if (storedProducts.size() > 0) {


                    serverHelper.products = new ArrayList<>(storedProducts);


                }

                // SYSTEM_P_SYNC carries the system product ids from the write result as a long
                // array, and it is not sent when there are none.
                if (systemIdList.size() > 0) {
                    SyncBroadcastManager.getInstance();
                    Context context = AppContextHolder.context;
                    ArrayList systemIds = new ArrayList<>(systemIdList);
                    long[] productIds = ArrayUtils.toPrimitive(Iterables.toArray(systemIds, Long.class));
                    Bundle bundle = new Bundle();
                    bundle.putLongArray("product_ids", productIds);
                    Intent intent = new Intent("SYSTEM_P_SYNC").putExtras(bundle);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }

                // Every id reported as synced is removed from ServerHelper.pendingSync, after the
                // loads above have been started.
                ServerHelper.getInstance().pendingSync.removeAll(result.getSyncIDS());

                break;
            }
            case 13: {
                // The packet is passed to RecentProductSyncer with 1. Its output is mapped by
                // RecentProductsMapper and delivered to ActionSubscriber on the main thread.
                Flowable products = Flowable.just(packet)
                        .flatMap(new RecentProductSyncer(this, 1), false, Flowable.bufferSize(), Flowable.bufferSize());
                // Errors become an empty list, so ActionSubscriber always
                // receives a mapped value.
                Flowable fallback = new FlowableOnErrorReturn<>(products, new BarterProductInfoMapper());
                new FlowableMap<>(fallback, new RecentProductsMapper()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber(this));
                break;
            }
            case 30: {
                final long sellId = packet.readLong();
                final long resultId = packet.readLong();
                final int productIndex = packet.readInt();


                // The three fields are sent back in a new 30 request only when the seller id
                // equals the id held in PunchTicketVerifyHolder; otherwise there is no reply.
                if (PunchTicketVerifyHolder.getInstance().verifyId == sellId) {

                    PacketBuffer buffer = PacketBuffer.createRequest(30, 30);
                    buffer.writeLong(sellId);
                    buffer.writeLong(resultId);
                    buffer.writeInt32(productIndex);
                    SocketHelper.sendPacket(buffer, null);

                }

                break;
            }
            case 50: {
                // TagsUpdateSource reads the packet. Each record goes to PunchTicketConsumer on
                // the main thread, then to TagsVoucherEmitter on io, and each product it yields
                // reaches onProductUpdated on the main thread.
                Flowable records = Flowable.create(new TagsUpdateSource(packet), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread());
                Flowable savedRecords = new FlowableDoOnEach<>(records, new PunchTicketConsumer(this),
                        Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
                Flowable results = savedRecords.observeOn(Schedulers.io())
                        .flatMap(new TagsVoucherEmitter(this), false, Flowable.bufferSize(), Flowable.bufferSize())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                // Each reloaded product is handed to the view.
                new FlowableDoOnEach<>(results, new Consumer() {
                    @Override
                    public final void accept(Object product) throws Exception {
                        if (SyncPresenter.this.view instanceof ServiceCallbacks) {
                            ((ServiceCallbacks) SyncPresenter.this.view).onProductUpdated((Product) product);
                        }
                    }
                }, Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
                break;
            }
            case 56: {


                long sellID = packet.readLong();
                List<String> productSerials = packet.readStringList();
                long usernameID = packet.readLong();
                int count = packet.readInt();

                PunchTicketVerify record = PunchTicketVerifyHolder.getInstance().punchTicketVerify;

                // A reply is sent only when a held record exists and matches the serials, and it
                // repeats the four fields in the order they were read. A null record means no
                // reply.
                boolean pass = record != null && record.isMatch(productSerials);

                if (pass) {
                    PacketBuffer buffer = PacketBuffer.createRequest(56, 56);
                    buffer.writeLong(sellID);
                    buffer.writeStringList(productSerials);
                    buffer.writeLong(usernameID);
                    buffer.writeInt32(count);
                    SocketHelper.sendPacket(buffer, null);

                }


                break;
            }
            case 60:
                // NoticeSocketSource is built with 1 here and with 0 for 70, and the two cases use
                // different subscribers.
                subscribeInBackground(new NoticeSocketSource(1, packet), new VerifyLoginSubscriber(this));
                break;
            case 61:
                subscribeInBackground(new PunchTicketSource(this, packet), new PunchTicketNoticeSubscriber(this));
                break;
            case 62: {
                // The QR code and notice are read from ScanStateHolder before the background work
                // starts, and the same pair goes to both the source and the subscriber.
                QrCode qrCode = ScanStateHolder.getInstance().qrCode;
                PunchTicketNotice notice = ScanStateHolder.getInstance().punchTicketNotice;
                subscribeInBackground(new PunchTicketEmitter(packet, notice, qrCode), new VoucherChoiceSubscriber(this, qrCode, notice));
                break;
            }
            case 63:
                subscribeInBackground(new TagsVoucherEmitter(packet), new SwitchTransferLimitSubscriber(this));
                break;
            case 70:
                subscribeInBackground(new NoticeSocketSource(0, packet), new SwitchOutSideRemindSubscriber(this));
                break;
            case 71:
                subscribeInBackground(new AskTradeSocketHandler(this, packet), new ChatRoomSubscriber2(this));
                break;
            case 72:
                subscribeInBackground(new MultiTaskSource(packet, 2), new TradeSubscriber(this));
                break;
            case 113:
            case 114: {
                long tradeId = packet.readLong();
                // 113 and 114 share this code, and received is true only for 114. The safe trade
                // for tradeId is queried, mapped, and then handed with that flag to TradeAcceptor.
                boolean received = realValue == 114;
                Flowable trades = DexRetrofit.asApi(SafeTradeApi.class).querySafeTrade(QuerySafeTradeBody.create(tradeId));
                trades.flatMap(new TransactionResultMapper(this, 1), false, Flowable.bufferSize(), Flowable.bufferSize())
                        .flatMap(new TradeAcceptor(this, tradeId, received), false, Flowable.bufferSize(), Flowable.bufferSize())
                        .subscribeOn(Schedulers.io()).subscribe();
                break;
            }
            // State 0 carries only a char. State 1 carries end date, height, history id, name,
            // serial, product id, group ids and tag count, in that order. Other states read
            // nothing more.
            case 200: {
                byte state = packet.readByte();
                if (state == 0) {
                    packet.readChar();
                } else if (state == 1) {

                    long newEndDate = packet.readLong();


                    byte[] heightBytes = new byte[8];
                    long height;
                    // If the read returns -1, the height is 0. Otherwise the 8 bytes are read, so
                    // the history id is read after the height.
                    if (packet.readFully(heightBytes) != -1) {
                        // The height is decoded little-endian; for example, bytes 01 00 00 00 00
                        // 00 00 00 give 1.
                        height = java.nio.ByteBuffer.wrap(heightBytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).getLong();
                    } else {
                        height = 0L;
                    }


                    long historyId = packet.readLong();
                    String productName = packet.readString();

                    String serial = packet.readString();
                    long productId = packet.readLong();
                    ArrayList groupIds = packet.readStringList();
                    int tagsCount = packet.readInt();


                    //   抓取info與Tag

                    Flowable transactionInfo = fetchItemWithStatus(newEndDate);

                    transactionInfo.
                            flatMap(new ProductQueryMapper(this, historyId, height, productName, serial, productId, groupIds, tagsCount, newEndDate), false, Flowable.bufferSize(), Flowable.bufferSize())

                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                            .subscribe(new ChatAskTradeSubscriber(this));

                }
                break;
            }
            case 205: {
                // The states are laid out as in 200. With state 1, each of the tagCount name/value
                // pairs becomes a USABLE TRADE tag for tradeId, and the names are also collected
                // on their own for ProductsFetchMapper.
                byte state = packet.readByte();
                if (state == 0) {
                    packet.readChar();
                } else if (state == 1) {
                    long tradeId = packet.readLong();
                    long historyId = packet.readLong();
                    long productId = packet.readLong();
                    String productName = packet.readString();
                    String serial = packet.readString();
                    long endDate = packet.readLong();
                    int count = packet.readInt();
                    int tagCount = packet.readInt();
                    ArrayList<String> tagNames = new ArrayList<>();
                    ArrayList<Tag> tags = new ArrayList<>();
                    for (int i = 0; i < tagCount; i++) {
                        String name = packet.readString();
                        String value = packet.readString();
                        tagNames.add(name);
                        tags.add(Tag.create(Tag.Kind.TRADE, tradeId, name, value, TagState.USABLE));
                    }
                    // Unlike 200, the lookup here uses tradeId, not the end date.
                    Flowable tradeRecords = fetchItemWithStatus(tradeId);
                    tradeRecords.flatMap(new ProductsFetchMapper(this, productId, historyId, productName, serial, endDate, tagNames, count, tags), false, Flowable.bufferSize(), Flowable.bufferSize())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ChatSubscriber(this));
                }
                break;
            }
        }
    }

    /**
     * Defers the database read until subscription, so it runs on the io scheduler. The stored
     * contact's id goes to the timestamp API and the response is mapped by ContactSyncMapper. An
     * error from that chain yields the stored contact instead, and on completion
     * TrailingSyncAction starts the upload flow.
     */
    public final void checkContactTimestamp(SimpleSubscriber<ContactInfo> subscriber) {
        Callable contactSource = new Callable() {
            @Override
            public final Object call() throws Exception {

                final ContactInfo contact = DataBase.edit().getContact();

                Flowable<ContactListTimestampResponse> timestamps = DexRetrofit.asApi(FavoriteApi.class)
                        .contactListTimestamp(ContactListTimestampBody.create(contact.getId()));
                Flowable synced = timestamps.flatMap((Function) new ContactSyncMapper(SyncPresenter.this, contact), false,
                        Flowable.bufferSize(), Flowable.bufferSize());
                return new FlowableOnErrorReturn<>(synced, Functions.justFunction(contact));
            }
        };
        new FlowableDefer<>(contactSource).doOnComplete(new TrailingSyncAction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * The chat list: the stored rooms show first (when there are any), then the server's list
     * (201_3) is stored and the rooms are read again for the view.
     */
    public final void syncChatRooms() {
        // PopularTagLoader sees each item on the main thread before RecentProductSyncer with 0
        // runs on io, and StoreInfoSubscriber gets the result on the main thread.
        loadChatRooms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new PopularTagLoader(this)).observeOn(Schedulers.io())
                .flatMap(new RecentProductSyncer(this, 0), false, Flowable.bufferSize(), Flowable.bufferSize())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new StoreInfoSubscriber(this));
    }

    /**
     * Loads notification info for a height through NotificationInfoOnSubscribe and
     * NoticeSyncFunction. For each changed item it marks a ReadBadge unread and stores it before
     * passing the info on. The subscription name includes the height, so a check from 0 and a
     * check for a specific id get different names.
     */
    public final void checkNotificationsAndSync(final long height, int type, long delayMillis, boolean sync) {
        final String id = "checkNotificationsAndSync" + height;
        DexRetrofit.addIgnoreDisposable(id);
        Flowable notices = Flowable.create(new NotificationInfoOnSubscribe(height), BackpressureStrategy.BUFFER);
        Flowable notifications = notices.flatMap(new NoticeSyncFunction(this, sync, height, delayMillis, type),
                false, Flowable.bufferSize(), Flowable.bufferSize());
        new FlowableMap<>(notifications, new NotificationChangeMapper(height))
                .flatMap(new Function<NotificationInfo, Flowable>() {
                    @Override
                    public final Flowable apply(NotificationInfo info) throws Exception {
                        // A specific notification is keyed by the height as text, so 42 becomes
                        // "42". Other notifications are keyed by the badge type's name,
                        // NOTIFICATION.
                        if (info.isChanged()) {
                            ReadBadge.Type type;
                            if (info.isSpecific()) {
                                type = ReadBadge.Type.SPECIFIC_NOTIFICATION;
                            } else {
                                type = ReadBadge.Type.NOTIFICATION;
                            }
                            String transactionId;
                            if (info.isSpecific()) {
                                transactionId = String.valueOf(height);
                            } else {
                                transactionId = type.name();
                            }
                            ReadBadge readBadge = DataBase.edit().getOrCreateReadBadge(type);
                            readBadge.putRead(transactionId, false);
                            readBadge.setBadgeID(transactionId);
                            DataBase.edit().writeOrUpdateReadBadge(readBadge);
                            // The saved badge goes through BadgeSaveConsumer and is then mapped
                            // back to a NotificationInfo by NotificationInfoMapper.
                            Flowable savedBadge = new FlowableDoOnEach<>(Flowable.just(readBadge), new BadgeSaveConsumer(),
                                    Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
                            return new FlowableMap<>(savedBadge, new NotificationInfoMapper(info));
                        }
                        // Unchanged info passes through as it is, and no badge is written.
                        return Flowable.just(info);
                    }
                }, false, Flowable.bufferSize(), Flowable.bufferSize()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NotificationInfo>(id) {

                    @Override
                    public final void onFailure(DexException exception) {
                        // Both outcomes call showViewLoading first, then report only to views that
                        // implement ServiceCallbacks.
                        showViewLoading();

                        LoadingListener view = SyncPresenter.this.view;
                        if (view instanceof ServiceCallbacks) {
                            ((ServiceCallbacks) view).onDexError15(exception);
                        }
                    }

                    @Override
                    public final void onSuccess(NotificationInfo info) {
                        showViewLoading();

                        LoadingListener view = SyncPresenter.this.view;
                        if (view instanceof ServiceCallbacks) {
                            ServiceCallbacks callback = (ServiceCallbacks) view;
                            callback.onNotificationInfo(info);
                            callback.onFlagUpdated(info.isAllRead());
                        }
                    }
                });


    }

    /**
     * Queries the receivers for the current user id and the gift flag. The response is mapped by
     * QueryReceiverListMapper and then TradeWriter, and any error is replaced by a value from
     * MarketTradeMapper with 1. The request runs only when the caller subscribes.
     */
    public final FlowableOnErrorReturn queryReceiverList(boolean isGift) {
        final long userId = ServerHelper.getInstance().getUserId();
        Flowable<QueryReceiverListResponse> receivers = DexRetrofit.asApi(SafeTradeApi.class)
                .queryReceiverList(QueryReceiverListBody.create(userId, isGift));
        Flowable mapped = receivers.flatMap(new QueryReceiverListMapper(this), false, Flowable.bufferSize(),
                Flowable.bufferSize());
        Flowable barterInfo = new FlowableMap<>(mapped, new TradeWriter(isGift));
        return new FlowableOnErrorReturn<>(barterInfo, new MarketTradeMapper(1));

    }


}
