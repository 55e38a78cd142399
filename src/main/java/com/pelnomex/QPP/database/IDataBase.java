/*
 * Declares the contract for the app's local data store; its methods fall into clearing,
 * get-or-create, lookup, search and filter, write-or-update and delete operations over products,
 * users, chat, trades, barter, receipts, notifications, NFTs, tags and settings. Many inputs are
 * beans from the apis.beans package, and outputs are database.bean entities or result beans, so
 * implementations convert between the two layers. The interface holds no state and fixes no order
 * of calls. The only library type in its signatures is Realm's Sort, taken by
 * getExpirationProductBetween.
 */
package com.pelnomex.QPP.database;

import com.pelnomex.QPP.apis.beans.Contact;
import com.pelnomex.QPP.apis.beans.ExchangeTransaction;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.beans.MarketFollower;
import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.apis.beans.Notice;
import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.apis.beans.UserData;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.InventoryResult;
import com.pelnomex.QPP.beans.PossesInfoResult;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.TransactionProcess;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.chat.BaseChatRoom;
import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.beans.chat.MessagesResult;
import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.RecentProduct;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.ChainType;
import com.pelnomex.QPP.enums.ChatQueryType;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SpecifyType;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TransactionKind;

import io.realm.Sort;

import java.util.HashMap;
import java.util.List;

/**
 * Every member is abstract, with no default methods, static helpers or constants, and none
 * declares a checked exception, so failures can reach callers only through return values or
 * unchecked exceptions.
 */
public interface IDataBase {

    /**
     * Paired with clearAndKeepUser; both return a boolean rather than the removed data, and the
     * interface does not say which value means success, so read the implementation before
     * branching on it.
     */
    boolean clearAll();

    boolean clearAndKeepUser();

    Sketch createSketch(long productId);

    /**
     * Turns a batch of ExchangeTransaction beans into BarterReceipt entities in one call; the
     * returned List<BarterReceipt> is the same type writeOrUpdateBarterReceipts accepts.
     */
    List<BarterReceipt> createBarterReceipts(List<ExchangeTransaction> exchangeTransactions);

    /**
     * Takes Contact beans and returns User entities; writeOrUpdateContacts accepts the same
     * List<User> type.
     */
    List<User> getOrCreateContactUsers(List<Contact> contacts);

    /**
     * The batch form maps BaseChatRoom beans to ChatRoom entities, while getOrCrateSingleChatRoom
     * below resolves one room from a String contact id and a long app id.
     */
    List<ChatRoom> getOrCrateChatRooms(List<BaseChatRoom> chatRooms);

    ChatRoom getOrCrateSingleChatRoom(String userContactID, long appId);

    /**
     * Returns the Message it builds from the room and MsgInfo; updateMessage below takes a Message
     * plus a long themisId, so this returned entity can later be passed there.
     */
    Message createMessageBeforeSend(ChatRoom chatRoom, MsgInfo msgInfo);

    Message updateMessage(Message message, long themisId);

    List<NftPossessInfo> getOrCreateNftPossessInfos(List<String> nftIds, boolean isForceLoad);

    /**
     * Overloaded by findNftList(String): this form takes a list of NFT ids and returns bare NFT
     * entities, the String form returns an NftResult wrapper, so the argument type alone picks the
     * result shape.
     */
    List<NFT> findNftList(List<String> nftIdList);

    /**
     * The boolean comes before the item list; the returned List<Product> is the type both
     * writeOrUpdateProducts and writeOrUpdateSystemProducts accept.
     */
    List<Product> getOrCreateProducts(boolean isSystemProducts, List<ItemData> items);

    List<Notification> getOrCreateNotifications(List<Notice> notices);

    Owner getOwner();

    PossessInfo getOrCreatePossessInfo(long productId, int oneTimeTransferCount, long externalUserId, boolean isSelfProduct);

    /**
     * Tag keys and values arrive as two separate List<String> arguments; nothing in the signature
     * ties their sizes together, so check the implementation before passing lists of different
     * lengths.
     */
    List<Tag> getOrCreateReceiptTags(long receiptId, List<String> tagKeys, List<String> tagValues);

    /**
     * Same split key and value lists as getOrCreateReceiptTags, but keyed by a product id instead
     * of a receipt id and carrying a TagState.
     */
    List<Tag> getOrCreateProductTags(long productId, List<String> tagKeys, List<String> tagValues, TagState tagState);

