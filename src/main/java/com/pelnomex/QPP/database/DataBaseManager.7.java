package com.pelnomex.QPP.database;

import android.util.Log;

import com.pelnomex.QPP.apis.beans.Contact;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.beans.Notice;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.IdUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;
import com.pelnomex.QPP.utils.ProductRules;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;

public class DataBaseManager extends AbstractDataBaseManager
        implements IDataBase {

    @Override
    public List<com.pelnomex.QPP.database.bean.user.User> getOrCreateContactUsers(List<Contact> contacts) {
        List<com.pelnomex.QPP.database.bean.user.User> users = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Contact contact : contacts) {
                long uid = contact.getUid();
                // Contacts with a uid of 0 or less are skipped, so the list can be shorter than
                // the input.
                if (uid > 0) {
                    User user = findUser(uid, realm);
                    // An exception ends the loop, and only the users built so far are returned.
                    user.setStatus(UserStatus.FAVORITE);
                    user.setUpload(true);
                    user.setNickName(CryptUtils.decodeBase64IfEncoded(contact.getName()));
                    users.add(user);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return users;
    }

    /**
     * 取得鑑定卡實體
     * 如果無，則建立新的空鑑定卡物件
     *
     * @param productID 商品ID
     * @return 鑑定卡物件
     */
    @Override
    public com.pelnomex.QPP.database.bean.products.IdentifyCard getOrCreateIdentifyCard(long productID) {
        IdentifyCard identifyCard = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<IdentifyCard> identifyCardQuery = realm.where(IdentifyCard.class);
            identifyCardQuery.equalTo("id", productID);
            IdentifyCard temp = identifyCardQuery.findFirst();
            RealmQuery<Product> productRealmQuery = realm.where(Product.class);
            productRealmQuery.equalTo("id", productID);
            Product product = productRealmQuery.findFirst();
            // With no cached product, the creator ID is 0 and amount and status are left at the
            // card's defaults.
            long creatorID = product != null ? product.getCreatorID() : 0;
            if (temp != null) {
                // Stored cards are detached because the realm is closed before returning. A
                // missing card is built in memory only and is not written here.
                identifyCard = realm.copyFromRealm(temp);
            } else {
                identifyCard = IdentifyCard.create(productID, creatorID);
            }
            if (identifyCard != null) {
                RealmQuery<User> userRealmQuery = realm.where(User.class);
                long publisherID = identifyCard.getPublisherID();
                userRealmQuery.equalTo("id", publisherID);
                User publisher = userRealmQuery.findFirst();
                userRealmQuery = realm.where(User.class);
                userRealmQuery.equalTo("id", creatorID);
                User creator = userRealmQuery.findFirst();
                // Users not stored locally get placeholder objects with UNKNOWN status, so
                // publisher and creator are never null on a returned card.
                if (publisher == null) {
                    publisher = User.create(publisherID, UserStatus.UNKNOWN);
                } else {
                    publisher = realm.copyFromRealm(publisher);
                }
                if (creator == null) {
                    creator = User.create(creatorID, UserStatus.UNKNOWN);
                } else {
                    creator = realm.copyFromRealm(creator);
                }
                identifyCard.setPublisher(publisher);
                identifyCard.setCreator(creator);
                if (product != null) {
                    identifyCard.setAmount(product.getRemainAmount());
                    identifyCard.setStatus(product.getStatus());
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return identifyCard;
    }

    /**
     * 取得或建立 IMG_timestamp
     *
     * @param key   timestamp 的 key
     * @param realm Realm
     */
    public ImageTimestamp getOrCreateImageTimestamp(String key, Realm realm) {
        // The caller owns this realm and must close it. A missing stamp is written in its own
        // transaction, so this must not be called while a write transaction is already open on the
        // realm.
        RealmQuery<ImageTimestamp> query = realm.where(ImageTimestamp.class);
        query.equalTo("key", key, Case.SENSITIVE);
        ImageTimestamp temp = query.findFirst();
        ImageTimestamp stamp;
        // New stamps are passed to realm.M inside a write transaction. Stored stamps are returned
        // as detached copies.
        if (temp == null) {
            realm.beginTransaction();
            stamp = ImageTimestamp.create(key);
            realm.M(stamp);
            realm.commitTransaction();
        } else {
            // copyFromRealm detaches the object so it can still be read after the caller closes
            // the realm.
            stamp = realm.copyFromRealm(temp);
        }
        return stamp;
    }

    /**
     * 取得或建立 Nft filter 條件
     */
    @Override
    public NFTFilterInfo getOrCreateNftFilterInfo() {
        Realm realm = null;
        NFTFilterInfo filterInfo = null;
        try {
            realm = getRealm();
            // When nothing is stored, this returns a default filter that is not persisted.
            filterInfo = realm.where(NFTFilterInfo.class).findFirst();
            if (filterInfo == null) {
                filterInfo = new NFTFilterInfo();
            } else {
                filterInfo = realm.copyFromRealm(filterInfo);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return filterInfo;
    }

    @Override
    public List<NftPossessInfo> getOrCreateNftPossessInfos(List<String> transferInfos, boolean isRead) {
        List<NftPossessInfo> nftPossessInfos = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (String transferInfo : transferInfos) {
                RealmQuery<NftPossessInfo> possessInfoRealmQuery = realm.where(NftPossessInfo.class);
                possessInfoRealmQuery.equalTo("key", transferInfo, Case.SENSITIVE);
                NftPossessInfo possessInfo = possessInfoRealmQuery.findFirst();

                RealmQuery<NFT> nftRealmQuery = realm.where(NFT.class);
                nftRealmQuery.equalTo("key", transferInfo, Case.SENSITIVE);
                NFT nft = nftRealmQuery.findFirst();

                // isRead applies only to newly created entries. Existing entries keep their stored
                // read flag.
                if (possessInfo == null) {
                    possessInfo = NftPossessInfo.create(transferInfo);
                    possessInfo.setRead(isRead);
                } else {
                    possessInfo = realm.copyFromRealm(possessInfo);
                }
                // Meta sync is flagged when no NFT with the same key is cached locally.
                possessInfo.setSyncMeta(nft == null);
                nftPossessInfos.add(possessInfo);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return nftPossessInfos;
    }

    @Override
    public List<Notification> getOrCreateNotifications(List<Notice> notices) {
        List<Notification> notifications = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Notice notice : notices) {
                RealmQuery<Notification> notificationRealmQuery = realm.where(Notification.class);
                // Notices are matched to stored notifications by serial number. User, NFT and
                // product are looked up again for every notice, so relations on existing
                // notifications are replaced.
                notificationRealmQuery.equalTo("id", notice.getSn());
                Notification notification = notificationRealmQuery.findFirst();
                if (notification != null) {
                    notification = realm.copyFromRealm(notification);
                } else {
                    notification = Notification.create(notice);
                }
                long accountID = notice.getAccountId();
                long commodityID = notice.getCommodityId();
                String key = notice.getKey();
                com.pelnomex.QPP.database.bean.user.User user = findUser(accountID, realm);
                NFT nft = findNFT(realm, key, true);
                Product product = findProduct(commodityID, true, realm);
                notification.setUser(user);
                notification.setProduct(product);
                notification.setNft(nft);
                notifications.add(notification);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return notifications;
    }

    /**
     * 取得或建立熱門搜尋資料
     * 如果無，則建立新的空熱門搜尋資料物件
     */
    @Override
    public PopularTagInfo getOrCreatePopularTagInfo(MarketType type, Language language) {
        PopularTagInfo popularTagInfo = null;
        Realm realm = null;
        try {
            realm = getRealm();
            // NFT markets ignore language. Forcing SYSTEM makes every language share one record
            // ID.
            boolean isNFTs = type == MarketType.NFT;
            if (isNFTs) {
                language = Language.SYSTEM;
            }
            String id = PopularTagInfo.parseID(type, language);
            RealmQuery<PopularTagInfo> popularTagInfoRealmQuery = realm.where(PopularTagInfo.class);
            popularTagInfoRealmQuery.equalTo("id", id, Case.SENSITIVE);
            popularTagInfo = popularTagInfoRealmQuery.findFirst();
            if (popularTagInfo != null) {
                popularTagInfo = realm.copyFromRealm(popularTagInfo);
                RealmQuery<PopularTag> popularTagRealmQuery = realm.where(PopularTag.class);
                popularTagRealmQuery.equalTo("type", type.getValue());
                // Tags are filtered by market type first. Only non-NFT markets are also filtered
                // by language.
                RealmQuery<PopularTag> resultQuery = popularTagRealmQuery.findAll().where();
                if (!isNFTs) {
                    resultQuery.equalTo("language", language.getValue());
                }
                RealmResults<PopularTag> tags = resultQuery.findAll();
                popularTagInfo.setPopularTags(realm.copyFromRealm(tags));
            } else {
                // A new info object starts without tags and is not stored here.
                popularTagInfo = PopularTagInfo.create(type, language);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return popularTagInfo;
    }

    /**
     * 取得或建立持有商品資訊
     * 如果無，則建立新的空持有商品資訊物件
     */
    @Override
    public PossessInfo getOrCreatePossessInfo(long productID, int status, long balance, boolean isRead) {
        PossessInfo info = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Product> productRealmQuery = realm.where(Product.class);
            productRealmQuery.equalTo("id", productID);
            Product product = productRealmQuery.findFirst();
            // The ID combines status and product, so each possession status of a product is a
            // separate record.
            String infoID = IdUtils.possessInfoId(status, productID);
            RealmQuery<PossessInfo> possessInfoRealmQuery = realm.where(PossessInfo.class);
            possessInfoRealmQuery.equalTo("id", infoID, Case.SENSITIVE);
            PossessInfo temp = possessInfoRealmQuery.findFirst();
            boolean addNewItem = false;
            if (temp == null) {
                info = PossessInfo.create(productID, status);
                addNewItem = true;
            } else {
                info = realm.copyFromRealm(temp);
                // An existing entry counts as new only when the balance grew. For example, stored
                // 3 and balance 5 gives unread, while a balance of 3 or 2 leaves it read.
                addNewItem = balance > info.getRemainAmount();
            }
            // Passing isRead forces read. Otherwise the entry is unread only when it is new or its
            // balance increased.
            if (isRead) {
                info.setRead(true);
            } else {
                info.setRead(!addNewItem);
            }
            info.setRemainAmount(balance);
            // Info sync is flagged when the product is not cached locally.
            info.setSyncInfo(product == null);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return info;
    }

    /**
     * 取得或建立商品標籤
     */
    @Override
    public List<Tag> getOrCreateProductTags(long id, List<String> names,
                                            List<String> values, TagState state) {
        List<Tag> tags = new ArrayList<>();
        // A null names list yields an empty list.
        if (names != null) {
            Realm realm = null;
            try {
                realm = getRealm();
                for (String name : names) {
                    // indexOf returns the first match, so a repeated name reuses the value of its
                    // first occurrence. values must be at least as long as names; otherwise the
                    // index error ends the loop with a partial list.
                    int index = names.indexOf(name);
                    RealmQuery<Tag> query = realm.where(Tag.class);
                    // Existing tags are matched by key and kind only, not by product ID, so a
                    // stored tag with the same key is returned for any product.
                    query.equalTo("key", name, Case.SENSITIVE);
                    query.equalTo("kind", Tag.Kind.PRODUCT.getValue());
                    Tag temp = query.findFirst();
                    Tag tag = temp == null ? Tag.createProductTag(id, name, values.get(index), state) : realm.copyFromRealm(temp);
                    tags.add(tag);
                }
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
            } finally {
                if (realm != null && !realm.isClosed())
                    realm.close();
            }
        }
        return tags;
    }

    /**
     * 取得或建立商品列表
     *
     * @param outsideCollection 是否來自 外部api 的收藏資料
     * @param itemData          商品項目
     * @return 商品物件列表
     */
    @Override
    public List<Product> getOrCreateProducts(boolean outsideCollection,
                                             List<ItemData> itemData) {
        List<Product> products = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (ItemData item : itemData) {
                long itemID = item.getId();
                boolean isSystemProduct = ProductRules.isSystemProductKindValue(itemID);
                RealmQuery<PossessInfo> posQuery = realm.where(PossessInfo.class);
                posQuery.equalTo("productID", item.getId());
                posQuery.u("status", PossessStatus.AUTHORIZE.getValue());
                PossessInfo posInfo = posQuery.findFirst();
                User creator = findUser(item.getCreatorId(), realm);
                RealmQuery<Product> productRealmQuery = realm.where(Product.class);
                productRealmQuery.equalTo("id", item.getId());
                Product product = productRealmQuery.findFirst();
                // Cached products are detached and then refreshed from the item, so fields present
                // only locally are kept.
                if (product != null) {
                    product = realm.copyFromRealm(product);
                    product.update(item);
                } else {
                    product = Product.create(item);
                }
                // When a matching possession record exists, its sync time, status and remaining
                // amount override the values from the item.
                if (posInfo != null) {
                    product.setPossessionSyncTimeMills(posInfo.getSyncTimeMills());
                    product.setStatus(posInfo.getStatus());
                    product.setRemainAmount(posInfo.getRemainAmount());
                }
                if (outsideCollection) {
                    UpdateState state = product.getUpdateState();
                    // For external collection data, ADD and NORMAL mark the product as favorite
                    // and REMOVE clears it. Any other state leaves the flag as it was.
                    switch (state) {
                        case ADD:
                        case NORMAL:
                            product.setFavorite(true);
                            break;
                        case REMOVE:
                            product.setFavorite(false);
                            break;
                    }
                }
                product.setCreator(creator);
                // System products are written immediately in their own transaction and are left
                // out of the returned list. The caller only gets non-system products.
                if (isSystemProduct) {
                    // system products are stored directly and not returned
                    realm.beginTransaction();
                    realm.M(product);
                    realm.commitTransaction();
                } else {
                    products.add(product);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return products;
    }

    /**
     * 取得或建立出版資料
     * 如果無，則建立新的空出版資料物件
     *
     * @param publisherID 擁有狀態為出版的使用者id
     * @param productID   商品ID
     */
    @Override
    public PublicationInfo getOrCreatePublicationInfo(long publisherID, long productID) {
        PublicationInfo publicationInfo = null;
        Realm realm = null;
        try {
            realm = getRealm();
            // Record ID is "<productID>_<publisherID>". For example, product 12 and publisher 7
            // give "12_7".
            String p = productID + "_" + publisherID;
            RealmQuery<PublicationInfo> query = realm.where(PublicationInfo.class);
            query.equalTo("id", p, Case.SENSITIVE);
            PublicationInfo temp = query.findFirst();
            if (temp != null) {
                publicationInfo = realm.copyFromRealm(temp);
            } else {
                publicationInfo = PublicationInfo.create(productID, publisherID);
            }
            // Publisher comes from the record's own publisherID, while possessor comes from the
            // argument. For a stored record these can differ.
            com.pelnomex.QPP.database.bean.user.User publisher = findUser(publicationInfo.getPublisherID(), realm);
            com.pelnomex.QPP.database.bean.user.User possessor = findUser(publisherID, realm);
            Product product = findProduct(productID, false, realm);
            publicationInfo.setPossessor(possessor);
            publicationInfo.setProduct(product);
            publicationInfo.setPublisher(publisher);
            ImageTimestamp stamp = publicationInfo.getIdentifyPhotoTimeStamp();
            // Without a stored stamp, the path is built from the product ID, the product's hashed
            // creator uid, and the SHA-256 hex of a fixed prefix plus publisherID. The new stamp
            // is not stored here.
            if (stamp == null) {
                // An exception from building the path leaves the returned info without a stamp.
                String path =
                        PhotoPathUtils.identityCardPath(productID, product.getHashCreatorUid(), CryptUtils.sha256Hex("BIGEYES::QPP" + publisherID));
                stamp = ImageTimestamp.create(path);
            } else {
                stamp = realm.copyFromRealm(stamp);
            }
            publicationInfo.setIdentifyPhotoTimeStamp(stamp);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return publicationInfo;
    }

    /**
     * 取得或建立 ReadBadge
     *
     * @param type ReadBadge type
     */
    @Override
    public ReadBadge getOrCreateReadBadge(ReadBadge.Type type) {
        ReadBadge readBadge = null;
        Realm realm = null;
        try {
            realm = getRealm();
            // Lookup and any creation are left to findReadBadge. The realm is closed here either
            // way.
            readBadge = findReadBadge(type, realm);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
            // Any failure returns null instead of a partially built badge.
            readBadge = null;
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return readBadge;
    }

    /**
     * 取得或建立收據標籤的Key
     *
     * @param recID  收據鑑定卡ID
     * @param names  標籤Key值
     * @param values 標籤的原始
     * @return 標籤實體物件
     */
    @Override
    public List<Tag> getOrCreateReceiptTags(long recID,
                                            List<String> names,
                                            List<String> values) {
        List<Tag> tags = new ArrayList<>();
        if (names != null) {
            Realm realm = null;
            try {
                realm = getRealm();
                for (String name : names) {
                    // Duplicate names resolve to the first value. values shorter than names ends
                    // the loop with a partial list.
                    int index = names.indexOf(name);
                    RealmQuery<Tag> query = realm.where(Tag.class);
                    query.equalTo("key", name, Case.SENSITIVE);
                    query.equalTo("kind", Tag.Kind.RECEIPT.getValue());
                    Tag temp = query.findFirst();
                    // New receipt tags always start in TagState.NONE.
                    Tag tag = temp == null ? Tag.createReceiptTag(recID, name,
                            values.get(index), TagState.NONE) : realm.copyFromRealm(temp);
                    tags.add(tag);
                }
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
            } finally {
                if (realm != null && !realm.isClosed())
                    realm.close();
            }
        }
        return tags;
    }

}
