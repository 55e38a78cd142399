/*
 * Turns actions on the member, product, trade, chat, NFT and market screens into background work
 * and socket packets, and routes the outcomes back to whichever screen is attached. The
 * constructor builds one ServiceCallbacks whose handlers test the current view, host or parent
 * view with instanceof and call the matching screen method, then hands that handler set to the
 * ProductPresenter kept in repository. The public methods build RxJava chains that mostly run on
 * computation or io schedulers and deliver on the Android main thread, or they write socket
 * packets whose replies go to listeners built with repository. Because each handler checks its
 * target when the event arrives, a screen that is absent or of another type when a result comes
 * back simply misses it.
 */
package com.pelnomex.QPP.design.basic.presenters.extend;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.listeners.ExportInfoView;
import app.listeners.NftExportView;

import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.retrofit.RetryWithDelay;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.SafeTradeApi;
import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.apis.request.favorites.ContactListDeleteBody;
import com.pelnomex.QPP.apis.request.favorites.ContactListInsertBody;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListSelectBody;
import com.pelnomex.QPP.apis.request.trade.QuerySenderListBody;
import com.pelnomex.QPP.apis.response.favorites.FavoriteItemListSelectResponse;
import com.pelnomex.QPP.apis.response.trade.QuerySenderListResponse;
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
import com.pelnomex.QPP.beans.caches.list.SearchList;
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
import com.pelnomex.QPP.beans.filter.ICommodityFilter;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.beans.filter.ProductFilter;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLogin;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLoginAuth;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.beans.nfts.ExportResult;
import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.beans.qrcode.MCQrcode;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.beans.qrcode.QrcodeGraphic;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.beans.trade.TradeResult;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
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
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.ServerAlertListener;
import com.pelnomex.QPP.design.basic.views.extend.TradeView;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.chat.room.ChatRoomView;
import com.pelnomex.QPP.design.contents.member.CustomSpecialCardView;
import specialcard.CustomSpecialCardV2View;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.contents.product.custom.gash.FunOneTicketDetailActivity;
import com.pelnomex.QPP.design.contents.transaction.TransactionReceiptView;
import com.pelnomex.QPP.design.contents.user.UserInfoView;
import com.pelnomex.QPP.design.create.CreateProductView;
import com.pelnomex.QPP.design.edit.product.EditProductView;
import com.pelnomex.QPP.design.expire.ExpireProductView;
import com.pelnomex.QPP.design.main.inventory.InventoryView;
import com.pelnomex.QPP.design.market.center.selector.fragments.NftResultView;
import com.pelnomex.QPP.design.market.center.selector.fragments.ProductSearchView;
import com.pelnomex.QPP.design.market.exchange.book.NftTransactionBookView;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityView;
import com.pelnomex.QPP.design.market.filter.NftFilterView;
import com.pelnomex.QPP.design.market.launch.edit.EditLaunchView;
import com.pelnomex.QPP.design.market.launch.selector.ExchangeCommoditySelectorView;
import com.pelnomex.QPP.design.market.track.MarketTrackView;
import com.pelnomex.QPP.design.publish.details.PublicationInfoView;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.design.sketchs.SketchListView;
import com.pelnomex.QPP.design.store.StoreView;
import com.pelnomex.QPP.design.transaction.selector.products.TransferableProductsView;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsView;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.Sort;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.enums.VoucherUseType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.DynamicException;
import com.pelnomex.QPP.exceptions.ExchangeException;
import com.pelnomex.QPP.exceptions.ExternalLoginException;
import com.pelnomex.QPP.exceptions.InputTargetException;
import com.pelnomex.QPP.exceptions.ProfileException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;

import app.gash.TicketView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;

import java.util.ArrayList;
import java.util.List;

import app.account.VendorAuthorizedInfoSubscriber;
import app.account.ActionSubscriber;
import app.trade2.ListenerBase;
import app.trade2.SketchLoader;
import app.trade2.LoadMoreVouchersSubscriber;
import app.trade2.SketchSubscriber;
import app.account.PublicationListSubscriber;

import app.trade.BarterReceiptMapper;
import app.trade.BarterReceiptEmitter;
import app.trade.SearchBarterReceiptSubscriber;
import app.trade.DynamicAuthSocketListener;
import app.trade.PinRoomSubscriber;
import app.trade.ExternalLoginSocketCallback;
import app.trade.ProductListRefresher;
import app.trade.FavoriteListMapper;
import app.trade.ToggleHistorySubscriber;
import app.trade.ExternalLoginMapper;
import app.trade.VerifyLoginSubscriber;
import app.trade2.NftSource;
import app.trade2.NftActionSubscriber;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import app.trade.ContactListResponseMapper;
import app.trade.DynamicAuthorizeSource;
import app.trade.DynamicAuthorizeSubscriber;
import app.trade.PopularTagsLoader;
import app.trade.ChatRoomSubscriber;
import app.trade.PopularTagLoader;
import app.trade.MarketSearchSource;
import app.trade.MarketSearchResultSubscriber;
import app.trade.MessageBarterMapper;
import app.trade.TradeStepFunction;
import app.trade.MessageLoadMapper;
import app.trade.ChatSubscriber;
import app.trade.ChatRoomLoader;
import app.trade2.NftListSource;
import app.trade2.ResultMapper;
import app.trade2.ProductAvailabilitySource;
import app.trade.ProductListLoader;
import app.trade.SearchProductSubscriber;
import app.trade.QrCodeRouter;
import app.trade.QrcodeSaver;
import app.trade.PinToTopMapper;
import app.trade.AskTradeSocketCallback;
import app.trade.RevokeTradeSocketCallback;
import app.trade.SuggestionSaver;
import app.trade.TradeActionHandler;
import app.account.NotificationSubscriber;
import app.trade.BarterPresenter;
import app.trade.BasePresenter2;
import app.trade.MarketFollowEmitter;
import app.trade.ToggleMarketSubscriber;
import app.trade2.TransactionRefreshFunction;
import app.trade.LinkInfoTransferHandler;
import app.trade.ResponseSubscriber;
import app.trade.UsableBalanceChecker;
import app.trade.VoucherSizeChecker;
import app.trade.UserDetailSubscriber;
import app.trade.UserConsumer;

import app.trade2.TradeListFunction;
import app.trade2.NftKeyFetcher;
import app.trade2.ReceiptLinkSubscriber;
import app.trade2.FavoriteUsersSubscriber;
import app.trade2.DecodeSource;
import app.trade.MarketTradeMapper;
import app.trade2.FavoriteProductSubscriber;
import app.trade2.HistorySource;
import app.trade2.ToggleUserSubscriber;
import app.trade2.LinkInfoMapper;
import app.trade2.LinkSubscriber;
import app.trade2.ExpirationProductFunction;
import app.trade2.DepositOrExpirationSubscriber;
import app.trade2.OpenResultSource;
import app.trade2.OwnerSyncConsumer;
import app.trade2.AccountSyncHandler;
import app.trade2.OwnerChainMapper;
import app.trade2.OwnerRegistrar;
import app.trade2.ProductToggleEmitter;
import app.trade2.ProductLoader;
import app.trade2.ProductPresenter;
import app.trade2.ProductFavoriteToggle;
import app.trade2.FavoriteToggleSubscriber;
import app.trade2.ProductsSubscriber;
import app.trade2.InventoryProductSource;
import app.trade2.SearchFailureHandler;
import app.trade2.PublicationUsersMapper;
import app.trade2.PublicationIdsSource;
import app.trade2.RecordSource;
import app.trade2.SenderTradeListMapper;
import app.trade2.TradeSearchMapper;
import app.trade2.RemoveBadgeHandler;
import app.trade2.PersonalInfoMapper;
import app.trade2.OwnerFetcher;
import app.trade2.TagsLoader;
import app.trade2.LoadMoreVouchersSubscriber;
import app.state.UserLoader;
import app.trade2.NoticeResponseHandler;
import app.trade2.TargetInputValidator;
import app.trade2.TradeInputSubscriber;
import app.trade2.TradeSubscriber;
import app.trade2.ImageUpdateHandler;
import app.trade2.RoomSearchSubscriber;
import app.trade2.TradeSearchSource;
import app.trade2.ReceiptsRefreshSubscriber;
import app.trade2.TransactionNotifier;
import app.trade2.ProductSyncAction;
import app.trade2.UserToggleEmitter;
import app.trade2.UserSaveFunction;
import app.trade2.FavoriteUserToggler;
import app.trade2.UserUpdateStateConsumer;
import app.trade2.UserStateUpdater;
import app.trade2.VoucherUseMapper;
import app.trade2.VoucherUseSubscriber;

import auth.AuthView;

import app.callbacks.BaseCallback;

import app.listener.OwnerCallbacks;
import app.listener.ServiceCallbacks;

import app.callback.ChatRoomResultView;
import app.callbacks.OtpCallback;
import app.callbacks.SuggestionCallback;
import app.callbacks.TagsCallback;
import app.callback.TagsInfoView;
import app.callback.TradeSearchView;
import app.callback.UserView;

import app.callback.AlertView;
import app.callback.AskTradeView;
import views.ConfirmView;
import app.callback.DataView;
import app.callback.DynamicAuthorizeView;
import app.callback.ErrorView;
import app.callback.ExchangeResultView;
import productcallback.ProductView;
import app.callback.ExchangeView;
import app.callback.ExternalLoginView;
import app.callback.InputTargetView;
import app.callback.SearchMarketView;
import app.callback.OpenView;
import app.callback.PopularTagView;
import app.callback.PunchTicketView;
import app.callback.RefreshView;
import app.callback.SearchCacheView;
import app.callback.StatusView;
import app.callback.StringView;
import app.callback.TimeView;
import app.callbacks.TopBarListener;
import app.callback.TransferView;
import app.callbacks.FavoriteCallback;
import app.callback.UserGroupsView;

import app.state.ScanStateHolder;

import appcontext.ContextHolder;

import app.dex.deposit.DepositCallback;
import app.product.view.ProductInfoView;
import app.notice.TradeNoticeListener;
import bookpage.TransactionBookView;
import app.view.SketchView;
import app.chat.click.ChatRoomListener;
import tradeview.AcceptTradeView;
import fido.FidoView;
import app.callback.ProductListView;
import previewing.PreviewView;
import profile.ProfileView;
import app.scan.ScanResultView;
import trade.list.TradeListListener;
import app.callback.LaunchView;
import app.callback.NotificationView;
import app.search.PublicationUserListener;
import app.callback.OwnerView;

/**
 * Relies on getView, getHost, getParentView, reload, setConnected and hideMask inherited from
 * SettingPresenter, which the callback handlers call when events arrive. The overridden connection
 * hooks (registerConnection, unregisterConnection, setActive) act on repository rather than on the
 * presenter itself, so the socket listener and the enabled flag belong to repository.
 */
public class MemberPresenter extends SettingPresenter implements AuthView {

    /**
     * Assigned once, in the constructor, with the handler set built there and never reassigned.
     * Most public methods start by touching it, and SocketHelper holds it as a listener between
     * registerConnection and unregisterConnection, so the same instance must be used for both.
     */
    public final ProductPresenter repository;

    /**
     * The handler set is an anonymous inner class, so each of its calls to getView(), getHost()
     * and getParentView() reads this presenter's state at the moment an event arrives, not when
     * the constructor runs; attaching a different screen later changes where later events go.
     */
    public MemberPresenter() {
        // Each handler only checks the target's type and forwards; the anonymous class has no
        // fields of its own. When getView() or getHost() returns null, instanceof is false and the
        // event is dropped without error. A target that implements several of the tested
        // interfaces can receive several calls from one event, since most handlers test every
        // branch without returning early.
        ServiceCallbacks mServiceCallbacks = new ServiceCallbacks() {
            @Override
            public final void onSocketError(SocketException exception) {
                // This is the socket-level failure for TransferView; the same view gets
                // showTransferError from onDexError24 and showTransferFailure from onDexError53,
                // so a transfer screen has three distinct error entry points.
                if (getView() instanceof TransferView) {
                    ((TransferView) getView()).showTransferNetworkError(exception);
                }
            }

            @Override
            public final void onDexError(DexException exception) {
                // DepositCallback gets errors here and deposit data from onChainDepositInfo, so
                // one deposit screen sees both the success and the failure through these two
                // handlers.
                if (getView() instanceof DepositCallback) {
                    ((DepositCallback) getView()).onDepositError(exception);
                }
            }

            @Override
            public final void onExchangeError(ExchangeException exception) {
                if (getView() instanceof ExchangeView) {
                    ((ExchangeView) getView()).showExchangeError(exception);
                }
            }

            @Override
            public final void onSocketError2(SocketException exception) {
                // PublicationInfoView has several separate failure entry points: load failures
                // here, delete failures from onSocketError3, request errors from onDexError16 and
                // data errors from onDexError54; its loading flag comes from onFlagChanged2.
                if (getView() instanceof PublicationInfoView) {
                    ((PublicationInfoView) getView()).onLoadFailed(exception);
                }
            }

            // onFinished and onDone both refresh a RefreshView that is the view; onCleared
            // refreshes a RefreshView that is the host instead, so which handler repository calls
            // decides which component reloads.
            @Override
            public final void onFinished() {
                if (getView() instanceof RefreshView) {
                    ((RefreshView) getView()).refresh();
                }
            }

            @Override
            public final void onSketchLoaded(Sketch dbSketch) {
                // Two sketch handlers exist: this one fills CreateProductView, while
                // onSketchLoaded2 feeds SketchView.showSketch. A screen implementing neither type
                // receives no sketch from either.
                if (getView() instanceof CreateProductView) {
                    ((CreateProductView) getView()).onSketchLoaded(dbSketch);
                }
            }

            // PunchTicketView (the app.callback type imported above) receives five outcomes from
            // separate handlers: showPunchTicketError here, showPunchTicketFailure from
            // onDexError7, success from onPunchTicketNotice2, pending from onPunchTicketNotice3
            // and retry from onDexError52.
            @Override
            public final void onDexError2(DexException exception) {
                if (getView() instanceof PunchTicketView) {
                    ((PunchTicketView) getView()).showPunchTicketError(exception);
                }
            }

            @Override
            public final void onBarterReceiptSearched(SearchBarterReceiptCache cache) {
                // The NFT transaction book gets search data from two handlers, showData here and
                // showSearchCache from onBarterReceiptSearched2, plus a single record from
                // onBarterReceipt and data errors from onDexError25.
                if (getView() instanceof NftTransactionBookView) {
                    ((NftTransactionBookView) getView()).showData(cache);
                }
            }

            @Override
            public final void onBarterReceiptSearched2(SearchBarterReceiptCache cache) {
                if (getView() instanceof NftTransactionBookView) {
                    ((NftTransactionBookView) getView()).showSearchCache(cache);
                }
            }

            @Override
            public final void onVerified() {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).getClass();
                }
                if (getView() instanceof TicketView) {
                    ((TicketView) getView()).getClass();
                }
            }

