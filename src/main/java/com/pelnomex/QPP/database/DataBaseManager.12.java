package com.pelnomex.QPP.database;

import android.util.Log;

import androidx.annotation.NonNull;
import com.pelnomex.QPP.apis.beans.MyVoteData;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.beans.PossesInfoResult;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.RecentProduct;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.PhotoLoader3;
import com.pelnomex.QPP.utils.ProductRules;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import json.JsonParser;

/**
 * Each method opens its own Realm instance and closes it in finally, so no managed object returned
 * inside a method outlives that call. Writes report success as a boolean, and failures are only
 * logged.
 */
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

    @Override
    public boolean writeOrUpdateMessage(Message message) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();
            RealmQuery<ChatRoom> query = realm.where(ChatRoom.class);
            query.equalTo("id", message.getRoomId(), Case.SENSITIVE);
            ChatRoom chatRoom = query.findFirst();
            if (chatRoom != null) {
                chatRoom.setLastChangedTimeMills(message.getTimeMills());
            }

            realm.copyToRealmOrUpdate(message);
            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateMessages(List<Message> messages) {
        // Goes through JSON so that the whole list is merged by primary key in one bulk call.
        boolean deal = createOrUpdateAllFromJson(Message.class, JsonParser.gson.toJson(messages));

        return deal;
    }

    @Override
    public boolean writeOrUpdateNFTRead(String nftkey, boolean read) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            realm.beginTransaction();

            RealmQuery<NftPossessInfo> query = realm.where(NftPossessInfo.class);
            query.equalTo("key", nftkey, Case.SENSITIVE);

            NftPossessInfo possessInfos = query.findFirst();

            if (null != possessInfos) {
                possessInfos.setRead(read);
            }

            realm.commitTransaction();
            deal = true;

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    @Override
    public boolean writeOrUpdateNftFilterInfo(NFTFilterInfo clickAble) {
        return copyToRealmOrUpdate(clickAble);
    }

    @Override
    public boolean writeOrUpdateNftTransactionSyncInfo(NftTransactionInfo nftTransactionInfo, List<NftPossessInfo> nftPossessInfos) {
        Realm realm = null;
        try {
            realm = getRealm();
            Owner owner = realm.where(Owner.class).findFirst();
            if (owner != null) {
                realm.beginTransaction();
                owner.setNftTransactionInfo(realm.copyToRealmOrUpdate(nftTransactionInfo));
                realm.createOrUpdateAllFromJson(NftPossessInfo.class, JsonParser.gson.toJson(nftPossessInfos));
                realm.commitTransaction();
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateNotification(Notification notification) {
        return copyToRealmOrUpdate(notification);
    }

    @Override
    public boolean writeOrUpdateNotificationInfo(NotificationInfo notificationInfo) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            // Set before copying so that the stored row is the one marked as synced.
            notificationInfo.setSynced(true);
            realm.copyToRealmOrUpdate(notificationInfo);

            List<Notification> notifications = new ArrayList<>();
            for (Notification notification : notificationInfo.getNotifications()) {
                RealmQuery<Notification> query = realm.where(Notification.class);
                query.equalTo("id", notification.getId());
                if (query.count() <= 0) {
                    notifications.add(notification);
                }
            }

            realm.createOrUpdateAllFromJson(Notification.class, JsonParser.gson.toJson(notifications));

            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateOpenButtonInfo(OpenButtonInfo openButtonInfo) {
        return copyToRealmOrUpdate(openButtonInfo);
    }

    @Override
    public boolean writeOrUpdateOutSideRemind(boolean outSideRemind) {
        boolean deal = false;
        Realm realm = null;
        try {
            realm = getRealm();

            SecuritySetting securitySetting = realm.where(SecuritySetting.class).findFirst();
            if (securitySetting != null) {
                realm.beginTransaction();
                securitySetting.setOutSideRemind(outSideRemind);

                realm.commitTransaction();
            }
            deal = true;

            return deal;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public final boolean writeOrUpdateOwner(@NonNull Owner owner) {
        return copyToRealmOrUpdate(owner);
    }

    @Override
    public boolean writeOrUpdateOwnerUserInfo(User newUser) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            realm.beginTransaction();

            Owner owner = realm.where(Owner.class).findFirst();
            if (owner != null) {
                // The managed copy returned here must be linked to the owner; the unmanaged
                // argument cannot be.
                User user = realm.copyToRealmOrUpdate(newUser);
                owner.setUser(user);
            }

            realm.commitTransaction();
            deal = true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    @Override
    public boolean writeOrUpdatePopularTagInfo(PopularTagInfo info) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            RealmQuery<PopularTag> query = realm.where(PopularTag.class);
            query.equalTo("id", info.getID(), Case.SENSITIVE);
            query.findAll().deleteAllFromRealm();

            List<PopularTag> popularTags = info.getPopularTags();
            if (popularTags != null) {
                realm.createOrUpdateAllFromJson(PopularTag.class, JsonParser.gson.toJson(popularTags));
            }

            // The sync time is stamped with the local clock at write time, not taken from the
            // server.
            info.setSyncTimeMills(System.currentTimeMillis());
            realm.copyToRealmOrUpdate(info);

            realm.commitTransaction();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return true;
    }

    @Override
    public PossesInfoResult writeOrUpdatePossesInfo(List<CommodityPosses> commodityPosses, long transactionHeight, boolean firstLaunch) {
        List<Long> productIds = new ArrayList<Long>();
        List<Long> syncedInfoProductIds = new ArrayList<Long>();
        List<PossessInfo> possessInfos = new ArrayList<PossessInfo>();
        List<Long> notQPPKindProductIds = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (CommodityPosses possesses : commodityPosses) {
                long productId = possesses.getId();
                int possessStatusValue = possesses.getStatus();
                long remainAmount = possesses.getAmount();
                long syncTimeMills = possesses.getTimestamp();

                //QPP系統商品
                boolean isSystemProducts = SystemProductKind.findKindByValue(productId) == SystemProductKind.NORMAL;
                if (!isSystemProducts) {
                    notQPPKindProductIds.add(productId);
                }

                if (!productIds.contains(productId)) {
                    productIds.add(productId);
                }
                //判斷商品是不是已被刪除
                RealmQuery<Product> productRealmQuery = realm.where(Product.class);
                productRealmQuery.equalTo("id", productId);
                Product product = productRealmQuery.findFirst();

                PossessInfo info;

                // Rows are keyed by status plus product id, so one product can own several
                // PossessInfo rows, one per status.
                String possessInfoKey = PhotoLoader3.buildCompositeKey(possessStatusValue, productId);
                RealmQuery<PossessInfo> possessInfoRealmQuery = realm.where(PossessInfo.class);
                possessInfoRealmQuery.equalTo("id", possessInfoKey, Case.SENSITIVE);
                PossessInfo possessInfo = possessInfoRealmQuery.findFirst();
                boolean noNeedSyncInfo = false;

                //確認是否要新建物品持有，否則新建或是複製一份已存在的物品持有
                if (possessInfo == null) {
                    info = PossessInfo.create(productId, possessStatusValue);
                } else {
                    // Works on a detached copy, so the setters below run outside a transaction;
                    // nothing is stored until writeOrUpdatePossessInfo at the end.
                    info = realm.copyFromRealm(possessInfo);
                    // An unchanged server timestamp means this record was already seen, which
                    // later marks it as read.
                    noNeedSyncInfo = syncTimeMills == info.getSyncTimeMills();
                }

                //若是首次載入，或是預設的QPP商品，直接不需要讀取
                if (firstLaunch) {
                    info.setRead(true);
                } else {
                    info.setRead(ProductRules.isSystemProductKindValue(productId) || noNeedSyncInfo);
                }
                //設定時間
                info.setSyncTimeMills(syncTimeMills);
                //設定可贖回數
                info.setRemainAmount(remainAmount);
                //確認是否還需要同步更多商品資訊
                info.setSyncInfo(product == null);

                if (!productIds.contains(productId)) {
                    productIds.add(productId);
                }

                if (info.isSyncInfo() && !syncedInfoProductIds.contains(productId)) {
                    syncedInfoProductIds.add(productId);
                }

                // Only records newer than the stored height, or in AUTHORIZE status, are written.
                // Stored height 120 with batch height 100 is skipped; stored 100 with batch 120 is
                // written and raised to 120. Equal heights are skipped unless the status is
                // AUTHORIZE.
                if (info.getStatus() == PossessStatus.AUTHORIZE || info.getTransactionHeight() < transactionHeight) {
                    Log.e("DataBaseManager", "更新" + " id " + productId + " 物品" + " 狀態 " + possessStatusValue + " 數量 " + remainAmount + " 物品高度 " + info.getTransactionHeight() + " 此次高度 " + transactionHeight);
                    info.setTransactionHeight(transactionHeight);
                    possessInfos.add(info);
                } else {
                    Log.e("DataBaseManager", "不更新" + " id " + productId + " 物品" + " 狀態 " + possessStatusValue + " 數量 " + remainAmount + " 物品高度 " + info.getTransactionHeight() + " 高於此次高度 " + transactionHeight);
                }
            }

            // Rows are written only when at least one record passed the height check; an empty or
            // fully stale batch changes nothing.
            if (possessInfos.size() > 0) {
                Log.e("DataBaseManager", "更新" + " " + possessInfos.size() + " 筆物品持有狀態");
                writeOrUpdatePossessInfo(realm, possessInfos);
            }

            return PossesInfoResult.create(possessInfos, syncedInfoProductIds, productIds, notQPPKindProductIds);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return PossesInfoResult.create(possessInfos, syncedInfoProductIds, productIds, notQPPKindProductIds);
    }

    @Override
    public boolean writeOrUpdateProduct(Product product, boolean cache) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            RealmQuery<Product> targetProduct = realm.where(Product.class);
            targetProduct.equalTo("id", product.getId());
            Product realmProduct = targetProduct.findFirst();

            if (realmProduct != null) {
                realm.beginTransaction();
                realmProduct.setCache(cache);
                realm.commitTransaction();

                // Past 30 entries, the last one in descending writeToCacheTimeMills order is uncached
                RealmQuery<Product> queryAllProducts = realm.where(Product.class);
                queryAllProducts.m("writeToCacheTimeMills");
                queryAllProducts.sort("writeToCacheTimeMills", Sort.DESCENDING);

                RealmResults<Product> allProducts = queryAllProducts.findAll();
                // Only the single entry with the smallest writeToCacheTimeMills is uncached per
                // call, in a transaction separate from the one above.
                if (allProducts.size() > 30) {
                    Product oldestProduct = allProducts.last();
                    if (oldestProduct != null) {
                        realm.beginTransaction();
                        oldestProduct.setCache(false);
                        realm.commitTransaction();
                    }
                }
            }
            deal = true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    @Override
    public boolean writeOrUpdateProductRead(long productId, boolean read) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            RealmQuery<PossessInfo> possessInfoRealmQuery = realm.where(PossessInfo.class);
            // Matches only the first row for this product. Because rows are keyed by status plus
            // product id, any other status rows of the same product keep their read flag.
            possessInfoRealmQuery.equalTo("productID", productId);

            PossessInfo possessInfo = possessInfoRealmQuery.findFirst();
            if (possessInfo != null) {
                possessInfo.setRead(read);
            }

            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateProductSearchable(long productId, boolean searchable) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.beginTransaction();

            RealmQuery<Product> productRealmQuery = realm.where(Product.class);
            productRealmQuery.equalTo("id", productId);

            Product product = productRealmQuery.findFirst();
            if (product != null) {
                product.setSearchable(searchable);
            }

            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateProductTags(List<Tag> tags) {
        String json = JsonParser.gson.toJson(tags);
        return createOrUpdateAllFromJson(Tag.class, json);
    }

    @Override
    public boolean writeOrUpdateProducts(List<Product> products) {
        // An empty list returns false without opening the database.
        if (products.size() > 0) {
            return createOrUpdateAllFromJson(Product.class, JsonParser.gson.toJson(products));
        } else {
            return false;
        }
    }

    @Override
    public boolean writeOrUpdatePublicationInfo(PublicationInfo publicationInfo) {
        return copyToRealmOrUpdate(publicationInfo);
    }

    @Override
    public boolean writeOrUpdateQuestionnaire(Questionnaire questionnaire) {
        return copyToRealmOrUpdate(questionnaire);
    }

    @Override
    public boolean writeOrUpdateReadBadge(ReadBadge readBadge) {
        return copyToRealmOrUpdate(readBadge);
    }

    @Override
    public boolean writeOrUpdateReceipts(List<Receipt> receipts) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            realm.beginTransaction();

            for (Receipt receipt : receipts) {
                MyVoteData myVoteData = MyVoteData.parse(receipt);

                if (myVoteData != null) {
                    VoteRecord voteRecord = VoteRecord.create(myVoteData);
                    realm.copyToRealmOrUpdate(voteRecord);
                }

                realm.copyToRealmOrUpdate(receipt);
            }

            realm.commitTransaction();

            deal = true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    @Override
    public boolean writeOrUpdateRecentProducts(List<RecentProduct> recentProducts) {
        // An empty list returns false without opening the database.
        if (recentProducts.size() > 0) {
            return createOrUpdateAllFromJson(RecentProduct.class, JsonParser.gson.toJson(recentProducts));
        } else {
            return false;
        }
    }

    @Override
    public boolean writeOrUpdateSecurityCode(String code) {
        boolean deal = false;
        Realm realm = null;
        try {
            realm = getRealm();

            SecuritySetting securitySetting = realm.where(SecuritySetting.class).findFirst();
            if (securitySetting != null) {
                realm.beginTransaction();
                securitySetting.setEncryptSecurityCode(code);

                realm.commitTransaction();
            }
            deal = true;

            return deal;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());

            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    @Override
    public boolean writeOrUpdateSecuritySetting(SecuritySetting securitySetting) {
        return copyToRealmOrUpdate(securitySetting);
    }

    @Override
    public boolean writeOrUpdateSetting(Setting newSetting) {
        Realm realm = null;
        boolean deal = false;
        try {
            realm = getRealm();

            Owner owner = realm.where(Owner.class).findFirst();
            if (owner != null) {
                realm.beginTransaction();

                Setting setting = realm.copyToRealmOrUpdate(newSetting);
                owner.setSetting(setting);

                realm.commitTransaction();

                deal = true;
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return deal;
    }

    @Override
    public boolean writeOrUpdateSketch(final Sketch sketch) {
        return copyToRealmOrUpdate(sketch);
    }

}