    List<UnknownNFT> getUnknownNFTByKeys(List<String> tagKeys);

    List<MarketTracker> getUnDoneMarketTrackers();

    long getPhotoTimestamp(String imageUrl);

    List<User> getUsersByIDs(List<Long> userIDs);

    List<User> getFavoriteUsers(String searchKey, boolean isFiltered, List<Long> userIDs);

    boolean deleteAllFavoriteUsers();

    ReceiptResult findReceiptsDescByNumber(long currentTimeMillis, String lcStorage, TransactionKind basic);

    boolean writeOrUpdateSetting(Setting setting);

    Sketch getSketch(long sketchId);

    List<Sketch> getSketchList(long productID);

    boolean deleteSketch(Sketch sketch);

    boolean writeOrUpdateSketch(Sketch sketch);

    /**
     * Overloaded: this form takes the url and update time as two Strings, the other takes a ready
     * ImageTimestamp entity, so callers holding only the two strings need not build the entity
     * first.
     */
    boolean writeOrUpdateImageTimeStamp(String imageUrl, String updateTime);

    boolean writeOrUpdateImageTimeStamp(ImageTimestamp imageTimeStamp);

    boolean deleteAllSearchProductHistories();

    boolean writeOrUpdateSecuritySetting(SecuritySetting securitySetting);

    boolean writeOrUpdateSecurityCode(String securityCode);

    boolean writeOrUpdateSuggestion(Suggestion sg);

    boolean isImageRefreshable(String imageUrl);

    boolean writeOrUpdateVoteRecord(VoteRecord voteRecord);

    VoteRecord getOrCreateVoteRecord(long questionnaireID);

    SecuritySetting getSecuritySetting();

    ChatSetting getChatSetting();

    boolean writeOrUpdateQuestionnaire(Questionnaire questionnaire);

    boolean writeOrUpdateContactInfo(ContactInfo contactInfo);

    boolean writeOrUpdateLastCheckQuestionnaireTimeMills(long lastTimeMills);

    List<Product> getRecentProducts();

    SearchProductsResult getLaunchProducts(String recentProducts);

    boolean writeOrUpdateRecentProducts(List<RecentProduct> recentProducts);

    List<Product> getSelfCreations(String lcStorage);

    boolean writeOrUpdateProductSearchable(long productID, boolean searchable);

    /**
     * Overloaded by getExpirationProductList(Long[]); the no-argument form takes no ids, the other
     * takes boxed Long ids, which unlike a long[] may hold null elements.
     */
    ExpirationResult getExpirationProductList();

    boolean deleteSuggestion(Suggestion sg);

    /**
     * Overloaded on Product and User; the static type at the call site picks the overload, so a
     * bare null argument is ambiguous and needs a cast to compile.
     */
    boolean deleteSearchHistory(Product product);

    boolean deleteSearchHistory(User user);

    List<Suggestion> findSuggestionList(String text);

    Message getMessageDetails(Message ctx);

    boolean deleteAllSearchUserHistories();

    List<User> getSearchUserHistories();

    List<User> getMarketTrackList();

    List<User> getUserListWithQuery(List<Long> userIDList, String sortKey);

    boolean writeOrUpdateMarketTracker(MarketTracker marketTracker);

    /**
     * Takes primitive long ids and returns a List; getProductsByIDAsMap takes the same array and
     * returns a HashMap keyed by boxed Long, for lookup by id rather than by position.
     */
    List<Product> getProductsByID(long[] productNumbers);

    /**
     * Three deleteProductTags overloads exist: a list of tag key strings, a single long product
     * id, or a long receipt id with a TagState; a call with one long argument always resolves to
     * the product-id form.
     */
    boolean deleteProductTags(List<String> tagKeys);

    boolean writeOrUpdateProductTags(List<Tag> tags);

    boolean writeOrUpdateSpecifyProductTags(List<Tag> tags);

    Tag getTag(String keyHash, Tag.Kind camera_scan_tag);

    TagsInfo getTagsInfo(long productID);

    List<Product> getSearchProductHistories();

    TradeSearchResult getTradeListByStatus(AcceptStatus status);

