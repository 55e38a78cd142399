package com.pelnomex.QPP.database;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SpecifyType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Each method opens its own Realm through getRealm() and closes it in finally. Any exception is
 * logged and the method returns whatever it had built so far: the initial empty list, null, or a
 * partial result.
 */
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

    @Override
    public List<Sketch> getSketchList(long uid) {
        List<Sketch> sketches = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Sketch> query = realm.i0(Sketch.class);
            query.h("uid", uid);
            RealmResults<Sketch> realmResults = query.j();
            // An empty query result keeps the ArrayList created above.
            if (realmResults.size() > 0) {
                sketches = realm.K(realmResults);
            }
            // All sketches share the uid filter, so the creator is looked up once and set on each
            // of them.
            User creator = findUser(uid, realm);
            for (Sketch sketch : sketches) {
                sketch.setCreator(creator);
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return sketches;
    }

    @Override
    public SearchProductsResult getSpecifyProducts(String search, SpecifyType type, ScannerState state, long uid) {
        // type must not be null, because a switch on null throws NullPointerException. SELF_MADE
        // and AUTHORIZE share one overload. Only ALL receives the full state and uid; the others
        // get just whether state is PUNCH_TICKET.
        switch (type) {
            case SELF_MADE:
                return getSpecifyProducts(search, type, ScannerState.PUNCH_TICKET == state);
            case AUTHORIZE:
                return getSpecifyProducts(search, type, ScannerState.PUNCH_TICKET == state);
            case FAVORITE:
                return getSpecifyFavoriteProducts(search, type, ScannerState.PUNCH_TICKET == state);
            case ALL:
                return getSpecifyAllProducts(search, state, uid);
        }
        // Any other type yields an empty result instead of null.
        return SearchProductsResult.create(new ArrayList<>(), new LinkedList<>());
    }

    @Override
    public List<Product> getSystemProducts() {
        final ArrayList<Product> result = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Long[] systemProductIDArray = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);
            for (Long productID : systemProductIDArray) {
                Product product = findProduct(productID, true, realm);
                if (product != null) {
                    result.add(product);
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return result;
    }

    @Override
    public List<PossessInfo> getSystemProductsPossessInfo() {
        List<PossessInfo> possessInfos = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Long[] systemProductIDArray = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);

            final RealmQuery<PossessInfo> query = realm.i0(PossessInfo.class);
            query.o("productID", systemProductIDArray);

            possessInfos = realm.K(query.j());
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return possessInfos;
    }

    @Override
    public Tag getTag(String key, Tag.Kind kind) {
        Tag tag = null;

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Tag> query = realm.i0(Tag.class);
            query.i("key", key, Case.SENSITIVE);
            query.g("kind", kind.getValue());
            Tag oriTag = query.k();
            if (oriTag != null) {
                tag = realm.C(oriTag);
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return tag;
    }

    @Override
    public TagsInfo getTagsInfo(long productID) {
        TagsInfo tagsInfo = null;

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<DigitExtras> query = realm.i0(DigitExtras.class);
            query.h("id", productID);
            DigitExtras digitExtras = query.k();

            RealmQuery<TagsInfo> tagsInfoRealmQuery = realm.i0(TagsInfo.class);
            tagsInfoRealmQuery.h("id", productID);
            TagsInfo oriTagsInfo = tagsInfoRealmQuery.k();
            if (oriTagsInfo != null) {
                tagsInfo = realm.C(oriTagsInfo);
                // When a DigitExtras row with the same id exists, its useAmountLimit is set on the
                // returned TagsInfo.
                if (digitExtras != null) {
                    tagsInfo.setUseAmountLimit(digitExtras.getUseAmountLimit());
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return tagsInfo;
    }

    @Override
    public MarketTracker getTrackerByID(long trackerID) {
        MarketTracker marketTracker = null;

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<MarketTracker> query = realm.i0(MarketTracker.class);
            query.h("id", trackerID);
            MarketTracker oriTracker = query.k();
            if (oriTracker != null) {
                marketTracker = realm.C(oriTracker);
            } else {
                marketTracker = MarketTracker.create(trackerID);
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return marketTracker;
    }

    @Override
    public Trade getTrade(long tradeMid) {
        Trade trade = null;

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Trade> query = realm.i0(Trade.class);
            query.h("midHeight", tradeMid);
            Trade oriTrade = query.k();
            if (oriTrade != null) {
                trade = realm.C(oriTrade);
                trade.setSender(findUser(trade.getSenderUid(),realm));
                trade.setReceiver(findUser(trade.getReceiverUid(),realm));
                final Product product = findProduct(trade.getPid(), true, realm);
                // The product is attached only when found. Its TagsInfo then receives this trade's
                // vouchers under the USABLE state.
                if(product != null) {
                    final TagsInfo tagsInfo = product.getTagsInfo();
                    final TagType tagType = product.getTagType(false);
                    final TagState state = TagState.USABLE;
                    tagsInfo.putVouchers(state, Trade.parseToVouchers(trade, tagType, state));
                    trade.setProduct(product);
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return trade;
    }

    @Override
    public TradeSearchResult getTradeListByStatus(AcceptStatus status) {
        final ArrayList<TradeList> tradeLists = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Trade> query = realm.i0(Trade.class);
            query.g("status", status.getValue());
            query.w("startTimeMills", Sort.DESCENDING);
            RealmResults<Trade> trades = query.j();
            if (trades.size() > 0) {
                tradeLists.addAll(findTradeListWithDetails(realm.K(trades)).getSource());
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return TradeSearchResult.create(tradeLists);
    }

    @Override
    public TransactionInfo getTransactionInfo() {
        return findFirstAndCopy(TransactionInfo.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public SearchProductsResult getTransferableProducts(String search, long targetUid) {
        List<Product> resultList = new ArrayList<>();
        Queue<Product> linkedList = new LinkedList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Long[] systemProductIDArray = Iterables.toArray(SystemProductKind.getSystemProductIDs(), Long.class);

            RealmQuery<PossessInfo> possessInfoQuery = realm.i0(PossessInfo.class);
            possessInfoQuery.b.e();
            possessInfoQuery.u("status", PossessStatus.AUTHORIZE.getValue());
            possessInfoQuery.m("remainAmount");
            possessInfoQuery.t();
            possessInfoQuery.o("productID", systemProductIDArray);
            possessInfoQuery.w("syncTimeMills", Sort.DESCENDING);
            final RealmResults<PossessInfo> possessInfos = possessInfoQuery.j();
            // 準備找產品
            final Long[] productIDs = (Long[]) possessInfos.stream().map(new PossessInfoProductIdFunction()).toArray(new DataBaseMIndexFactory());
            RealmQuery<Product> productQuery = realm.i0(Product.class);
            productQuery.o("id", productIDs);
            productQuery.u("kind",ProductKind.QUESTIONNAIRE.getValue());
            final RealmQuery<Product> productRealmQuery = productQuery.j().e();

            // 依名稱搜尋, 數字時也比對ID
            if (!TextUtils.isEmpty(search)) {
                if(NumberFormatUtils.isIntegerString(search)) {
                    productRealmQuery.h("id", Long.parseLong(search));
                    productRealmQuery.v();
                }
                productRealmQuery.c("name", search, Case.INSENSITIVE);
                productRealmQuery.b();
            }

            // Results come out newest possessionSyncTimeMills first.
            productRealmQuery.w("possessionSyncTimeMills", Sort.DESCENDING);
            resultList = productRealmQuery.j();

            final List<PossessInfo> possessInfoList = realm.K(possessInfos);
            // mergeProductInfo runs before the filter, so the predicate reads the merged products
            // rather than the bare query rows.
            resultList = mergeProductInfo(realm, possessInfoList, realm.K(resultList));

            // A forbidden product passes only if it is self-made, and every product must also pass
            // canUserOperate for targetUid. The kind checks below then override that result.
            final Collection<Product> collect = Collections2.filter(resultList, new Predicate<Product>() {
                @Override
                public boolean apply(Product product) {
                    boolean result = true;
                    if (product.isForbidden()) {
                        result = product.isSelfMade();
                    }

                    result = result && ProductRules.canUserOperate(product, targetUid);
                    final ProductKind kind = product.getKind();
                    switch (kind) {
                        // DIGIT_PRODUCT always goes to the tag queue and never into the result
                        // list, even if it failed the checks above.
                        case DIGIT_PRODUCT:
                            linkedList.add(product);
                            Log.e("DataBaseManager", "物品 " + product.getId() + " 加入標籤行列");
                            result = false;
                            break;
                        case HIDDEN_VOUCHER:
                        case PHYSICAL_VOUCHER:
                            // A voucher is queued only if it passed the checks and its status is
                            // COLLECTION. Otherwise it keeps the result computed above.
                            if(result && product.getStatus() == PossessStatus.COLLECTION) {
                                linkedList.add(product);
                                Log.e("DataBaseManager", "物品 " + product.getId() + " 加入標籤行列");
                                result = false;
                            }
                            break;
                    }

                    return result;
                }
            });
            // Collections2.filter returns a lazy view, and the predicate runs only when the view
            // is iterated. Copying into an ArrayList here runs it exactly once, while the Realm is
            // still open. That is also when linkedList gets filled, so the queue is complete only
            // after this line.
            resultList = new ArrayList<>(collect);
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        // If an exception occurs part-way through, the list and queue are returned as they stood
        // at that point, possibly unfiltered.
        return SearchProductsResult.create(resultList, linkedList);
    }

    @Override
    public List<MarketTracker> getUnDoneMarketTrackers() {
        List<MarketTracker> marketTrackers = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Integer[] marketUpdateStates = new Integer[]{UpdateState.ADD.getValue(), UpdateState.REMOVE.getValue(), UpdateState.UPDATE.getValue()};
            RealmQuery<MarketTracker> query = realm.i0(MarketTracker.class);
            query.n("updateState", marketUpdateStates);

            final List<MarketTracker> target = realm.K(query.j());
            marketTrackers = target;
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return marketTrackers;
    }

    @Override
    public List<Product> getUnDoneUpdateProducts() {
        List<Product> products = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            // Unlike trackers and users, products in UPDATE state are not returned here.
            final Integer[] productsUpdateStates = new Integer[]{UpdateState.ADD.getValue(), UpdateState.REMOVE.getValue()};
            RealmQuery<Product> query = realm.i0(Product.class);
            query.n("updateState", productsUpdateStates);

            final List<Product> target = realm.K(query.j());
            products = target;
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return products;
    }

    @Override
    public List<User> getUnDoneUpdateUsers() {
        List<User> users = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            final Integer[] userUpdateStates = new Integer[]{UpdateState.ADD.getValue(), UpdateState.REMOVE.getValue(), UpdateState.UPDATE.getValue()};
            RealmQuery<User> query = realm.i0(User.class);
            query.n("updateState", userUpdateStates);

            final List<User> target = realm.K(query.j());
            users = target;
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return users;
    }

    @Override
    public List<UnknownNFT> getUnknownNFTByKeys(List<String> nftKeys) {
        List<UnknownNFT> results = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            for (String key : nftKeys) {
                RealmQuery<NFT> query = realm.i0(NFT.class);
                query.i("key", key, Case.SENSITIVE);

                NFT nft = query.k();
                if (nft == null) {
                    results.add(UnknownNFT.create(key));
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return results;
    }

    @Override
    public List<Long> getUnknownProductsByIDs(List<Long> productIDs) {
        List<Long> results = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            // Each element is unboxed to long here, so a null element throws. The exception is
            // caught, and only the IDs collected so far are returned.
            for (long productID : productIDs) {
                RealmQuery<Product> query = realm.i0(Product.class);
                query.h("id", productID);

                Product product = query.k();
                if (product == null) {
                    if (!results.contains(productID)) {
                        results.add(productID);
                    }
                } else {
                    RealmQuery<User> queryUser = realm.i0(User.class);
                    queryUser.h("id", product.getCreatorID());
                    long count = queryUser.d();
                    if (count == 0) {
                        if (!results.contains(productID)) {
                            results.add(productID);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return results;
    }

    @Override
    public List<Long> getUnknownProductsFromInventory() {
        List<Long> results = new ArrayList<>();

        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<PossessInfo> query = realm.i0(PossessInfo.class);
            RealmResults<PossessInfo> possessInfos = query.j();
            Iterator<PossessInfo> iterator = possessInfos.iterator();

            while (iterator.hasNext()) {
                PossessInfo possess = iterator.next();

                long productID = possess.getProductID();
                RealmQuery<Product> queryProduct = realm.i0(Product.class);
                queryProduct.h("id", productID);

                Product product = queryProduct.k();
                if (product == null) {
                    if (!results.contains(productID)) {
                        results.add(productID);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("DataBaseManager", ex.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }

        return results;
    }

}
