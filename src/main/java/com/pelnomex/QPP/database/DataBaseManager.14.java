package com.pelnomex.QPP.database;


import android.text.TextUtils;
import android.util.Log;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.beans.BlockchainData;
import com.pelnomex.QPP.apis.beans.ExchangeTransaction;
import com.pelnomex.QPP.apis.beans.UserData;
import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.nfts.Section;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.database.bean.transactions.Sundry.Player;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SpecifyType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import static com.pelnomex.QPP.enums.PossessStatus.AUTHORIZE;
import static com.pelnomex.QPP.enums.PossessStatus.SELF_MADE;
import static io.realm.Case.INSENSITIVE;
import static io.realm.Case.SENSITIVE;
import static io.realm.Sort.DESCENDING;

/**
 * Realm-backed IDataBase. Each public method opens its own Realm, closes it in finally and logs
 * any exception instead of throwing, so failure shows up as false, an empty list or a partly
 * filled result. The private helpers use the caller's Realm and leave it open.
 */
public class DataBaseManager
        extends AbstractDataBaseManager
        implements IDataBase {
    /**
     * Lists the possessed products matching a specify type. Digital products that pass the kind
     * check are returned apart, in the tags queue, rather than in the main list.
     */
    private SearchProductsResult getSpecifyProducts(String query, final SpecifyType specifyType, final boolean isPunchTicket) {
        List<Product> result = new ArrayList<>();
        // Final because the filter predicate below adds to it.
        final Queue<Product> tagsProduct = new LinkedList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            // AUTHORIZE maps to the AUTHORIZE possess status, and every other specify type maps to
            // SELF_MADE.
            PossessStatus status = specifyType == SpecifyType.AUTHORIZE ? AUTHORIZE : SELF_MADE;
            RealmQuery<PossessInfo> possessInfoQuery =
                    realm.i0(PossessInfo.class);
            possessInfoQuery.b.e();
            possessInfoQuery.t();
            possessInfoQuery.o("productID",
                    Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class));
            possessInfoQuery.g("status", status.getValue());
            possessInfoQuery.w("syncTimeMills", DESCENDING);
            RealmResults<PossessInfo> possessInfos = possessInfoQuery.j();

            RealmQuery<Product> productQuery = realm.i0(Product.class);

            final Long[] productIDs = possessInfos.stream().map(new PossessInfoProductIdFunction()).toArray(new LongArrayFactory());
            productQuery.o("id", productIDs);
            RealmQuery<Product> products = productQuery.j().e();

            // The QUESTIONNAIRE kind condition applies only on the SELF_MADE path.
            if (PossessStatus.AUTHORIZE != status) {
                products.u("kind", ProductKind.QUESTIONNAIRE.getValue());
                products = products.j().e();
            }

            if (!TextUtils.isEmpty(query)) {
                // A purely numeric query adds an id condition as well as the name condition, so
                // "42" can match product id 42 or a name containing "42".
                if (NumberFormatUtils.isIntegerString(query)) {
                    products.h("id", Long.parseLong(query));
                    products.v();
                }
                products.c("name", query, INSENSITIVE);
                products.b();
            }
            products.w("possessionSyncTimeMills", DESCENDING);

            result = products.j();
            result = mergeProductInfo(realm, realm.K(possessInfos), realm.K(result));
            // Collections2.filter returns a lazy view, so the predicate and its side effect on
            // tagsProduct only run when the view is iterated.
            Collection<Product> products1 = Collections2.filter(result, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    if (product != null) {
                        ProductKind kind = product.getKind();
                        // Punch tickets accept only DIGIT_PRODUCT and PHYSICAL_VOUCHER. Other
                        // searches defer to ProductRules.isRestrictedKind.
                        boolean isSpecify = isPunchTicket ? kind == ProductKind.DIGIT_PRODUCT || kind == ProductKind.PHYSICAL_VOUCHER : ProductRules.isRestrictedKind(product);
                        if (isSpecify) {
                            // Only SELF_MADE and AUTHORIZE move digital products into the queue.
                            // Any other specify type leaves them in the list.
                            switch (specifyType) {
                                case SELF_MADE:
                                case AUTHORIZE:
                                    // digital products are collected apart instead of being listed
                                    if (kind == ProductKind.DIGIT_PRODUCT) {
                                        tagsProduct.add(product);
                                        isSpecify = false;
                                    }
                            }
                        }
                        return isSpecify;
                    }
                    return false;
                }
            });
            // Copying the view runs the predicate exactly once, filling tagsProduct. Iterating the
            // view again would queue the same digital products twice.
            result = new ArrayList<>(products1);
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return SearchProductsResult.create(result, tagsProduct);
    }

    /**
     * Ids of receipt products with no local record, one check per Player. getSundryByPlayer must
     * return a sundry for every Player.
     */
    private List<Long> findUnknownProducts(Realm realm, Receipt receipt) {
        // The LinkedHashSet drops repeats and keeps Player order, so two players sharing pid 7
        // give [7].
        Set<Long> productIds = new LinkedHashSet<>();
        for (Player player : Player.values()) {
            Sundry sundry = receipt.getSundryByPlayer(player);
            long pid = sundry.getPid();
            RealmQuery<Product> query = realm.i0(Product.class);
            query.h("id", pid);
            long count = query.d();
            if (count == 0L) {
                productIds.add(pid);
            }
        }
        return new ArrayList<>(productIds);
    }


    /**
     * Same as findUnknownProducts, but for the uid of each player's sundry.
     */
    private List<Long> findUnknownUsers(Realm realm, Receipt receipt) {
        Set<Long> uids = new LinkedHashSet<>();
        for (Player player : Player.values()) {
            Sundry sundry = receipt.getSundryByPlayer(player);
            long uid = sundry.getUid();
            RealmQuery<User> query = realm.i0(User.class);
            query.h("id", uid);
            long count = query.d();
            if (count == 0L) {
                uids.add(uid);
            }
        }
        return new ArrayList<>(uids);
    }

    /**
     * Returns null when the player has no tag at position 0. Only that first tag is used.
     */
    private NFT findNFT(Realm realm, Receipt receipt, Player player) {
        Tag tag = receipt.findTagByPosition(0, player);
        NFT nft = null;
        if (tag != null) {
            String key = tag.getKey();
            long writeTimes = receipt.getSerialNumber();

            // A stored NFT is preferred. Otherwise one is built from the receipt and tag.
            nft = findNFT(realm, key, true);
            if (nft == null) {
                nft = NFT.parse(receipt, tag);
            }
            RealmQuery<BlockChain> blockChainRealmQuery = realm.i0(BlockChain.class);
            // The block chain record is keyed by the tag key together with the receipt serial
            // number.
            String bcId = BlockChain.createPrimaryKey(key, writeTimes);
            blockChainRealmQuery.i("id", bcId, SENSITIVE);
            BlockChain blockChain = blockChainRealmQuery.k();
            BlockChain cloneBlockChain;
            if (blockChain != null) {
                cloneBlockChain = realm.C(blockChain);
            } else {
                BlockchainData blockchainData = BlockchainData.parse(key, writeTimes, receipt.getHiddenTagValue());
                cloneBlockChain = BlockChain.parse(blockchainData);
            }
            // Receipt and NFT share the same BlockChain instance. When nothing is stored, it is
            // built from the receipt's hidden tag value.
            receipt.setBlockChain(cloneBlockChain);
            nft.setBlockChain(cloneBlockChain);
        }
        return nft;
    }


    /**
     * Returns the possessed NFTs, narrowed by query when one is given, together with the
     * CROSS_BORDER_FUE_COST product. Each matched NFT gets its publisher, read flag and a
     * description section added.
     */
    @Override
    public NftResult findNftList(String query) {
        ArrayList<NFT> result = new ArrayList<>();
        Product product = null;
        Realm realm = null;
        try {
            realm = getRealm();
            product = findProduct(SystemProductKind.CROSS_BORDER_FUE_COST.getValue(), true, realm);

            RealmQuery<NftPossessInfo> possessInfoQuery = realm.i0(NftPossessInfo.class);
            possessInfoQuery.b.e();
            possessInfoQuery.w("syncTimeMills", DESCENDING);
            RealmResults<NftPossessInfo> possessInfos = possessInfoQuery.j();
            // keys keeps the order of possessInfos, and the sort below relies on that order.
            List<String> keys = new ArrayList<>();
            for (NftPossessInfo possessInfo : possessInfos) {
                keys.add(possessInfo.getKey());
            }

            RealmQuery<NFT> nftRealmQuery = realm.i0(NFT.class);
            nftRealmQuery.p("key", Iterables.toArray(keys, String.class));
            RealmQuery<NFT> nfts = nftRealmQuery.j().e();
            if (!TextUtils.isEmpty(query)) {
                // Stays empty unless the query is numeric, so a non-numeric query can only match
                // by name.
                String[] tokenID = {};
                if (NumberFormatUtils.isIntegerString(query)) {
                    nfts.i("tokenID", query, INSENSITIVE);
                    RealmResults<NFT> total = nfts.j();
                    nfts.v();
                    if (total.size() > 0) {
                        tokenID = total.stream().map(new NftTokenIdFunction()).toArray(new StringArrayFactory());
                    }
                }
                nfts.t();
                nfts.p("tokenID", tokenID);
                nfts.c("name", query, INSENSITIVE);
                nfts.v();
                nfts.c("name", query, INSENSITIVE);
                nfts.b();
            }
            RealmResults<NFT> ts = nfts.j();
            if (ts.size() > 0) {
                result = realm.K(ts);
                // keep the order of the possession list
                Collections.sort(result, new Comparator<NFT>() {
                    @Override
                    public int compare(NFT t1, NFT t2) {
                        // Ranks NFTs by their position in keys. With keys [a, b, c], c vs a gives
                        // 2 - 0 = 2, so c sorts after a. A key missing from keys gives -1 and
                        // sorts first.
                        return keys.indexOf(t1.getKey()) - keys.indexOf(t2.getKey());
                    }
                });
                for (NftPossessInfo possessInfo : possessInfos) {
                    String key = possessInfo.getKey();
                    Predicate<NFT> nftPredicate =
                            new Predicate<NFT>() {
                                @Override
                                public boolean apply(NFT input) {
                                    // Every NFT in result must have a non-null key.
                                    return input != null && input.getKey().equals(key);
                                }
                            };
                    Optional<NFT> findNFT = Iterables.tryFind(result, nftPredicate);
                    NFT nft = findNFT.orNull();
                    if (nft != null) {
                        RealmQuery<User> userQuery = realm.i0(User.class);
                        userQuery.h("id", nft.getPublisherID());
                        User user = userQuery.k();
                        // The publisher is left unset when the user has no local record.
                        if (user != null) {
                            nft.setPublisher(realm.C(user));
                        }
                        nft.setRead(possessInfo.isRead());
                        nft.addSection(0, Section.createDescriptionSection(nft));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return NftResult.create(query, product, result);
    }

    /**
     * Reports NFT sundries whose key has no stored NFT, or whose stored NFT is temporary. Non-NFT
     * sundries are skipped.
     */
    private List<UnknownNFT> findUnknownNFTs(Realm realm, Receipt receipt) {
        Set<UnknownNFT> NFTs = new LinkedHashSet<>();
        for (Player player : Player.values()) {
            Sundry sundry = receipt.getSundryByPlayer(player);
            if (sundry.isNFT()) {
                String key = receipt.getNftKeyByPlayer(player);
                RealmQuery<NFT> query = realm.i0(NFT.class);
                query.i("key", key, SENSITIVE);
                NFT nft = query.k();
                if (nft == null || nft.isTemp()) {
                    UnknownNFT nftModel = UnknownNFT.create(key, receipt);
                    NFTs.add(nftModel);
                }
            }
        }
        return new ArrayList<>(NFTs);
    }

    /**
     * Updates an existing timestamp entry only. With no entry, nothing is written but true is
     * still returned.
     */
    @Override
    public boolean writeOrUpdateImageTimeStamp(String productImageUrl, String currentTimeStamp) {
        boolean success = false;
        Realm realm = null;
        try {
            realm = getRealm();

            String key = ImageTimestamp.parse(productImageUrl);
            RealmQuery<ImageTimestamp> query = realm.i0(ImageTimestamp.class);

            query.i("key", key, SENSITIVE);
            ImageTimestamp imageTimestamp = query.k();
            if (imageTimestamp != null) {
                realm.c();
                if (!TextUtils.isEmpty(currentTimeStamp)) {
                    // Uses Date(String) parsing. An unparseable value throws, so the method
                    // returns false.
                    Date photoTimeStamp = new Date(currentTimeStamp);
                    long time = photoTimeStamp.getTime();
                    imageTimestamp.setPhotoTimeStamp(time);
                }
                // The refresh time is updated even when currentTimeStamp is empty.
                imageTimestamp.setRefreshTimestamp(System.currentTimeMillis());
                realm.g();
            }
            success = true;
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return success;
    }

    /**
     * Yields at most one id, the transaction's pid, when the d() result for it is 0.
     */
    private List<Long> findUnknownProducts(Realm realm, ExchangeTransaction transaction) {
        ArrayList<Long> productIds = new ArrayList<>();
        long pid = transaction.getPid();
        RealmQuery<Product> query = realm.i0(Product.class);
        query.h("id", pid);
        long count = query.d();
        if (count == 0L) {
            productIds.add(pid);
        }
        return new ArrayList<>(productIds);
    }

    /**
     * A user counts as unknown when marked unknown or when its public id is 0. findUser must
     * return a non-null User. A buyer who is also the seller is listed once.
     */
    private List<Long> findUnknownUsers(Realm realm, ExchangeTransaction transaction) {
        Set<Long> uids = new LinkedHashSet<>();
        long buyerID = transaction.getBuyerUid();
        User user = findUser(buyerID, realm);
        if (user.isUnknown() || user.getPublicID() == 0L) {
            uids.add(buyerID);
        }
        long sellerID = transaction.getSellerUid();
        user = findUser(sellerID, realm);
        if (user.isUnknown() || user.getPublicID() == 0L) {
            uids.add(sellerID);
        }
        return new ArrayList<>(uids);
    }

    /**
     * Flattens every TradeList group into one trade list, dropping the grouping, and filters that
     * list.
     */
    @Override
    public List<TradeList> filterTradeList(String query, TradeSearchResult result) {
        List<TradeList> sourceList = result.getSource();
        List<Trade> dataList = new ArrayList<>();
        for (TradeList tradeList : sourceList) {
            dataList.addAll(tradeList.getDataList());
        }

        return filterTradeList(query, dataList);
    }

    /**
     * Deletes only PRODUCT-kind tags that have both this pid and this state.
     */
    @Override
    public boolean deleteProductTags(long productID, TagState state) {
        boolean success = false;
        Realm realm = null;
        try {
            realm = getRealm();
            realm.c();

            RealmQuery<Tag> query = realm.i0(Tag.class);
            query.h("pid", productID);
            query.g("state", state.getValue());
            query.g("kind", Tag.Kind.PRODUCT.getValue());
            RealmResults<Tag> tags = query.j();
            tags.a();

            realm.g();

            success = true;
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return success;
    }

    /**
     * Returns one user per entry of queryUids, in the same order. A null userDataList returns an
     * empty list even when uids were given. After an exception, users holds only the entries added
     * before it.
     */
    @Override
    public List<User> getOrCreateUsers(final List<Long> queryUids, final List<UserData> userDataList) {
        List<User> users = new ArrayList<>();
        if (userDataList == null) {
            return users;
        }
        Realm realm = null;
        try {
            realm = getRealm();

            for (final Long uid : queryUids) {
                User user = findUser(uid, realm);

                Predicate<UserData> userDataPredicate =
                        new Predicate<UserData>() {
                            @Override
                            public boolean apply(UserData userData) {
                                return userData != null && userData.getId() == uid;
                            }
                        };
                Optional<UserData> userDataOptional = Iterables.tryFind(userDataList, userDataPredicate);
                UserData userData = userDataOptional.orNull();
                User newUser = userData != null ? User.create(userData) : null;

                // An unknown user is replaced by the fetched data when there is any. Either way
                // its status is set to NONE.
                if (user.isUnknown()) {
                    if (newUser != null) {
                        user = newUser;
                    }
                    user.setStatus(UserStatus.NONE);
                } else {
                    // A known user keeps its record, and only name, info and verify kind are
                    // refreshed.
                    if (newUser != null) {
                        user.setName(newUser.getName());
                        user.setInfo(newUser.getInfo());
                        user.setVerifyKind(newUser.getVerifyKind().getValue());
                    }
                }

                users.add(user);
            }
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return users;
    }

    /**
     * A null or empty key yields an empty list. Unlike the receipt version, a temporary NFT is not
     * reported here, only a key whose d() result is 0.
     */
    private List<UnknownNFT> findUnknownNFTs(Realm realm, ExchangeTransaction transaction) {
        List<UnknownNFT> NFTs = new ArrayList<>();
        String key = transaction.getNftKey();
        if (!TextUtils.isEmpty(key)) {
            RealmQuery<NFT> query = realm.i0(NFT.class);
            query.i("key", key, SENSITIVE);
            long count = query.d();
            if (count == 0L) {
                NFTs.add(UnknownNFT.create(key));
            }
        }
        return NFTs;
    }

    @Override
    public boolean writeOrUpdateProduct(Product product) {
        return copyToRealmOrUpdate(product);
    }

    @Override
    public boolean writeOrUpdateUser(User user) {
        return copyToRealmOrUpdate(user);
    }

    @Override
    public ExpirationResult getExpirationProductList() {
        return getExpirationProductList(new Long[]{});
    }

    @Override
    public boolean deleteProductTags(List<String> keys) {
        boolean success = false;
        // Returns false without opening a Realm, so false can mean either nothing to delete or a
        // failure.
        if (keys == null || keys.size() <= 0) {
            return success;
        }

        Realm realm = null;
        try {
            realm = getRealm();
            realm.c();

            RealmQuery<Tag> query = realm.i0(Tag.class);
            query.p("key", Iterables.toArray(keys, String.class));
            query.g("kind", Tag.Kind.PRODUCT.getValue());
            RealmResults<Tag> tags = query.j();
            tags.a();

            realm.g();

            success = true;
        } catch (Exception e) {
            Log.e(DataBaseManager.class.getSimpleName(), e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return success;
    }
}