    /**
     * Two overloads: this one also takes a search key, the one-argument form takes only the
     * trades; both return a TradeSearchResult, which filterTradeList can take back in.
     */
    TradeSearchResult findTradeListWithDetails(String searchKey, List<Trade> dbTrades);

    /**
     * filterTradeList is overloaded on its second argument, a TradeSearchResult or a raw
     * List<Trade>; both forms return List<TradeList>.
     */
    List<TradeList> filterTradeList(String searchKey, TradeSearchResult tradeSearchResult);

    TradeSearchResult findTradeListWithDetails(List<Trade> dbTrades);

    boolean deleteTradesByStatus(AcceptStatus acceptStatus);

    boolean writeOrUpdateTrade(Trade trade);

    Trade getTrade(long tradeID);

    List<TradeList> filterTradeList(String searchKey, List<Trade> trades);

    boolean writeOrUpdateProductRead(long productID, boolean isRead);

    boolean writeOrUpdateNotification(Notification dbNotification);

    boolean writeOrUpdateLinkInfo(LinkInfo linkInfo);

    ExpirationResult getExpirationProductList(Long[] boxIds);

    List<Long> getUnknownPublicIDUsers(List<Long> externalUserIds);

    boolean deleteProductTags(long productID);

    boolean deleteProductTags(long receiptID, TagState tagState);

    List<ProcessingChain> getProcessingChainsWithDetails(List<ProcessingChain> processingChains);

    CheckBarterResult findSelfBarterCommodities(BarterInfo exchangeTransaction);

    BarterInfo getBarterInfoBySerialNum(long serialNum);

    /**
     * Takes boxed Long ids like getExpirationProductList(Long[]), not the primitive long[] used by
     * getProductsByID.
     */
    List<BarterInfo> getBarterInfoList(Long[] stlist);

    boolean writeOrUpdateTransactionNewHeight(long newestTransHeight);

    Notification getNotification(long processingHeight);

    NotificationInfo getNotificationInfoByPid(long processingPublicID);

    boolean writeOrUpdateNotificationInfo(NotificationInfo notificationInfo);

    boolean writeOrUpdateBlockChain(BlockChain blockChain);

    boolean writeOrUpdateTransactionHeight(long transHeight);

    List<Product> getUnDoneUpdateProducts();

    List<BarterInfo> getOrCreateBarterInfosByMarketTrades(List<MarketTrade> marketTrades);

    Receipt getReceipt(long exchangeReceiptID);

    boolean writeOrUpdateAllNotificationsRead(NotificationInfo notificationInfo);

    boolean writeOrUpdateChatRoom(ChatRoom chatRoom);

    boolean writeOrUpdateMessage(Message dbMsg);

    boolean writeOrUpdateGetNewMessage(Message message);

    boolean writeOrUpdateMessages(List<Message> dbMsgs);

    /**
     * Takes the lastMessage together with a LoadDirection and returns a MessagesResult rather than
     * a bare message list.
     */
    MessagesResult findMoreMessages(Message lastMessage, LoadDirection loadDirection);

    User getUserByID(long senderID);

    NFTFilterInfo getOrCreateNftFilterInfo();

    boolean writeOrUpdateNftFilterInfo(NFTFilterInfo nftInfo);

    boolean writeOrUpdateReadBadge(ReadBadge readBadge);

    boolean writeOrUpdateChatRooms(List<ChatRoom> chatRooms);

    PopularTagInfo getOrCreatePopularTagInfo(MarketType marketType, Language language);

    boolean writeOrUpdatePopularTagInfo(PopularTagInfo popularTagInfo);

    SearchProductsResult getTransferableProducts(String recentProducts, long excludeProductID);

    boolean writeOrUpdateBarterInfo(BarterInfo barterInfo);

    boolean writeOrUpdateBarterInfoList(List<BarterInfo> barterInfos);

    boolean writeOrUpdateBarterReceipts(List<BarterReceipt> barterReceipts);

    boolean writeOrUpdateReceipts(List<Receipt> receipts);

    boolean writeOrUpdateDisappearReceipts(List<Receipt> disappearReceipts);

    boolean writeOrUpdateProducts(List<Product> dbProducts);

    boolean writeOrUpdateSystemProducts(List<Product> systemProducts);

    boolean writeOrUpdateUsers(List<User> dbUsers);

    boolean writeOrUpdateContacts(List<User> contactUsers);

    boolean writeOrUpdateMarketTrackers(List<MarketFollower> followers);

