package com.pelnomex.QPP.database;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.beans.ExchangeTransaction;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.apis.beans.Notice;
import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.launch.ProductIdMapper;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Local database lookups over Realm. Each public method opens its own Realm and closes it in
 * finally, including when it returns from inside try. Failures are logged, never thrown: callers
 * get null, false, or whatever was collected before the error.
 */
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

    /**
     * Only read and written by the accessors below; no method in this class consults it.
     */
    private boolean isOffLine;

    @Override
    public User getUserByID(long id) {
        Realm realm = null;
        try {
            realm = getRealm();
            return findUser(id, realm);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return null;
    }

    @Override
    public List<User> getUsersByIDs(List<Long> ids) {
        List<User> users = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            // An exception stops the loop, and the list returned holds only the users found before
            // it.
            for (Long id : ids) {
                User user = findUser(id, realm);
                users.add(user);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return users;
    }

    /**
     * 根据关键字获取
     */
    @Override
    public List<User> getUserListWithQuery(final List<Long> ids, String query) {
        List<User> users = new ArrayList<>();
        // An empty id list returns an empty list without opening a Realm.
        if (ids.size() > 0) {
            Realm realm = null;
            try {
                realm = getRealm();
                Long[] values = Iterables.toArray(ids, Long.class);
                RealmQuery<User> realmQuery = realm.where(User.class);
                realmQuery.in("id", values);
                realmQuery.b.e();
                if (!TextUtils.isEmpty(query)) {
                    realmQuery.c("name", query, Case.INSENSITIVE);
                    realmQuery.v();
                    realmQuery.c("nickName", query, Case.INSENSITIVE);
                    realmQuery.b();
                }

                // Runs only when the query text is an integer string. It adds a condition on
                // "s_id" that still repeats the caller's id filter.
                if (NumberFormatUtils.isIntegerString(query)) {
                    realmQuery.v();
                    realmQuery.in("id", values);
                    realmQuery.c("s_id", query, Case.SENSITIVE);
                }

                users = realm.K(realmQuery.j());
                Collections.sort(users, new Comparator<User>() {
                    @Override
                    public int compare(User o1, User o2) {
                        // Results come back in the caller's id order, not storage order. Every
                        // returned user passed the "id" filter, so indexOf never yields -1 here.
                        // Example: ids [9, 4, 7] orders users 9, 4, 7 whatever order the query
                        // returns them in.
                        return ids.indexOf(o1.getId()) - ids.indexOf(o2.getId());
                    }
                });
            } catch (Exception e) {
                Log.e("DataBaseManager", e.getMessage());
            } finally {
                if (realm != null && !realm.isClosed()) {
                    realm.close();
                }
            }
        }
        return users;
    }

    @Override
    public Vendor getVendorByID(String uid) {
        Vendor vendor = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Vendor> query = realm.where(Vendor.class);
            query.i("id", uid, Case.SENSITIVE);
            Vendor vendorObject = query.k();
            if (vendorObject != null) {
                vendor = realm.C(vendorObject);
                // The user is attached while the Realm is still open, because findUser reads
                // through it.
                User user = findUser(vendor.getUid(), realm);
                vendor.setUser(user);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return vendor;
    }

    @Override
    public boolean isUserExist(long id) {
        boolean isExist = false;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);
            query.h("id", id);
            // Existence only needs a count; the user itself is not loaded.
            long size = query.d();
            if (size > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return isExist;
    }

    @Override
    public List<Long> getUnknownUsersByItems(List<ItemData> itemDatas) {
        List<Long> unknownUsers = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (ItemData itemData : itemDatas) {
                long uid = itemData.getCreatorId();
                RealmQuery<User> query = realm.where(User.class);
                query.h("id", uid);
                User user = query.k();
                // Skips creator id 0 and ids already collected, so each unknown creator appears
                // once, in first-seen order.
                if (user == null && !unknownUsers.contains(uid) && uid != 0) {
                    unknownUsers.add(uid);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return unknownUsers;
    }

    @Override
    public UnknownResult getUnknownResultByRetrievalData(List<RetrievalData> retrievalDatas) {
        // Insertion-ordered sets drop repeated ids but keep the order they were first seen.
        Set<Long> unknownProducts = new LinkedHashSet<>();
        Set<Long> unknownUsers = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (RetrievalData retrievalData : retrievalDatas) {
                long pid = retrievalData.getPid();
                RealmQuery<Product> query = realm.where(Product.class);
                query.h("id", pid);
                long size = query.d();
                if (size <= 0) {
                    unknownProducts.add(pid);
                }
                long receiverId = retrievalData.getReceiverUid();
                RealmQuery<User> receiverQuery = realm.where(User.class);
                receiverQuery.h("id", receiverId);
                long receiverSize = receiverQuery.d();
                // Receiver and sender go into one set, so a user who is both is reported once.
                if (receiverSize <= 0) {
                    unknownUsers.add(receiverId);
                }
                long senderId = retrievalData.getSenderUid();
                RealmQuery<User> senderQuery = realm.where(User.class);
                senderQuery.h("id", senderId);
                long senderSize = senderQuery.d();
                if (senderSize <= 0) {
                    unknownUsers.add(senderId);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProducts),
                new ArrayList<Long>(unknownUsers),
                new ArrayList<UnknownNFT>()
        );
    }

    @Override
    public UnknownResult getUnknownResultByProcessingChains(List<ProcessingChain> processingChains) {
        // The result never contains unknown users, only products and NFTs.
        Set<Long> unknownProducts = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNFTs = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (ProcessingChain chain : processingChains) {
                RealmQuery<Product> query = realm.where(Product.class);
                query.h("id", chain.getPid());
                long size = query.d();
                if (size <= 0) {
                    unknownProducts.add(chain.getPid());
                }

                String key = chain.getKey();
                RealmQuery<NFT> nftQuery = realm.where(NFT.class);
                nftQuery.i("key", key, Case.SENSITIVE);
                NFT nft = nftQuery.k();
                // A stored NFT marked temp is reported as unknown, the same as a missing one.
                if (nft == null || nft.isTemp()) {
                    unknownNFTs.add(UnknownNFT.create(key));
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProducts),
                new ArrayList<Long>(),
                new ArrayList<UnknownNFT>(unknownNFTs)
        );
    }

    @Override
    public UnknownResult getUnknownResultByTransactions(List<Transaction> transactions) {
        Set<Long> unknownProducts = new LinkedHashSet<>();
        Set<Long> unknownUsers = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNFTs = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Transaction transaction : transactions) {
                // Per-transaction results are merged into the sets, so an id shared across
                // transactions is reported once.
                List<Long> productList = findUnknownProducts(realm, transaction);
                unknownProducts.addAll(productList);

                List<Long> userList = findUnknownUsers(realm, transaction);
                unknownUsers.addAll(userList);

                Set<UnknownNFT> nfts = findUnknownNFTs(realm, transaction);
                unknownNFTs.addAll(nfts);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProducts),
                new ArrayList<Long>(unknownUsers),
                new ArrayList<UnknownNFT>(unknownNFTs)
        );
    }


    @Override
    public UnknownResult getUnknownResultByReceipt(Receipt receipt) {
        Set<Long> unknownProducts = new LinkedHashSet<>();
        Set<Long> unknownUsers = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNFTs = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            // Same merge as the list variants, for a single receipt.
            List<Long> productList = findUnknownProducts(realm, receipt);
            unknownProducts.addAll(productList);

            List<Long> userList = findUnknownUsers(realm, receipt);
            unknownUsers.addAll(userList);

            List<UnknownNFT> unknownNFTArrays = findUnknownNFTs(realm, receipt);
            unknownNFTs.addAll(unknownNFTArrays);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProducts),
                new ArrayList<Long>(unknownUsers),
                new ArrayList<UnknownNFT>(unknownNFTs)
        );
    }

    @Override
    public List<Long> getUnknownPublicIDUsers(List<Long> uids) {
        // Starts from every requested id and removes the ids the query returns. Example: uids [5,
        // 6, 7] with only user 6 returned gives [5, 7]. If the lookup fails, the full input list
        // comes back.
        List<Long> unknownUsers = new ArrayList<>(uids);
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.where(User.class);

            Long[] values = Iterables.toArray(uids, Long.class);
            query.in("id", values);
            query.m("publicID");
            RealmResults<User> userArray = query.j();

            List<Long> hasPIDs = userArray.stream().map(new UserIdFunction()).collect(Collectors.toList());
            // removeAll drops every occurrence of a returned id, including duplicates in uids.
            unknownUsers.removeAll(hasPIDs);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return unknownUsers;
    }

    @Override
    public UnknownResult getUnknownResultByExchangeTransactions(List<ExchangeTransaction> transactionList) {
        Set<Long> unknownProductList = new LinkedHashSet<>();
        Set<Long> unknownUserList = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNftList = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (ExchangeTransaction transaction : transactionList) {
                List<Long> productList = findUnknownProducts(realm, transaction);
                unknownProductList.addAll(productList);
                List<Long> userList = findUnknownUsers(realm, transaction);
                unknownUserList.addAll(userList);
                List<UnknownNFT> nftList = findUnknownNFTs(realm, transaction);
                unknownNftList.addAll(nftList);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProductList),
                new ArrayList<Long>(unknownUserList),
                new ArrayList<UnknownNFT>(unknownNftList));
    }

    @Override
    public UnknownResult getUnknownResultByMarketTrade(List<MarketTrade> marketTrades) {
        Set<Long> unknownProductList = new LinkedHashSet<>();
        Set<Long> unknownUserList = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNftList = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (MarketTrade marketTrade : marketTrades) {
                Long[] allProducts = marketTrade.getAllProducts();
                RealmQuery<Product> query = realm.where(Product.class);
                query.in("id", allProducts);
                RealmResults<Product> products = query.j();

                // Ids from the trade that the query did not return. Example: allProducts {1, 2, 3}
                // with only 1 and 3 stored leaves {2}.
                Long[] unknownProducts = ArrayUtils.removeAll(allProducts,
                        products.stream().map(new ProductIdMapper()).toArray(Long[]::new));
                if (unknownProducts != null && unknownProducts.length > 0) {
                    unknownProductList.addAll(Arrays.asList(unknownProducts));
                }

                long sellerId = marketTrade.getSellerID();
                RealmQuery<User> userQuery = realm.where(User.class);
                userQuery.h("id", sellerId);
                User user = userQuery.k();
                // A seller counts as unknown if missing, if publicID is 0, or if flagged unknown.
                // The same rule is applied to barter creators and sellers below.
                if (user == null || user.getPublicID() == 0 || user.isUnknown()) {
                    unknownUserList.add(sellerId);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProductList),
                new ArrayList<Long>(unknownUserList),
                new ArrayList<UnknownNFT>(unknownNftList));
    }

    @Override
    public UnknownResult getUnknownResultByNotices(List<Notice> notices) {
        List<Long> unknownProductList = new ArrayList<>();
        List<Long> unknownUserList = new ArrayList<>();
        Map<String, UnknownNFT> unknownNftMap = new LinkedHashMap<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (Notice notice : notices) {
                long commodityId = notice.getCommodityId();

                long accountId = notice.getAccountId();

                String key = notice.getKey();

                RealmQuery<Product> query = realm.where(Product.class);
                query.h("id", commodityId);
                long productCount = query.d();

                RealmQuery<User> userQuery = realm.where(User.class);
                userQuery.h("id", accountId);
                long userCount = userQuery.d();

                // Lists plus contains() keep each id once in first-seen order, as the
                // LinkedHashSets do in the other methods.
                if (productCount == 0) {
                    if (!unknownProductList.contains(commodityId))
                        unknownProductList.add(commodityId);
                }

                if (userCount == 0) {
                    if (!unknownUserList.contains(accountId))
                        unknownUserList.add(accountId);
                }

                // Only notices flagged as NFT are checked. Here any stored NFT with the key counts
                // as known, whether or not it is temp.
                if (notice.isNft()) {
                    RealmQuery<NFT> nftQuery = realm.where(NFT.class);
                    nftQuery.i("key", key, Case.SENSITIVE);
                    long nftCount = nftQuery.d();
                    if (nftCount == 0) {
                        // Keyed by NFT key, so repeated keys collapse to one entry however
                        // UnknownNFT defines equality.
                        unknownNftMap.put(key, UnknownNFT.create(key));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(unknownProductList, unknownUserList, new ArrayList<>(unknownNftMap.values()));
    }

    @Override
    public UnknownResult getUnknownResultByBarterInfo(BarterInfo barterInfo) {
        Set<Long> unknownProductList = new LinkedHashSet<>();
        Set<Long> unknownUserList = new LinkedHashSet<>();
        Set<UnknownNFT> unknownNftList = new LinkedHashSet<>();
        Realm realm = null;
        try {
            realm = getRealm();
            Long[] allLong = barterInfo.getAllProducts();
            RealmQuery<Product> query = realm.where(Product.class);
            query.in("id", allLong);
            RealmResults<Product> products = query.j();

            Long[] unknownProducts = ArrayUtils.removeAll(allLong,
                    products.stream().map(new ProductIdMapper()).toArray(Long[]::new));
            // Only creators of products already stored are checked. A product missing locally has
            // no creator to read, so it is reported only through its own id.
            Iterator<Product> iterator = products.iterator();
            while (iterator.hasNext()) {
                Product product = iterator.next();
                long uid = product.getCreatorID();
                RealmQuery<User> userQuery = realm.where(User.class);
                userQuery.h("id", uid);
                User user = userQuery.k();
                if (user == null || user.getPublicID() == 0 || user.isUnknown()) {
                    unknownUserList.add(uid);
                }
            }
            if (unknownProducts != null && unknownProducts.length > 0) {
                unknownProductList.addAll(Arrays.asList(unknownProducts));
            }

            long sellerId = barterInfo.getSellerId();
            RealmQuery<User> userQuery = realm.where(User.class);
            userQuery.h("id", sellerId);
            User user = userQuery.k();
            if (user == null || user.getPublicID() == 0 || user.isUnknown()) {
                unknownUserList.add(sellerId);
            }

            String key = barterInfo.getNftKey();
            // An empty or null NFT key means the barter has no NFT, so no NFT lookup is made.
            if (!TextUtils.isEmpty(key)) {
                RealmQuery<NFT> nftQuery = realm.where(NFT.class);
                nftQuery.i("key", key, Case.SENSITIVE);
                NFT nft = nftQuery.k();
                if (nft == null || nft.isTemp()) {
                    unknownNftList.add(UnknownNFT.create(key));
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return UnknownResult.create(
                new ArrayList<Long>(unknownProductList),
                new ArrayList<Long>(unknownUserList),
                new ArrayList<UnknownNFT>(unknownNftList));
    }

    @Override
    public boolean isImageRefreshable(String key) {
        Realm realm = null;
        try {
            realm = getRealm();
            // The incoming key is converted by ImageTimestamp.parse before lookup. It is not
            // matched as given.
            final String timestampKey = ImageTimestamp.parse(key);
            RealmQuery<ImageTimestamp> query = realm.where(ImageTimestamp.class);
            query.i("key", timestampKey, Case.SENSITIVE);
            ImageTimestamp timestamp = query.k();
            if (timestamp != null) {
                return timestamp.isRefreshable();
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        // No stored timestamp, or a failed lookup, means the image is not refreshable.
        return false;
    }

    public boolean isOffLine() {
        return isOffLine;
    }

    public void setOffLine(boolean offLine) {
        isOffLine = offLine;
    }

}
