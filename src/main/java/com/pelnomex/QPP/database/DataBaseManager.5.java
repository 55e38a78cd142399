package com.pelnomex.QPP.database;

import android.text.TextUtils;
import android.util.Log;

import datetime.DateTimeUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.InventoryResult;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.beans.filter.ProductKindValueMapper;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.MsgType;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.RoomState;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {
    @Override
    public List<BarterInfo> getBarterInfoList(Long[] sns) {
        Realm realm = null;
        List<BarterInfo> list = new ArrayList<>();
        try {
            realm = getRealm();
            RealmQuery<BarterInfo> query = realm.where(BarterInfo.class);
            query.in("sn", sns);
            RealmResults<BarterInfo> resolve = query.j();
            list = realm.K(resolve);
            // Completion takes the open realm, so it has to run inside the try before the finally
            // block closes it.
            for (BarterInfo bi : list) {
                ensureBarterInfoComplete(bi, realm);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        // On any exception the list holds what it had when the exception was thrown, possibly
        // still empty.
        return list;
    }

    @Override
    public ChatRoom getChatRoomById(final String roomId) {
        Realm realm = null;
        ChatRoom curRoom = null;
        try {
            realm = getRealm();
            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class);
            query.i("id", roomId, Case.SENSITIVE);
            ChatRoom room = query.k();
            // Null is returned when no room has this ID or when loading fails.
            if (room != null) {
                curRoom = ensureChatRoomDataComplete(realm, realm.C(room));
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return curRoom;
    }

    @Override
    public ChatRoomResult getChatRoomList() {
        Realm realm = null;
        List<ChatRoom> curRooms = new ArrayList<>();
        List<Long> unknownPeoples = new ArrayList<>();
        try {
            realm = getRealm();
            String[] field = {"setting.pinToTopTimeMills", "lastChangedTimeMills"};
            List<ChatRoom> realmRooms = new ArrayList<>();
            RealmQuery<ChatRoom> firstQuery = realm.where(ChatRoom.class);
            firstQuery.m(field[0]);
            firstQuery.w(field[1], Sort.DESCENDING);
            firstQuery.g("state", RoomState.NORMAL.getValue());
            // Rooms from this first query come before those from the second one in the returned
            // order, because both result sets are appended in turn.
            realmRooms.addAll(firstQuery.j());

            RealmQuery<ChatRoom> otherQuery = realm.where(ChatRoom.class);
            otherQuery.g(field[0], 0);
            otherQuery.w(field[1], Sort.DESCENDING);
            otherQuery.g("state", RoomState.NORMAL.getValue());
            realmRooms.addAll(otherQuery.j());

            // With no rooms, curRooms stays the empty list and the result still carries empty
            // lists.
            if (realmRooms.size() > 0) {
                curRooms = realm.K(realmRooms);
                for (ChatRoom r : curRooms) {
                    // Completion needs the realm, so it runs while the realm is still open.
                    final ChatRoom room = ensureChatRoomDataComplete(realm, r);
                    room.setMessages(room.getMessages());

                    // Unknown users collected from every room go into the middle slot of
                    // UnknownResult. The other two lists are passed empty.
                    unknownPeoples.addAll(room.getUnknownUsers());
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        List<Long> unknownFriends = new ArrayList<>();
        List<Long> unknownOthers = new ArrayList<>();

        // Built after the finally block, so a result is returned even when loading failed part
        // way.
        UnknownResult unknownResult = UnknownResult.create(unknownFriends, unknownPeoples, unknownOthers);

        ChatRoomResult roomResult = ChatRoomResult.create(curRooms, unknownResult);

        return roomResult;
    }

    @Override
    public List<Message> getChatRoomRelatedMessages(ChatRoomOption option) {
        Realm realm = null;
        List<Message> messages = new ArrayList<>();
        try {
            realm = getRealm();

            String roomId = option.getId();
            String query = option.getQuery();

            RealmQuery<ChatRoom> curRoomQuery = realm.where(ChatRoom.class);
            curRoomQuery.i("id", roomId, Case.SENSITIVE);
            ChatRoom curRoom = curRoomQuery.k();

            RealmQuery<Message> relateMessage = realm.where(Message.class);
            relateMessage.i("roomId", roomId, Case.SENSITIVE);
            relateMessage.g("type", MsgType.TEXT.getValue());
            relateMessage.c("content", query, Case.INSENSITIVE);
            relateMessage.w("timeMills", Sort.DESCENDING);
            RealmResults<Message> curMsgs = relateMessage.j();
            List<Message> copiedMsgs = realm.K(curMsgs);

            // The completion call gets the same query string used to select the messages.
            messages = ensureMessagesDataComplete(realm, copiedMsgs, realm.C(curRoom), query, false);

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return messages;
    }

    @Override
    public ChatRoom getChatRoomWithMessagesByOption(ChatRoomOption option) {
        Realm realm = null;
        ChatRoom room = null;
        try {
            realm = getRealm();

            String roomId = option.getId();
            String query = option.getQuery();
            long serverMsgId = option.getMsgId();

            RealmQuery<ChatRoom> firstQuery = realm.where(ChatRoom.class);
            firstQuery.i("id", roomId, Case.SENSITIVE);
            ChatRoom curRoom = firstQuery.k();
            // An unknown room ID leaves room null, and null is returned.
            if (curRoom != null) {
                room = ensureChatRoomDataComplete(realm, realm.C(curRoom));

                List<Message> messages = new ArrayList<>();

                RealmQuery<Message> msgQuery = realm.where(Message.class);
                msgQuery.i("roomId", roomId, Case.SENSITIVE);
                msgQuery.h("id", serverMsgId);
                Message serverMsg = msgQuery.k();

                List<Message> beforeMessages;
                List<Message> afterMessages;

                // 找到目标消息时加载其前后的消息，否则加载当前时间之前的消息
                if (serverMsg != null) {
                    // The target's time is used as the pivot for both loads. The before-block is
                    // added first and the after-block is appended, so list order is before
                    // messages, then after messages.
                    beforeMessages = findMessages(realm, room, serverMsg.getTimeMills(), true, LoadDirection.BEFORE);
                    messages.addAll(beforeMessages);

                    afterMessages = findMessages(realm, room, serverMsg.getTimeMills(), false, LoadDirection.AFTER);
                    messages.addAll(afterMessages);
                } else {
                    // Without a matching server message, the current clock time is the pivot and
                    // only earlier messages are loaded.
                    messages = findMessages(realm, room, System.currentTimeMillis(), true, LoadDirection.BEFORE);
                }

                if (messages != null) {
                    // Completion runs on the list from this call, while the realm is still open.
                    messages = realm.K(messages);

                    messages = ensureMessagesDataComplete(realm, messages, room, query, true);
                }

                // The requested ID and query are stored on the room even when no message with that
                // ID was found.
                room.setMsgID(serverMsgId);
                room.setQuery(query);
                room.setMessages(messages);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return room;
    }

    @Override
    public ChatSetting getChatSetting() {
        ChatSetting chatSetting = findFirstAndCopy(ChatSetting.class);
        return chatSetting;
    }

    /**
     * 获取聊天窗口的联系方式集合
     */
    @Override
    public ContactInfo getContact() {
        ContactInfo contactInfo = findFirstAndCopy(ContactInfo.class);
        return contactInfo;
    }

    @Override
    public List<Product> getExpirationProductBetween(final int minDays, final int maxDays, Sort sort) {
        Realm realm = null;
        List<Product> products = new ArrayList<>();
        try {
            realm = getRealm();

            // The same possession filter is repeated in getExpirationProductList and
            // getInventoryResult. Keep all three in step.
            Long[] systemProductIDs = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            Integer[] authAndSelfMadeStatus = {PossessStatus.AUTHORIZE.getValue(), PossessStatus.SELF_MADE.getValue()};

            RealmQuery<PossessInfo> userProductQuery = realm.where(PossessInfo.class);
            userProductQuery.t();
            userProductQuery.in("status", authAndSelfMadeStatus);
            userProductQuery.t();
            userProductQuery.in("productID", systemProductIDs);
            userProductQuery.m("remainAmount");
            userProductQuery.w("syncTimeMills", Sort.DESCENDING);

            List<PossessInfo> userPossessions = userProductQuery.j();

            Long[] userProductIDs = userPossessions.stream().map(new PossessInfoProductIdFunction()).toArray(new DataBaseQueryFunction());

            RealmQuery<Product> query = realm.where(Product.class);
            query.in("id", userProductIDs);
            query.u("kind", ProductKind.ID_CARD.getValue());
            query.l(System.currentTimeMillis(), "expiration");
            query.w("expiration", sort);
            RealmResults<Product> resolve = query.j();
            products = realm.K(resolve);

            // Collections2.filter returns a live view over products, so it is copied into a new
            // ArrayList before the realm is closed. This return still runs the finally block and
            // closes the realm.
            return new ArrayList<>(Collections2.filter(products, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    if (product != null) {
                        long expirationTimeMills = product.getExpirationTimeMills();
                        long calRemainDays = DateTimeUtils.calculateDiff(6, expirationTimeMills);

                        // Both bounds are inclusive. With minDays 0 and maxDays 30, a product 30
                        // days out is kept and one 31 days out is dropped.
                        return calRemainDays >= minDays && calRemainDays <= maxDays;
                    }
                    // A null entry is kept, not filtered out.
                    return true;
                }
            }));

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return products;
    }


    @Override
    public ExpirationResult getExpirationProductList(Long[] sns) {
        Realm realm = null;
        List<Product> resultNewExpirations = new ArrayList<>();
        // Arrays.asList at the end throws on a null array, so null becomes an empty list. sns is
        // only echoed back in the result and never narrows the query.
        if (sns == null) {
            sns = new Long[]{};
        }

        try {
            realm = getRealm();

            Long[] systemProductIDs = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            Integer[] authAndSelfMadeStatus = {PossessStatus.AUTHORIZE.getValue(), PossessStatus.SELF_MADE.getValue()};

            RealmQuery<PossessInfo> userProductQuery = realm.where(PossessInfo.class);
            userProductQuery.t();
            userProductQuery.in("status", authAndSelfMadeStatus);
            userProductQuery.t();
            userProductQuery.in("productID", systemProductIDs);
            userProductQuery.m("remainAmount");
            userProductQuery.w("syncTimeMills", Sort.DESCENDING);

            RealmResults<PossessInfo> userPossessions = userProductQuery.j();

            Long[] productIds = userPossessions.stream().map(new PossessInfoProductIdFunction()).toArray(new DataBaseEIndexFactory());

            RealmQuery<Product> query = realm.where(Product.class);
            query.in("id", productIds);
            query.u("kind", ProductKind.ID_CARD.getValue());
            query.l(System.currentTimeMillis(), "expiration");
            query.w("expiration", Sort.ASCENDING);
            RealmResults<Product> products = query.j();
            resultNewExpirations = products;

            List<PossessInfo> possessInfos = realm.K(userPossessions);

            List<Product> snProducts = realm.K(products);

            // Both the possessions and the products are passed in, so the merge can pair each
            // product with its possession records.
            resultNewExpirations = mergeProductInfo(realm, possessInfos, snProducts);

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        // Built after the finally block, so a result is always returned. On failure it holds
        // whatever list was assigned before the exception.
        ExpirationResult result = ExpirationResult.create(resultNewExpirations, new ArrayList<>(Arrays.asList(sns)));

        return result;
    }

    @Override
    public List<Product> getFavoriteProducts() {
        Realm realm = null;
        List<Product> snProducts = new ArrayList<>();
        try {
            realm = getRealm();

            String[] fields = {"writeToFavorTimeMills", "id"};
            Sort[] sorts = {Sort.DESCENDING, Sort.DESCENDING};
            RealmQuery<Product> query = realm.where(Product.class);
            query.f("isFavorite", true);
            query.x(fields, sorts);
            RealmResults<Product> products = query.j();

            snProducts = realm.K(products);

            for (Product p : snProducts) {
                // Each product is completed while the realm is still open.
                mergeProductOtherInfo(realm, p);
            }

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return snProducts;
    }

    @Override
    public List<User> getFavoriteUsers(String key, boolean inContacts, List<Long> ex) {
        Realm realm = null;
        List<User> users = new ArrayList<>();
        try {
            realm = getRealm();

            Integer[] status = new Integer[]{UserStatus.FAVORITE.getValue(), UserStatus.CONTACT_FAVORITE.getValue()};
            // With inContacts, plain contacts are returned along with favourites.
            if (inContacts)
                status = new Integer[]{UserStatus.FAVORITE.getValue(), UserStatus.CONTACT_FAVORITE.getValue(), UserStatus.CONTACT.getValue()};

            RealmQuery<User> query = realm.where(User.class);
            query.in("status", status);
            query.t();
            // ex must not be null. Iterables.toArray throws on null, which is caught here and
            // yields an empty list.
            query.in("id", Iterables.toArray(ex, Long.class));

            RealmResults<User> realmFavorites = query.j();

            RealmQuery<User> favorQuery = realmFavorites.where();

            // A null or empty key skips all text matching, so every user passing the status and ID
            // filters is returned.
            if (!TextUtils.isEmpty(key)) {
                Long[] longs = new Long[]{};
                // The extra ID lookup runs only for an all-digit key. Otherwise longs stays empty.
                if (NumberFormatUtils.isIntegerString(key)) {
                    favorQuery.c("s_id", key, Case.INSENSITIVE);
                    RealmResults<User> userLiteIds = favorQuery.j();
                    favorQuery.v();
                    // Only filled when something matched. An empty array is still passed below.
                    if (userLiteIds.size() > 0)
                        longs = userLiteIds.stream().map(new UserIdFunction()).toArray(new DataBaseIIndexFactory());
                }

                favorQuery.t();
                favorQuery.in("id", longs);
                favorQuery.c("name", key, Case.INSENSITIVE);
                favorQuery.i("nickName", "", Case.SENSITIVE);
                favorQuery.v();
                favorQuery.c("nickName", key, Case.INSENSITIVE);
                favorQuery.b();
            }

            String[] filed = {"statusChangedTimeMills", "id"};
            Sort[] sorts = {Sort.DESCENDING, Sort.DESCENDING};
            favorQuery.x(filed, sorts);

            users = realm.K(favorQuery.j());

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return users;
    }

    @Override
    public InventoryResult getInventoryResult(String key, List<ProductKind> list) {
        Realm realm = null;

        List<Product> resultProducts = new ArrayList<>();
        DataState dataState = DataState.NONE;

        Long[] possessionIDs = new Long[]{};

        List<PossessInfo> possessInfoList = new ArrayList<>();

        // Stays false when no TransactionInfo row exists.
        boolean isUserInited = false;

        try {
            realm = getRealm();

            RealmQuery<TransactionInfo> curUserRealmQuery = realm.where(TransactionInfo.class);
            TransactionInfo curUserTransactionInfo = curUserRealmQuery.k();
            // Reads only the first TransactionInfo row.
            if (curUserTransactionInfo != null)
                isUserInited = curUserTransactionInfo.isSynced();

            Long[] systemProductIDs = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            Integer[] authAndSelfMadeStatus = {PossessStatus.AUTHORIZE.getValue(), PossessStatus.SELF_MADE.getValue()};

            RealmQuery<PossessInfo> userProductQuery = realm.where(PossessInfo.class);
            userProductQuery.t();
            userProductQuery.in("status", authAndSelfMadeStatus);
            userProductQuery.t();
            userProductQuery.in("productID", systemProductIDs);
            userProductQuery.m("remainAmount");
            userProductQuery.w("syncTimeMills", Sort.DESCENDING);

            RealmResults<PossessInfo> userPossessions = userProductQuery.j();

            possessionIDs = userPossessions.stream().map(new PossessInfoProductIdFunction()).toArray(new DataBaseLIndexFactory());

            // list must not be null. A null list throws here, is caught, and leaves dataState at
            // NONE.
            Integer[] types = list.stream().map(new ProductKindValueMapper()).toArray(new DataBaseBIndexFactory());

            RealmQuery<Product> query = realm.where(Product.class);
            query.in("id", possessionIDs);

            RealmQuery<Product> queryEquals = query.j().where();

            // LOADED only when the count matches the number of possessed product IDs, meaning
            // every possession has a local Product row. Any shortfall is reported as FAILED.
            if (queryEquals.count() == possessionIDs.length)
                dataState = DataState.LOADED;
            else
                dataState = DataState.FAILED;

            if (types.length > 0)
                queryEquals.in("kind", types).j().where();

            queryEquals.w("possessionSyncTimeMills", Sort.DESCENDING);
            RealmResults<Product> result = queryEquals.j();

            resultProducts = result;

            // Wrapped in a new ArrayList so the list handed to the merge is a separate ArrayList.
            possessInfoList = new ArrayList<>(realm.K(userPossessions));

            resultProducts = mergeProductInfo(realm, key, possessInfoList, realm.K(result));

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        // Created outside the try, so a failure still returns a result: empty IDs and products,
        // and DataState.NONE if the failure came before the count check.
        InventoryResult result = InventoryResult.create(possessionIDs, resultProducts, dataState, isUserInited);

        return result;
    }
}
