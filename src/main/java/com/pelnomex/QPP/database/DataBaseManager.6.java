package com.pelnomex.QPP.database;
import android.text.TextUtils;
import android.util.Log;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.o0_2;
import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.chat.BaseChatRoom;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ChainType;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DataBaseManager extends AbstractDataBaseManager implements IDataBase{


    /**
     * Reads possession records with an AUTHORIZE, COLLECTION or SELF_MADE status, loads their
     * products, and splits them into a listed result and a tag queue. On any exception both come
     * back as they stood, possibly empty.
     */
    @Override
    public SearchProductsResult getLaunchProducts(String keyword) {

        List<Product> productList = new ArrayList<>();
        Queue<Product> tagProductList = new LinkedList<>();
        Realm realm = null;

        try {
            realm = getRealm();

            Integer[] statusFilter = new Integer[]{
                    PossessStatus.AUTHORIZE.getValue(),
                    PossessStatus.COLLECTION.getValue(),
                    PossessStatus.SELF_MADE.getValue()
            };

            Long[] systemProductIDs = o0_2.g(SystemProductKind.getSystemProductIDs(), Long.class);

            RealmResults<PossessInfo> possessInfoList = realm.where(PossessInfo.class)
                    .in("status", statusFilter).t()
                    .in("productID", systemProductIDs).m("remainAmount")
                    .w("syncTimeMills", Sort.DESCENDING).j();

            Long[] productIDs = possessInfoList
                    .stream().map(new PossessInfoProductIdFunction())
                    .toArray(new DataBaseCIndexFactory());

            RealmQuery<Product> query = realm.where(Product.class).in("id", productIDs).t()
                    .in("kind", new Integer[]{ProductKind.ID_CARD.getValue(),
                            ProductKind.QUESTIONNAIRE.getValue()})
                    .j().where();

            if (!TextUtils.isEmpty(keyword)) {
                // The numeric check lets a keyword also match an id. If Long.parseLong still
                // throws, for example on a value beyond the long range, the catch returns empty
                // lists.
                if (NumberFormatUtils.isIntegerString(keyword)) {
                    query.h("id", Long.parseLong(keyword)).v();
                }

                // The name is compared ignoring case.
                query.c("name", keyword, Case.INSENSITIVE).b();
            }

            productList = query.w("possessionSyncTimeMills", Sort.DESCENDING).j();

            productList = mergeProductInfo(realm, realm.K(possessInfoList), realm.K(productList));

            // Drops forbidden products; digit products and vouchers not made by the user go to the tag queue
            Collection<Product> all = Collections2.filter(productList, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    boolean filtered = false;
                    // A null entry leaves filtered false, so nulls pass through to the result.
                    if (product != null) {
                        // A forbidden product is kept only when it is self-made.
                        filtered = (product.isForbidden() && !product.isSelfMade());
                        if (!filtered){
                            ProductKind kind = product.getKind();
                            product.getStatus();
                            switch (kind) {
                                case DIGIT_PRODUCT:
                                    filtered = true;
                                    tagProductList.add(product);
                                    break;
                                case PHYSICAL_VOUCHER:
                                case HIDDEN_VOUCHER:
                                    filtered = !product.isSelfMade();
                                    if (filtered) {
                                        tagProductList.add(product);
                                    }
                                    break;
                                // Self-made tagged treasures are dropped without being queued.
                                // Kinds not listed in this switch are always kept.
                                case VIRTUAL_TREASURE_WITH_TAG:
                                    filtered = product.isSelfMade();
                                    break;
                            }
                        }
                    }
                    return !filtered;
                }
            });
            // This copy runs the predicate. If it throws partway, productList keeps the merged,
            // unfiltered list and the tag queue holds whatever was added before the throw.
            productList = new ArrayList<>(all);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return SearchProductsResult.create(productList, tagProductList);
    }

    @Override
    public List<User> getMarketTrackList() {
        List<User> userList = new ArrayList<>();
        Realm realm = null;

        try {
            realm = getRealm();

            RealmQuery<MarketTracker> query = realm.where(MarketTracker.class)
                    .f("isTracked", true);

            Long[] userIDs = query.w("statusChangedTimeMills", Sort.DESCENDING)
                    .j().stream().map(new MarketTrackerUidFunction())
                    .toArray(new DataBaseRIndexFactory());

            User user;
            for(long uid : userIDs){
                user = findUser(uid, realm);
                user.setTracked(true);
                userList.add(user);
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return userList;
    }

    @Override
    public Message getMessageDetails(Message message) {

        Realm realm = null;
        Message temp = null;

        try {
            realm = getRealm();

            RealmQuery<Message> query = realm.where(Message.class)
                    .i("s_id", message.getPrimaryId(), Case.SENSITIVE);

            temp = query.k();

            if (temp != null){
                temp = ensureMessageDataComplete(realm, realm.C(temp));
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return temp;
    }

    @Override
    public NFT getNFT(String key) {

        Realm realm = null;
        NFT nft = null;

        try {
            realm = getRealm();

            nft = findNFT(realm, key, false);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return nft;
    }

    @Override
    public NFT getNFTWithDetails(String key) {

        Realm realm = null;
        NFT nft = null;

        try {
            realm = getRealm();

            nft = findNFT(realm, key, true);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return nft;
    }

    @Override
    public NftTransactionInfo getNftTransactionInfo() {
        return findFirstAndCopy(NftTransactionInfo.class);
    }

    @Override
    public Notification getNotification(long id) {
        Realm realm = null;
        Notification notification = null;

        try {
            realm = getRealm();

            RealmQuery<Notification> query = realm.where(Notification.class)
                    .h("id", id);

            final Notification temp = query.k();
            if (temp != null) {
                notification = realm.C(temp);

                long userID = notification.getUserID();
                long productID = notification.getProductID();
                String nftKey = notification.getNftKey();

                User user = findUser(userID, realm);
                NFT nft = findNFT(realm, nftKey, true);
                Product product = findProduct(productID, true, realm);

                notification.setUser(user);
                notification.setProduct(product);
                notification.setNft(nft);
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return notification;
    }

    @Override
    public NotificationInfo getNotificationInfo() {
        return getNotificationInfoByPid(0L);
    }

    @Override
    public NotificationInfo getNotificationInfoByPid(long pid) {
        NotificationInfo info = null;
        Realm realm = null;
        // Only a positive pid counts as specific; 0, the value getNotificationInfo passes, and any
        // negative pid give the general view.
        boolean specific = pid > 0L;

        try {
            realm = getRealm();

            // At most 40 notifications not marked deleted, ordered by timeMills, largest first.
            RealmQuery<Notification> query = realm.where(Notification.class)
                    .w("timeMills", Sort.DESCENDING)
                    .f("isDeleted", false)
                    .limit(40L);
            query.b.e();

            if (specific) {
                query.h("productID", pid);
            }

            RealmResults<Notification> notificationList = query.j();


            // The unread count covers only the at most 40 fetched rows, so older unread
            // notifications beyond that limit do not keep allRead false. With no rows, allRead is
            // true.
            long unReadSize = notificationList.stream().filter(new NotificationFilterPredicate()).count();
            List<Notification> notifications = realm.K(notificationList);

            String primaryKey = NotificationInfo.createPrimaryKey(pid);

            info = realm.where(NotificationInfo.class)
                    .i("primaryKey", primaryKey, Case.SENSITIVE)
                    .k();

            // With no stored info for this key a new one is built. Either way it is filled with
            // this call's notifications.
            if (info == null){
                info = NotificationInfo.create(primaryKey);
            } else {
                info = realm.C(info);
            }

            info.setSpecificPid(pid);

            for (Notification notification : notifications){

                // Every notification carries the same specific flag as the request.
                notification.setSpecific(specific);

                long userID = notification.getUserID();
                long productID = notification.getProductID();
                String nftKey = notification.getNftKey();

                User user = findUser(userID, realm);
                NFT nft = findNFT(realm, nftKey, true);
                Product product = findProduct(productID, true, realm);

                notification.setUser(user);
                notification.setProduct(product);
                notification.setNft(nft);
            }

            info.setNotifications(notifications);
            info.setAllRead(unReadSize == 0);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return info;
    }

    @Override
    public List<ChatRoom> getOrCrateChatRooms(List<BaseChatRoom> chatRooms) {

        List<ChatRoom> chatRoomList = new ArrayList<>();

        Realm realm = null;

        try {
            realm = getRealm();

            for (BaseChatRoom baseChatRoom : chatRooms){

                Message message = baseChatRoom.getMessage();

                final String id = baseChatRoom.getId();

                RealmQuery<ChatRoom> query = realm.where(ChatRoom.class)
                        .i("id", id, Case.SENSITIVE);

                final ChatRoom temp = query.k();

                ChatRoom chatRoom;
                if (temp == null){
                    chatRoom = ChatRoom.createSingle(baseChatRoom);
                } else {
                    chatRoom = realm.C(temp);
                }

                // A null message throws here, and the catch returns only the rooms built so far.
                chatRoom.setLastChangedTimeMills(message.getTimeMills());
                chatRoom.setMessages(Collections.singletonList(message));

                chatRoomList.add(chatRoom);
            }


        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return chatRoomList;
    }

    @Override
    public ChatRoom getOrCrateSingleChatRoom(String roomID, long uid) {

        ChatRoom chatRoom = null;

        Realm realm = null;

        try {
            realm = getRealm();

            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class)
                    .i("id", roomID, Case.SENSITIVE);

            chatRoom = query.k();

            if (chatRoom == null) {
                chatRoom = ChatRoom.createSingle(roomID, uid);
            } else {
                chatRoom = realm.C(chatRoom);
            }

            chatRoom = ensureChatRoomDataComplete(realm, chatRoom);

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return chatRoom;
    }

    @Override
    public List<BarterInfo> getOrCreateBarterInfosByMarketTrades(List<MarketTrade> trades) {

        List<BarterInfo> barterInfoList = new ArrayList<>();
        Realm realm = null;

        try {
            realm = getRealm();

            // A null trades list returns an empty list, and none of the realm calls inside this
            // block are made.
            if (trades != null) {
                realm.c();

                for (MarketTrade trade : trades){
                    RealmQuery<BarterInfo> query = realm.where(BarterInfo.class)
                            .h("sn", trade.getSn());

                    final BarterInfo temp = query.k();
                    BarterInfo barterInfo;

                    if (temp == null) {
                        barterInfo = BarterInfo.create(trade);
                    } else {
                        barterInfo = realm.C(temp).update(trade);
                    }

                    // Completion has to run before the NFT check, because it decides whether
                    // getNft() is still null. Only NFT barters left without an NFT get one parsed
                    // from this trade.
                    barterInfo = ensureBarterInfoComplete(barterInfo, realm);
                    if (barterInfo.isNft() && barterInfo.getNft() == null){
                        NFT nft = NFT.parse(trade);

                        realm.M(nft);

                        barterInfo.setNft(nft);
                    }

                    barterInfoList.add(barterInfo);
                }

                realm.g();
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return barterInfoList;
    }

    @Override
    public ChainDepositInfo getOrCreateChainDepositInfo(ChainType chainType) {
        Realm realm = null;
        ChainDepositInfo depositInfo = null;

        try {
            realm = getRealm();

            RealmQuery<ChainDepositInfo> query = realm.where(ChainDepositInfo.class)
                    .g("type", chainType.getValue());

            final ChainDepositInfo temp = query.k();
            if (temp != null) {
                depositInfo = realm.C(temp);
                depositInfo.setDataState(DataState.LOADED);
            } else {
                depositInfo = ChainDepositInfo.create(chainType, "");
            }
            

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return depositInfo;
    }

    @Override
    public ChatInfo getOrCreateChatInfo() {
        ChatInfo chatInfo = null;
        Realm realm = null;

        try {

            realm = getRealm();

            long uid = ServerHelper.getInstance().getUid();

            RealmQuery<ChatInfo> query = realm.where(ChatInfo.class)
                    .h("uid", uid);

            final ChatInfo temp = query.k();

            if (temp == null){
                chatInfo = ChatInfo.create(uid);
            } else {
                chatInfo = realm.C(temp);
            }

        } catch (Exception e){
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()){
                realm.close();
            }
        }

        return chatInfo;
    }
}
