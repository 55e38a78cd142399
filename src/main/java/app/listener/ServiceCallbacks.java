/*
 * Extends OwnerCallbacks, AccountCallbacks, SessionCallbacks, StateListener, ScanResultView,
 * StoreListener and the rest into one callback contract, then adds a long run of result and error
 * hooks. Data reaches an implementer only as method arguments: every method declared here returns
 * void, so an implementation reacts by side effect instead of answering its caller. Failures
 * arrive the same way, as DexException, SocketException, ExchangeException and other exception
 * objects passed in. Hooks that differ only by a numeric suffix share one signature but are
 * separate methods, so the name a caller picks decides which body runs.
 */
package app.listener;

import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.beans.AlertResult;
import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.beans.ExternalLogin;
import com.pelnomex.QPP.beans.InputTargetResult;
import com.pelnomex.QPP.beans.OTP;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.PersonalInfo;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.ServerAlert;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.beans.caches.SearchPublicationCache;
import com.pelnomex.QPP.beans.caches.SearchUserCache;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.beans.caches.list.UserGroups;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.beans.chat.MessagesResult;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.comprehensive.SDKAskTradeNotice;
import com.pelnomex.QPP.beans.comprehensive.SDKRevokeTradeNotice;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.beans.exchange.ExchangeResult;
import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.beans.nfts.ExportResult;
import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.beans.qrcode.MCQrcode;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.beans.trade.TradeResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.VoucherUseType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.DynamicException;
import com.pelnomex.QPP.exceptions.ExchangeException;
import com.pelnomex.QPP.exceptions.ExternalLoginException;
import com.pelnomex.QPP.exceptions.InputTargetException;
import com.pelnomex.QPP.exceptions.ProfileException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.billing.LoadingListener;
import app.billing.StateListener;
import app.billing.StoreListener;
import app.scan.ScanResultView;

import java.util.List;

/**
 * OwnerCallbacks already extends LoadingListener and OwnerEventCallbacks, so naming them again
 * here leaves the method set unchanged. No method below has a default body, so any implementing
 * class must define every one of them plus each inherited method that lacks a body, and adding a
 * declaration here breaks every implementer until it follows.
 */
