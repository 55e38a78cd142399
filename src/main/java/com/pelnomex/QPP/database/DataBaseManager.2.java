package com.pelnomex.QPP.database;

import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.gson.GsonBuilder;
import com.pelnomex.QPP.apis.beans.Actor;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.apis.convers.SpecialCardResponseAdapter;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.meta.MetaData;
import com.pelnomex.QPP.beans.meta.special.Goods;
import com.pelnomex.QPP.beans.meta.special.MetaDataSpecialCard;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SpecifyType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.UserKind;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;
import com.pelnomex.QPP.utils.ProductRules;

import app.AppContextProvider;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Realm-backed lookups. Every object handed out is a copyFromRealm copy, so callers can set fields
 * without a write transaction and keep using it after the Realm is closed.
 */
public class DataBaseManager extends AbstractDataBaseManager implements IDataBase {

    /**
     * Returns null when no product row has this id; otherwise a detached copy. With
     * isMergePossessInfo, the copy also gets possession, creator, tag, vote and card data filled
     * in from other tables.
     */
    private Product findProduct(long pid, boolean isMergePossessInfo, Realm realm)
    {
        RealmQuery<Product> productRealmQuery = realm.where(Product.class);
        productRealmQuery.h("id", pid);
        Product product = productRealmQuery.k();
        if (product != null)
        {
            // Work on a detached copy from here on. The merged values set below are never written
            // back, and setting them on a managed object outside a transaction would throw.
            product = realm.copyFromRealm(product);
            if (isMergePossessInfo) {
                long productID = product.getId();

                DescriptionInfo descriptionInfo = product.getDescription();

                LinkInfo linkInfo = product.getLinkInfo();

                ProductKind kind = product.getKind();

                RealmQuery<PossessInfo> possessInfoQuery = realm.where(PossessInfo.class);
                possessInfoQuery.h("productID", product.getId());

                possessInfoQuery.u("status", PossessStatus.AUTHORIZE.getValue());
                PossessInfo possessInfo = possessInfoQuery.k();

                long creatorId = product.getCreatorID();
                // The creator is looked up before the kind switch because the ID_CARD branch hands
                // the same object to the identify card.
                User creator = findUser(creatorId,realm);

                // Without a matching possess record, status, remain amount and read flag keep the
                // values stored on the product itself.
                if (null != possessInfo) {
                    long remainAmount = possessInfo.getRemainAmount();

                    product.setStatus(possessInfo.getStatus());

                    product.setRemainAmount(remainAmount);
                    product.setRead(possessInfo.isRead());
                }

                product.setCreator(creator);

                TagsInfo tagsInfo = product.getTagsInfo();
                // This must run after the possess merge above so tagsInfo sees the merged remain
                // amount. tagsInfo, descriptionInfo and linkInfo are dereferenced without null
                // checks, so the product must carry them.
                tagsInfo.setRemainAmount(product.getRemainAmount());

                // An empty description or link gets one default entry, so later readers always
                // find at least one text item.
                if (descriptionInfo.isEmpty())
                {
                    descriptionInfo.setTextList(TextData.createDefault(productID,TextData.Type.DESCRIPTION));
                }

                if (linkInfo.isEmpty())
                {
                    linkInfo.setTextList(TextData.createDefault(productID,TextData.Type.LINK));
                }

                switch (kind)
                {
                    case DIGIT_PRODUCT:
                    case HIDDEN_VOUCHER:
                    case PHYSICAL_VOUCHER:
                    {
                        boolean isDigitProduct = (ProductKind.DIGIT_PRODUCT == kind);

                        TagType tagType = product.getTagType(false);

                        final List<TagState> displayStates = tagType.getDisplayTagStateList();

                        // One tag query runs per display state of the product's tag type, and each
                        // state's vouchers are stored in tagsInfo. This loop must come before the
                        // element loop, which reads usable and opened sizes from that same
                        // tagsInfo.
                        for (TagState tagState : displayStates) {

                            RealmQuery<Tag> tagRealmQuery = realm.where(Tag.class);
                            tagRealmQuery.h("pid", product.getId());
                            tagRealmQuery.g("kind", Tag.Kind.PRODUCT.getValue());
                            tagRealmQuery.g("state", tagState.getValue());
                            List<Tag> tags = tagRealmQuery.j();

                            List<Voucher> vouchers = Voucher.parse(tags, tagType);
                            tagsInfo.putVouchers(tagState, vouchers);
                        }

                        if (isDigitProduct) {

                            DigitExtras digitExtras = product.getDigitExtras();

                            if (null != digitExtras) {
                                List<Element> elements = digitExtras.getElements();
                                for (Element element : elements) {

                                    // This returns the same tagsInfo filled above. The null
                                    // branches below fall back to enabled.
                                    TagsInfo tagsInfoKeyObject = product.getTagsInfo();

                                    boolean isEnable = false;

                                    Element.Type type = element.getType();
                                    switch (type)
                                    {
                                        case VIRTUAL_ITEM_OPEN_WEB:
                                        case VIRTUAL_ITEM_OPEN_APP:
                                        case VIRTUAL_ITEM_RANDOM:
                                        case VIRTUAL_ITEM_EXCHANGE:
                                        case USE_WITHOUT_TAG:
                                        case QUICK_EXCHANGE:
                                            // Stock-based elements are enabled only while stock
                                            // remains. For example, a remain amount of 0 disables
                                            // them and 1 enables them.
                                            isEnable = product.getRemainAmount() > 0;
                                            break;
                                        case USE_WITH_TAG:
                                        case USE_INITIATIVE:
                                            if (null != tagsInfoKeyObject) {
                                                long size = tagsInfoKeyObject.getUsableSize();
                                                // Tag-based use needs at least one usable tag.
                                                isEnable = size > 0;
                                            } else {
                                                isEnable = true;
                                            }
                                            break;
                                        case USE_HIDDEN_VOUCHER_SERIAL:
                                        case USE_HIDDEN_VOUCHER_QR_CODE:
                                            if (null != tagsInfoKeyObject) {
                                                long usableSize = tagsInfoKeyObject.getUsableSize();
                                                long openedSize = tagsInfoKeyObject.getOpenedSize();
                                                // Hidden voucher views count opened tags as well as
                                                // usable ones. For example, 0 usable and 2 opened
                                                // still gives 2 > 0, so the element stays enabled
                                                // for codes already opened.
                                                long allSize = openedSize + usableSize;
                                                isEnable = (allSize > 0);
                                            } else {
                                                isEnable = true;
                                            }
                                            break;
                                        case SCAN:
                                            isEnable = true;
                                            break;
                                    }

                                    // Element types not listed in the switch stay disabled.
                                    element.setEnable(isEnable);

                                    boolean isAuthorized = false;
                                    Element.PermissionType permissionType = element.getPermissionType();

                                    // CREATOR and RECEIVER are exact opposites for the same
                                    // product, so one element can never be authorized for both
                                    // sides. ALL is always authorized.
                                    switch (permissionType)
                                    {
                                        case CREATOR:
                                            isAuthorized = ProductRules.isOwnUser(product.getCreatorID());
                                            break;
                                        case RECEIVER:
                                            isAuthorized =  !ProductRules.isOwnUser(product.getCreatorID());
                                            break;
                                        case ALL:
                                            isAuthorized = true;
                                            break;
                                    }
                                    element.setAuthorized(isAuthorized);
                                }
                            }
                        }
                    }
                    break;
                    case QUESTIONNAIRE:
                    {
                        Questionnaire questionnaire = product.getQuestionnaire();
                        if (null != questionnaire) {
                            // Voted is true only for a COLLECTION status with a remaining amount
                            // above 0.
                            boolean isVoted = ((product.getStatus() == PossessStatus.COLLECTION) &&
                                    (product.getRemainAmount() > 0));
                            questionnaire.setVoted(isVoted);

                            RealmQuery<VoteRecord> recordRealmQuery = realm.where(VoteRecord.class);
                            recordRealmQuery.h("id", product.getId());
                            VoteRecord voteRecord = recordRealmQuery.k();

                            if (null != voteRecord)
                            {
                                List<Integer> chooses = voteRecord.getChooses();
                                int size = chooses.size();
                                // Position i in chooses is the topic serial number, and the value
                                // stored there is the chosen option's serial number. For example,
                                // [2, 0] marks option 2 of topic 0 and option 0 of topic 1. Topics
                                // or options that no longer exist are skipped silently.
                                for (int i = 0; i < size; i++)
                                {
                                    Topic topic = questionnaire.getTopicBySerialNum(i);
                                    if (null != topic)
                                    {
                                        VoteInfo voteInfo = topic.getVoteInfoBySerialNum(chooses.get(i));
                                        if (null != voteInfo) {
                                            voteInfo.setVoted(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                    case ID_CARD: {
                        IdentifyCard identifyCard = product.getIdentifyCard();
                        // imgIndex stays 0 when there is no identify card, and it is still used in
                        // the gallery path below.
                        long imgIndex = 0;
                        if (null != identifyCard) {
                            imgIndex = identifyCard.getImgIndex();
                            long publisherID = identifyCard.getPublisherID();

                            RealmQuery<User> userRealmQuery = realm.where(User.class);
                            userRealmQuery.h("id", publisherID);
                            User publisher = userRealmQuery.k();

                            // An unknown publisher becomes a placeholder user with UNKNOWN status,
                            // so the card always has a publisher object.
                            if (null == publisher) {
                                publisher = User.create(publisherID,UserStatus.UNKNOWN);
                            }
                            else
                            {
                                publisher = realm.copyFromRealm(publisher);
                            }
                            identifyCard.setPublisher(publisher);
                            identifyCard.setCreator(creator);
                            // Amount and status come from the product after the possess merge, not
                            // from the stored card.
                            identifyCard.setAmount(product.getRemainAmount());
                            identifyCard.setStatus(product.getStatus());
                        }

                        ExtraInfo extraInfo = product.getExtraInfo();
                        MetaDataSpecialCard specialCard = null;
                        switch (product.getSubKind()) {
                            case CUSTOM_SPECIAL_CARD: {
                                // The creator uid is part of both the gallery image path and every
                                // carousel file name.
                                String uid = product.getHashCreatorUid();
                                String metaDataJson = extraInfo.getMetaDataJson();

                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.k = true;
                                gsonBuilder.b(MetaDataSpecialCard.class, new SpecialCardResponseAdapter());
                                MetaData metaData = (MetaData) gsonBuilder.create().c(MetaDataSpecialCard.class, metaDataJson);

                                specialCard = (MetaDataSpecialCard) metaData;
                                // A null parse result is replaced by a blank card, so the steps
                                // below always have an object to fill.
                                if (null == specialCard) {
                                    specialCard = MetaDataSpecialCard.create();
                                }

                                specialCard.setPid(product.getId());
                                specialCard.setHashCreatorUid(product.getHashCreatorUid());

                                String mainImgPath = PhotoPathUtils.galleryImagePath(productID, imgIndex, uid);
                                specialCard.setPhotoTimeStamp(getOrCreateImageTimestamp(mainImgPath, realm));

                                List<Goods> goodsArray = specialCard.getGoodsList();
                                for (Goods goods : goodsArray) {
                                    int id = goods.getId();
                                    // For example, uid "u1", productID 42 and goods id 3 give the
                                    // photo dir path followed by "u1_42_CarouselView_3.png".
                                    String path = AppContextProvider.getPhotoDirPath() + uid + "_" + productID + "_CarouselView_" + id + ".png";

                                    goods.setPhotoTimeStamp(getOrCreateImageTimestamp(path, realm));
                                }
                            }
                            break;
                            default:

                            break;
                        }
                        // Only custom special cards replace the metadata. Other sub kinds keep
                        // whatever extraInfo already holds.
                        if (null != specialCard)
                        {
                            extraInfo.setMetaData(specialCard);
                        }
                        break;
                    }
                }

            }
        }

        return product;
    }

    /**
     * Returns the stored badge as a copy, or a fresh one for this type. The read flag is
     * recomputed under the type's name only for NFT_INVENTORY and TAB_INVENTORY. Other types come
     * back as stored.
     */
    private ReadBadge findReadBadge(ReadBadge.Type type, Realm realm)
    {
        RealmQuery<ReadBadge> badgeRealmQuery = realm.where(ReadBadge.class);
        badgeRealmQuery.g("type", type.getValue());
        ReadBadge badge = badgeRealmQuery.k();
        if (null != badge)
        {
            badge = realm.copyFromRealm(badge);
        }
        else
        {
            badge = ReadBadge.create(type);
        }

        switch (badge.getType())
        {
            case NFT_INVENTORY:
            {
                RealmQuery<NftPossessInfo> nftRealmQuery = realm.where(NftPossessInfo.class);
                nftRealmQuery.f("isRead", false);
                long nftUnreadSize = nftRealmQuery.d();

                // The inventory counts as read only when the count is exactly 0.
                badge.putRead(badge.getType().name(),nftUnreadSize == 0);
            }
            break;
            case TAB_INVENTORY:
            {
                // 资产未读
                Integer[] types = new Integer[]{
                        ReadBadge.Type.NFT_INVENTORY.getValue(),
                        ReadBadge.Type.NOTIFICATION.getValue(),
                };

                RealmQuery<ReadBadge> badge2RealmQuery = realm.where(ReadBadge.class);
                badge2RealmQuery.n("type", types);
                List<ReadBadge> badges = badge2RealmQuery.j();

                RealmQuery<ReadBadge> badge3RealmQuery = realm.where(ReadBadge.class);
                badge3RealmQuery.f("isRead",false);
                List<ReadBadge> unreadBadges = badge3RealmQuery.j();

                Long[] productIds = Iterables.toArray(SystemProductKind.getSystemProductIDs(),Long.class);

                Integer[] possessTypes = new Integer[]{
                        PossessStatus.AUTHORIZE.getValue(),
                        PossessStatus.SELF_MADE.getValue()
                };

                RealmQuery<PossessInfo> unreadPIRealmQuery = realm.where(PossessInfo.class);
                unreadPIRealmQuery.t();
                unreadPIRealmQuery.n("status",possessTypes);
                unreadPIRealmQuery.t();
                unreadPIRealmQuery.o("productID",productIds);
                unreadPIRealmQuery.m("remainAmount");
                unreadPIRealmQuery.f("isRead",false);
                unreadPIRealmQuery.w("syncTimeMills",Sort.DESCENDING);

                List<PossessInfo> unreadPossess = unreadPIRealmQuery.j();

                Stream<PossessInfo> stream = unreadPossess.stream();
                // These are the product ids of the unread possess records, kept in sync-time
                // order. The product query below counts only the kinds listed next.
                Long[] ids = stream.map(PossessInfo::getProductID).toArray(Long[]::new);

                Integer possessKinds[] = new Integer[] {
                        ProductKind.VIRTUAL_COIN.getValue(),
                        ProductKind.DIGIT_PRODUCT.getValue(),
                        ProductKind.ID_CARD.getValue(),
                        ProductKind.VIRTUAL_TREASURE.getValue(),
                        ProductKind.VIRTUAL_TREASURE_WITH_TAG.getValue(),
                        ProductKind.PHYSICAL_VOUCHER.getValue(),
                        ProductKind.HIDDEN_VOUCHER.getValue()};

                RealmQuery<Product> necessaryRealmQuery = realm.where(Product.class);
                necessaryRealmQuery.o("id",ids);
                necessaryRealmQuery.n("kind",possessKinds);

                long count = necessaryRealmQuery.d();

                // The tab counts as read only when no unread badge row exists and no listed
                // product kind is counted among the unread possessions.
                boolean isRead = ((unreadBadges.size() == 0) && (count == 0));
                badge.putRead(badge.getType().name(),isRead);
            }
            break;
        }
        return badge;
    }

    /**
     * Collects NFT keys from the transaction that are missing locally or exist only as temp
     * records. Only NFT-kind actors are checked, and only the first key of each. Actors with no
     * keys are skipped. Key matching uses Case.SENSITIVE. The LinkedHashSet keeps actor order and
     * drops entries that are equal under UnknownNFT equality.
     */
    private Set<UnknownNFT> findUnknownNFTs(Realm realm, Transaction transaction)
    {
        Set<UnknownNFT> unknownNFTS = new LinkedHashSet<>();

        Actor[] actors = transaction.getActors();
        for (Actor actor : actors) {
            long pid = actor.pid;

            boolean isNftKind = ProductRules.isNftKind(pid);
            if (false == isNftKind)
            {
                continue;
            }

            List<String> keys = actor.keys;
            int size = keys.size();
            if (size > 0)
            {
                String key = keys.get(0);
                RealmQuery<NFT> nftRealmQuery = realm.where(NFT.class);


                nftRealmQuery.i("key", key, Case.SENSITIVE);
                NFT nft = nftRealmQuery.k();

                boolean isUnknown = ((nft == null) || nft.isTemp());
                if (isUnknown)
                {
                    UnknownNFT object = UnknownNFT.create(key,transaction);
                    unknownNFTS.add(object);
                }
            }
        }

        return unknownNFTS;
    }

    /**
     * Returns the actor product ids whose product query counts zero rows. An id shared by several
     * actors appears once, in first-seen order. The list is empty when every product is known.
     */
    private List<Long> findUnknownProducts(Realm realm, Transaction transaction)
    {
        Set<Long> unknownProductIDs = new LinkedHashSet<>();
        Actor[] actors = transaction.getActors();
        for (Actor actor :actors)
        {
            long pid = actor.pid;
            RealmQuery<Product> productRealmQuery = realm.where(Product.class);
            productRealmQuery.h("id", pid);
            long count = productRealmQuery.d();

            boolean isUnknown = (0 == count);
            if (isUnknown)
            {
                unknownProductIDs.add(pid);
            }
        }

        List<Long> unknownIDArray = new ArrayList<>(unknownProductIDs);
        return unknownIDArray;
    }

    /**
     * Same rule as findUnknownProducts, applied to actor uids and the User table.
     */
    private List<Long> findUnknownUsers(Realm realm, Transaction transaction) {

        Set<Long> uIDs = new LinkedHashSet<>();
        Actor[] actors = transaction.getActors();
        for (Actor actor :actors)
        {
            long uid = actor.uid;
            RealmQuery<User> userRealmQuery = realm.where(User.class);
            userRealmQuery.h("id", uid);
            long count = userRealmQuery.d();

            boolean isUnknown = (0 == count);
            if (isUnknown)
            {
                uIDs.add(uid);
            }
        }

        List<Long> unknownIDArray = new ArrayList<>(uIDs);
        return unknownIDArray;
    }

    /**
     * Never returns null. A missing NORMAL user becomes an UNKNOWN placeholder, and any other
     * UserKind becomes its system provider user.
     */
    private User findUser(long uid,Realm realm) {

        RealmQuery<User> userRealmQuery = realm.where(User.class);
        userRealmQuery.h("id",uid);
        User user = userRealmQuery.k();

        if (user != null) {
            user = realm.copyFromRealm(user);
        } else {
            UserKind userKind = UserKind.findTypeByValue(uid);
            switch (userKind) {
                case NORMAL:
                    user = User.create(uid, UserStatus.UNKNOWN);
                    break;
                default:
                    user = User.createSysProvider(userKind);
                    break;
            }
        }

        RealmQuery<MarketTracker> marketTrackerRealmQuery = realm.where(MarketTracker.class);
        marketTrackerRealmQuery.h("id", uid);

        MarketTracker marketTrackerKey = marketTrackerRealmQuery.k();

        boolean isTracked = (null != marketTrackerKey);
        // The tracked flag is derived from whether a MarketTracker row with the same id exists,
        // and it is overwritten on every call.
        user.setTracked(isTracked);

        RealmQuery<Owner> ownerRealmQuery = realm.where(Owner.class);
        Owner owner = ownerRealmQuery.k();

        // Only the first Owner row is consulted. When there is no owner, isSelf is false.
        boolean isSelf = ((null != owner) && (owner.getUserID() == user.getId()));

        // setSelf is only ever called with true here, so a user that is not self keeps the flag as
        // loaded or created.
        if (isSelf) {
            user.setSelf(true);
        }
        return user;
    }

    public static Long[] createLongArray(int sz) {
        return createSelfCreationIdArray(sz);
    }

    /**
     * Possessed products for the scanner state, filtered by the predicate below. Digit products,
     * and non-self-made vouchers in transfer mode, are moved into tagsProducts instead. On any
     * exception the method logs and returns whatever productArray and tagsProducts hold at that
     * moment.
     */
    private SearchProductsResult getSpecifyAllProducts(String filter, ScannerState scannerState, long targetUid) {
        List<Product> productArray = new ArrayList<>();
        Queue<Product> tagsProducts = new LinkedList<>();
        boolean isDisplayCommodity = (scannerState == ScannerState.DISPLAY_COMMODITY);
        boolean isTransferCommodity = (scannerState == ScannerState.TRANSFER_COMMODITY);
        boolean isPunchTicket = (scannerState == ScannerState.PUNCH_TICKET);

        Realm realm = null;

        try {
            // step 1. get local all records.
            realm = getRealm();

            Long[] puidArray = Iterables.toArray(SystemProductKind.getSystemProductIDs(),Long.class);

            RealmQuery<PossessInfo> possessInfoQueryRealmQuery = realm.where(PossessInfo.class);

            possessInfoQueryRealmQuery.b.e();

            possessInfoQueryRealmQuery.t();
            possessInfoQueryRealmQuery.o("productID",puidArray);
            possessInfoQueryRealmQuery.u("status", PossessStatus.AUTHORIZE.getValue());
            possessInfoQueryRealmQuery.w("syncTimeMills", Sort.DESCENDING);

            RealmResults<PossessInfo> realmResults = possessInfoQueryRealmQuery.j();

            Stream<PossessInfo> stream = realmResults.stream();

            Long[] creationItem = stream.map(PossessInfo::getProductID).toArray(Long[]::new);

            // step 2. merge product info
            RealmQuery<Product> productQuery = realm.where(Product.class);

            productQuery.o("id",creationItem);

            productQuery.u("kind",ProductKind.QUESTIONNAIRE.getValue());

            RealmQuery<Product> queryRealmQueryResult3 = productQuery.j().where();

            // An integer filter adds an id condition next to the name condition on the same query.
            if (false == TextUtils.isEmpty(filter)) {
                boolean isInt = NumberFormatUtils.isIntegerString(filter);
                if (isInt) {
                    // If parsing fails, the exception is caught below, and productArray is still
                    // empty at this point.
                    long pid = Long.parseLong(filter);
                    queryRealmQueryResult3.h("id", pid);
                    queryRealmQueryResult3.v();
                }
                queryRealmQueryResult3.c("name", filter, Case.INSENSITIVE);
                queryRealmQueryResult3.b();
            }

            queryRealmQueryResult3.w("possessionSyncTimeMills", Sort.DESCENDING);

            List<Product> products = queryRealmQueryResult3.j();

            // Both lists are copied while the Realm is open, because it is closed in finally
            // before the result is used.
            productArray = mergeProductInfo(realm, realm.copyFromRealm(realmResults),realm.copyFromRealm(products));

            Predicate<Product> filterProcess = new Predicate<Product>() {

                @Override
                public boolean apply(Product input)
                {
                    boolean isSkip = false;
                    if (input != null)
                    {
                        SystemProductKind systemProductKind = input.getSystemProductKind();
                        ProductKind productKind = input.getKind();

                        PossessStatus status = input.getStatus();

                        // Ownership is consulted only in transfer mode.
                        boolean isOwnUser = ProductRules.canUserOperate(input,targetUid);
                        // AUTHORIZE records are always dropped. After that, punch ticket keeps
                        // only self-made physical vouchers or digit products. Transfer keeps
                        // non-digit products only when owned and in stock. Display keeps only
                        // in-stock products.
                        if (status == PossessStatus.AUTHORIZE)
                        {
                            isSkip = true;
                        }
                        else
                        {
                            if (isPunchTicket)
                            {
                                if (status != PossessStatus.SELF_MADE)
                                {
                                    isSkip = true;
                                }
                                else if ((productKind != ProductKind.PHYSICAL_VOUCHER) && (productKind != ProductKind.DIGIT_PRODUCT))
                                {
                                    isSkip = true;
                                }
                            }
                            else if (isTransferCommodity)
                            {
                                if (productKind != ProductKind.DIGIT_PRODUCT)
                                {
                                    if (!isOwnUser || (input.getRemainAmount()  <= 0))
                                    {
                                        isSkip = true;
                                    }
                                }
                            }
                            else if (isDisplayCommodity)
                            {
                                if (input.getRemainAmount() <= 0)
                                {
                                    isSkip = true;
                                }
                            }
                        }

                        if (! isSkip)
                        {
                            // Products that survive the state checks are routed next. Digit
                            // products always leave the list for tagsProducts. In transfer mode,
                            // vouchers that are not self-made do the same.
                            switch (productKind)
                            {
                                case HIDDEN_VOUCHER:
                                case PHYSICAL_VOUCHER:
                                {
                                    if (isTransferCommodity)
                                    {
                                        isSkip = (!input.isSelfMade());
                                        if (isSkip)
                                        {
                                            tagsProducts.add(input);
                                        }
                                    }
                                }
                                break;
                                case DIGIT_PRODUCT:
                                {
                                    DigitExtras digitExtras = input.getDigitExtras();
                                    tagsProducts.add(input);
                                    isSkip = true;
                                }
                                break;
                            }
                        }
                    }
                    return (! isSkip);
                }
            };

            // Collections2.filter returns a lazy view whose predicate runs on every iteration, and
            // the predicate appends to tagsProducts. The view must be copied exactly once, or the
            // queue would collect duplicates.
            Collection<Product> fullCollection = Collections2.filter(productArray,filterProcess);

            productArray = new ArrayList(fullCollection);
        } catch (Exception ex1) {
            Log.e("DataBaseManager", ex1.getMessage());
        } finally {
            if (null != realm && !realm.isClosed())
            {
                realm.close();
            }
        }

        return SearchProductsResult.create(productArray,tagsProducts);
    }

    /**
     * Favorite products, excluding questionnaires, narrowed by filter and punch-ticket mode. For
     * SELF_MADE and AUTHORIZE, digit products are also checked against their tag type. On any
     * exception the method logs and returns the lists as they stand.
     */
    private SearchProductsResult getSpecifyFavoriteProducts(String filter, SpecifyType specifyType, boolean isPunchTicket) {
        List<Product> productArray = new ArrayList<>();
        Queue<Product> tagsProducts = new LinkedList<>();

        Realm realm = null;
        try {
            realm = getRealm();

            RealmQuery<Product> pidsQueryMatchRealmQuery = realm.where(Product.class);

            pidsQueryMatchRealmQuery.f("isFavorite",true);
            pidsQueryMatchRealmQuery.u("kind",ProductKind.QUESTIONNAIRE.getValue());

            RealmResults<Product> pidsQueryMatchRealmQueryResult = pidsQueryMatchRealmQuery.j();
            RealmQuery<Product> queryRealmQueryResult3 = pidsQueryMatchRealmQueryResult.where();

            if (false == TextUtils.isEmpty(filter)) {
                boolean isInt = NumberFormatUtils.isIntegerString(filter);

                if (isInt) {
                    long pid = Long.parseLong(filter);
                    queryRealmQueryResult3.h("id", pid);
                    queryRealmQueryResult3.v();
                }
                queryRealmQueryResult3.c("name", filter, Case.INSENSITIVE);
            }

            queryRealmQueryResult3.w("possessionSyncTimeMills", Sort.DESCENDING);

            List<Product> filterProductResult = queryRealmQueryResult3.j();
            // Products are copied before the Realm closes in finally, and before
            // mergeProductOtherInfo changes them.
            productArray = realm.copyFromRealm(filterProductResult);
            int size = productArray.size();

            for (int i = 0; i < size; i++) {
                Product product = productArray.get(i);
                mergeProductOtherInfo(realm, product);
            }

            Predicate<Product> filterProcess = new Predicate<Product>() {
                @Override
                public boolean apply(Product input) {
                    boolean isPass = true;

                    if (input != null) {
                        ProductKind productKind = input.getKind();

                        // In punch-ticket mode only physical vouchers and digit products pass.
                        if (isPunchTicket)
                        {
                            if ((productKind != ProductKind.PHYSICAL_VOUCHER) && (productKind != ProductKind.DIGIT_PRODUCT))
                            {
                                isPass = false;
                            }
                        }

                        if (isPass)
                        {
                            switch (specifyType)
                            {
                                case SELF_MADE:
                                case AUTHORIZE:
                                {
                                    switch (productKind) {
                                        case DIGIT_PRODUCT: {
                                            // Digit products are expected to carry DigitExtras
                                            // here, because it is dereferenced without a check.
                                            DigitExtras digitExtras = input.getDigitExtras();
                                            TagType tagType = digitExtras.getTagType();
                                            // Valid extras pass or fail on tag type: punch ticket
                                            // needs PHYSICAL_VOUCHER, and other modes reject every
                                            // voucher tag type. Invalid extras are moved to
                                            // tagsProducts.
                                            if (digitExtras.isValidate()) {
                                                if (isPunchTicket) {
                                                    if (tagType != TagType.PHYSICAL_VOUCHER) {
                                                        isPass = false;
                                                    }
                                                } else {
                                                    if ((tagType == TagType.PHYSICAL_VOUCHER) ||
                                                            (tagType == TagType.HIDDEN_VOUCHER_SERIAL) || (tagType == TagType.HIDDEN_VOUCHER_QR_CODE)) {
                                                        isPass = false;
                                                    }
                                                }
                                            } else {
                                                isPass = false;
                                                tagsProducts.add(input);
                                            }
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    return isPass;
                }
            };

            // The filtered view is copied once, so the predicate, and with it the tagsProducts
            // additions, runs a single time per product.
            ArrayList<Product> filterResult = new ArrayList<>(Collections2.filter(productArray,filterProcess));

            productArray = filterResult;
        } catch (Exception ex1) {
            Log.e("DataBaseManager", ex1.getMessage());
        } finally {
            if (null != realm && !realm.isClosed())
            {
                realm.close();
            }
        }

        return SearchProductsResult.create(productArray,tagsProducts);
    }

}
