package com.pelnomex.QPP.database;

import android.util.Log;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.beans.ExchangeTransaction;
import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.RoomState;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.PhotoPathUtils;

import io.realm.BaseRealm;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.List;
import v2.JsonParser;

/**
 * Realm-backed IDataBase. Most public methods open their own realm with getRealm() and close it in
 * finally if it is still open. They log exceptions under "DataBaseManager" and report failure as
 * false or a partial result instead of throwing.
 */
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

    // Array and list factories used as method references by the queries of this class
    private static Long[] newMarketTradeArray(int size) {
        return new Long[size];
    }

    private static boolean isUnreadNotification(Notification notify) {
        return !notify.isRead();
    }

    private static Long[] newTransferableProductsArray(int size) {
        return new Long[size];
    }

    private static Long[] newSpecifyProductsArray(int size) {
        return new Long[size];
    }

    /**
     * The tag argument is ignored. Each call returns a new, empty, mutable ArrayList.
     */
    private static List newEmptyList(String tag) {
        return new ArrayList<>();
    }

    private static Long[] newMarketTrackListArray(int size) {
        return new Long[size];
    }

    private static Long[] newExpirationProductBetweenArray(int size) {
        return new Long[size];
    }

    private static Long[] newSpecifyAllProductsArray(int size) {
        return new Long[size];
    }

    private static Long[] newSelfBarterCommodityArray(int size) {
        return new Long[size];
    }

    private static String[] newStringArray(int size) {
        return new String[size];
    }

    private static Long[] newFavoriteUsersArray(int size) {
        return new Long[size];
    }

    /**
     * Each call returns a new array of the requested size with every slot null.
     */
    public static Long[] longArrayForFavoriteUsers(int size) {
        return newFavoriteUsersArray(size);
    }

    private static Long[] newSelfCreationsArray(int size) {
        return new Long[size];
    }

    public static Long[] longArrayForSpecifyAllProducts(int size) {
        return newSpecifyAllProductsArray(size);
    }

    public static Long[] longArrayForMarketTrade(int size) {
        return newMarketTradeArray(size);
    }

    public static Long[] longArrayForMarketTrackList(int size) {
        return newMarketTrackListArray(size);
    }

    private static Long[] newUnknownBarterInfoArray(int size) {
        return new Long[size];
    }

    private static Long[] newExpirationProductListArray(int size) {
        return new Long[size];
    }

    public static Long[] longArrayForExpirationProductBetween(int size) {
        return newExpirationProductBetweenArray(size);
    }

    public static Long[] longArrayForUnknownBarterInfo(int size) {
        return newUnknownBarterInfoArray(size);
    }

    public static String[] stringArrayForNftList(int size) {
        return newStringArray(size);
    }

    private static Long[] newLaunchProductsArray(int size) {
        return new Long[size];
    }

    private static Long[] newInventoryResultArray(int size) {
        return new Long[size];
    }

    private static Long[] newReadBadgeArray(int size) {
        return new Long[size];
    }

    private static Integer[] newInventoryResultIntegerArray(int size) {
        return new Integer[size];
    }

    public static Long[] longArrayForTransferableProducts(int size) {
        return newTransferableProductsArray(size);
    }

    public static Long[] longArrayForInventoryResult(int size) {
        return newInventoryResultArray(size);
    }

    public static List emptyListForMessages(String tag) {
        return newEmptyList(tag);
    }

    public static Long[] longArrayForReadBadge(int size) {
        return newReadBadgeArray(size);
    }

    /**
     * Static adapters that take the manager explicitly. The realm is passed through and is not
     * closed here.
     */
    public static Product findProductOf(DataBaseManager manager, long productID, Realm realm) {
        return manager.findProduct(productID, true, realm);
    }

    public static User findUserOf(DataBaseManager manager, long userID, Realm realm) {
        return manager.findUser(userID, realm);
    }


    // business methods
    private List<Product> mergeProductInfo(Realm realm, List<PossessInfo> infoList, List<Product> products) throws Exception {
        return mergeProductInfo(realm, "", infoList, products);
    }

    /**
     * A null product is returned unchanged. Status, remaining amount and read flag come only from
     * a PossessInfo with this productID and the AUTHORIZE status value. Without one, those fields
     * keep their current values. The creator is set in either case. The realm stays open for the
     * caller.
     */
    private Product mergeProductOtherInfo(Realm realm, Product product) throws Exception{
        if (product != null){
            RealmQuery<PossessInfo> infoRealmQuery = realm.where(PossessInfo.class);
            infoRealmQuery.h("productID", product.getId());
            infoRealmQuery.u("status", PossessStatus.AUTHORIZE.getValue());
            PossessInfo info = infoRealmQuery.k();
            User creator = findUser(product.getCreatorID(), realm);
            if (info != null){
                product.setStatus(info.getStatus());
                product.setRemainAmount(info.getRemainAmount());
                product.setRead(info.isRead());
            }
            product.setCreator(creator);
        }
        return product;
    }


    /**
     * Returns true only if c(), i() and g() all finish. Any exception is logged and gives false.
     * The realm is closed in both cases.
     */
    @Override
    public boolean clearAll() {
        BaseRealm baseRealm = null;

        try{
            baseRealm = getRealm();
            baseRealm.c();
            baseRealm.i();
            baseRealm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (baseRealm != null && !baseRealm.isClosed())
                baseRealm.close();
        }
        return true;
    }

    /**
     * The owner is copied through keepBaseInfo before i() runs and re-added with M() afterwards.
     * The system products from PhotoPathUtils are written back as JSON. ServerHelper receives the
     * copy, not the object read from the realm. With no Owner row, only c() and g() run.
     */
    @Override
    public boolean clearAndKeepUser() {
        Realm realm = null;
        try{
            realm = getRealm();
            realm.c();
            Owner owner = realm.where(Owner.class).k();
            if (owner != null){
                Owner ownerCopy = Owner.keepBaseInfo(realm.C(owner));
                realm.i();
                realm.U(Product.class, JsonParser.GSON.toJson(PhotoPathUtils.createSystemProducts()));
                realm.M(ownerCopy);
                ServerHelper.getInstance().owner = ownerCopy;
                ServerHelper.getInstance().refreshOwner();
            }
            realm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }
    /**
     * Favorites are not deleted; each one's status is reset to NONE. Returns false both when no
     * user is a favorite and on error.
     */
    @Override
    public boolean deleteAllFavoriteUsers() {
        Realm realm = null;
        try{
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);
            query.g("status", UserStatus.FAVORITE.getValue());
            RealmResults<User> infoList = query.j();
            // The size check skips c() and g() entirely when nothing matches.
            if (infoList.size() > 0){
                realm.c();
                for (User user : infoList) {
                    user.setStatus(UserStatus.NONE);
                }
                realm.g();
            }
            else{
                return false;
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }


    /**
     * The Realm passed in is closed in finally, so it belongs to this method once called and the
     * caller must not use it afterwards. Each PossessInfo is saved with M() whether or not a
     * Product with its productID exists. The product's possession sync time is copied only when
     * the product is found.
     */
    private boolean writeOrUpdatePossessInfo(Realm realm, List<PossessInfo> infoList) {
        try {
            realm.c();
            for (PossessInfo info : infoList) {
                RealmQuery<Product> query = realm.where(Product.class);
                query.h("id", info.getProductID());
                Product product = query.k();
                if (product != null){
                    product.setPossessionSyncTimeMills(info.getSyncTimeMills());
                }
                realm.M(info);
            }
            realm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Removes only PRODUCT-kind tags of this product. An ID_CARD product then gets a new
     * IdentifyCard built from its id and creator. Returns true even when the product is absent.
     */
    @Override
    public boolean deleteProductTags(long productID) {
        Realm realm = null;
        try{
            realm = getRealm();
            realm.c();
            RealmQuery<Tag> tagRealmQuery = realm.where(Tag.class);
            tagRealmQuery.h("pid", productID);
            tagRealmQuery.g("kind", Tag.Kind.PRODUCT.getValue());
            tagRealmQuery.j().a();
            RealmQuery<Product> query = realm.where(Product.class);
            query.h("id", productID);
            Product product = query.k();
            if (product != null && product.getKind() == ProductKind.ID_CARD){
                product.getTagsInfo().setIdentifyCard(realm.M(IdentifyCard.create(productID, product.getCreatorID())));
            }
            realm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Rows are not removed; every row selected on writeToCacheTimeMills has its cache flag
     * cleared. All results get the same change, whatever their order.
     */
    @Override
    public boolean deleteAllSearchProductHistories() {
        List<Product> systemProducts = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Product> query = realm.where(Product.class);
            query.m("writeToCacheTimeMills");
            query.sort("writeToCacheTimeMills", Sort.DESCENDING);
            RealmResults<Product> results = query.j();
            realm.c();
            for (Product result : results)
                result.setCache(false);
            realm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        }finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Same as for products: matching users stay stored and only lose the cache flag.
     */
    @Override
    public boolean deleteAllSearchUserHistories() {
        List<User> histories = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);
            query.m("writeToCacheTimeMills");
            query.sort("writeToCacheTimeMills", Sort.DESCENDING);
            RealmResults<User> results = query.j();
            realm.c();
            for (User result : results)
                result.setCache(false);
            realm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        }finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * A null or empty list returns false without opening a realm. The ids are matched against the
     * "key" field, so they are copied into an array first.
     */
    @Override
    public boolean deleteNftPossessInfo(List<String> nftIds) {
        if (nftIds != null && nftIds.size() > 0) {
            Realm realm = null;
            try {
                realm = getRealm();
                String[] keys = Iterables.toArray(nftIds, String.class);
                RealmQuery<NftPossessInfo> query = realm.where(NftPossessInfo.class);
                query.in("key", keys);
                RealmResults<NftPossessInfo> nftPossessInfo = query.j();
                realm.c();
                nftPossessInfo.a();
                realm.g();
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
                return false;
            } finally {
                if (realm != null && !realm.isClosed())
                    realm.close();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * This only flags the notification as deleted and does not remove the row. The caller's object
     * is flagged too, so it matches the stored one. Returns true even when no stored notification
     * has that id.
     */
    @Override
    public boolean deleteNotification(Notification notification) {
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Notification> today = realm.where(Notification.class);
            today.h("id", notification.getId());
            Notification obj = today.k();
            if (obj != null) {
                realm.c();
                notification.setDeleted(true);
                obj.setDeleted(true);
                realm.g();
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * The argument itself is modified, then saved through copyToRealmOrUpdate, so the row stays
     * and only its cache flag changes.
     */
    @Override
    public boolean deleteSearchHistory(Product history) {
        history.setCache(false);
        return copyToRealmOrUpdate(history);
    }


    /**
     * Every suggestion whose query equals this one, comparing case-sensitively, is removed, so
     * duplicates go together.
     */
    @Override
    public boolean deleteSuggestion(Suggestion suggestion) {
        Realm realm = null;
        try{
            realm = getRealm();
            RealmQuery<Suggestion> query = realm.where(Suggestion.class);
            query.i("query", suggestion.getQuery(), Case.SENSITIVE);
            RealmResults<Suggestion> suggestions = query.j();
            realm.c();
            suggestions.a();
            realm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    @Override
    public final boolean deleteOwner() {
        return deleteAll(Owner.class);
    }

    /**
     * The room row is kept with state DELETE, while its messages are removed. Messages are removed
     * even when no room row has that id. Both queries are built before c().
     */
    @Override
    public boolean deleteChatRoom(ChatRoom chatRoom) {
        Realm realm = null;
        try{
            realm = getRealm();
            String rId = chatRoom.getId();
            RealmQuery<ChatRoom> receiver = realm.where(ChatRoom.class);
            receiver.i("id", rId, Case.SENSITIVE);
            ChatRoom createRemoteChatRoom = receiver.k();
            RealmQuery<Message> messages = realm.where(Message.class);
            messages.i("roomId", rId, Case.SENSITIVE);
            RealmResults<Message> messageRealmResults = messages.j();
            realm.c();
            if (createRemoteChatRoom != null) {
                createRemoteChatRoom.setState(RoomState.DELETE);
            }
            messageRealmResults.a();
            realm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }


    /**
     * Removes all sketches with this id. Returns true when none match.
     */
    @Override
    public boolean deleteSketch(Sketch sketch) {
        Realm realm = null;
        try{
            realm = getRealm();
            RealmQuery<Sketch> query = realm.where(Sketch.class);
            query.h("id", sketch.getId());
            RealmResults<Sketch> results = query.j();
            realm.c();
            results.a();
            realm.g();
        }catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }

    /**
     * Removes only the messages. The room row and its state are left as they are.
     */
    @Override
    public boolean deleteChatRoomMessages(ChatRoom chatRoom) {
        Realm realm = null;

        try{
            realm = getRealm();
            String groupId = chatRoom.getId();
            RealmQuery<Message> messages = realm.where(Message.class);
            messages.i("roomId", groupId, Case.SENSITIVE);
            RealmResults<Message> messageRealmResults = messages.j();
            realm.c();
            messageRealmResults.a();
            realm.g();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return true;
    }


    /**
     * Never returns null. A null list gives an empty result, and an exception returns the receipts
     * built so far. Buyer, seller, NFT and product are looked up for each transaction. Vouchers
     * are parsed only when the product is found.
     */
    @Override
    public List<BarterReceipt> createBarterReceipts(List<ExchangeTransaction> transactions) {
        List<BarterReceipt> receipts = new ArrayList<>();
        Realm realm = null;
        try{
            realm = getRealm();
            if(transactions != null){
                for(ExchangeTransaction transaction : transactions){
                    BarterReceipt info = BarterReceipt.create(transaction);
                    info.setBuyer(findUser(transaction.getBuyerUid(), realm));
                    info.setSeller(findUser(transaction.getSellerUid(), realm));
                    info.setNft(findNFT(realm, transaction.getNftKey(), true));
                    Product product = findProduct(transaction.getPid(), true, realm);
                    info.setProduct(product);
                    if (product != null){
                        info.setVouchers(Voucher.parse(info.getTags(), product.getTagType(false)));
                    }
                    receipts.add(info);
                }
            }

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return receipts;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return receipts;
    }

    /**
     * The new id is one more than the value s() returns, or 0 when s() returns null. For example,
     * 41 gives 42. Nothing is written here, so every call gives the same id until a Message is
     * saved. Returns null if anything throws before the message is built.
     */
    @Override
    public Message createMessageBeforeSend(ChatRoom room, MsgInfo msgInfo) {
        Message baseMessage = null;
        Realm realm = null;
        try{
            realm = getRealm();
            Number num = realm.where(Message.class).s();
            long nextId = num == null ? 0 : num.longValue() + 1;
            long sendId = ServerHelper.getInstance().getUid();
            baseMessage = Message.createBeforeSend(room.getId(), nextId, sendId, System.currentTimeMillis(), msgInfo, MsgState.SENDING);
            baseMessage.setChatRoom(room);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return baseMessage;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return baseMessage;
    }

    /**
     * The new id is one more than the value s() returns, for example 1000 gives 1001. When s()
     * returns null, the current time in milliseconds is used instead. The sketch is not written
     * here.
     */
    @Override
    public Sketch createSketch(long senderId) {
        Sketch sketch = null;
        Realm realm = null;
        try{
            realm = getRealm();
            Number num = realm.where(Sketch.class).s();
            long nextId = num == null ? System.currentTimeMillis() : num.longValue() + 1;
            sketch = Sketch.create(nextId, senderId);
            sketch.setCreator(findUser(senderId, realm));
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            return sketch;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return sketch;
    }

}