public interface ServiceCallbacks
        extends OwnerCallbacks, LoadingListener, StateListener, AccountCallbacks,
                SessionCallbacks, ScanResultView, StoreListener, OwnerEventCallbacks {

    /**
     * Starts the onSocketError family, which runs up to onSocketError15; every member takes a
     * SocketException, and nothing here says which failure each one reports.
     */
    void onSocketError(SocketException e);

    /**
     * Starts the onDexError family, which runs up to onDexError61, each taking a DexException; as
     * distinct abstract methods, each needs its own body even when the handling is identical.
     */
    void onDexError(DexException e);

    /**
     * Only hook here that takes an ExchangeException; exchange data arrives separately through
     * onExchangeInfo, onQuickExchangeInfo, onExchangeResult and onExchangeAuthorityResult.
     */
    void onExchangeError(ExchangeException e);

    void onSocketError2(SocketException e);

    /**
     * No-argument hook; onFinished2, onDone and onDone2 have the same shape, so the caller's
     * choice of name alone decides which body runs.
     */
    void onFinished();

    /**
     * Delivers one Sketch per call, while onSketchesLoaded takes a list and onSketchLoaded2
     * repeats this exact signature.
     */
    void onSketchLoaded(Sketch sketch);

    void onDexError2(DexException e);

    /**
     * Receives a whole search cache rather than single receipts; onBarterReceiptSearched2 shares
     * this signature, and onBarterReceipt takes one BarterReceipt.
     */
    void onBarterReceiptSearched(SearchBarterReceiptCache searchBarterReceiptCache);

    void onBarterReceiptSearched2(SearchBarterReceiptCache searchBarterReceiptCache);

    void onVerified();

    /**
     * SDK trade notices come in two kinds, revoke here and ask in onSDKAskTradeNotice, each with a
     * second numbered twin of the same signature.
     */
    void onSDKRevokeTradeNotice(SDKRevokeTradeNotice sdkRevokeTradeNotice);

    void onExportResult(ExportResult exportResult);

    void onSketchLoaded2(Sketch sketch);

    void onDexError3(DexException e);

    /**
     * Pairs a single TagState with a list of vouchers, so one call carries that state for every
     * voucher in the list.
     */
    void onVouchersTagged(TagState state, List<Voucher> vouchers);

    void onBarterReceipt(BarterReceipt barterReceipt);

    void onDexError4(DexException e);

    void onProductRemoved(Product product);

    void onExportInfo(ExportInfo exportInfo);

    void onSDKRevokeTradeNotice2(SDKRevokeTradeNotice sdkRevokeTradeNotice);

    void onDexError5(DexException e);

    void onDexError6(DexException e);

    void onOpened();

    /**
     * Several hooks take List<Product>: added, listed, refreshed, updated, updated2 and loaded;
     * with equal signatures, an implementer tells them apart only by method name.
     */
    void onProductsAdded(List<Product> products);

    void onInputTargetResult(InputTargetResult result);

    void onDexError7(DexException e);

    void onFidoRegistered(FidoRegisterData fidoRegisterData);

    /**
     * onProductLoaded2, onProductUpdated, onProductRemoved, onProductDeleted and showProduct also
     * take a single Product.
     */
    void onProductLoaded(Product product);

    void onUserLoaded(User user);

    void onUserUpdated(User user);

    void onBlockChainLoaded(BlockChain blockChain);

    /**
     * onDynamicAuthorize2 repeats this signature, and DynamicException values arrive separately
     * through onDynamicError and onDynamicError2.
     */
    void onDynamicAuthorize(DynamicAuthorize dynamicAuthorize);

    void onPunchTicketNotice(PunchTicketNotice punchTicketNotice);

    void onDexError8(DexException e);

    void onChatRoomLoaded(ChatRoom chatRoom);

    void onDexError9(DexException e);

    void onExchangeInfo(ExchangeInfo exchangeInfo);

    void onTagsUpdated(TagsInfo tags);

    void onDexError10(DexException e);

    void onDexError11(DexException e);

    void onServerAlert(ServerAlert serverAlert);

    void onSocketError3(SocketException e);

    void onPersonalInfoLoaded(PersonalInfo personalInfo);

    void onAskTradeNotice(AskTradeNotice askTradeNotice);

    /**
     * Takes nothing, so an implementation gets no query or context from the call itself.
     */
    void onNoResults();

    /**
     * Carries an ExternalLoginException, while onExternalLogin and onExternalLogin2 take an
     * ExternalLogin instead.
     */
    void onExternalLoginError(ExternalLoginException e);

    /**
     * Four hooks, this one through onProductSearched4, share this SearchProductCache signature;
     * onProductsSearched, onProductsSearched2 and onProductSearchComplete take a
     * SearchProductsResult instead.
     */
    void onProductSearched(SearchProductCache productCache);

    void onProcessingChainsLoaded(List<ProcessingChain> processingChains);

    void onDexError12(DexException e);

    void onProductsListed(List<Product> products);

    /**
     * Receives a bare boolean; onFlagUpdated, onFlagChanged2 and onStateChanged take one boolean
     * as well, so the name is all that tells them apart.
     */
    void onFlagChanged(boolean flag);

    void onMessagesLoaded(List<Message> messages);

    /**
     * Gets the product and a VoucherUseType together, so both are available in the same call.
     */
    void onVoucherApplied(Product product, VoucherUseType voucherUseType);

    void onBarterInfosLoaded(List<BarterInfo> barterInfos);

    void onDexError13(DexException e);

    void onUserSearched(SearchUserCache searchUserCache);

    void onDexError14(DexException e);

    void onQuickExchangeInfo(QuickExchangeInfo quickExchangeInfo);

    void onNftResult(NftResult nftResult);

    void onCleared();

    void onDexError15(DexException e);

    void onDexError16(DexException e);

    void onDexError17(DexException e);

    /**
     * TransferRequest arrives through five hooks, this one and onTransferRequest2 to
     * onTransferRequest5, each a separate method to implement.
     */
    void onTransferRequest(TransferRequest transferRequest);

    void onTransactionInfo(TransactionInfo mTransaction);

    void onChatRoomUpdated(ChatRoom chatRoom);

    void onDexError18(DexException e);

    void onSocketError4(SocketException e);

    void onQrCode(QrCode qrCode);

    void onDexError19(DexException e);

    void onProductsRefreshed(List<Product> products);

    void onDexError20(DexException e);

    void onProductsUpdated(List<Product> products);

    void onReceiptLoaded(Receipt receipt);

    void onDexError21(DexException e);

    void onLaunchInfoLoaded(LaunchInfo launchInfo);

    void onUsersLoaded(List<User> users);

    void onReloaded();

    void onDexError22(DexException e);

    void onTransferRequest2(TransferRequest request);

    void onProductSearched2(SearchProductCache productCache);

    void onSocketError5(SocketException e);

    void onCreateResult(CreateResult createResult);

    void onDexError23(DexException e);

    void onUserLoaded2(User user);

    void onLaunchInfoUpdated(LaunchInfo launchInfo);

    void onReset();

    void onDexError24(DexException e);

    void onProductListLoaded(ProductList productList);

    void onDexError25(DexException e);

    void onDexError26(DexException e);

    /**
     * Receives a plain String; nothing in the signature says what it holds, and onStringReceived2
     * has the same shape.
     */
    void onStringReceived(String value);

    void onDexError27(DexException e);

    void onDexError28(DexException e);

    void onDexError29(DexException e);

    void onOpenResult(OpenResult openResult);

    void onDexError30(DexException e);

    void onMessagesResult(MessagesResult messagesResult);

    void onSocketError6(SocketException e);

    void onDexError31(DexException e);

    @Override
    void showProduct(Product product);

    void onSocketError7(SocketException e);

    void onExchangeAuthorityResult(ExchangeAuthorityResult exchangeAuthorityResult);

    /**
     * Trade data comes in many shapes: TradeResult here, TradeInfo in onTradeInfo, a
     * TradeSearchResult in onTradeSearched, and a Trade in the loaded, changed, updated and
     * removed hooks.
     */
    void onTradeResult(TradeResult result);

    void onSynced();

    void onSocketError8(SocketException e);

    void onProductSearched3(SearchProductCache productCache);

    void onProductUpdated(Product product);

    void onDexError32(DexException e);

    void onExternalLogin(ExternalLogin externalLogin);

    void onDexError33(DexException e);

    void onDexError34(DexException e);

    void onProductsUpdated2(List<Product> products);

    void onSocketError9(SocketException e);

    void onSocketError10(SocketException e);

    void onOtpReceived(OTP otp);

    void onVoucherLoaded(Voucher voucher);

    /**
     * Chat data comes as a ChatRoomResult here, a single ChatRoom in onChatRoomLoaded and
     * onChatRoomUpdated, and messages through onMessagesLoaded, onMessagesResult,
     * onMessageReceived and onMessageUpdated.
     */
    void onChatRoomResult(ChatRoomResult chatRoomResult);

    void onDone();

    void onClosed();

    void onRefreshComplete();

    void onProductSearched4(SearchProductCache productCache);

    void onDynamicAuthorize2(DynamicAuthorize dynamicAuthorize);

    void onSocketError11(SocketException e);

    void onSuggestionsLoaded(List<Suggestion> suggestions);

    void onOpened2();

    void onDexError35(DexException e);

    /**
     * Notification and NotificationInfo are separate types with separate hooks, this one and
     * onNotificationInfo.
     */
    void onNotification(Notification notification);

    void onNftFilterApplied(NftFilter nftFilter);

    void onDexError36(DexException e);

    void onDexError37(DexException e);

    void onVoucherUpdated(Voucher voucher);

    void onTransferRequest3(TransferRequest request);

    void onTradeSearched(TradeSearchResult result);

    void onTradeLoaded(Trade trade);

    void onDexError38(DexException e);

    void onDexError39(DexException e);

    void onStringReceived2(String value);

    void onTagsInfoUpdated(TagsInfo tagsInfo);

    void onSocketError12(SocketException e);

    void onDexError40(DexException e);

    void onProductSearchComplete(SearchProductsResult result);

    void onMarketSearchComplete(SearchMarketCache result);

    void onBarterChecked(CheckBarterResult result);

    void onTradeChanged(Trade trade);

    void onFinished2();

    void onAskTradeNotice2(AskTradeNotice askTradeNotice);

    void onDexError41(DexException e);

    void onSDKAskTradeNotice(SDKAskTradeNotice sdkAskTradeNotice);

    void onTransferRequest4(TransferRequest request);

    void onDexError42(DexException e);

    void onDexError43(DexException e);

    void onStateChanged(boolean enabled);

    void onPunchTicketNotice2(PunchTicketNotice punchTicketNotice);

    void onDexError44(DexException e);

    void onFlagUpdated(boolean flag);

    void onUserLoaded3(User user);

    void onDone2();

    void onExternalLogin2(ExternalLogin externalLogin);

    void onAlertResult(AlertResult result);

    void onBarterInfoLoaded(BarterInfo barterInfo);

    void onMessageReceived(Message message);

    void onReset2();

    void onProductLoaded2(Product product);

    void onDexError45(DexException e);

    void onLaunchInfoLoaded2(LaunchInfo launchInfo);

    void onExchangeResult(ExchangeResult exchangeResult);

    void onDexError46(DexException e);

    void onPublicationSearched(SearchPublicationCache publicationCache);

    void onDexError47(DexException e);

    void onMessageUpdated(Message message);

    void onDexError48(DexException e);

    void onInputTargetError(InputTargetException e);

    void onQuestionnaireLoaded(Questionnaire questionnaire);

    void onDexError49(DexException e);

    void onFlagChanged2(boolean enabled);

    void onNftResult2(NftResult nftResult);

    void onProductsSearched(SearchProductsResult result);

    void onSocketError13(SocketException e);

    void onUsersLoaded2(List<User> users);

    void onSketchesLoaded(List<Sketch> sketches);

    void onPunchTicketNotice3(PunchTicketNotice punchTicketNotice);

    void onSynced2();

    void onProductsLoaded(List<Product> products);

    /**
     * Takes a raw long whose unit this interface does not fix; onTimestamp2 has the same
     * signature.
     */
    void onTimestamp(long timestamp);

    void onChainDepositInfo(ChainDepositInfo chainDepositInfo);

    void onTradeUpdated(Trade trade);

    void onPublicationInfo(PublicationInfo publicationInfo);

    void onUserGroupsLoaded(UserGroups userGroups);

    void onTransferRequest5(TransferRequest transferRequest);

    void onNotificationInfo(NotificationInfo notificationInfo);

    void onDexError50(DexException e);

    void onUserSearched2(SearchUserCache userCache);

    void onDexError51(DexException e);

    void onDexError52(DexException e);

    /**
     * MCQrcode and QrCode are distinct types, delivered here and in onQrCode respectively.
     */
    void onMCQrcode(MCQrcode mcQrcode);

    void onDexError53(DexException e);

    void onTradeInfo(TradeInfo tradeInfo);

    void onSocketError14(SocketException e);

    void onDexError54(DexException e);

    void onTagsReceived(List<PopularTag> tags);

    void onDexError55(DexException e);

    void onProductsSearched2(SearchProductsResult result);

    void onMarketSearched(SearchMarketCache marketCache);

    void onCleared2();

    void onDexError56(DexException e);

    void onDexError57(DexException e);

    /**
     * Receives one NFT; NftResult values go through onNftResult and onNftResult2, and an NftFilter
     * through onNftFilterApplied.
     */
    void onNftLoaded(NFT nft);

    void onDynamicError(DynamicException e);

    void onBarterInfoUpdated(BarterInfo barterInfo);

    void onDexError58(DexException e);

    void onDexError59(DexException e);

    void onDynamicError2(DynamicException e);

    /**
     * Same TransactionInfo parameter as onTransactionInfo; only the method name separates the two.
     */
    void onTransactionInfoUpdated(TransactionInfo mTransaction);

    void onRefreshComplete2();

    void onSocketError15(SocketException e);

    void onSDKAskTradeNotice2(SDKAskTradeNotice sdkAskTradeNotice);

    void onTradeRemoved(Trade trade);

    void onDexError60(DexException e);

    void onAskTradeNotice3(AskTradeNotice askTradeNotice);

    void onTimestamp2(long timestamp);

    void onProductDeleted(Product product);

    /**
     * Only hook taking a ProfileException; like onExchangeError and onInputTargetError, it stands
     * outside the numbered error families.
     */
    void onProfileError(ProfileException e);

    /**
     * Last of the onDexError family; adding another member means every implementing class must
     * gain one more method.
     */
    void onDexError61(DexException e);
}