    boolean writeOrUpdateTrades(List<Trade> trades, boolean isDel);

    /**
     * Takes the NFT sync info and a list of NftPossessInfo together, so both reach the
     * implementation in a single call.
     */
    boolean writeOrUpdateNftTransactionSyncInfo(NftTransactionInfo nftSyncInfo, List<NftPossessInfo> possessInfos);

    boolean deleteNftPossessInfo(List<String> nftIdList);

    boolean deleteNotification(Notification notification);

    boolean writeOrUpdateTransactionInfo(TransactionInfo transactionInfo);

    IdentifyCard getOrCreateIdentifyCard(long productID);

    boolean writeOrUpdateIdentifyCard(IdentifyCard dbIdCard);

    boolean writeOrUpdateExternalLink(ExternalLink link);

    boolean writeOrUpdateExtraInfo(ExtraInfo extra);

    boolean writeOrUpdateDescription(DescriptionInfo descriptionInfo);

    boolean writeOrUpdateTagsInfo(TagsInfo extra);

    /**
     * Returns a ChatInfo rather than a boolean, as writeOrUpdatePossesInfo also returns a result
     * bean; ChatInfo is the type getOrCreateChatInfo returns and writeOrUpdateChatListInfo takes.
     */
    ChatInfo writeOrUpdateLastSyncMessagesTimeMills(long currentTimeMillis);

    boolean writeOrUpdatePublicationInfo(PublicationInfo publicationInfo);

    PublicationInfo getOrCreatePublicationInfo(long modelId, long productId);

    boolean writeOrUpdateOpenButtonInfo(OpenButtonInfo openButtonInfo);

    boolean writeOrUpdateLastNotifyMidHeight(long lastMidHeight);

    /**
     * Overloaded by writeOrUpdateProduct(Product, boolean rewriteBarter); the one-argument form
     * exposes no such flag, so its handling there is up to the implementation.
     */
    boolean writeOrUpdateProduct(Product dbProduct);

    /**
     * Overloaded by writeOrUpdateUser(User, boolean filterForGroupId); the one-argument form
     * exposes no such flag.
     */
    boolean writeOrUpdateUser(User receiveUser);

    TransactionInfo getTransactionInfo();

    boolean writeOrUpdateChainDepositAddress(ChainDepositInfo chainDepositInfo);

    /**
     * Overloaded with getOrCreateUsers(List<Long>, List<UserData>); the two differ by parameter
     * count, since two single-List overloads would erase to one signature and fail to compile.
     */
    List<User> getOrCreateUsers(List<UserData> usersData);

    List<User> getOrCreateUsers(List<Long> tmpUserIDs, List<UserData> usersData);

    boolean writeOrUpdateTransactionSyncInfo(long dbTransactionHeight, TransactionProcess transactionProcess);

    boolean writeOrUpdateChatListInfo(ChatInfo dbChatInfo);

    ChatInfo getOrCreateChatInfo();

    ChainDepositInfo getOrCreateChainDepositInfo(ChainType marketTypeID);

    List<Product> getSystemProducts();

    List<PossessInfo> getSystemProductsPossessInfo();

    /**
     * Returns ids as List<Long>, the same shape as getUnknownProductsFromInventory,
     * getUnknownProductsByIDs and getUnknownUsersByItems, so their results can be merged into one
     * list.
     */
    List<Long> getOrCreateUnknownSystemProducts();

    ContactInfo getContact();

    boolean writeOrUpdateSyncNFTs(List<NFT> nfts);

    boolean writeOrUpdateChatRoomLastReadTimeMills(String roomID, long messageReadTimeMills);

    InventoryResult getInventoryResult(String search_inventory_all, List<ProductKind> specifyAll);

    boolean writeOrUpdateOutSideRemind(boolean outSideRemind);

    boolean writeOrUpdateStoreRemind(boolean storageRemind);

    boolean writeOrUpdateUseRetrieval(boolean userRetrieval);

    NFT getNFT(String tokenID);

    boolean writeOrUpdateAgreeNftProvision(boolean agree);

    List<Long> getUnknownProductsFromInventory();

    /**
     * Takes an int day range and Realm's io.realm.Sort, whose ASCENDING or DESCENDING value picks
     * the order; the interface does not say whether the bounds are inclusive.
     */
    List<Product> getExpirationProductBetween(int expirationDayStart, int expirationDayEnd, Sort dbAscending);

