package com.pelnomex.QPP.database;

import android.text.TextUtils;
import android.util.Log;

import com.google.common.collect.o0_2;
import com.pelnomex.QPP.apis.beans.BlockchainData;
import com.pelnomex.QPP.apis.beans.SystemTag;
import com.pelnomex.QPP.apis.beans.UserData;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.RecentProduct;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.SystemTagKind;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each public method opens its own Realm from getRealm and closes it in finally on every path. A
 * caught exception is logged by its message, and the method then returns its current or default
 * value.
 */
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

    /**
     * Returns the IDs of system product kinds that lack a valid local product, and NORMAL is
     * skipped. After a caught exception, the IDs found so far are returned.
     */
    @Override
    public List<Long> getOrCreateUnknownSystemProducts() {
        List<Long> results = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (SystemProductKind kind : SystemProductKind.values()) {
                long pid = kind.getValue();
                switch (kind) {
                    case NORMAL:
                        continue;
                    // PUSH_NOTIFY is built from the kind and handed to the realm on every call
                    // instead of being looked up. It therefore never appears in the returned list.
                    case PUSH_NOTIFY: {
                        realm.c();
                        realm.M(Product.create(kind));
                        realm.g();
                        continue;
                    }
                }

                RealmQuery<Product> productRealmQuery = realm.i0(Product.class);
                productRealmQuery.h("id", pid);
                Product product = productRealmQuery.k();
                // A product counts as missing when it is absent or when isValidate() is false. The
                // contains check lists each ID once if two kinds share a value. The order of the
                // list follows the enum declaration.
                if ((product == null || !product.isValidate()) &&
                        !results.contains(pid))
                    results.add(pid);

            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return results;
    }

    @Override
    public List<User> getOrCreateUsers(List<UserData> datum) {
        List<User> users = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (UserData data : datum) {
                User user = findUser(data.getId(), realm);
                user.setName(data.getName());
                user.setInfo(data.getInfo());
                user.setVerifyKind(data.getVerificationType());
                // Only users whose status is unknown are moved to NONE. Any known status is kept,
                // while name, info and verification kind are refreshed from the data.
                if (user.isUnknown())
                    user.setStatus(UserStatus.NONE);
                users.add(user);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return users;
    }

    @Override
    public VoteRecord getOrCreateVoteRecord(long pid) {
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<VoteRecord> recordRealmQuery = realm.i0(VoteRecord.class);
            recordRealmQuery.h("id", pid);
            VoteRecord result = recordRealmQuery.k();
            // An existing record is passed through realm.C. When none exists, a new one is created
            // from pid and is not handed to the realm here. null is returned only after a caught
            // exception.
            if (result != null)
                result = realm.C(result);
            else
                result = VoteRecord.create(pid);
            return result;
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return null;
    }

    @Override
    public final synchronized Owner getOwner() {
        return findFirstAndCopy(Owner.class);
    }

    @Override
    public long getPhotoTimestamp(String key) {
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<ImageTimestamp> query = realm.i0(ImageTimestamp.class);
            query.i("key", key, Case.SENSITIVE);
            ImageTimestamp result = query.k();
            if (result != null)
                return result.getPhotoTimeStamp();
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return 0;
    }


    @Override
    public List<ProcessingChain> getProcessingChainsWithDetails(List<ProcessingChain> chains) {
        Realm realm = null;
        try {
            realm = getRealm();
            for (ProcessingChain chain : chains) {
                chain.setProduct(findProduct(chain.getPid(), true, realm));
                chain.setNft(findNFT(realm, chain.getKey(), true));
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return chains;
    }

    @Override
    public Product getProduct(long pid) {
        Product product = null;
        Realm realm = null;
        try {
            realm = getRealm();
            product =findProduct(pid, false, realm);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return product;
    }

    @Override
    public Product getProductWithDetails(long pid) {
        Product product = null;
        Realm realm = null;
        try {
            realm = getRealm();
            product = findProduct(pid, true, realm);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return product;
    }

    @Override
    public List<Product> getProductsByID(long[] pids) {
        List<Product> products = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (long pid : pids) {
                Product product = findProduct(pid, true, realm);
                if (product != null)
                    products.add(product);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return products;
    }

    @Override
    public HashMap<Long, Product> getProductsByIDAsMap(long[] pids) {
        // The LinkedHashMap keeps the order of pids. A repeated pid keeps a single entry, and pids
        // with no product get none.
        HashMap<Long, Product> products = new LinkedHashMap<>();
        Realm realm = null;
        try {
            realm = getRealm();
            for (long pid : pids) {
                Product product = findProduct(pid, true, realm);
                if (product != null)
                    products.put(pid, product);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return products;
    }

    @Override
    public List<ReadBadge> getReadBadges() {
        Realm realm = null;
        List<ReadBadge> readBadges = new ArrayList<>();
        try {
            realm = getRealm();

            RealmResults<ReadBadge> result = realm.i0(ReadBadge.class).j();
            // The stored badges are converted only when the query returns any. The two inventory
            // badges are then appended after them in every case.
            if(result.size() > 0)
                readBadges = realm.K(result);
            ReadBadge.Type [] references ={
                    ReadBadge.Type.TAB_INVENTORY,
                    ReadBadge.Type.NFT_INVENTORY
            };
            for(int i = 0; i < references.length; i++){
                readBadges.add(findReadBadge(references[i],realm));
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return readBadges;
    }

    @Override
    public Receipt getReceipt(long sn) {
        Receipt receipt = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Receipt> recipeRealmQuery = realm.i0(Receipt.class);
            recipeRealmQuery.h("serialNumber", sn);
            Receipt result = recipeRealmQuery.k();
            // Only the first TransactionInfo row is read. Its last delete height is attached only
            // when such a row exists.
            TransactionInfo info = realm.i0(TransactionInfo.class).k();
            if (result != null) {
                receipt = realm.C(result);
                SystemTag tag = SystemTag.parse(receipt.getSystemTagValue());
                receipt.setSystemTag(tag);
                if(info != null)
                    receipt.setLastDeleteTransactionHeight(info.getLastDeleteHeight());
                // Each player's sundry is completed first. NFT sundries skip the blockchain and
                // ID-card steps below.
                for (Sundry.Player player : Sundry.Player.values()) {
                    Sundry sundry = ensureSundryComplete(realm, receipt, player, true);
                    if (sundry.isNFT()) continue;
                    // Every non-NFT player parses the same serial number and hidden tag value, so
                    // the chain set last has the same inputs as any set earlier.
                    if (tag.getType() == SystemTagKind.BLOCK_CHAIN) {
                        BlockchainData data = BlockchainData.parse(receipt.getSerialNumber(), receipt.getHiddenTagValue());
                        BlockChain chain = BlockChain.parse(data);
                        receipt.setBlockChain(chain);
                    }
                    switch (sundry.getProductKind()) {
                        case ID_CARD:
                            // Store the identity photo timestamp only once
                            if (receipt.getIdentifyPhotoTimeStamp() == null) {
                                realm.c();
                                // The path is built from the sundry's pid and the hash uids of
                                // sundry A and B of the queried row. Once the timestamp is set,
                                // the null check above stops later players from rebuilding it.
                                String path = PhotoPathUtils.identityCardPath(
                                        sundry.getPid(),
                                        result.getSundryA().getHashUid(),
                                        result.getSundryB().getHashUid());
                                receipt.setIdentifyPhotoTimeStamp(
                                        ImageTimestamp.create(path));
                                realm.M(receipt);
                                realm.g();
                            }
                            break;

                    }

                }
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return receipt;
    }

    @Override
    public List<Product> getRecentProducts() {
        List<Product> products = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<RecentProduct> productRealmQuery = realm.i0(RecentProduct.class);
            productRealmQuery.w("timeMills", Sort.DESCENDING);
            productRealmQuery.r(15L);
            RealmResults<RecentProduct> results = productRealmQuery.j();
            for (RecentProduct recent : results) {
                Product result = findProduct(recent.getPid(), true, realm);
                // Recent entries whose product cannot be found are logged with their pid and left
                // out.
                if (result != null)
                    products.add(result);
                else
                    Log.e("DataBaseManager", "找不到" + recent.getPid() + " 的物品資訊");
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return products;
    }


    @Override
    public List<Product> getSearchProductHistories() {
        List<Product> histories = new ArrayList<>();
        Realm realm = null;

        try {
            realm = getRealm();
            RealmQuery<Product> query = realm.i0(Product.class);
            query.m("writeToCacheTimeMills");
            query.w("writeToCacheTimeMills", Sort.DESCENDING);
            histories = realm.K(query.j());
            // Each history product is merged with its other info before the list is returned.
            for (Product product : histories)
                mergeProductOtherInfo(realm,product);
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return histories;
    }

    @Override
    public List<User> getSearchUserHistories() {
        List<User> users = new ArrayList<>();
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<User> query = realm.i0(User.class);
            query.m("writeToCacheTimeMills");
            query.w("writeToCacheTimeMills", Sort.DESCENDING);
            users = realm.K(query.j());
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return users;
    }

    @Override
    public SecuritySetting getSecuritySetting() {
        // Unlike getSetting, no default object is substituted when no row is stored.
        return findFirstAndCopy(SecuritySetting.class);
    }

    @Override
    public List<Product> getSelfCreations(String keyword) {
        List<Product> creations = new ArrayList<>();
        Realm realm = null;

        try {
            realm = getRealm();

            // The system product IDs, cast to a Long array, feed the productID condition on
            // possessions below.
            Long[] pids = (Long[]) o0_2.g(SystemProductKind.getSystemProductIDs(), Long.class);
            RealmQuery<PossessInfo> infoQuery = realm.i0(PossessInfo.class);
            infoQuery.t();
            infoQuery.o("productID",pids);
            infoQuery.g("status", PossessStatus.SELF_MADE.getValue());
            infoQuery.m("remainAmount");
            infoQuery.w("syncTimeMills", Sort.DESCENDING);
            RealmResults<PossessInfo> infoResults = infoQuery.j();
            // Collect the product IDs of the matching possessions
            Long[] productIDs = (Long[]) infoResults.stream()
                    .map(new PossessInfoProductIdFunction())
                    .toArray((new DataBaseGIndexFactory()));

            RealmQuery<Product> productQuery = realm.i0(Product.class);
            productQuery.o("id", productIDs);
            RealmResults<Product> productResults = productQuery.j();

            RealmQuery<Product> query = productResults.e();
            // A null or empty keyword adds no filter. A digit string adds an id condition ahead of
            // the name condition, and the name condition ignores case. Any other keyword adds only
            // the name condition.
            if (!TextUtils.isEmpty(keyword) ){
                if( NumberFormatUtils.isIntegerString(keyword)) {
                    // If the digits do not fit in a long, parseLong throws NumberFormatException.
                    // The catch then logs it and the empty list is returned.
                    query.h("id", Long.parseLong(keyword));
                    query.v();
                }
                query.c("name", keyword, Case.INSENSITIVE);
                query.b();
            }
            query.w("possessionSyncTimeMills", Sort.DESCENDING);
            productResults = query.j();
            creations = productResults;
            List<PossessInfo> infos = realm.K(infoResults);
            List<Product> products = realm.K(productResults);
            // The returned list is built by mergeProductInfo from the possession rows and the
            // keyword-filtered products.
            creations = mergeProductInfo(realm,infos,products);

        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return creations ;
    }


    @Override
    public Setting getSetting() {
        Setting result = findFirstAndCopy(Setting.class);
        // Never null, because a new Setting is returned when no row is stored.
        return result == null ? new Setting() : result;
    }


    @Override
    public Sketch getSketch(long sketchID) {
        Sketch sketch = null;
        Realm realm = null;
        try {
            realm = getRealm();
            RealmQuery<Sketch> query = realm.i0(Sketch.class);
            query.h("id", sketchID);
            Sketch result = query.k();
            if (result != null) {
                sketch = realm.C(result);
                User user = findUser(sketch.getCreatorID(), realm);
                sketch.setCreator(user);
            }
        } catch (Exception e) {
            Log.e("DataBaseManager", e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
        return sketch;
    }

}