            // TradeNoticeListener collects socket notices from many handlers: revoke here, revoke
            // cancel from onSDKRevokeTradeNotice2, punch from onPunchTicketNotice, ask from
            // onSDKAskTradeNotice and ask accepted from onSDKAskTradeNotice2; its errors arrive
            // through onDexError14, onSocketError5, onDexError31 and onSocketError10.
            @Override
            public final void onSDKRevokeTradeNotice(SDKRevokeTradeNotice notice) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onTradeRevoked(notice);
                }
            }

            @Override
            public final void onExportResult(ExportResult result) {
                // Export results are sent to the host, not the view, so the export screen has to
                // be the hosting component for them to appear; onExportInfo, onFlagChanged,
                // onDexError40 and onSocketError14 follow the same host-only rule.
                if (getHost() instanceof NftExportView) {
                    ((NftExportView) getHost()).showExportResult(result);
                }
            }

            // StoreView.showLoadError is reached from both onQueryError and onDexError28; the
            // store also gets products from onProductsFetched, one product from onProductFetched,
            // a progress dialog from onReady, billing data from onPurchaseUpdated and purchase
            // errors from onPurchaseError.
            @Override
            public final void onQueryError(DexException exception) {
                if (getView() instanceof StoreView) {
                    ((StoreView) getView()).showLoadError(exception);
                }
            }

            @Override
            public final void onSketchLoaded2(Sketch sketch) {
                if (getView() instanceof SketchView) {
                    ((SketchView) getView()).showSketch(sketch);
                }
            }

            @Override
            public final void onDexError3(DexException exception) {
                if (getView() instanceof TransactionBookView) {
                    ((TransactionBookView) getView()).getClass();
                }
            }

            @Override
            public final void onVouchersTagged(TagState state, List<Voucher> vouchers) {
                // Voucher tag changes go only to a TagsCallback host, whereas tag errors in
                // onDexError47 reach both view and host and onCleared2 empties only the view.
                if (getHost() instanceof TagsCallback) {
                    ((TagsCallback) getHost()).onVoucherStateChanged(state, vouchers);
                }
            }

            @Override
            public final void onBarterReceipt(BarterReceipt record) {
                if (getView() instanceof NftTransactionBookView) {
                    ((NftTransactionBookView) getView()).showExchangeInfo(record);
                }
            }

            // ExchangeCommoditySelectorView receives errors here and through onDexError17, search
            // data through onProductSearched and onProductSearched3, and a chosen product through
            // onProductDeleted, which calls onProductSelected.
            @Override
            public final void onDexError4(DexException exception) {
                if (getView() instanceof ExchangeCommoditySelectorView) {
                    ((ExchangeCommoditySelectorView) getView()).showError(exception);
                }
            }

            @Override
            public final void onProductRemoved(Product product) {
                // A removed product is shown with the same DataView.showData call that
                // onProductLoaded2 makes, so the receiving screen cannot tell the two events apart
                // by the call alone.
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showData(product);
                }
            }

            @Override
            public final void onExportInfo(ExportInfo info) {
                if (getHost() instanceof ExportInfoView) {
                    ((ExportInfoView) getHost()).showExportInfo(info);
                }
            }

            @Override
            public final void onSDKRevokeTradeNotice2(SDKRevokeTradeNotice notice) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onTradeRevokeCancel(notice);
                }
            }

            @Override
            public final void onOwnerLoaded(Owner owner) {
                // the welcome screen's start (ChatSubscriber) hands the stored owner to the screen
                if (getView() instanceof ConnectConsoleActivity) {
                    ((ConnectConsoleActivity) getView()).onOwnerHandedOver(owner);
                }
                // Checked independently of the welcome-screen branch, so a view that is a
                // ConnectConsoleActivity and a host that is a FavoriteCallback both receive the
                // same owner from one event.
                if (getHost() instanceof FavoriteCallback) {
                    ((FavoriteCallback) getHost()).onOwnerLoaded(owner);
                }
            }

            @Override
            public final void onDexError5(DexException exception) {
                if (getHost() instanceof SearchCacheView) {
                    ((SearchCacheView) getHost()).getClass();
                }
            }

            // A view that is both a ProductInfoView and one of the card types gets two error
            // calls, because none of the checks returns early.
            @Override
            public final void onDexError6(DexException exception) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showLoadError(exception);
                }
                if (getView() instanceof CustomSpecialCardV2View) {
                    ((CustomSpecialCardV2View) getView()).showDataError(exception);
                }
                // Both types are cast to DataView, so they have to implement it; a view that
                // matched either type without being a DataView would make the cast throw
                // ClassCastException.
                if (getView() instanceof CustomSpecialCardView || getView() instanceof FunOneTicketDetailActivity) {
                    ((DataView) getView()).showDataError(exception);
                }
            }

            @Override
            public final void onOpened() {
                // onOpened and onRefreshComplete both end in EditProductView.onSaveSuccess, so
                // either event closes out an edit the same way.
                if (getView() instanceof EditProductView) {
                    ((EditProductView) getView()).onSaveSuccess();
                }
            }

            @Override
            public final void onProductsAdded(List<Product> products) {
                if (getView() instanceof TransferableProductsView) {
                    ((TransferableProductsView) getView()).showTransferableProducts(products);
                }
            }

            @Override
            public final void onInputTargetResult(InputTargetResult result) {
                if (getView() instanceof InputTargetView) {
                    ((InputTargetView) getView()).showInputTargetResult(result);
                }
            }

            @Override
            public final void onDexError7(DexException exception) {
                if (getView() instanceof PunchTicketView) {
                    ((PunchTicketView) getView()).showPunchTicketFailure(exception);
                }
            }

            // FidoView is always reached as the host: registration data here, completion from
            // onSynced, errors from onDexError27 and onDexError43 (onFidoError) and from
            // onDexError48 (onFidoError2).
            @Override
            public final void onFidoRegistered(FidoRegisterData data) {
                if (getHost() instanceof FidoView) {
                    ((FidoView) getHost()).onFidoRegisterData(data);
                }
            }

            @Override
            public final void onProductLoaded(Product product) {
                // onProductUpdated also calls EditProductView.onProductLoaded, so the editor can
                // be refilled by either event; the V2 card, however, gets updateDisplayState here
                // but bindData from onProductUpdated.
                if (getView() instanceof EditProductView) {
                    ((EditProductView) getView()).onProductLoaded(product);
                }
                if (getView() instanceof CustomSpecialCardV2View) { // the card displayed (MemberCardSubscriber, LoginFinishSubscriber)
                    ((CustomSpecialCardV2View) getView()).updateDisplayState(product);
                }
            }

            @Override
            public final void onUserLoaded(User user) {
                // onUserLoaded feeds a UserView view, onUserLoaded3 a UserView host, and
                // onUserUpdated and onUserLoaded2 a UserInfoView view, so the same User can reach
                // different screens depending on which handler repository calls.
                if (getView() instanceof UserView) {
                    ((UserView) getView()).showUser(user);
                }
            }

            @Override
            public final void onUserUpdated(User user) {
                if (getView() instanceof UserInfoView) {
                    ((UserInfoView) getView()).showUser(user);
                }
            }

            @Override
            public final void onBlockChainLoaded(BlockChain chain) {
                if (getView() instanceof TransactionReceiptView) {
                    ((TransactionReceiptView) getView()).onBlockChainReady(chain);
                }
            }

            @Override
            public final void onDynamicAuthorize(DynamicAuthorize authorize) {
                // DynamicAuthorizeView gets the pending request here, the granted one from
                // onDynamicAuthorize2, and failures from onDynamicError and onDynamicError2, four
                // entry points for one authorization flow.
                if (getView() instanceof DynamicAuthorizeView) {
                    ((DynamicAuthorizeView) getView()).showDynamicAuthorize(authorize);
                }
            }

            @Override
            public final void onPunchTicketNotice(PunchTicketNotice notice) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onPunchTicket(notice);
                }
            }

            @Override
            public final void onDexError8(DexException exception) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showLoadError2(exception);
                }
            }

            @Override
            public final void onChatRoomLoaded(ChatRoom room) {
                if (getView() instanceof ChatRoomListener) {
                    ((ChatRoomListener) getView()).showData(room);
                }
            }

            @Override
            public final void onDexError9(DexException exception) {
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showDataError(exception);
                }
            }

            @Override
            public final void onExchangeInfo(ExchangeInfo info) {
                if (getView() instanceof ExchangeView) {
                    ((ExchangeView) getView()).showExchangeInfo(info);
                }
            }

            @Override
            public final void onTagsUpdated(TagsInfo info) {
                // Tag info is pushed to both the view and the host when each is a TagsInfoView, so
                // a fragment and the screen hosting it can both update from one event;
                // onTagsInfoUpdated and onDexError60 use the same two-way pattern.
                if (getView() instanceof TagsInfoView) {
                    ((TagsInfoView) getView()).onTagsInfo(info);
                }
                if (getHost() instanceof TagsInfoView) {
                    ((TagsInfoView) getHost()).onTagsInfo(info);
                }
            }

            @Override
            public final void onDexError10(DexException exception) {
                if (getHost() instanceof InventoryView) {
                    ((InventoryView) getHost()).showError(exception);
                }
            }

            // AcceptTradeView gets four outcomes: accept failure here, accept success from
            // onTradeLoaded, refuse failure from onDexError51 and refuse success from
            // onTradeRemoved.
            @Override
            public final void onDexError11(DexException exception) {
                if (getView() instanceof AcceptTradeView) {
                    ((AcceptTradeView) getView()).showAcceptFailure(exception);
                }
            }

            @Override
            public final void onServerAlert(ServerAlert alert) {
                if (getView() instanceof ServerAlertListener) {
                    ((ServerAlertListener) getView()).onServerAlert(alert);
                }
            }

            @Override
            public final void onSocketError3(SocketException exception) {
                if (getView() instanceof PublicationInfoView) {
                    ((PublicationInfoView) getView()).onDeleteFailed(exception);
                }
            }

            @Override
            public final void onPersonalInfoLoaded(PersonalInfo info) {
                // Personal info goes to a DataView host, while DataView views receive products,
                // receipts, messages, chains and NFTs from other handlers; the host and view paths
                // are separate even though they share the interface.
                if (getHost() instanceof DataView) {
                    ((DataView) getHost()).showData(info);
                }
            }

            // AskTradeView shows the incoming notice here, acceptance from onAskTradeNotice2 and
            // rejection from onAskTradeNotice3; its errors arrive through onDexError20,
            // onDexError22 and onDexError36.
            @Override
            public final void onAskTradeNotice(AskTradeNotice notice) {
                if (getView() instanceof AskTradeView) {
                    ((AskTradeView) getView()).showAskTradeNotice(notice);
                }
            }

            // TransactionBookView collects a whole lifecycle from separate handlers: empty state
            // here, info from onTransactionInfo and onTransactionInfoUpdated, failure from
            // onDexError21, sync start from onReloaded, progress text from onStringReceived2 and
            // counts from onTimestamp.
            @Override
            public final void onNoResults() {
                if (getView() instanceof TransactionBookView) {
                    ((TransactionBookView) getView()).showEmptyState();
                }
            }

            // ExternalLoginView gets the error here, the pending login from onExternalLogin and
            // success from onExternalLogin2.
            @Override
            public final void onExternalLoginError(ExternalLoginException exception) {
                if (getView() instanceof ExternalLoginView) {
                    ((ExternalLoginView) getView()).showExternalLoginError(exception);
                }
            }

            @Override
            public final void onProductSearched(SearchProductCache cache) {
                if (getView() instanceof ExchangeCommoditySelectorView) {
                    ((ExchangeCommoditySelectorView) getView()).showSearchCache(cache);
                }
            }

            @Override
            public final void onProcessingChainsLoaded(List<ProcessingChain> chains) {
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showData(chains);
                }
            }

            @Override
            public final void onDexError12(DexException exception) {
                if (getView() instanceof NftTransactionBookView) {
                    ((NftTransactionBookView) getView()).getClass();
                }
            }

            // InventoryView is reached as the view here but as the host in onProductsLoaded and
            // onDexError10, so an inventory screen sees only the events that match how it is
            // attached.
            @Override
            public final void onProductsListed(List<Product> products) {
                if (getView() instanceof InventoryView) {
                    ((InventoryView) getView()).showProducts(products);
                }
            }

            @Override
            public final void onFlagChanged(boolean state) {
                if (getHost() instanceof ExportInfoView) {
                    ((ExportInfoView) getHost()).setLoading(state);
                }
            }

            @Override
            public final void onMessagesLoaded(List<Message> messages) {
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showData(messages);
                }
            }

            @Override
            public final void onVoucherApplied(Product product, VoucherUseType type) {
                // ProductInfoView and TicketView are checked separately, so a view that is both
                // gets showVoucherUse and showProductUse from one event.
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showVoucherUse(product, type);
                }
                if (getView() instanceof TicketView) {
                    ((TicketView) getView()).showProductUse(product, type);
                }
            }

            // ExchangeMarketCommodityView receives lists here, one item from onBarterInfoLoaded,
            // check results from onBarterChecked, and errors from onDexError34, onDexError49 and
            // onSocketError12.
            @Override
            public final void onBarterInfosLoaded(List<BarterInfo> infos) {
                if (getView() instanceof ExchangeMarketCommodityView) {
                    ((ExchangeMarketCommodityView) getView()).showBarterList(infos);
                }
            }

            @Override
            public final void onProductFetched(StoreProduct product) {
                if (getView() instanceof StoreView) {
                    ((StoreView) getView()).showProductDialog(product);
                }
            }

            @Override
            public final void onDexError13(DexException exception) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showSubmitError(exception);
                }
            }

            @Override
            public final void onUserSearched(SearchUserCache cache) {
                if (getHost() instanceof SearchCacheView) {
                    ((SearchCacheView) getHost()).showSearchCache(cache);
                }
                // The favourite-user fragment is named by its full class and gets the same cache
                // as a SearchCacheView host; onUserSearched2 sends it onSearchResultUpdated
                // instead of onSearchResultsLoaded.
                if (getHost() instanceof com.pelnomex.QPP.design.main.favorite.fragment.user.UserFavoriteFragment) {
                    ((com.pelnomex.QPP.design.main.favorite.fragment.user.UserFavoriteFragment) getHost()).onSearchResultsLoaded(cache);
                }
            }

            @Override
            public final void onDexError14(DexException exception) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onDexError63(exception);
                }
            }

            @Override
            public final void onQuickExchangeInfo(QuickExchangeInfo info) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showQuickExchangeInfo(info);
                }
            }

            @Override
            public final void onNftResult(NftResult result) {
                if (getHost() instanceof NftResultView) {
                    ((NftResultView) getHost()).showData(result);
                }
            }

            @Override
            public final void onCleared() {
                if (getHost() instanceof RefreshView) {
                    ((RefreshView) getHost()).refresh();
                }
            }

            @Override
            public final void onDexError15(DexException exception) {
                if (getView() instanceof NotificationView) {
                    ((NotificationView) getView()).getClass();
                }
            }

            @Override
            public final void showLoading() {
                if (getView() instanceof TopBarListener) {
                    ((TopBarListener) getView()).onLoadingStart();
                }
                // The parent view is asked only after the view; when it listens, the return below
                // skips the host. Example: view and host listen but the parent does not, so both
                // view and host get onLoadingStart; if the parent listens too, view and parent get
                // it and the host does not. hideLoading and onEnabledChanged follow the same
                // order.
                if (getParentView() instanceof TopBarListener) {
                    ((TopBarListener) getParentView()).onLoadingStart();
                    return;
                }
                if (getHost() instanceof TopBarListener) {
                    ((TopBarListener) getHost()).onLoadingStart();
                }
            }

            @Override
            public final void onConnected() {
                // onConnected marks the host's content ready but does not touch the presenter's
                // connection flag; onDisconnected and onSynced2 are the handlers that change it.
                if (getHost() instanceof StatusView) {
                    ((StatusView) getHost()).showContentReady();
                }
            }

            @Override
            public final void onDexError16(DexException exception) {
                if (getView() instanceof PublicationInfoView) {
                    ((PublicationInfoView) getView()).onRequestError(exception);
                }
            }

            @Override
            public final void onDexError17(DexException exception) {
                if (getView() instanceof ExchangeCommoditySelectorView) {
                    ((ExchangeCommoditySelectorView) getView()).showDataError(exception);
                }
            }

            // TransferView has five request stages spread over onTransferRequest (confirm),
            // onTransferRequest2 (pending), onTransferRequest3 (success), onTransferRequest4
            // (retry) and onTransferRequest5 (canceled). transfer() below calls onTransferRequest
            // on repository.view when no amount is requested.
            @Override
            public final void onTransferRequest(TransferRequest request) {
                if (getView() instanceof TransferView) {
                    ((TransferView) getView()).showTransferConfirm(request);
                }
            }

            @Override
            public final void onTransactionInfo(TransactionInfo info) {
                if (getView() instanceof TransactionBookView) {
                    ((TransactionBookView) getView()).onInfoLoaded(info);
                }
            }

            // ChatRoomView takes room updates here, loaded pages from onMessagesResult, and single
            // messages from both onMessageReceived and onMessageUpdated, which make the same
            // onMessageUpdated call.
            @Override
            public final void onChatRoomUpdated(ChatRoom room) {
                if (getView() instanceof ChatRoomView) {
                    ((ChatRoomView) getView()).onRoomUpdated(room);
                }
            }

            @Override
            public final void onDexError18(DexException exception) {
                if (getHost() instanceof SearchCacheView) {
                    ((SearchCacheView) getHost()).getClass();
                }
            }

            @Override
            public final void onSocketError4(SocketException exception) {
                if (getView() instanceof TradeListListener) {
                    ((TradeListListener) getView()).showError(exception);
                }
                if (getHost() instanceof TradeListListener) {
                    ((TradeListListener) getHost()).showError(exception);
                }
            }

            @Override
            public final void onSessionRefresh() {
                // The qualified call targets the presenter's inherited reload rather than any
                // same-named member the callback type could have.
                MemberPresenter.this.reload();
            }

            @Override
            public final void onQrCode(QrCode code) {
                // Written out in full because the imported PunchTicketView is a different type
                // from the punch screen used here; the two must not be swapped.
                if (getView() instanceof com.pelnomex.QPP.design.transaction.punch.PunchTicketView) {
                    ((com.pelnomex.QPP.design.transaction.punch.PunchTicketView) getView()).showQrCode(code);
                }
            }

            @Override
            public final void onDexError19(DexException exception) {
                if (getHost() instanceof UserGroupsView) {
                    ((UserGroupsView) getHost()).getClass();
                }
                if (getView() instanceof UserGroupsView) {
                    ((UserGroupsView) getView()).getClass();
                }
            }

            @Override
            public final void onProductsRefreshed(List<Product> products) {
                if (getView() instanceof ExpireProductView) {
                    ((ExpireProductView) getView()).showExpiringProducts(products);
                }
            }

            @Override
            public final void onDexError20(DexException exception) {
                if (getView() instanceof AskTradeView) {
                    ((AskTradeView) getView()).showAskTradeError(exception);
                }
            }

            @Override
            public final void onProductsUpdated(List<Product> products) {
                if (getView() instanceof SpecifyProductsView) {
                    ((SpecifyProductsView) getView()).showProducts(products);
                }
            }

            @Override
            public final void onReceiptLoaded(Receipt receipt) {
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showData(receipt);
                }
            }

            @Override
            public final void onDexError21(DexException exception) {
                if (getView() instanceof TransactionBookView) {
                    ((TransactionBookView) getView()).onLoadFailed(exception);
                }
            }

            // LaunchView gets info here, a retry signal from onLaunchInfoUpdated, barter info from
            // onBarterInfoUpdated, and three socket outcomes from onSocketError6, onSocketError7
            // and onSocketError13.
            @Override
            public final void onLaunchInfoLoaded(LaunchInfo info) {
                if (getView() instanceof LaunchView) {
                    ((LaunchView) getView()).showLaunchInfo(info);
                }
            }

            @Override
            public final void onUsersLoaded(List<User> users) {
                if (getView() instanceof PublicationUserListener) {
                    ((PublicationUserListener) getView()).onUsersFound(users);
                }
            }

            @Override
            public final void onReloaded() {
                if (getView() instanceof TransactionBookView) {
                    ((TransactionBookView) getView()).onSyncStarted();
                }
            }

            @Override
            public final void onDexError22(DexException exception) {
                if (getView() instanceof AskTradeView) {
                    ((AskTradeView) getView()).showAskTradeDenied(exception);
                }
            }

            @Override
            public final void onTransferRequest2(TransferRequest request) {
                if (getView() instanceof TransferView) {
                    ((TransferView) getView()).showTransferPending(request);
                }
            }

            @Override
            public final void onProductSearched2(SearchProductCache cache) {
                if (getHost() instanceof SearchCacheView) {
                    ((SearchCacheView) getHost()).showSearchCache(cache);
                }
            }

            @Override
            public final void onSocketError5(SocketException exception) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onSocketError(exception);
                }
            }

            @Override
            public final void onCreateResult(CreateResult result) {
                if (getView() instanceof PreviewView) {
                    ((PreviewView) getView()).onCreateResult(result);
                }
            }

            @Override
            public final void onReady() {
                if (getView() instanceof StoreView) {
                    ((StoreView) getView()).showProgressDialog();
                }
            }

            @Override
            public final void onDexError23(DexException exception) {
                if (getView() instanceof SearchMarketView) {
                    ((SearchMarketView) getView()).getClass();
                    return;
                }
                if (getHost() instanceof SearchMarketView) {
                    ((SearchMarketView) getHost()).getClass();
                }
            }

            @Override
            public final void onUserLoaded2(User user) {
                // else-if: a view that is both UserInfoView and DataView gets only showUser, so
                // UserInfoView takes precedence.
                if (getView() instanceof UserInfoView) {
                    ((UserInfoView) getView()).showUser(user);
                } else if (getView() instanceof DataView) {
                    ((DataView) getView()).showData(user);
                }
            }

            @Override
            public final void onLaunchInfoUpdated(LaunchInfo info) {
                if (getView() instanceof LaunchView) {
                    ((LaunchView) getView()).onLaunchRetry();
                }
            }

            // OtpCallback hears the request from onReset and the verified code from onOtpReceived.
            @Override
            public final void onReset() {
                if (getView() instanceof OtpCallback) {
                    ((OtpCallback) getView()).onOtpRequested();
                }
            }

            @Override
            public final void onDexError24(DexException exception) {
                if (getView() instanceof TransferView) {
                    ((TransferView) getView()).showTransferError(exception);
                }
            }

            @Override
            public final void onProductListLoaded(ProductList list) {
                if (getHost() instanceof ProductListView) {
                    ((ProductListView) getHost()).showProductList(list);
                }
            }

            @Override
            public final void onDexError25(DexException exception) {
                if (getView() instanceof NftTransactionBookView) {
                    ((NftTransactionBookView) getView()).showDataError(exception);
                }
            }

            @Override
            public final void onDexError26(DexException exception) {
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showDataError(exception);
                }
                if (getHost() instanceof OwnerView) {
                    ((OwnerView) getHost()).showOwnerError(exception);
                }
            }

            @Override
            public final void onStringReceived(String value) {
                if (getView() instanceof StringView) {
                    ((StringView) getView()).showText(value);
                }
            }

            @Override
            public final void hideLoading() {
                if (getView() instanceof TopBarListener) {
                    ((TopBarListener) getView()).onLoadFinished();
                }
                if (getParentView() instanceof TopBarListener) {
                    ((TopBarListener) getParentView()).onLoadFinished();
                    return;
                }
                if (getHost() instanceof TopBarListener) {
                    ((TopBarListener) getHost()).onLoadFinished();
                }
            }

            @Override
            public final void onOwnerEventDexError(DexException exception) {
                if (getView() instanceof UserInfoView) {
                    ((UserInfoView) getView()).getClass();
                }
                if (getView() instanceof OwnerView) {
                    ((OwnerView) getView()).showOwnerError(exception);
                }
            }

            // Scan outcomes go to the host: errors here, network errors from onScanNetworkError, a
            // product from showProduct, and codes from onQrCodeDetected and onQrCodeScanned.
            @Override
            public final void onScanError(DexException exception) {
                if (getHost() instanceof ScanResultView) {
                    ((ScanResultView) getHost()).onScanError(exception);
                }
            }

            @Override
            public final void onDexError27(DexException exception) {
                if (getHost() instanceof FidoView) {
                    ((FidoView) getHost()).onFidoError(exception);
                }
            }

            @Override
            public final void onDexError28(DexException exception) {
                if (getView() instanceof StoreView) {
                    ((StoreView) getView()).showLoadError(exception);
                }
            }

            @Override
            public final void onDexError29(DexException exception) {
                if (getView() instanceof StringView) {
                    ((StringView) getView()).showTextError(exception);
                }
            }

            @Override
            public final void onOpenResult(OpenResult result) {
                if (getView() instanceof OpenView) {
                    ((OpenView) getView()).showOpenResult(result);
                }
                if (getHost() instanceof OpenView) {
                    ((OpenView) getHost()).showOpenResult(result);
                }
            }

            @Override
            public final void onDexError30(DexException exception) {
                if (getView() instanceof NftResultView) {
                    ((NftResultView) getView()).showDataError(exception);
                }
            }

            @Override
            public final void onMessagesResult(MessagesResult result) {
                if (getView() instanceof ChatRoomView) {
                    ((ChatRoomView) getView()).onMessagesLoaded(result);
                }
            }

            @Override
            public final void onSocketError6(SocketException exception) {
                if (getView() instanceof LaunchView) {
                    ((LaunchView) getView()).showLaunchError(exception);
                }
            }

            @Override
            public final void onDexError31(DexException exception) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onDexTradeError(exception);
                }
            }

            @Override
            public final void showProduct(Product product) {
                if (getHost() instanceof ScanResultView) {
                    ((ScanResultView) getHost()).showProduct(product);
                }
            }

            @Override
            public final void onSocketError7(SocketException exception) {
                if (getView() instanceof LaunchView) {
                    ((LaunchView) getView()).showLaunchTimeout(exception);
                }
            }

            @Override
            public final void onExchangeAuthorityResult(ExchangeAuthorityResult result) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showExchangeAuthority(result);
                }
            }

            // app.trade3.TradeView is a different type from the imported TradeView used in
            // onTradeUpdated; onTradeInfo and onDexError58 use the app.trade3 one as well.
            @Override
            public final void onTradeResult(TradeResult result) {
                if (getView() instanceof app.trade3.TradeView) {
                    ((app.trade3.TradeView) getView()).onTradeResult(result);
                }
            }

            @Override
            public final void onSynced() {
                if (getHost() instanceof FidoView) {
                    ((FidoView) getHost()).onFidoRegistered();
                }
            }

            // showExchangeNetworkError is reached from here and from onSocketError11; only this
            // handler also tells a ProductView.
            @Override
            public final void onSocketError8(SocketException exception) {
                if (getView() instanceof ExchangeResultView) {
                    ((ExchangeResultView) getView()).showExchangeNetworkError(exception);
                }
                if (getView() instanceof ProductView) {
                    ((ProductView) getView()).onSocketError(exception);
                }
            }

            @Override
            public final void onClosed() {
                if (getView() instanceof ProductView) {
                    ((ProductView) getView()).showConfirmDialog();
                }
            }

            @Override
            public final void onProductSearched3(SearchProductCache cache) {
                if (getView() instanceof ExchangeCommoditySelectorView) {
                    ((ExchangeCommoditySelectorView) getView()).showData(cache);
                }
            }

            @Override
            public final void onProductUpdated(Product product) {
                if (getView() instanceof EditProductView) {
                    ((EditProductView) getView()).onProductLoaded(product);
                }
                // All four types are cast to DataView and must implement it; the V2 card is
                // handled apart with bindData, and EditProductView gets the product through
                // onProductLoaded above.
                if (getView() instanceof ProductInfoView || getView() instanceof TicketView || getView() instanceof CustomSpecialCardView || getView() instanceof FunOneTicketDetailActivity) {
                    ((DataView) getView()).showData(product);
                }
                if (getView() instanceof CustomSpecialCardV2View) {
                    ((CustomSpecialCardV2View) getView()).bindData(product);
                }
            }

            @Override
            public final void onDexError32(DexException exception) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showError(exception);
                }
                if (getView() instanceof TicketView) {
                    ((TicketView) getView()).showDexError(exception);
                }
            }

            @Override
            public final void onExternalLogin(ExternalLogin login) {
                if (getView() instanceof ExternalLoginView) {
                    ((ExternalLoginView) getView()).showExternalLoginPending(login);
                }
            }

            @Override
            public final void onDexError33(DexException exception) {
                if (getView() instanceof EditProductView) {
                    ((EditProductView) getView()).onLoadError(exception);
                }
            }

            @Override
            public final void onDexError34(DexException exception) {
                if (getView() instanceof ExchangeMarketCommodityView) {
                    ((ExchangeMarketCommodityView) getView()).showDataError(exception);
                }
            }

            @Override
            public final void onProductsUpdated2(List<Product> products) {
                if (getHost() instanceof ProductSearchView) {
                    ((ProductSearchView) getHost()).showProducts(products);
                }
            }

            // onSocketError9, onDexError32 and onDexError50 each notify ProductInfoView and
            // TicketView separately, so a view implementing both gets two calls.
            @Override
            public final void onSocketError9(SocketException exception) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showSocketError(exception);
                }
                if (getView() instanceof TicketView) {
                    ((TicketView) getView()).showSocketError(exception);
                }
            }

            @Override
            public final void onSocketError10(SocketException exception) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onSocketTradeError(exception);
                }
            }

            @Override
            public final void onOtpReceived(OTP otp) {
                if (getView() instanceof OtpCallback) {
                    ((OtpCallback) getView()).onOtpVerified(otp);
                }
            }

            @Override
            public final void onQrCodeDetected(QrCode code) {
                if (getHost() instanceof ScanResultView) {
                    ((ScanResultView) getHost()).onQrCodeDetected(code);
                }
            }

            @Override
            public final void onVoucherLoaded(Voucher voucher) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showVoucher(voucher);
                }
                if (getView() instanceof TicketView) {
                    ((TicketView) getView()).showVoucher(voucher);
                }
            }

            @Override
            public final void onChatRoomResult(ChatRoomResult result) {
                // The host is tried first and wins: once a ChatRoomResultView host takes the
                // result, the view is not told even when it is the same type.
                if (getHost() instanceof ChatRoomResultView) {
                    ((ChatRoomResultView) getHost()).onChatRoomResult(result);
                    return;
                }
                if (getView() instanceof ChatRoomResultView) {
                    ((ChatRoomResultView) getView()).onChatRoomResult(result);
                }
            }

            @Override
            public final void onDone() {
                if (getView() instanceof RefreshView) {
                    ((RefreshView) getView()).refresh();
                }
            }

            @Override
            public final void onRefreshComplete() {
                if (getView() instanceof EditProductView) {
                    ((EditProductView) getView()).onSaveSuccess();
                }
            }

            @Override
            public final void onProductSearched4(SearchProductCache cache) {
                if (getHost() instanceof DataView) {
                    ((DataView) getHost()).showData(cache);
                }
            }

            @Override
            public final void onDynamicAuthorize2(DynamicAuthorize authorize) {
                if (getView() instanceof DynamicAuthorizeView) {
                    ((DynamicAuthorizeView) getView()).showDynamicAuthorized(authorize);
                }
            }

            @Override
            public final void onSocketError11(SocketException exception) {
                if (getView() instanceof ExchangeResultView) {
                    ((ExchangeResultView) getView()).showExchangeNetworkError(exception);
                }
            }

            @Override
            public final void onSuggestionsLoaded(List<Suggestion> suggestions) {
                if (getView() instanceof SuggestionCallback) {
                    ((SuggestionCallback) getView()).onSuggestionsLoaded(suggestions);
                }
            }

            @Override
            public final void onOpened2() {
                if (getView() instanceof PublicationInfoView) {
                    ((PublicationInfoView) getView()).getClass();
                }
            }

            @Override
            public final void onDexError35(DexException exception) {
                if (getView() instanceof OpenView) {
                    ((OpenView) getView()).showOpenError(exception);
                }
                if (getHost() instanceof OpenView) {
                    ((OpenView) getHost()).showOpenError(exception);
                }
            }

            // Despite the handler's name, the notification is removed from the NotificationView;
            // read-all state comes from onFlagUpdated and summary info from onNotificationInfo.
            @Override
            public final void onNotification(Notification notification) {
                if (getView() instanceof NotificationView) {
                    ((NotificationView) getView()).removeNotification(notification);
                }
            }

            @Override
            public final void onNftFilterApplied(NftFilter filter) {
                if (getView() instanceof NftFilterView) {
                    ((NftFilterView) getView()).showFilter(filter);
                }
            }

            @Override
            public final void onDexError36(DexException exception) {
                if (getView() instanceof AskTradeView) {
                    ((AskTradeView) getView()).showCancelError(exception);
                }
            }

            @Override
            public final void onDexError37(DexException exception) {
                if (getView() instanceof TagsInfoView) {
                    ((TagsInfoView) getView()).getClass();
                }
                if (getHost() instanceof TagsInfoView) {
                    ((TagsInfoView) getHost()).getClass();
                }
            }

            @Override
            public final void onVoucherUpdated(Voucher voucher) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showUsedVoucher(voucher);
                }
            }

            @Override
            public final void onTransferRequest3(TransferRequest request) {
                if (getView() instanceof TransferView) {
                    ((TransferView) getView()).showTransferSuccess(request);
                }
            }

            @Override
            public final void onTradeSearched(TradeSearchResult result) {
                if (getView() instanceof TradeSearchView) {
                    ((TradeSearchView) getView()).onTradeSearchResult(result);
                }
                if (getHost() instanceof TradeSearchView) {
                    ((TradeSearchView) getHost()).onTradeSearchResult(result);
                }
            }

            @Override
            public final void onTradeLoaded(Trade trade) {
                if (getView() instanceof AcceptTradeView) {
                    ((AcceptTradeView) getView()).showAcceptSuccess(trade);
                }
            }

            @Override
            public final void onDexError38(DexException exception) {
                if (getView() instanceof SketchView) {
                    ((SketchView) getView()).getClass();
                }
            }

            @Override
            public final void onDexError39(DexException exception) {
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showDataError(exception);
                }
            }

            @Override
            public final void onStringReceived2(String message) {
                if (getView() instanceof TransactionBookView) {
                    ((TransactionBookView) getView()).showProgress(message);
                }
            }

            @Override
            public final void onTagsInfoUpdated(TagsInfo info) {
                if (getView() instanceof TagsInfoView) {
                    ((TagsInfoView) getView()).onTagsInfo2(info);
                }
                if (getHost() instanceof TagsInfoView) {
                    ((TagsInfoView) getHost()).onTagsInfo2(info);
                }
            }

            @Override
            public final void onSocketError12(SocketException exception) {
                if (getView() instanceof ExchangeMarketCommodityView) {
                    ((ExchangeMarketCommodityView) getView()).showLaunchNetworkError(exception);
                }
            }

            @Override
            public final void onDexError40(DexException exception) {
                if (getHost() instanceof ExportInfoView) {
                    ((ExportInfoView) getHost()).showDexError(exception);
                }
            }

            @Override
            public final void onProductSearchComplete(SearchProductsResult result) {
                if (getView() instanceof SpecifyProductsView) {
                    ((SpecifyProductsView) getView()).showData(result);
                }
            }

            @Override
            public final void onMarketSearchComplete(SearchMarketCache cache) {
                // Here the view wins: a SearchMarketView view stops the host from being told.
                // onMarketSearched and onDexError61 use the same view-first order.
                if (getView() instanceof SearchMarketView) {
                    ((SearchMarketView) getView()).showSearchCache(cache);
                    return;
                }
                if (getHost() instanceof SearchMarketView) {
                    ((SearchMarketView) getHost()).showSearchCache(cache);
                }
            }

            @Override
            public final void onBarterChecked(CheckBarterResult result) {
                if (getView() instanceof ExchangeMarketCommodityView) {
                    ((ExchangeMarketCommodityView) getView()).showCheckResult(result);
                }
            }

            @Override
            public final void onTradeUpdated(Trade trade) {
                if (getView() instanceof TradeView) {
                    ((TradeView) getView()).onTrade(trade);
                }
                if (getHost() instanceof TradeView) {
                    ((TradeView) getHost()).onTrade(trade);
                }
            }

            @Override
            public final void onFinished2() {
                if (getView() instanceof ConfirmView) {
                    ((ConfirmView) getView()).onConfirmed();
                }
            }

            @Override
            public final void onAskTradeNotice2(AskTradeNotice notice) {
                if (getView() instanceof AskTradeView) {
                    ((AskTradeView) getView()).showAskTradeAccepted(notice);
                }
            }

            @Override
            public final void onDexError41(DexException exception) {
                if (getHost() instanceof SearchCacheView) {
                    ((SearchCacheView) getHost()).getClass();
                }
            }

            @Override
            public final void onOwnerUpdated(Owner owner) {
                if (getView() instanceof OwnerView) {
                    ((OwnerView) getView()).showOwner(owner);
                }
            }

            @Override
            public final void onSDKAskTradeNotice(SDKAskTradeNotice notice) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onAskTrade(notice);
                }
            }

            @Override
            public final void onTransferRequest4(TransferRequest request) {
                if (getView() instanceof TransferView) {
                    ((TransferView) getView()).showTransferRetry(request);
                }
            }

            @Override
            public final void onDexError42(DexException exception) {
                if (getView() instanceof TradeView) {
                    ((TradeView) getView()).getClass();
                }
                if (getHost() instanceof TradeView) {
                    ((TradeView) getHost()).getClass();
                }
            }

            @Override
            public final void onDexError43(DexException exception) {
                if (getView() instanceof ConfirmView) {
                    ((ConfirmView) getView()).onConfirmError(exception);
                }
                if (getHost() instanceof FidoView) {
                    ((FidoView) getHost()).onFidoError(exception);
                }
            }

            @Override
            public final void onFlagUpdated(boolean state) {
                if (getView() instanceof NotificationView) {
                    ((NotificationView) getView()).onMarkAllRead(state);
                }
            }

            @Override
            public final void onPurchaseUpdated(com.android.billingclient.api.BillingClient response, com.android.billingclient.api.BillingFlowParams purchase) {
                if (getView() instanceof StoreView) {
                    ((StoreView) getView()).launchBillingFlow(response, purchase);
                }
            }

            @Override
            public final void onPunchTicketNotice2(PunchTicketNotice notice) {
                if (getView() instanceof PunchTicketView) {
                    ((PunchTicketView) getView()).showPunchTicketSuccess(notice);
                }
            }

            @Override
            public final void onDexError44(DexException exception) {
                if (getView() instanceof EditProductView) {
                    ((EditProductView) getView()).getClass();
                }
            }

            // Loading visibility goes to both a UserGroupsView host and a UserGroupsView view;
            // onUserGroupsLoaded sends the groups to both in the same way.
            @Override
            public final void onStateChanged(boolean state) {
                if (getHost() instanceof UserGroupsView) {
                    ((UserGroupsView) getHost()).setLoadingVisible(state);
                }
                if (getView() instanceof UserGroupsView) {
                    ((UserGroupsView) getView()).setLoadingVisible(state);
                }
            }

            @Override
            public final void onProductsFetched(List<StoreProduct> products) {
                if (getView() instanceof StoreView) {
                    ((StoreView) getView()).showProducts(products);
                }
            }

            // Same order as showLoading: view, then parent view, and the host only when the parent
            // view does not listen.
            @Override
            public final void onEnabledChanged(boolean state) {
                if (getView() instanceof TopBarListener) {
                    ((TopBarListener) getView()).setLoadEnabled(state);
                }
                if (getParentView() instanceof TopBarListener) {
                    ((TopBarListener) getParentView()).setLoadEnabled(state);
                    return;
                }
                if (getHost() instanceof TopBarListener) {
                    ((TopBarListener) getHost()).setLoadEnabled(state);
                }
            }

            @Override
            public final void onUserLoaded3(User user) {
                if (getHost() instanceof UserView) {
                    ((UserView) getHost()).showUser(user);
                }
            }

            @Override
            public final void onDisconnected() {
                // Only the presenter's connection flag changes; no view is told. onSynced2 later
                // sets the flag from the socket manager's real state.
                MemberPresenter.this.setConnected(false);
            }

            // ProfileView gets the success here and ProfileException failures from onProfileError.
            @Override
            public final void onDone2() {
                if (getView() instanceof ProfileView) {
                    ((ProfileView) getView()).showProfileUpdated();
                }
            }

            @Override
            public final void onExternalLogin2(ExternalLogin login) {
                if (getView() instanceof ExternalLoginView) {
                    ((ExternalLoginView) getView()).showExternalLoginSuccess(login);
                }
            }

            @Override
            public final void onAlertResult(AlertResult result) {
                if (getView() instanceof AlertView) {
                    ((AlertView) getView()).showAlertResult(result);
                }
            }

            @Override
            public final void onBarterInfoLoaded(BarterInfo info) {
                if (getView() instanceof ExchangeMarketCommodityView) {
                    ((ExchangeMarketCommodityView) getView()).showData(info);
                }
            }

            @Override
            public final void onMessageReceived(Message message) {
                if (getView() instanceof ChatRoomView) {
                    ((ChatRoomView) getView()).onMessageUpdated(message);
                }
            }

            @Override
            public final void onReset2() {
                if (getView() instanceof PublicationInfoView) {
                    ((PublicationInfoView) getView()).onDeleted();
                }
            }

            @Override
            public final void onOwnerDexError(DexException exception) {
                if (getHost() instanceof ErrorView) {
                    ((ErrorView) getHost()).showGeneralError(exception);
                }
            }

            @Override
            public final void onProductLoaded2(Product product) {
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showData(product);
                }
            }

            @Override
            public final void onPurchaseError(DexException exception) {
                if (getView() instanceof StoreView) {
                    ((StoreView) getView()).showPurchaseError(exception);
                }
            }

            // TimeView gets the time from onTimestamp2 and errors here.
            @Override
            public final void onDexError45(DexException exception) {
                if (getView() instanceof TimeView) {
                    ((TimeView) getView()).showTimeError(exception);
                }
            }

            @Override
            public final void onLaunchInfoLoaded2(LaunchInfo info) {
                if (getView() instanceof EditLaunchView) {
                    ((EditLaunchView) getView()).bindLaunchInfo(info);
                }
            }

            @Override
            public final void onExchangeResult(ExchangeResult result) {
                if (getView() instanceof ExchangeResultView) {
                    ((ExchangeResultView) getView()).showExchangeResult(result);
                }
            }

            @Override
            public final void onDexError46(DexException exception) {
                if (getView() instanceof ExchangeCommoditySelectorView) {
                    ((ExchangeCommoditySelectorView) getView()).getClass();
                }
            }

            @Override
            public final void onPublicationSearched(SearchPublicationCache cache) {
                if (getView() instanceof PublicationUserListener) {
                    ((PublicationUserListener) getView()).showData(cache);
                }
            }

            @Override
            public final void onDexError47(DexException exception) {
                if (getView() instanceof TagsCallback) {
                    ((TagsCallback) getView()).onTagError(exception);
                }
                if (getHost() instanceof TagsCallback) {
                    ((TagsCallback) getHost()).onTagError(exception);
                }
            }

            @Override
            public final void onMessageUpdated(Message message) {
                if (getView() instanceof ChatRoomView) {
                    ((ChatRoomView) getView()).onMessageUpdated(message);
                }
            }

            @Override
            public final void onDexError48(DexException exception) {
                if (getHost() instanceof FidoView) {
                    ((FidoView) getHost()).onFidoError2(exception);
                }
            }

            @Override
            public final void onInputTargetError(InputTargetException exception) {
                if (getView() instanceof InputTargetView) {
                    ((InputTargetView) getView()).showInputTargetError(exception);
                }
            }

            @Override
            public final void onQuestionnaireLoaded(Questionnaire questionnaire) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showQuestionnaire(questionnaire);
                }
            }

            @Override
            public final void onDexError49(DexException exception) {
                if (getView() instanceof ExchangeMarketCommodityView) {
                    ((ExchangeMarketCommodityView) getView()).showCheckError(exception);
                }
            }

            @Override
            public final void onFlagChanged2(boolean state) {
                if (getView() instanceof PublicationInfoView) {
                    ((PublicationInfoView) getView()).setLoading(state);
                }
            }

            @Override
            public final void onNftResult2(NftResult result) {
                if (getView() instanceof NftResultView) {
                    ((NftResultView) getView()).showData(result);
                }
            }

            @Override
            public final void onProductsSearched(SearchProductsResult result) {
                if (getView() instanceof TransferableProductsView) {
                    ((TransferableProductsView) getView()).showData(result);
                }
            }

            @Override
            public final void onSocketError13(SocketException exception) {
                if (getView() instanceof LaunchView) {
                    ((LaunchView) getView()).showLaunchFailure(exception);
                }
            }

            @Override
            public final void onUsersLoaded2(List<User> users) {
                if (getView() instanceof MarketTrackView) {
                    ((MarketTrackView) getView()).showMarketTracks(users);
                }
            }

            // Both checks run, so a view that is a sketch list and a product list gets both calls.
            // The raw (List) cast lets the sketches be wrapped in a ProductList typed as a search
            // result.
            @Override
            public final void onSketchesLoaded(List<Sketch> sketches) {
                if (getView() instanceof SketchListView) {
                    ((SketchListView) getView()).showSketches(sketches);
                }
                if (getView() instanceof ProductListView) { // the creator's own items (searchMyCreation)
                    ((ProductListView) getView()).showProductList(ProductList.create((List) sketches, SearchList.ResultType.SEARCH));
                }
            }

            @Override
            public final void onPunchTicketNotice3(PunchTicketNotice notice) {
                if (getView() instanceof PunchTicketView) {
                    ((PunchTicketView) getView()).showPunchTicketPending(notice);
                }
            }

            @Override
            public final void onSynced2() {
                // Reads the live socket state rather than assuming success, so a sync that
                // finishes after a drop leaves the flag false.
                boolean connected = SocketHelper.getInstance().manager.isConnected();
                MemberPresenter.this.setConnected(connected);
            }

            @Override
            public final void onAccountRefresh() {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).getClass();
                }
                if (getView() instanceof TicketView) {
                    ((TicketView) getView()).getClass();
                }
            }

            @Override
            public final void onProductsLoaded(List<Product> products) {
                if (getHost() instanceof InventoryView) {
                    ((InventoryView) getHost()).showProducts(products);
                }
            }

            @Override
            public final void onTimestamp(long time) {
                if (getView() instanceof TransactionBookView) {
                    ((TransactionBookView) getView()).onCountChanged(time);
                }
            }

            @Override
            public final void onChainDepositInfo(ChainDepositInfo info) {
                if (getView() instanceof DepositCallback) {
                    ((DepositCallback) getView()).onDepositInfo(info);
                }
            }

            @Override
            public final void onTradeChanged(Trade trade) {
                if (getHost() instanceof TradeListListener) {
                    ((TradeListListener) getHost()).showTradeDialog(trade);
                }
            }

            @Override
            public final void onPublicationInfo(PublicationInfo info) {
                if (getView() instanceof PublicationInfoView) {
                    ((PublicationInfoView) getView()).showData(info);
                }
            }

            @Override
            public final void onQrCodeScanned(QrCode code) {
                if (getHost() instanceof ScanResultView) {
                    ((ScanResultView) getHost()).onQrCodeScanned(code);
                }
            }

            @Override
            public final void onUserGroupsLoaded(UserGroups groups) {
                if (getHost() instanceof UserGroupsView) {
                    ((UserGroupsView) getHost()).showUserGroups(groups);
                }
                if (getView() instanceof UserGroupsView) {
                    ((UserGroupsView) getView()).showUserGroups(groups);
                }
            }

            @Override
            public final void onTransferRequest5(TransferRequest request) {
                if (getView() instanceof TransferView) {
                    ((TransferView) getView()).showTransferCanceled(request);
                }
            }

            @Override
            public final void onNotificationInfo(NotificationInfo info) {
                if (getView() instanceof NotificationView) {
                    ((NotificationView) getView()).onNotificationInfoLoaded(info);
                }
            }

            @Override
            public final void onDexError50(DexException exception) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showQueryError(exception);
                }
                if (getView() instanceof TicketView) {
                    ((TicketView) getView()).showDexFailure(exception);
                }
            }

            @Override
            public final void onUserSearched2(SearchUserCache cache) {
                if (getHost() instanceof DataView) {
                    ((DataView) getHost()).showData(cache);
                }
                if (getHost() instanceof com.pelnomex.QPP.design.main.favorite.fragment.user.UserFavoriteFragment) {
                    ((com.pelnomex.QPP.design.main.favorite.fragment.user.UserFavoriteFragment) getHost()).onSearchResultUpdated(cache);
                }
            }

            @Override
            public final void onDexError51(DexException exception) {
                if (getView() instanceof AcceptTradeView) {
                    ((AcceptTradeView) getView()).showRefuseFailure(exception);
                }
            }

            @Override
            public final void onDexError52(DexException exception) {
                if (getView() instanceof PunchTicketView) {
                    ((PunchTicketView) getView()).showPunchTicketRetry(exception);
                }
            }

            @Override
            public final void onMCQrcode(MCQrcode qrcode) {
                if (getView() instanceof CustomSpecialCardView) {
                    ((CustomSpecialCardView) getView()).showQrCode(qrcode);
                }
            }

            @Override
            public final void onDexError53(DexException exception) {
                if (getView() instanceof TransferView) {
                    ((TransferView) getView()).showTransferFailure(exception);
                }
            }

            @Override
            public final void onTradeInfo(TradeInfo info) {
                if (getView() instanceof app.trade3.TradeView) {
                    ((app.trade3.TradeView) getView()).onTradeInfo(info);
                }
            }

            @Override
            public final void onSocketError14(SocketException exception) {
                if (getHost() instanceof NftExportView) {
                    ((NftExportView) getHost()).showError(exception);
                }
            }

            @Override
            public final void onDexError54(DexException exception) {
                if (getView() instanceof PublicationInfoView) {
                    ((PublicationInfoView) getView()).showDataError(exception);
                }
            }

            @Override
            public final void onTagsReceived(List<PopularTag> tags) {
                if (getView() instanceof PopularTagView) {
                    ((PopularTagView) getView()).showPopularTags(tags);
                    return;
                }
                if (getHost() instanceof PopularTagView) {
                    ((PopularTagView) getHost()).showPopularTags(tags);
                }
            }

            @Override
            public final void onDexError55(DexException exception) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showRefreshError(exception);
                }
            }

            @Override
            public final void onProductsSearched2(SearchProductsResult result) {
                if (getHost() instanceof ProductSearchView) {
                    ((ProductSearchView) getHost()).showData(result);
                }
            }

            @Override
            public final void onMarketSearched(SearchMarketCache cache) {
                if (getView() instanceof SearchMarketView) {
                    ((SearchMarketView) getView()).showData(cache);
                    return;
                }
                if (getHost() instanceof SearchMarketView) {
                    ((SearchMarketView) getHost()).showData(cache);
                }
            }

            @Override
            public final void onCleared2() {
                if (getView() instanceof TagsCallback) {
                    ((TagsCallback) getView()).showContentEmpty();
                }
            }

            @Override
            public final void onDexError56(DexException exception) {
                if (getView() instanceof PreviewView) {
                    ((PreviewView) getView()).onError2(exception);
                }
            }

            @Override
            public final void onScanNetworkError(SocketException exception) {
                if (getHost() instanceof ScanResultView) {
                    ((ScanResultView) getHost()).onScanNetworkError(exception);
                }
            }

            @Override
            public final void onDexError57(DexException exception) {
                if (getView() instanceof NotificationView) {
                    ((NotificationView) getView()).getClass();
                }
            }

            @Override
            public final void onNftLoaded(NFT nft) {
                if (getView() instanceof DataView) {
                    ((DataView) getView()).showData(nft);
                }
            }

            @Override
            public final void onDynamicError(DynamicException exception) {
                if (getView() instanceof DynamicAuthorizeView) {
                    ((DynamicAuthorizeView) getView()).showDynamicError(exception);
                }
            }

            @Override
            public final void onBarterInfoUpdated(BarterInfo info) {
                if (getView() instanceof LaunchView) {
                    ((LaunchView) getView()).showBarterInfo(info);
                }
            }

            @Override
            public final void onDexError58(DexException exception) {
                if (getView() instanceof app.trade3.TradeView) {
                    ((app.trade3.TradeView) getView()).onTradeError(exception);
                }
            }

            @Override
            public final void onDexError59(DexException exception) {
                if (getView() instanceof CustomSpecialCardView) {
                    ((CustomSpecialCardView) getView()).showError(exception);
                }
                if (getView() instanceof CustomSpecialCardV2View) {
                    ((CustomSpecialCardV2View) getView()).showErrorDialog(exception);
                }
            }

            @Override
            public final void onDynamicError2(DynamicException exception) {
                if (getView() instanceof DynamicAuthorizeView) {
                    ((DynamicAuthorizeView) getView()).showDynamicDenied(exception);
                }
            }

            @Override
            public final void onTransactionInfoUpdated(TransactionInfo info) {
                if (getView() instanceof TransactionBookView) {
                    ((TransactionBookView) getView()).onInfoUpdated(info);
                }
            }

            // showEmpty runs for any ProductInfoView, but the reload happens only when the view is
            // a ProductInfoActivity, whose productId field supplies the id; loadDetail passes
            // force=false.
            @Override
            public final void onRefreshComplete2() {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).showEmpty();
                    if (getView() instanceof ProductInfoActivity) {
                        loadDetail(((ProductInfoActivity) getView()).productId); // the page loads the product again, as after its other changes
                    }
                }
            }

            @Override
            public final void onSocketError15(SocketException exception) {
                if (getView() instanceof ProductInfoView) {
                    ((ProductInfoView) getView()).getClass();
                }
                if (getView() instanceof TicketView) {
                    ((TicketView) getView()).getClass();
                }
            }

            @Override
            public final void onSDKAskTradeNotice2(SDKAskTradeNotice notice) {
                if (getView() instanceof TradeNoticeListener) {
                    ((TradeNoticeListener) getView()).onAskTradeAccepted(notice);
                }
            }

            @Override
            public final void onTradeRemoved(Trade trade) {
                if (getView() instanceof AcceptTradeView) {
                    ((AcceptTradeView) getView()).showRefuseSuccess(trade);
                }
            }

            // The sent number's answer: the page goes on to the code entry, and the sending's mask
            // closes; the screen and its presenter stay (the code page's answer comes through them).
            @Override
            public final void onOwnerCleared() {
                if (getHost() instanceof ErrorView) ((ErrorView) getHost()).showErrorRetry();
                MemberPresenter.this.hideMask();
            }

            @Override
            public final void onDexError60(DexException exception) {
                if (getView() instanceof TagsInfoView) {
                    ((TagsInfoView) getView()).onTagsInfoError2(exception);
                }
                if (getHost() instanceof TagsInfoView) {
                    ((TagsInfoView) getHost()).onTagsInfoError2(exception);
                }
            }

            @Override
            public final void onAskTradeNotice3(AskTradeNotice notice) {
                if (getView() instanceof AskTradeView) {
                    ((AskTradeView) getView()).showAskTradeRejected(notice);
                }
            }

            @Override
            public final void onTimestamp2(long time) {
                if (getView() instanceof TimeView) {
                    ((TimeView) getView()).showTime(time);
                }
            }

            @Override
            public final void onProductDeleted(Product product) {
                if (getView() instanceof ExchangeCommoditySelectorView) {
                    ((ExchangeCommoditySelectorView) getView()).onProductSelected(product);
                }
            }

            @Override
            public final void onProfileError(ProfileException exception) {
                if (getView() instanceof ProfileView) {
                    ((ProfileView) getView()).showProfileError(exception);
                }
            }

            @Override
            public final void onDexError61(DexException exception) {
                if (getView() instanceof SearchMarketView) {
                    ((SearchMarketView) getView()).showDataError(exception);
                    return;
                }
                if (getHost() instanceof SearchMarketView) {
                    ((SearchMarketView) getHost()).showDataError(exception);
                }
            }
        };
        // Passing the handler set here is what connects repository's reports to the screens; every
        // handler above depends on repository calling it.
        repository = new ProductPresenter(mServiceCallbacks);
    }

    /**
     * Only a plain SimpleSubscriber receives the result, so nothing reaches the view from this download.
     */
    public final void downloadQrcode(QrcodeGraphic graphic) {
        repository.getClass();
        // The graphic is written on Schedulers.io(); BUFFER keeps every emitted item until the
        // subscriber asks for it.
        Flowable.create(new QrcodeSaver(graphic), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber("downloadQrcode") {});
    }

    /**
     * Shows loading, then sends one socket packet. The reply is handled by
     * DynamicAuthSocketListener, which receives both the repository and the original request.
     */
    public final void dynamicAuthorize(DynamicAuthorize authorize) {
        repository.showViewLoading();
        // The fields below are written in sequence, so the order of the writes is the packet's
        // field order; reordering them or changing a write's type changes what the receiver reads.
        PacketBuffer packet = PacketBuffer.createRequest(180, 180);
        packet.writeString(authorize.getAuthType());
        packet.writeString(authorize.getVendorID());
        packet.writeString(authorize.getVerification());
        packet.writeString(authorize.getEncryptData());
        // The device type goes out as its numeric value through a single-byte write.
        packet.writeByte(authorize.getDeviceType().getValue());
        // The listener gets the original request as well as repository, so it can handle the reply
        // with what was sent.
        SocketHelper.sendPacket(packet, new DynamicAuthSocketListener(repository, authorize));
    }

    /**
     * Sends the external login over the socket and leaves the reply to ExternalLoginSocketCallback.
     * Loading is shown before the packet is built.
     */
    public final void externalLogin(ExternalLogin login) {
        repository.showViewLoading();
        // Same write-in-order rule as dynamicAuthorize: token, uid, serial number, vendor tag and
        // partner must keep this sequence and these widths.
        PacketBuffer packet = PacketBuffer.createRequest(110, 110);
        packet.writeString(login.getToken());
        packet.writeLong(login.getUid());
        packet.writeInt32(login.getSerialNumber());
        packet.writeString(login.getVendorTag());
        packet.writeLong(login.getPartner());
        SocketHelper.sendPacket(packet, new ExternalLoginSocketCallback(repository, login));
    }

    public final void searchBarterReceipts(String query) {
        repository.showViewLoading();
        // The cache holds the query and is passed to the emitter, the mapper and the subscriber,
        // so all three work on the same search state.
        SearchBarterReceiptCache cache = SearchBarterReceiptCache.create(query);
        // A new list per call, so one search's list is never shared with another call's.
        ArrayList list = new ArrayList<>();
        Flowable create = Flowable.create(new BarterReceiptEmitter(repository, cache, list), BackpressureStrategy.BUFFER);
        BarterReceiptMapper mapper = new BarterReceiptMapper(cache, 0);
        // Emitter and mapper run on Schedulers.computation(); SearchBarterReceiptSubscriber
        // receives results on the main thread.
        new FlowableMap<>(create, mapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchBarterReceiptSubscriber(repository, cache));
    }

    /**
     * The NFT with the key is read through NftSource; NftActionSubscriber with 1 hands it to the
     * view.
     */
    public final void loadNft(String key) {
        repository.getClass();
        // subscribeInBackground picks the threads, so no scheduler is named here; unlike
        // loadNftList, no loading is shown first.
        BasePresenter2.subscribeInBackground(new NftSource(key), new NftActionSubscriber(repository, 1));
    }

    /**
     * Shows loading and reads the inventory with no keyword and no kind filter; ProductsSubscriber
     * hands the list to the view.
     */
    public final void refreshProducts() {
        repository.showViewLoading();
        // An empty keyword and a new ProductFilter mean no narrowing; the read runs on computation
        // and ProductsSubscriber gets the list on main.
        Flowable.create(new InventoryProductSource(repository, "", new ProductFilter()), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductsSubscriber(repository));
    }

    /**
     * The chain hops threads several times: trades are produced, ProductSyncAction sees each on
     * the main thread, TransactionRefreshFunction expands each on computation, TransactionNotifier
     * sees each result, and a failure anywhere goes to RetryWithDelay before
     * ReceiptsRefreshSubscriber gets results on the main thread.
     */
    public final void refreshTransaction(long id) {
        repository.showViewLoading();
        // observeOn returns a FlowableObserveOn, so the ProductSyncAction stage attached next runs on
        // AndroidSchedulers.mainThread().
        Flowable observeOn = Flowable.create(new TradeListFunction(), BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread());
        ProductSyncAction action = new ProductSyncAction(repository, 1);
        // Declared here so the empty handlers built for the first doOnEach stage are reused by the
        // second.
        Consumer emptyHandler;
        Action emptyAction;
        // Only the onNext slot does work; the error, complete and after-terminate slots are
        // no-ops, so ProductSyncAction sees items but never failures.
        Flowable flowable = new FlowableDoOnEach<>(observeOn, action,
                emptyHandler = Functions.emptyConsumer(), emptyAction = Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        Scheduler scheduler = Schedulers.computation();
        // From here the chain moves to Schedulers.computation() before the TransactionRefreshFunction runs.
        Flowable observed = flowable.observeOn(scheduler);
        TransactionRefreshFunction mapper = new TransactionRefreshFunction(repository);
        // bufferSize() is RxJava's default, 128 unless the rx2.buffer-size property changes it; it
        // serves as both the concurrency limit and the prefetch for the flatMap below.
        int bufferSize = Flowable.bufferSize();
        // delayErrors is false, so the first error from any inner flow cancels the others and goes
        // straight to the retry stage.
        Flowable mapped = observed.flatMap(mapper, false, bufferSize, bufferSize);
        TransactionNotifier loadAction = new TransactionNotifier(repository);
        mapped.getClass();
        Flowable lifecycle = new FlowableDoOnEach<>(
                mapped, loadAction, emptyHandler, emptyAction, Functions.EMPTY_ACTION);
        // RetryWithDelay decides whether and when to resubscribe; each resubscription runs the
        // whole chain again from TradeListFunction, so ProductSyncAction and TransactionNotifier
        // also run again for items emitted by the retry.
        RetryWithDelay delay = new RetryWithDelay(3, 300);
        // The outer o and j set where the retried chain starts and where ReceiptsRefreshSubscriber
        // receives results.
        new FlowableRetryWhen<>(lifecycle, delay).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiptsRefreshSubscriber(repository));
    }

    /**
     * Local data is read on Schedulers.io() and handed to DepositOrExpirationSubscriber with 0.
     */
    public final void loadCached() {
        ProductPresenter repository = this.repository;
        repository.showViewLoading();
        // Loading is shown on the caller's thread first; the expiration data is read on
        // Schedulers.io() and delivered on main.
        Flowable.create(new ExpirationProductFunction(), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DepositOrExpirationSubscriber(repository, 0));
    }

    /**
     * Favourites are requested for the owner's user id from DataBase. ProductListRefresher is
     * attached after the mapper.
     */
    public final void loadFavorites() {
        repository.showViewLoading();
        FavoriteProductSubscriber subscriber = new FavoriteProductSubscriber(repository);
        // The owner's user id is read from DataBase while the chain is being built, on the calling
        // thread, not on the computation scheduler the request is later subscribed on; a null
        // owner would throw here, before any Rx error handling exists.
        Flowable<FavoriteItemListSelectResponse> response = DexRetrofit.asApi(FavoriteApi.class)
                .favoriteItemListSelect(FavoriteItemListSelectBody.create(DataBase.edit().getOwner().getUserID()));
        FavoriteListMapper mapper = new FavoriteListMapper(repository);
        int bufferSize = Flowable.bufferSize();
        // FavoriteListMapper returns a publisher per response, and flatMap merges whatever it
        // emits, whether one item, several or none.
        Flowable mapped = response.flatMap(mapper, false, bufferSize, bufferSize);
        ProductListRefresher loadingAction = new ProductListRefresher(repository);
        mapped.getClass();
        // ProductListRefresher sees each mapped item before FavoriteProductSubscriber; its error,
        // complete and after-terminate slots are empty.
        new FlowableDoOnEach<>(mapped, loadingAction, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Each call starts with a new empty list, which goes to FavoriteUsersSubscriber along with the
     * refresh flag.
     */
    public final void loadContacts(boolean refresh) {
        repository.getClass();
        ArrayList list = new ArrayList<>();
        repository.showViewLoading();
        // The subscriber is built with the list and the refresh flag before the timestamp check,
        // so everything the check needs travels in that one object.
        repository.checkContactTimestamp(new FavoriteUsersSubscriber(repository, refresh, list));
    }

    public final void loadMarket(MarketType type) {
        repository.showViewLoading();
        // A null type throws NullPointerException at the switch, because switching on an enum
        // reads its ordinal.
        switch (type) {
            case NFT:
                // NFT markets are read through NftListSource with an empty keyword, the source
                // loadNftList uses with a real keyword, but the results go to
                // VendorAuthorizedInfoSubscriber instead.
                BasePresenter2.subscribeInBackground(new NftListSource(""), new VendorAuthorizedInfoSubscriber(repository));
                return;
            case PRODUCT:
                repository.loadLaunchProducts("", true);
                return;
            // Any other MarketType returns with loading shown and no load started.
            default:
                return;
        }
    }

    /**
     * The code is wrapped as a single item and resolved by NftKeyFetcher. ReceiptLinkSubscriber
     * receives 1 here, 0 in resolveLocal and 2 in decode.
     */
    public final void resolve(String code) {
        repository.getClass();
        // Flowable.just holds the code as a single item, so NftKeyFetcher runs once per call on
        // computation.
        Flowable flowable = Flowable.just(code);
        NftKeyFetcher resolver = new NftKeyFetcher(repository, code);
        int bufferSize = Flowable.bufferSize();
        // Passes 0, the value resolveLocal and decode also pass; loadRecord is the call that
        // passes 1 to the same subscriber type.
        flowable.flatMap(resolver, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiptLinkSubscriber(repository, 0));
    }

    public final void loadMarketFilter(MarketType type) {
        repository.getClass();
        // PopularTagLoader produces the first data for the market type and PopularTagsLoader
        // expands it in the flatMap; both receive the same type.
        Flowable flowable = Flowable.create(new PopularTagLoader(type), BackpressureStrategy.BUFFER);
        PopularTagsLoader mapper = new PopularTagsLoader(type);
        int bufferSize = Flowable.bufferSize();
        // Results go to ChatRoomSubscriber in mode 1; loadHistory uses mode 2 of the same
        // subscriber.
        flowable.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatRoomSubscriber(repository, 1));
    }

    /**
     * Loads the next page of the tag list's vouchers after the last one found.
     */
    public final void loadMoreVouchers(TagsInfo tagsInfo) {
        // No loading is shown and no token is checked first, unlike loadMoreTags, which stops when
        // updateEmptyState returns false; the search runs on io.
        ProductLoader.searchTags(tagsInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadMoreVouchersSubscriber(repository, tagsInfo));
    }

    /**
     * Searches the stored NFTs by keyword for the NFT inventory screen; an empty keyword lists all.
     */
    public final void loadNftList(String keyword) {
        repository.showViewLoading();
        // Mode 2 of NftActionSubscriber, against mode 1 in loadNft.
        BasePresenter2.subscribeInBackground(new NftListSource(keyword), new NftActionSubscriber(repository, 2));
    }

    /**
     * Loads the stored sketch for the sketch editor and preview screens.
     */
    public final void loadSketch(long sketchId) {
        repository.showViewLoading();
        // The sketch id goes to SketchLoader unchecked, and SketchSubscriber runs in mode 1.
        BasePresenter2.subscribeInBackground(new SketchLoader(sketchId), new SketchSubscriber(repository, 1));
    }

    public final void loadDetail(long id) {
        // The same call as refreshDetail with force fixed to false; onRefreshComplete2 reuses this
        // path when a product page asks for a reload.
        repository.loadProductDetails(id, false);
    }

    public final void refreshDetail(long id, boolean force) {
        repository.loadProductDetails(id, force);
    }

    public final void loadPublications(long id) {
        repository.showViewLoading();
        // The cache keyed by id is shared by the id source, the user mapper and the error handler,
        // so an error item is built from the same search state as normal results.
        SearchPublicationCache cache = SearchPublicationCache.create(id);
        Flowable flowable = Flowable.create(new PublicationIdsSource(cache), BackpressureStrategy.BUFFER);
        PublicationUsersMapper mapper = new PublicationUsersMapper(cache);
        int bufferSize = Flowable.bufferSize();
        Flowable mapped = flowable.flatMap(mapper, false, bufferSize, bufferSize);
        // Errors from the source or the mapper become an item built by SearchFailureHandler from
        // the same cache, so PublicationSubscriber never gets onError from them.
        SearchFailureHandler errorMapper = new SearchFailureHandler(cache);
        mapped.getClass();
        new FlowableOnErrorReturn<>(mapped, errorMapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PublicationListSubscriber(repository));
    }

    public final void querySenderList(String keyword, boolean sender) {
        repository.showViewLoading();
        // The user id is taken from ServerHelper while the chain is built, on the calling thread.
        long userId = ServerHelper.getInstance().getUserId();
        // The keyword is not part of the request body; it reaches only TradeSearchMapper after the
        // response arrives.
        Flowable<QuerySenderListResponse> response = DexRetrofit.asApi(SafeTradeApi.class)
                .querySenderList(QuerySenderListBody.create(userId, sender));
        SenderTradeListMapper mapper = new SenderTradeListMapper(repository);
        int bufferSize = Flowable.bufferSize();
        // SenderTradeListMapper turns the response into trade items; TradeSearchMapper then
        // receives each one with the sender flag and keyword.
        Flowable mapped = response.flatMap(mapper, false, bufferSize, bufferSize);
        TradeSearchMapper tradeMapper = new TradeSearchMapper(sender, keyword);
        mapped.getClass();
        Flowable trades = new FlowableMap<>(mapped, tradeMapper);
        // FlowableOnErrorReturn turns any error into the value from MarketTradeMapper and
        // completes. TradeSubscriber then sees an item rather than an error.
        MarketTradeMapper errorMapper = new MarketTradeMapper(2);
        new FlowableOnErrorReturn<>(trades, errorMapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeSubscriber(repository, 1));
    }

    public final void loadRecord(long id) {
        repository.showViewLoading();
        // ReceiptLinkSubscriber in mode 1; the code-based loaders resolve, resolveLocal and decode
        // use mode 0.
        BasePresenter2.subscribeInBackground(new RecordSource(id), new ReceiptLinkSubscriber(repository, 1));
    }

    /**
     * Reloads one user. UserConsumer gets the same id, and the subscriber takes repository as the
     * BarterPresenter that the loaded user goes to.
     */
    public final void refreshUser(long id) {
        repository.showViewLoading();
        Flowable flowable = ProductLoader.fetchUser(id);
        UserConsumer action = new UserConsumer(repository, id);
        flowable.getClass();
        // The cast requires repository, a ProductPresenter, to also be a BarterPresenter;
        // otherwise ClassCastException is thrown while the chain is being built, before anything
        // is subscribed.
        new FlowableDoOnEach<>(flowable, action, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDetailSubscriber((BarterPresenter) repository));
    }

    public final void loadWaitAcceptTrades() {
        repository.showViewLoading();
        // Only WAIT_ACCEPT is requested; loadFavoriteList reads ACCEPTED trades from the database
        // directly.
        Flowable flowable = Flowable.just(AcceptStatus.WAIT_ACCEPT);
        TradeListFunction statusMapper = new TradeListFunction();
        int bufferSize = Flowable.bufferSize();
        Flowable observeOn = flowable.flatMap(statusMapper, false, bufferSize, bufferSize).observeOn(AndroidSchedulers.mainThread());
        TransactionRefreshFunction loadingAction = new TransactionRefreshFunction(repository);
        // TransactionRefreshFunction is attached after the switch to AndroidSchedulers.mainThread(). The chain then moves to
        // Schedulers.computation() before ImageUpdateHandler runs.
        Flowable lifecycle = new FlowableDoOnEach<>(observeOn, loadingAction, Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        Scheduler scheduler = Schedulers.computation();
        // subscribeOn(computation) makes the status mapping start there; the observeOn hops then
        // put TransactionRefreshFunction on main and ImageUpdateHandler (mode 2) on computation
        // before results return to main.
        lifecycle.observeOn(scheduler).flatMap(new ImageUpdateHandler(repository, 2), false, bufferSize, bufferSize).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TradeSubscriber(repository, 1));
    }

    public final void loadMessages(Message message, LoadDirection direction) {
        repository.getClass();
        // The anchor message is the single item: MessageBarterMapper maps it with the direction,
        // and MessageLoadMapper loads using the same message and direction.
        Flowable just = Flowable.just(message);
        MessageBarterMapper directionMapper = new MessageBarterMapper(direction, 0);
        Flowable mapped = new FlowableMap<>(just, directionMapper);
        MessageLoadMapper loader = new MessageLoadMapper(repository, message, direction);
        int bufferSize = Flowable.bufferSize();
        Flowable loaded = mapped.flatMap(loader, false, bufferSize, bufferSize);
        // A failed load is turned into the error mapper's value, so ChatSubscriber receives a
        // result instead of an error.
        TradeStepFunction errorMapper = new TradeStepFunction(message, direction);
        loaded.getClass();
        new FlowableOnErrorReturn<>(loaded, errorMapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatSubscriber((ChatRoomLoader) repository));
    }

    public final void loadMoreTags(TagsInfo info) {
        repository.getClass();
        // updateEmptyState gets the next token as text; when it returns false the method stops
        // without showing content or starting a load.
        if (!repository.updateEmptyState(String.valueOf(info.getNextToken()))) {
            return;
        }
        repository.showContent();
        // Shares LoadMoreVouchersSubscriber with loadMoreVouchers but reads through TagsLoader on
        // computation instead of ProductLoader.searchTags on io.
        Flowable.create(new TagsLoader(info), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadMoreVouchersSubscriber(repository, info));
    }

    /**
     * Lookup goes through OpenResultSource with true, and the result goes to ReceiptLinkSubscriber
     * with 0.
     */
    public final void resolveLocal(String code) {
        repository.getClass();
        // OpenResultSource gets true with the code, and no loading is shown first.
        BasePresenter2.subscribeInBackground(new OpenResultSource(code, true), new ReceiptLinkSubscriber(repository, 0));
    }

    /**
     * The URL and LinkInfo go to LinkInfoMapper with 1. LinkSubscriber gets 0.
     */
    public final void openLink(String url, LinkInfo info) {
        repository.showViewLoading();
        Flowable flowable = Flowable.just(url);
        // LinkInfoMapper runs in mode 1 and LinkSubscriber in mode 0; sync uses LinkSubscriber
        // mode 2 with an extra false.
        LinkInfoMapper mapper = new LinkInfoMapper(repository, info, 1);
        int bufferSize = Flowable.bufferSize();
        flowable.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkSubscriber(repository, 0));
    }

    /**
     * Runs RemoveBadgeHandler and then PersonalInfoMapper on different schedulers: the observeOn(Schedulers.io()) between
     * them moves the second step off the first one's thread.
     */
    public final void sync() {
        repository.getClass();
        Flowable flowable = Flowable.create(new OwnerFetcher(), BackpressureStrategy.BUFFER);
        RemoveBadgeHandler mapper = new RemoveBadgeHandler(repository);
        int bufferSize = Flowable.bufferSize();
        // No loading is shown here, and the extra false on LinkSubscriber separates this path from
        // openLink's two-argument form.
        flowable.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(Schedulers.io())
                .flatMap(new PersonalInfoMapper(), false, bufferSize, bufferSize).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkSubscriber(repository, 2, false));
    }

    /**
     * Reads the accepted trades from the local database; AcceptedTradeSubscriber hands them to the
     * view.
     */
    public final void loadFavoriteList() {
        repository.showViewLoading();
        BasePresenter2.subscribeInBackground(emitter -> {
            // Emits exactly one list and completes; the database read happens on whatever thread
            // subscribeInBackground subscribes on.
            emitter.onNext(DataBase.edit().getTradeListByStatus(AcceptStatus.ACCEPTED));
            emitter.onComplete();
        }, new app.trade2.AcceptedTradeSubscriber(repository));
    }

    public final void searchTrades(String keyword, TradeSearchResult result) {
        repository.getClass();
        // The given TradeSearchResult goes to TradeSearchSource with the keyword, and no loading
        // is shown.
        BasePresenter2.subscribeInBackground(new TradeSearchSource(keyword, result), new RoomSearchSubscriber(repository, 0));
    }

    /**
     * The suggestion is deleted through TradeActionHandler with 2. The result goes to
     * NotificationSubscriber, which reloads the suggestion list.
     */
    public final void deleteSuggestion(Suggestion suggestion) {
        repository.getClass();
        // The cast requires repository to also be a BarterPresenter, as in refreshUser.
        BasePresenter2.subscribeInBackground(new TradeActionHandler(suggestion, 2), new NotificationSubscriber((BarterPresenter) repository));
    }

    public final void replyAskTrade(AskTradeNotice notice, boolean accept) {
        repository.getClass();
        // The notice is changed in place before sending: accept=true sets decline to false, and
        // the change stays on the caller's object whether or not the send succeeds.
        notice.setDecline(!accept);
        PacketBuffer packet = PacketBuffer.createNotice(72);
        packet.writeLong(notice.getPid());
        packet.writeLong(notice.getAmount());
        packet.writeLong(notice.getToken());
        packet.writeByte(accept ? 1 : 0);
        packet.writeInt32(notice.getSerialNum());
        // No listener is given, so nothing here handles a reply; the SDK ask and revoke replies
        // pass callbacks.
        SocketHelper.sendPacket(packet, null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        repository.getClass();
    }

    /**
     * The SDK variant writes more fields than replyAskTrade and registers AskTradeSocketCallback for
     * the reply.
     */
    public final void replySdkAskTrade(SDKAskTradeNotice notice, boolean accept) {
        repository.getClass();
        notice.setDecline(!accept);
        PacketBuffer packet = PacketBuffer.createNotice(201);
        packet.writeLong(notice.getPid());
        packet.writeLong(notice.getAmount());
        packet.writeByte(accept ? 1 : 0);
        packet.writeString(notice.getAnnotation());
        packet.writeString(notice.getHiddenTag());
        packet.writeLong(notice.getCode());
        // Keys go as a string list, and the serial number is written last, as in replyAskTrade and
        // replySdkRevokeTrade.
        packet.writeStringList(notice.getKeys());
        packet.writeInt32(notice.getSerialNum());
        SocketHelper.sendPacket(packet, new AskTradeSocketCallback(repository, notice));
    }

    @Override
    public final void onStop() {
        super.onStop();
        repository.getClass();
    }

    public final void replySdkRevokeTrade(SDKRevokeTradeNotice notice, boolean accept) {
        // Unlike the ask replies, the notice is not marked declined and no hidden tag is written;
        // the remaining fields keep the SDK ask order.
        repository.getClass();
        PacketBuffer packet = PacketBuffer.createNotice(206);
        packet.writeLong(notice.getPid());
        packet.writeLong(notice.getAmount());
        packet.writeByte(accept ? 1 : 0);
        packet.writeString(notice.getAnnotation());
        packet.writeLong(notice.getCode());
        packet.writeStringList(notice.getKeys());
        packet.writeInt32(notice.getSerialNum());
        SocketHelper.sendPacket(packet, new RevokeTradeSocketCallback(repository, notice));
    }

    /**
     * The product's availability is asked first; TradeSubscriber then shows the product that
     * ResultMapper passes on.
     */
    public final void checkProduct(Product product) {
        repository.getClass();
        Flowable create = Flowable.create(new ProductAvailabilitySource(product), BackpressureStrategy.BUFFER);
        ResultMapper mapper = new ResultMapper(product, 0);
        // app.account.TradeSubscriber is written out because the plain TradeSubscriber name refers
        // to the app.trade2 class used by querySenderList.
        new FlowableMap<>(create, mapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.account.TradeSubscriber(repository));
    }

    @Override
    public void registerConnection() {
        // The same repository instance is later removed from the manager's listener list in
        // unregisterConnection; remove finds it only if it is that object.
        SocketHelper.addListener(repository);
    }

    /**
     * The scanned code, with the product attached, is stored in the ScanStateHolder singleton before
     * mapping. Each scan overwrites the previous one, whether or not the mapping succeeds.
     */
    public final void scanQrCode(String content, ScannerState state, Product product) {
        repository.showViewLoading();
        QrCode code = QrCode.valueOf(content, state);
        code.setProduct(product);
        ScanStateHolder.getInstance().qrCode = code;
        Flowable flowable = Flowable.just(code);
        // QrCodeRouter gets the scanner state and the raw content as well as the parsed code
        // carried by the item.
        QrCodeRouter mapper = new QrCodeRouter(repository, state, content);
        int bufferSize = Flowable.bufferSize();
        // The repository is cast to app.trade.TransferSocketBase, and the subscriber is the
        // app.trade ActionSubscriber, not the imported app.account one that verifyPinCode uses.
        flowable.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.trade.ActionSubscriber((app.trade.TransferSocketBase) repository));
    }

    @Override
    public void unregisterConnection() {
        SocketHelper.getInstance().manager.listeners.remove(repository);
    }

    public final void searchProducts(String query, boolean byKeyword, ProductFilter filter, List<Long> filterIds) {
        repository.showViewLoading();
        // The query is saved as a suggestion by a separate background task that this method does
        // not wait for, so the search starts whether or not the save succeeds.
        BasePresenter2.runInBackground(new SuggestionSaver(query));
        SearchProductCache cache = new SearchProductCache();
        cache.setQuery(query);
        // filter must not be null; its kind values are read into the cache along with the query
        // and filter ids.
        cache.setKinds(filter.getKindValues());
        cache.setFilterIDs(filterIds);
        SearchList.ResultType type;
        // Example: byKeyword=false gives SEARCH_BY_CONDITION, and that same type goes to both the
        // cache and SearchProductSubscriber.
        if (byKeyword) {
            type = SearchList.ResultType.SEARCH;
        } else {
            type = SearchList.ResultType.SEARCH_BY_CONDITION;
        }
        cache.setResultType(type);
        SearchProductSubscriber subscriber = new SearchProductSubscriber(repository, cache, type);
        // A new results list per search, handed to ProductListLoader, so results never carry over
        // from an earlier call.
        ArrayList results = new ArrayList<>();
        BasePresenter2.subscribeInBackground(new ProductListLoader(repository, cache, results), subscriber);
    }

    public final void searchMarket(String query, boolean byKeyword, ICommodityFilter<?> filter, Sort sort) {
        repository.getClass();
        BasePresenter2.runInBackground(new SuggestionSaver(query));
        // The cache is created from the filter's type, so filter must not be null.
        SearchMarketCache cache = SearchMarketCache.create(filter.getType());
        cache.setQuery(query);
        cache.setFilter(filter);
        cache.setSort(sort);
        SearchList.ResultType type;
        if (byKeyword) {
            type = SearchList.ResultType.SEARCH;
        } else {
            type = SearchList.ResultType.SEARCH_BY_CONDITION;
        }
        cache.setResultType(type);
        // Loading is shown only after the cache is filled, later than in searchProducts; the
        // search itself is the same either way.
        repository.showViewLoading();
        MarketSearchResultSubscriber subscriber = new MarketSearchResultSubscriber(repository, cache, type);
        ArrayList results = new ArrayList<>();
        BasePresenter2.subscribeInBackground(new MarketSearchSource(repository, cache, results), subscriber);
    }

    /**
     * Reads from a path through DecodeSource on Schedulers.io(), the same scheduler loadCached and
     * downloadQrcode use. Results share ReceiptLinkSubscriber with 0 with resolve and resolveLocal.
     */
    public final void decode(String path) {
        repository.getClass();
        Flowable.create(new DecodeSource(path), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiptLinkSubscriber(repository, 0));
    }

    /**
     * The room's current setting and the new flag go to PinToTopMapper. PinRoomSubscriber only broadcasts
     * the outcome, so no view is told whether the update worked.
     */
    public final void updateRoomSetting(ChatRoom room, boolean enabled) {
        repository.getClass();
        // The setting is read when just() is called, on the calling thread, and that captured
        // value is what PinToTopMapper receives.
        Flowable just = Flowable.just(room.getSetting());
        PinToTopMapper mapper = new PinToTopMapper(room, enabled);
        new FlowableMap<>(just, mapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PinRoomSubscriber());
    }

    @Override
    public void setActive(boolean active) {
        // Only the repository's enabled flag changes; the presenter keeps no copy of it.
        repository.enabled = active;
    }

    public final void toggleFavoriteProduct(Product product) {
        repository.getClass();
        Toggle.Operation operation;
        // The operation is chosen from the product's current flag, not-favourite meaning ADD; the
        // product is not changed here, and FavoriteToggleSubscriber gets the same product and
        // operation.
        if (!product.isFavorite()) {
            operation = Toggle.Operation.ADD;
        } else {
            operation = Toggle.Operation.REMOVE;
        }
        BasePresenter2.subscribeInBackground(new ProductFavoriteToggle(product, operation), new FavoriteToggleSubscriber(product, operation));
    }

    public final void toggleFavoriteUser(User user) {
        repository.getClass();
        Toggle.Operation operation;
        if (!user.isFavorite()) {
            operation = Toggle.Operation.ADD;
        } else {
            operation = Toggle.Operation.REMOVE;
        }
        boolean add;
        if (operation == Toggle.Operation.ADD) {
            add = true;
        } else {
            add = false;
        }
        // Timestamp, status and update state are changed on the caller's thread before the request
        // is sent, so the user object holds the new state before the server answers.
        user.setStatusChangedTimeMills(System.currentTimeMillis());
        // Example: adding a CONTACT gives CONTACT_FAVORITE and adding anyone else gives FAVORITE;
        // removing a CONTACT_FAVORITE gives CONTACT and removing anyone else gives NONE.
        user.setStatus(add ? user.getStatus() == UserStatus.CONTACT ? UserStatus.CONTACT_FAVORITE : UserStatus.FAVORITE
                : user.getStatus() == UserStatus.CONTACT_FAVORITE ? UserStatus.CONTACT : UserStatus.NONE);
        user.setUpdateState(UpdateState.NORMAL);
        if (!add) {
            // Removal clears the nickname locally; the delete request below sends only the id.
            user.setNickName("");
        }
        // Add posts the whole user through ContactListInsertBody; remove sends only user.getId().
        Flowable request = add ? DexRetrofit.asApi(FavoriteApi.class).contactListInsert(ContactListInsertBody.create(user))
                : DexRetrofit.asApi(FavoriteApi.class).contactListDelete(ContactListDeleteBody.create(user.getId()));
        Scheduler scheduler = Schedulers.computation();
        // The request is subscribed on Schedulers.computation(). UserSaveFunction sits before the switch to
        // AndroidSchedulers.mainThread(), and FavoriteUserToggler after it, so moving either changes which scheduler it
        // runs on.
        Flowable subscribeOn = request.subscribeOn(scheduler);
        UserSaveFunction saveConsumer = new UserSaveFunction(user);
        Flowable observeOn = new io.reactivex.internal.operators.flowable.FlowableDoAfterNext<>(subscribeOn, saveConsumer)
                .observeOn(AndroidSchedulers.mainThread());
        FavoriteUserToggler toggleConsumer = new FavoriteUserToggler(user, operation);
        // The chain moves back to Schedulers.computation() before the loading action, UserUpdateStateConsumer and
        // the subscriber.
        Flowable backgroundObserveOn = new io.reactivex.internal.operators.flowable.FlowableDoAfterNext<>(observeOn,
                toggleConsumer).observeOn(scheduler);
        UserStateUpdater loadingAction = new UserStateUpdater(user, add);
        // doOnError gives UserUpdateStateConsumer the failure with the same add flag that
        // UserStateUpdater uses on success; no observeOn(main) follows, so both run on computation
        // and SimpleSubscriber ends the chain there.
        new FlowableDoOnEach<>(backgroundObserveOn, loadingAction, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .doOnError(new UserUpdateStateConsumer(user, add)).subscribe(new SimpleSubscriber() {});
    }

    public final void toggleTrackUser(User user) {
        repository.getClass();
        Toggle.Operation operation;
        if (!user.isTracked()) {
            operation = Toggle.Operation.ADD;
        } else {
            operation = Toggle.Operation.REMOVE;
        }
        // Tracking is decided from isTracked alone, independent of the favourite status changed by
        // toggleFavoriteUser.
        boolean add = operation == Toggle.Operation.ADD;
        BasePresenter2.subscribeInBackground(new MarketFollowEmitter(user, add), new ToggleMarketSubscriber(user, operation));
    }

    public final void loginAuth(LinkInfoLoginAuth auth, boolean confirm) {
        repository.getClass();
        Flowable flowable = Flowable.create(new DynamicAuthorizeSource(auth, confirm), BackpressureStrategy.BUFFER);
        // ContactListResponseMapper runs in mode 0, and the confirm flag reaches both
        // DynamicAuthorizeSource and DynamicAuthorizeSubscriber.
        ContactListResponseMapper mapper = new ContactListResponseMapper(repository, 0);
        int bufferSize = Flowable.bufferSize();
        flowable.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DynamicAuthorizeSubscriber(repository, confirm));
    }

    /**
     * The local user with the login's uid is loaded first; then ExternalLoginMapper combines it with
     * the login and the confirm flag.
     */
    public final void linkLogin(LinkInfoLogin login, boolean confirm) {
        repository.getClass();
        Flowable user = Flowable.create(new UserLoader(login.getUid()), BackpressureStrategy.BUFFER);
        ExternalLoginMapper mapper = new ExternalLoginMapper(login, confirm);
        // UserLoader and ExternalLoginMapper run on computation; VerifyLoginSubscriber receives
        // the mapped result on main.
        new FlowableMap<>(user, mapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyLoginSubscriber(repository));
    }

    public final void verifyPinCode(String pinCode, String extra, String key) {
        ProductPresenter repository = this.repository;
        // The socket must be connected; otherwise repository.view, cast to OwnerCallbacks, gets a
        // DexException built with -2, loading is hidden and no request starts. The cast requires
        // that view to be an OwnerCallbacks.
        if (!SocketHelper.getInstance().manager.isConnected()) {
            ((OwnerCallbacks) repository.view).onOwnerDexError(new DexException(-2));
            repository.hideViewLoading();
            return;
        }
        DexRetrofit.addIgnoreDisposable("verifyPinCode");
        repository.showViewLoading();
        Flowable flowable = Flowable.create(new OwnerRegistrar(key, pinCode, extra), BackpressureStrategy.BUFFER);
        AccountSyncHandler mapper = new AccountSyncHandler(repository, 0);
        int bufferSize = Flowable.bufferSize();
        // Two mapping steps run in order: AccountSyncHandler, then OwnerChainMapper, both with the
        // same repository.
        Flowable mapped = flowable.flatMap(mapper, false, bufferSize, bufferSize)
                .flatMap(new OwnerChainMapper(repository, 0), false, bufferSize, bufferSize);
        OwnerSyncConsumer loadingAction = new OwnerSyncConsumer(repository);
        mapped.getClass();
        // OwnerSyncConsumer sees each result before ActionSubscriber, which takes repository as a
        // ListenerBase.
        new FlowableDoOnEach<>(mapped, loadingAction, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber((ListenerBase) repository));
    }

    public final void handleTransferRequest(LinkInfoTransferRequest request, boolean confirm) {
        repository.getClass();
        Flowable flowable = Flowable.just(request);
        LinkInfoTransferHandler mapper = new LinkInfoTransferHandler(repository, request, confirm);
        int bufferSize = Flowable.bufferSize();
        // LinkInfoTransferHandler gets the request and confirm flag as well as the single item,
        // and ResponseSubscriber gets the result on main.
        flowable.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(repository));
    }

    public final void writeProductSearchHistory(Product product, boolean add) {
        repository.getClass();
        // ToggleHistorySubscriber gets a label and mode 1; the user variant's subscriber takes
        // only the label.
        BasePresenter2.subscribeInBackground(new ProductToggleEmitter(product, add), new ToggleHistorySubscriber("writeToSearchHistory", 1));
    }

    /**
     * The same as the product variant, but it uses ToggleUserSubscriber and the user history source.
     */
    public final void writeUserSearchHistory(User user, boolean add) {
        repository.getClass();
        BasePresenter2.subscribeInBackground(new UserToggleEmitter(user, add), new ToggleUserSubscriber("writeToSearchHistory"));
    }

    public final void replyPunchTicket(PunchTicketNotice notice) {
        repository.getClass();
        PacketBuffer packet = PacketBuffer.createNotice(60);
        // Only the target uid and the token are sent, and no listener is given, so no reply is
        // handled.
        packet.writeLong(notice.getTargetUid());
        packet.writeLong(notice.getToken());
        SocketHelper.sendPacket(packet, null);
    }

    /**
     * History is read through HistorySource. ChatRoomSubscriber receives 2 here and 1 in
     * loadMarketFilter.
     */
    public final void loadHistory() {
        repository.getClass();
        BasePresenter2.subscribeInBackground(new HistorySource(), new ChatRoomSubscriber(repository, 2));
    }

    public final void transfer(TransferRequest request) {
        repository.getClass();
        Product product = request.getProduct();
        boolean hasRequestAmount = request.hasRequestAmount();
        // Products with a tag type take the voucher path: the search runs on the tags info after
        // USABLE has been added to it.
        if (ProductRules.hasTagType(product)) {
            TagsInfo tagsInfo = product.getTagsInfo();
            tagsInfo.add(TagState.USABLE);
            Flowable tags = ProductLoader.searchTags(tagsInfo);
            UsableBalanceChecker mapper = new UsableBalanceChecker(hasRequestAmount, request, product);
            new FlowableMap<>(tags, mapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VoucherSizeChecker(repository, hasRequestAmount, request));
            return;
        }
        // Example: a request that is not version 2 and has no amount is not sent; if
        // repository.view is a ServiceCallbacks it gets onTransferRequest. A version-2 request, or
        // one with an amount, goes to sendTransfer.
        if (!request.isVersion2() && !hasRequestAmount) {
            Object callback = repository.view;
            if (callback instanceof ServiceCallbacks) {
                ((ServiceCallbacks) callback).onTransferRequest(request);
            }
            return;
        }
        repository.sendTransfer(request);
    }

    public final void loadTrade(TradeInfo info, boolean showLoading) {
        // showLoading controls the spinner here and is also passed to TargetInputValidator.
        if (showLoading) {
            repository.showViewLoading();
        } else {
            repository.getClass();
        }
        Target target = info.getTarget();
        // doOnError sits before observeOn, so NoticeResponseHandler sees an error on the io thread
        // before TradeInputSubscriber receives it on main.
        Flowable.create(new TargetInputValidator(repository, info, target, showLoading), BackpressureStrategy.BUFFER)
                .doOnError(new NoticeResponseHandler(target)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeInputSubscriber(repository, target));
    }

    public final void useVoucher(Product product) {
        repository.getClass();
        VoucherUseType voucherUseType = product.getVoucherUseType();
        // DISPLAY_AFTER_CHOOSE skips the spinner; any other type, null included, shows it.
        if (voucherUseType != VoucherUseType.DISPLAY_AFTER_CHOOSE) {
            repository.showViewLoading();
        }
        Flowable flowable = Flowable.just(product);
        VoucherUseMapper mapper = new VoucherUseMapper(repository, voucherUseType);
        int bufferSize = Flowable.bufferSize();
        // VoucherUseMapper and VoucherUseSubscriber both get the voucher use type read above, so
        // all three steps act on the same value.
        flowable.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoucherUseSubscriber(repository, product, voucherUseType));
    }

    public final void openUrl(String url) {
        repository.getClass();
        // TextUtils.isEmpty is true for both null and an empty string, so no intent is built for
        // either.
        if (!TextUtils.isEmpty(url)) {
            Context context = ContextHolder.context;
            Intent intent = new Intent();
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK
            if (!(context instanceof Activity)) {
                intent.setFlags(268435456);
            }
            intent.setAction("android.intent.action.VIEW");
            // ACTION_VIEW with the parsed URI lets the system pick the app that handles the link.
            intent.setData(Uri.parse(url));
            ContextHolder.context.startActivity(intent);
        }
        AppExitHelper.finishTasksAndExit(ContextHolder.context);
    }
}
