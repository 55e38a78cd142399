package com.pelnomex.QPP.database;

import android.text.TextUtils;
import android.util.Log;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.pelnomex.QPP.apis.beans.MyVoteData;
import com.pelnomex.QPP.beans.TransactionProcess;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import io.realm.Realm;
import io.realm.Sort;
import io.realm.c0_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import v2.JsonParser;

/**
 * Every write method here follows one pattern: any exception is logged and turns into a false
 * return, and the realm is closed in finally on every path, including early returns.
 */
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

    /**写入或更新指定产品某个状态*/
    @Override
    public boolean writeOrUpdateSpecifyProductTags(final List<Tag> tags) {
        Realm realm = null;
        try {
            // An empty list returns false without opening a realm.
            if (tags.size() > 0) {
                realm = getRealm();

                realm.c();
                // Only the first tag is used; its id is the pid the query matches, and the rest of
                // the list is ignored.
                Tag validTag = tags.get(0);

                realm.i0(Tag.class)
                        .g("kind", Tag.Kind.PRODUCT.getValue())
                        .h("pid", validTag.getId())
                        .j().a();

                realm.M(validTag);

                realm.g();
                return true;
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateStoreRemind(final boolean isStoreRemind) {
        Realm realm = null;
        try {
            realm = getRealm();
            SecuritySetting setting = realm.i0(SecuritySetting.class).k();
            // With no SecuritySetting row nothing is written, yet the call still reports true.
            if (setting != null) {
                realm.c();
                setting.setStoreRemind(isStoreRemind);
                realm.g();
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateSuggestion(final Suggestion item) {
        return copyToRealmOrUpdate(item);
    }

    @Override
    public boolean writeOrUpdateSyncNFTs(final List<NFT> nfts) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.c();

            realm.U(NFT.class, JsonParser.converter.h(nfts));

            // Publishers are written one by one after the bulk NFT write; NFTs without a publisher
            // are skipped.
            for (NFT nft : nfts) {
                User publisher = nft.getPublisher();
                if (publisher != null) {
                    realm.M(publisher);
                }
            }

            realm.g();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateSystemProducts(final List<Product> items) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.c();

            realm.U(Product.class, JsonParser.converter.h(items));

            for (Product product : items) {
                // Each system product gets a COLLECTION PossessInfo with amount 0 that is marked
                // read before it is written.
                PossessInfo possessInfo = PossessInfo.create(product.getId(), PossessStatus.COLLECTION.getValue(),
                        0L, false);

                possessInfo.setRead(true);
                realm.M(possessInfo);
            }

            realm.g();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return false;
    }

    @Override
    public boolean writeOrUpdateTagsInfo(final TagsInfo tagsInfo) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.c();
            Product product = realm.i0(Product.class).h("id", tagsInfo.getId()).k();
            // The TagsInfo is stored and linked only when a Product with the same id exists;
            // otherwise nothing is written but true is still returned.
            if (product != null) {
                TagsInfo insert = realm.M(tagsInfo);
                product.setTagsInfo(insert);
            }
            realm.g();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateTrade(final Trade item) {
        return copyToRealmOrUpdate(item);
    }

    @Override
    public boolean writeOrUpdateTrades(final List<Trade> items, final boolean isRefresh) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.c();
            if (isRefresh || items.size() > 0) {
                realm.U(Trade.class, JsonParser.converter.h(items));
            } else {
                realm.i0(Trade.class).j().a();
            }
            realm.g();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateTransactionHeight(final long height) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.c();
            TransactionInfo transactionInfo = realm.i0(TransactionInfo.class).k();
            if (transactionInfo != null) {
                transactionInfo.setSynced(true);
                transactionInfo.setHeight(height);
            }
            realm.g();
            return false;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateTransactionInfo(final TransactionInfo item) {
        Realm realm = null;
        try {
            realm = getRealm();
            Owner owner = realm.i0(Owner.class).k();
            // Without an Owner row the TransactionInfo is not written at all and the call returns
            // false.
            if (owner != null) {
                realm.c();
                TransactionInfo insert = realm.M(item);
                owner.setTransactionInfo(insert);
                realm.g();
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateTransactionNewHeight(final long newHeight) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.c();
            TransactionInfo transactionInfo = realm.i0(TransactionInfo.class).k();
            if (transactionInfo != null) {
                transactionInfo.setNewHeight(newHeight);
                transactionInfo.setSynced(true);
            }
            realm.g();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateTransactionSyncInfo(final long newSynHeight,
                                                    TransactionProcess transactionProcess) {
        Realm realm = null;
        try {
            realm = getRealm();
            realm.c();

            // Every receipt is stored, and a receipt that parses as vote data also yields a
            // VoteRecord.
            for (Receipt transaction : Receipt.create(transactionProcess.getTransactions())) {
                MyVoteData voteData = MyVoteData.parse(transaction);
                if (voteData != null) {
                    realm.M(VoteRecord.create(voteData));
                }
                realm.M(transaction);
            }

            TransactionInfo transactionInfo = realm.i0(TransactionInfo.class).k();
            // The disappeared serial numbers and the sync height are recorded only when a
            // TransactionInfo row already exists.
            if (transactionInfo != null) {
                transactionProcess.getDisappearSerialNumbers();
                transactionInfo.addAllDisappears(transactionProcess.getDisappearSerialNumbers());
                transactionInfo.setLastSynHeight(newSynHeight);
            }

            realm.g();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateUseRetrieval(final boolean isUseRetrieval) {
        Realm realm = null;
        try {
            realm = getRealm();
            Setting setting = realm.i0(Setting.class).k();
            // With no Setting row nothing is written, yet the call still reports true.
            if (setting != null) {
                realm.c();
                setting.setUseRetrieval(isUseRetrieval);
                realm.g();
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateUser(final User user, final boolean isCache) {
        Realm realm = null;

        try {
            realm = getRealm();

            User validUser = realm.i0(User.class).h("id", user.getId()).k();
            // Only a user already stored under the same id is updated; an unknown id writes
            // nothing and still returns true.
            if (validUser != null) {
                realm.c();
                validUser.setCache(isCache);
                realm.g();

                // Trim the cache once more than 30 users carry a cache time
                c0_2<User> searchUsers = realm.i0(User.class).m("writeToCacheTimeMills").w("writeToCacheTimeMills", Sort.DESCENDING).j();
                // At most one user loses its cache flag per call, so the count shrinks by one each
                // time it exceeds 30.
                if (searchUsers.size() > 30) {
                    User deleteUser = (User) searchUsers.e.c();
                    if (deleteUser != null) {
                        realm.c();
                        deleteUser.setCache(false);
                        realm.g();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateUsers(final List<User> users) {
        // An empty list returns false without touching the database.
        if (users.size() > 0) {
            return createOrUpdateAllFromJson(User.class, JsonParser.converter.h(users));
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateVendors(final List<Vendor> vendors) {
        // An empty list returns false without touching the database.
        if (vendors.size() > 0) {
            return createOrUpdateAllFromJson(Vendor.class, JsonParser.converter.h(vendors));
        }
        return false;
    }

    @Override
    public boolean writeOrUpdateVoteRecord(final VoteRecord item) {
        return copyToRealmOrUpdate(item);
    }

    /**
     * Pairs each snapshot product with its PossessInfo and filters by keyword. The possessInfos
     * list is consumed: each match is removed, so one PossessInfo serves at most one product.
     * Products with no PossessInfo are always kept, whatever the keyword.
     */
    private List<Product> mergeProductInfo(final Realm realm, final String lowerKeyword,
                                           final List<PossessInfo> possessInfos, List<Product> snapshotItems) {
        List<Product> items = new ArrayList<>();
        final List<Product> qppchs = new ArrayList<>();

        if (snapshotItems != null && snapshotItems.size() > 0) {

            // Collections2.filter is a lazy view; copying it into a list runs the predicate
            // exactly once per product, which is when the possession fields and creator are set.
            items = new ArrayList<>(Collections2.filter(snapshotItems, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    boolean filterKeywords = true;
                    Iterator<PossessInfo> iterator = possessInfos.iterator();
                    while (iterator.hasNext()) {
                        PossessInfo possessInfo = iterator.next();
                        if (possessInfo.getProductID() == product.getId()) {
                            product.setRemainAmount(possessInfo.getRemainAmount());
                            product.setStatus(possessInfo.getStatus());
                            product.setRead(possessInfo.isRead());

                            User creator = lookupUser(DataBaseManager.this, product.getCreatorID(), realm);
                            creator.setSelf(ProductRules.isOwnUser(creator.getId()));
                            product.setCreator(creator);
                            if (product.getSystemProductKind() == SystemProductKind.QPP_COIN) {
                                qppchs.add(product);
                            }
                            if (!TextUtils.isEmpty(lowerKeyword)) {
                                String lowerName = creator.getName().toLowerCase();
                                String creatorID = String.valueOf(creator.getId());
                                String productName = product.getName().toLowerCase();
                                String productID = String.valueOf(product.getId());

                                // A product is kept if the keyword is inside the creator id or
                                // name or the product name, or equals the product id exactly. With
                                // keyword "12", creator id 4123 matches, but product id 4123 does
                                // not.
                                if (!creatorID.contains(lowerKeyword) &&
                                        !lowerName.contains(lowerKeyword.toLowerCase()) &&
                                        !productID.equals(lowerKeyword) &&
                                        !productName.contains(lowerKeyword.toLowerCase())) {
                                    filterKeywords = false;
                                }
                            }
                            iterator.remove();
                            break;
                        }
                    }
                    return filterKeywords;
                }
            }));

            // Only the first QPP_COIN product is moved to the front; [A, B, C] with C as coin
            // becomes [C, A, B].
            if (qppchs.size() > 0) {
                Product product = qppchs.remove(0);
                items.remove(product);
                items.add(0, product);
            }
        }

        return items;
    }

    @Override
    public TradeSearchResult findTradeListWithDetails(final String lowerKeyword, List<Trade> snapshotItems) {
        Realm realm = null;
        List<TradeList> tradeLists = new ArrayList<>();

        Map<String, List<Trade>> linkedHashMap = new LinkedHashMap<>();

        try {
            realm = getRealm();

            if (snapshotItems.size() > 0) {
                final Realm finalRealm = realm;
                // Copying the filtered view runs the predicate, which fills linkedHashMap
                new ArrayList<>(Collections2.filter(snapshotItems, new Predicate<Trade>() {
                    @Override
                    public boolean apply(Trade trade) {
                        boolean filterKeywords = true;
                        Product product = lookupProduct(DataBaseManager.this, trade.getPid(), finalRealm);
                        // A trade whose product cannot be found returns true and never reaches a
                        // group.
                        if (product != null) {
                            if (!TextUtils.isEmpty(lowerKeyword)) {
                                // The integer check runs first so Long.parseLong is reached only
                                // for integer strings. A trade is grouped when the number equals
                                // the product id or the product name contains the keyword; unlike
                                // the product search, this name test is case-sensitive.
                                filterKeywords = !NumberFormatUtils.isIntegerString(lowerKeyword) || product.getId() != Long.parseLong(lowerKeyword);
                                if (filterKeywords) {
                                    filterKeywords = !product.getName().contains(lowerKeyword);
                                }
                            } else {
                                // With an empty keyword every trade with a known product is
                                // grouped.
                                filterKeywords = false;
                            }
                            if (!filterKeywords) {
                                TagsInfo tagsInfo = product.getTagsInfo();
                                TagType tagType = product.getTagType(false);
                                TagState tagState = TagState.USABLE;
                                // This records USABLE vouchers on the product's TagsInfo as a side
                                // effect of the search.
                                tagsInfo.putVouchers(tagState, Trade.parseToVouchers(trade, tagType, tagState));

                                trade.setProduct(product);
                                trade.setSender(lookupUser(DataBaseManager.this, trade.getSenderUid(), finalRealm));
                                trade.setReceiver(lookupUser(DataBaseManager.this, trade.getReceiverUid(), finalRealm));

                                // LinkedHashMap keeps the order in which each time first appears,
                                // so times [T1, T2, T1] give groups T1: [a, c] then T2: [b].
                                String time = trade.getDisplayGroupTime();
                                List<Trade> linkedList = linkedHashMap.get(time);
                                if (linkedList == null) {
                                    linkedList = new ArrayList<>();
                                }
                                linkedList.add(trade);
                                linkedHashMap.put(time, linkedList);
                            }
                            return filterKeywords;
                        }
                        return true;
                    }
                }));

                for (String time : linkedHashMap.keySet()) {
                    TradeList tradeList = TradeList.create(time, linkedHashMap.get(time));
                    tradeLists.add(tradeList);
                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return TradeSearchResult.create(lowerKeyword, tradeLists);
    }

    @Override
    public boolean writeOrUpdateMarketTracker(final MarketTracker marketTracker, final boolean isCollected) {
        Realm realm = null;
        try {
            realm = getRealm();

            realm.c();

            // A collected tracker is written; otherwise the stored tracker whose id equals the
            // given uid is deleted, and a missing one is not an error.
            if (isCollected) {
                realm.M(marketTracker);
            } else {
                MarketTracker collected = realm.i0(MarketTracker.class)
                        .h("id", marketTracker.getUid()).k();
                if (collected != null) {
                    collected.deleteFromRealm();
                }
            }
            realm.g();
            return true;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return false;
    }

    @Override
    public boolean deleteSearchHistory(final User user) {
        // The passed user is changed in place before it is written.
        user.setCache(false);
        return copyToRealmOrUpdate(user);
    }
}