    List<ReadBadge> getReadBadges();

    ChatRoom getChatRoomById(String contactID);

    ChatRoom getChatRoomWithMessagesByOption(ChatRoomOption chatRoomOption);

    List<Message> getChatRoomRelatedMessages(ChatRoomOption chatRoomOption);

    ChatRoomResult getChatRoomList();

    /**
     * Takes query types as an array, so one call can pass several ChatQueryType values; an empty
     * array is legal at the type level.
     */
    ChatRoomResult findChatRoomList(String searchKey, ChatQueryType[] queryTypes);

    boolean deleteChatRoom(ChatRoom chatRoom);

    boolean deleteChatRoomMessages(ChatRoom chatRoom);

    /**
     * Takes a nested ReadBadge.Type; getReadBadges and writeOrUpdateReadBadge work on the same
     * ReadBadge entity.
     */
    ReadBadge getOrCreateReadBadge(ReadBadge.Type typeChat);

    List<Product> getFavoriteProducts();

    SearchProductsResult getSpecifyProducts(String roomID, SpecifyType specifyType, ScannerState itemName, long giveReceiveAmountTextView);

    NftResult findNftList(String purchasePassWord);

    NFT getNFTWithDetails(String tokenID);

    NftTransactionInfo getNftTransactionInfo();

    boolean writeOrUpdateOwnerUserInfo(User userInfo);

    boolean writeOrUpdateOwner(Owner owner);

    boolean deleteOwner();

    Product getProduct(long productID);

    Product getProductWithDetails(long productID);

    HashMap<Long, Product> getProductsByIDAsMap(long[] productNumbers);

    List<User> getUnDoneUpdateUsers();

    Vendor getVendorByID(String recentProducts);

    boolean writeOrUpdateVendors(List<Vendor> vendors);

    List<Long> getUnknownProductsByIDs(List<Long> productIds);

    List<Long> getUnknownUsersByItems(List<ItemData> itemDataList);

    /**
     * First of eight getUnknownResultBy methods, one per input shape (BarterInfo, exchange
     * transactions, market trades, notices, processing chains, Receipt, retrieval data,
     * transactions), all returning UnknownResult.
     */
    UnknownResult getUnknownResultByBarterInfo(BarterInfo barterInfo);

    UnknownResult getUnknownResultByExchangeTransactions(List<ExchangeTransaction> exchangeTransactions);

    UnknownResult getUnknownResultByMarketTrade(List<MarketTrade> marketTrades);

    UnknownResult getUnknownResultByNotices(List<Notice> notices);

    UnknownResult getUnknownResultByProcessingChains(List<ProcessingChain> processingChains);

    UnknownResult getUnknownResultByReceipt(Receipt receipt);

    UnknownResult getUnknownResultByRetrievalData(List<RetrievalData> retrievalDataList);

    UnknownResult getUnknownResultByTransactions(List<Transaction> transactions);

    boolean writeOrUpdateChatSetting(ChatSetting chatSetting);

    boolean isUserExist(long likeID);

    boolean writeOrUpdateProduct(Product dbProduct, boolean rewriteBarter);

    MarketTracker getTrackerByID(long marketId);

    boolean writeOrUpdateChatRoomSetting(RoomSetting roomSetting);

    boolean writeOrUpdateUser(User dbUser, boolean filterForGroupId);

    Setting getSetting();

    /**
     * Overloads writeOrUpdateMarketTracker(MarketTracker) with a deleteMode flag;
     * writeOrUpdateMarketTrackers, by contrast, takes MarketFollower beans rather than
     * MarketTracker entities.
     */
    boolean writeOrUpdateMarketTracker(MarketTracker dbTracker, boolean deleteMode);

    /**
     * Returns a PossesInfoResult instead of a boolean, and takes CommodityPosses beans plus a long
     * id and a forceLoad flag.
     */
    PossesInfoResult writeOrUpdatePossesInfo(List<CommodityPosses> commodities, long likeID, boolean forceLoad);

    NotificationInfo getNotificationInfo();

    /**
     * Identifies the NFT by a String id, as getNFT and getNFTWithDetails also do.
     */
    boolean writeOrUpdateNFTRead(String nftID, boolean isRead);
}
