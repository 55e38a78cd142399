/*
 * Sends product requests and reports each result to a ServiceCallbacks view. Each public method
 * builds an RxJava chain that does socket, REST, database or device-contacts work on a background
 * scheduler and delivers on the Android main thread, with one view callback for success and a
 * numbered error callback for failure. Two chains share state across steps:
 * requestExchangeAuthority fills an id list in a socket callback and reads it in the following
 * flatMap, and updateProductInfo shares a message list with ProductUpdater's error consumers. Both
 * search methods report twice, first the raw database result and then the loaded product list.
 */
package app.trade2;

import io.reactivex.schedulers.Schedulers;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.ProductDetailLoader;
import app.trade.ProductDetailMapper;
import app.trade.ProductTagsLoader;
import app.trade.RoomLoader;
import storage.AppContextHolder;
import app.util.PhoneIdUtils;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.request.item.ItemDescriptionUpdateBody;
import com.pelnomex.QPP.apis.request.item.ItemInsertImageBody;
import com.pelnomex.QPP.apis.request.item.ItemIntroLinkUpdateBody;
import com.pelnomex.QPP.apis.request.item.ItemUrlInsertBody;
import com.pelnomex.QPP.apis.request.item.UpdateItemSearchableBody;
import com.pelnomex.QPP.apis.request.item.UpdateOpenAppButtonNameCodeBody;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.caches.list.UserGroups;
import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.edit.product.EditProductType;
import com.pelnomex.QPP.enums.AuthorityType;
import com.pelnomex.QPP.enums.PhotoKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SpecifyType;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.MiscUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.content.ContextCompat;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The view field inherited from ListenerBase is cast to ServiceCallbacks at every callback site,
 * and showViewLoading and hideViewLoading come from the same base class.
 */
public final class ProductPresenter extends ListenerBase<ServiceCallbacks> {

    public ProductPresenter(LoadingListener loadingListener) {
        super(loadingListener);
    }

    //取得兌換虛擬物品的授權資訊。
    public final void requestExchangeAuthority(final Product product, final boolean practical, final Element elements) {
        // showViewLoading here is paired with hideViewLoading in both outcomes below.
        showViewLoading();

        // Written by the socket reply handler and read later by the flatMap step. The handler
        // fills it before calling onNext, so the list is complete when fetchUsersByIds reads it.
        final ArrayList<Long> list = new ArrayList<>();

        Flowable.create(new FlowableOnSubscribe<ExchangeAuthorityResult>() {
            @Override
            public final void subscribe(final FlowableEmitter<ExchangeAuthorityResult> emitter) throws Exception {
                // The request body is two longs: the product id first, then the
                // exchange-virtual-item authority code.
                PacketBuffer packet = PacketBuffer.createRequest(142, 142);

                packet.executor = Schedulers.trampoline();
                packet.writeLong(product.getId());
                packet.writeLong(AuthorityType.EXCHANGE_VIRTUAL_ITEM.getValue());

                SocketHelper.sendPacket(packet, new OnPacketReceiveListener() {
                    @Override
                    public void onError(final SocketException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete(PacketBuffer packet) {
                        super.onComplete(packet);

                        // The first reply byte selects the layout. 0 means an error code char
                        // follows, and 1 means an id count and that many longs follow. Only these
                        // two codes are handled.
                        byte rc = packet.readByte();

                        switch (rc) {
                            case 0: {
                                char err_code = packet.readChar();

                                // Calls this listener's own onError, which forwards to the
                                // emitter, so a code-0 reply ends in the subscriber's onFailure.
                                onError(new SocketException(err_code));
                            }
                            return;
                            case 1: {
                                int count = packet.readInt();

                                // The creator id always goes first, then the ids from the reply. A
                                // reply with count 2 and ids A and B gives the list [creatorId, A,
                                // B].
                                list.add(product.getCreatorID());
                                for (int i = 0; i < count; i++) {
                                    list.add(packet.readLong());
                                }

                                // The result is built from the method arguments, not from the
                                // reply. The reply ids reach it only through the list and the
                                // flatMap below.
                                ExchangeAuthorityResult result = ExchangeAuthorityResult.create(product, practical, elements);

                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                            return;
                        }
                    }
                });
            }
        }, BackpressureStrategy.BUFFER).flatMap(new Function<ExchangeAuthorityResult, Flowable<ExchangeAuthorityResult>>() {
            @Override
            public final Flowable<ExchangeAuthorityResult> apply(final ExchangeAuthorityResult result) throws Exception {
                // Loads the users for every collected id, and AuthorityUsersSetter puts them onto
                // the same result object before it reaches the view.
                return ProductLoader.fetchUsersByIds(list).map(new AuthorityUsersSetter(result));
            }
        }).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SimpleSubscriber<ExchangeAuthorityResult>() {
              @Override
              public void onSuccess(final ExchangeAuthorityResult result) {
                  hideViewLoading();
                  ((ServiceCallbacks) view).onExchangeAuthorityResult(result);
              }

              @Override
              public void onFailure(final DexException e) {
                  hideViewLoading();
                  ((ServiceCallbacks) view).onDexError55(e);
              }
          });
    }

    //讀取指定產品的所有詳細資訊。
    public final void loadProductDetails(final long productId, final boolean practical) {
        // The product id is part of the tag string, so loads of different products get different
        // keys.
        final SimpleSubscriber<Product> subscriber = new SimpleSubscriber<Product>("getProductAllDetailsAndRequestToken_" + productId) {
            @Override
            public void onSuccess(final Product product) {
                // Unlike the other methods, this one calls the view before hideViewLoading.
                ((ServiceCallbacks) view).onProductUpdated(product);
                hideViewLoading();
            }

            @Override
            public void onFailure(final DexException e) {
                ((ServiceCallbacks) view).onDexError6(e);
                hideViewLoading();
            }
        };

        // Timestamps, tags and detail loading run on Schedulers.computation(), and RoomLoader runs on the main
        // thread. Mapping then returns to Schedulers.computation() before the result is delivered on the main
        // thread.
        ProductLoader.fetchItemTimestamps(productId).flatMap(new ProductTagsLoader())
                                                    .map(new ProductDetailLoader(productId))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doOnNext(new RoomLoader(subscriber, 2))
                                                    .observeOn(Schedulers.computation())
                                                    .flatMap(new ProductDetailMapper(this, practical))
                                                    .subscribeOn(Schedulers.computation())
                                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //更新產品的標籤資訊。
    public final void updateTagsInfo(final long productId, final TagState tagState, final boolean discard) {
        showViewLoading();

        Flowable.just(productId).flatMap(new Function<Long, Flowable<TagsInfo>>() {
            @Override
            public final Flowable<TagsInfo> apply(final Long productId) throws Exception {
                // The stored TagsInfo is changed before searchTags is called, so the search uses
                // the new discard flag and the added tag state.
                TagsInfo tagsInfo = DataBase.edit().getTagsInfo(productId);

                tagsInfo.setDiscard(discard);
                tagsInfo.add(tagState);

                return ProductLoader.searchTags(tagsInfo);
            }
        }).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SimpleSubscriber<TagsInfo>("getVouchers") {
              @Override
              public void onSuccess(final TagsInfo tagsInfo) {
                  ((ServiceCallbacks) view).onTagsUpdated(tagsInfo);
                  // The next token from the search result is passed to updateEmptyState as a
                  // string, after the view has already received the tags.
                  updateEmptyState(String.valueOf(tagsInfo.getNextToken()));
                  hideViewLoading();
              }

              @Override
              public void onFailure(final DexException e) {
                  ((ServiceCallbacks) view).onDexError60(e);
                  hideViewLoading();
              }
          });
    }

    //打開連結。
    public final void openAppOrLink(final ExternalLink externalLink, final long userId, final boolean purchased) {
        showViewLoading();

        Flowable.just(externalLink).flatMap(new Function<ExternalLink, Flowable<OpenResult>>() {
            @Override
            public final Flowable<OpenResult> apply(final ExternalLink externalLink) throws Exception {
                // Only APP and WEBSITE links log an analytics event. Every other type skips
                // logging but still runs the ownership query below.
                switch (externalLink.getType()) {
                    case APP: {
                        AnalyticsHelper.logCommodityId("OpenAppFromCommodity", String.valueOf(externalLink.getAnalyticsID()));
                    } break;
                    case WEBSITE: {
                        AnalyticsHelper.logCommodityId("OpenUrlFromCommodity", String.valueOf(externalLink.getAnalyticsID()));
                    } break;
                }

                final String key = externalLink.getKey();
                final long productId = externalLink.getProductId();

                // Asks whether the user owns the product for this link key, and
                // ExternalLinkOpenMapper turns that answer, the purchased flag and the link into
                // the OpenResult.
                return ProductLoader.queryOwnership(userId, productId, key).map(new ExternalLinkOpenMapper(purchased, externalLink));
            }
        }).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SimpleSubscriber<OpenResult>("openAppOrLink") {
              @Override
              public void onSuccess(final OpenResult openResult) {
                  hideViewLoading();
                  ((ServiceCallbacks) view).onOpenResult(openResult);
              }

              @Override
              public void onFailure(final DexException e) {
                  hideViewLoading();
                  ((ServiceCallbacks) view).onDexError35(e);
              }
          });
    }

    //同步通訊錄聯絡人並取得最愛用戶群組。
    public final void checkContacts(final String nacl, final boolean auth, final List<Long> list) {
        Flowable.create(new FlowableOnSubscribe<UserGroups>() {
            @Override
            public final void subscribe(final FlowableEmitter<UserGroups> emitter) throws Exception {
                // The flag is read once here. The value emitted at the end is this pre-sync value,
                // even after this run has written contacts.
                boolean sync = ServerHelper.getInstance().contactsSynced;
                // Contacts are read only when the caller passes auth and the READ_CONTACTS
                // permission is granted. A false auth skips the permission check entirely.
                boolean hasPermission = auth && ContextCompat.checkSelfPermission(AppContextHolder.context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

                if (hasPermission && !sync) {
                    ArrayList<User> users = new ArrayList<>();
                    Context context = AppContextHolder.context;

                    if (context != null) {
                        String[] projection = new String[]{
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                        };

                        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

                        // The try-with-resources closes the cursor on every exit. A failing query
                        // is caught by the outer catch, which only logs it, so the method still
                        // saves any collected users and emits the favorites.
                        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
                            if (cursor != null) {
                                // The indices are looked up by column name, so the order of the
                                // projection array does not matter.
                                int nameIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                                while (cursor.moveToNext()) {
                                    try {
                                        String name = cursor.getString(nameIdx);
                                        String phoneRaw = cursor.getString(phoneIdx);

                                        // Rows with no number or only whitespace are skipped
                                        // before any parsing.
                                        if (phoneRaw == null || phoneRaw.trim().isEmpty()) {
                                            continue;
                                        }

                                        // Removes whitespace, hyphens and parentheses. For
                                        // example, "(02) 1234-5678" becomes "0212345678" before
                                        // parsing.
                                        String cleanedPhone = phoneRaw.replaceAll("[\\s\\-()]", "");
                                        // The device locale's country is the default region, so
                                        // numbers without a leading plus sign are read as local to
                                        // that country.
                                        String sysLocalCode = MiscUtils.getLocale().getCountry();
                                        Phonenumber.PhoneNumber numberProto = null;
                                        try {
                                            numberProto = phoneNumberUtil.parse(cleanedPhone, sysLocalCode);
                                        } catch (Exception ignore) {
                                        }

                                        // A parse exception leaves numberProto null, so unparsable
                                        // numbers and numbers that parse but are not valid are
                                        // both skipped with a warning.
                                        if (numberProto == null || !phoneNumberUtil.isValidNumber(numberProto)) {
                                            Log.w("ContentValues", "無效號碼，略過: " + phoneRaw);
                                            continue;
                                        }

                                        int countryCode = numberProto.getCountryCode();
                                        long nationalNumber = numberProto.getNationalNumber();
                                        // The user id is derived from the country code and the
                                        // national number as separate strings, so different
                                        // written forms of one number map to the same id.
                                        long userId = PhoneIdUtils.toUserId(String.valueOf(countryCode), String.valueOf(nationalNumber));

                                        // Ids already in the caller's list are skipped without a
                                        // database lookup.
                                        if (!list.contains(userId)) {
                                            User deAcct = DataBase.edit().getUserByID(userId);
                                            // A stored user is updated only when it is unknown or
                                            // is not the current user, so the own account is never
                                            // marked as a contact.
                                            if (deAcct.isUnknown() || !deAcct.isSelf()) {
                                                // Favorite users become CONTACT_FAVORITE and others
                                                // become CONTACT, so the favorite mark survives the
                                                // contact sync.
                                                deAcct.setStatus(deAcct.isFavorite() ? UserStatus.CONTACT_FAVORITE : UserStatus.CONTACT);
                                                deAcct.setContactName(name);

                                                users.add(deAcct);

                                                Log.e("ContentValues", "(已加入) Name: " + deAcct.getName() + " | Phone: " + deAcct.getPhone());
                                            } else {
                                                Log.e("ContentValues", "資料庫已有此用戶 Name: " + name + " | Phone: " + phoneRaw);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e("ContentValues", "處理聯絡人資料失敗", e);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("ContentValues", "查詢聯絡人發生錯誤", e);
                        }
                    }

                    // The flag takes the write result, so a failed write leaves it false and the
                    // next call tries again. This also runs with an empty list when the context is
                    // null.
                    ServerHelper.getInstance().contactsSynced = DataBase.edit().writeOrUpdateContacts(users);
                }

                // Favorites are read from the database on every call, whether or not contacts were
                // read, with hasPermission and the caller's list passed through.
                emitter.onNext(UserGroups.create(DataBase.edit().getFavoriteUsers(nacl, hasPermission, list), sync, SearchList.ResultType.FAVORITES));
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<UserGroups>("checkContactAndFilter") {
                    @Override
                    public void onSuccess(final UserGroups userGroups) {
                        hideViewLoading();
                        ((ServiceCallbacks) view).onUserGroupsLoaded(userGroups);
                    }

                    @Override
                    public void onFailure(final DexException e) {
                        hideViewLoading();
                        ((ServiceCallbacks) view).onDexError19(e);
                    }
                });
    }

    //搜尋指定的產品。
    public final void searchSpecifyProducts(final long userId, final ScannerState scannerState, final SpecifyType specifyType, final String nacl, final boolean practical) {
        Flowable.create(new FlowableOnSubscribe<SearchProductsResult>() {
            @Override
            public final void subscribe(final FlowableEmitter<SearchProductsResult> emitter) throws Exception {
                // This query runs on Schedulers.computation() even though subscribeOn is written last in the
                // chain.
                SearchProductsResult result = DataBase.edit().getSpecifyProducts(nacl, specifyType, scannerState, userId);

                // The practical flag is stored on the result so that later steps and the view can
                // decide whether tags need syncing.
                result.setNeedSyncTags(practical);

                emitter.onNext(result);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread())
          .doOnNext(new Consumer<SearchProductsResult>() {
            @Override
            public final void accept(final SearchProductsResult result) throws Exception {
                hideViewLoading();
                ((ServiceCallbacks) view).onProductSearchComplete(result);
            }
        }).observeOn(Schedulers.computation())
          .flatMap(new SpecifyProductsSearchHandler(scannerState, userId) {
              @Override
              public final Flowable<List<Product>> apply(final SearchProductsResult result) throws Exception {
                  // Only the products the result marks as unchecked are copied and loaded. The
                  // copy keeps ProductListLoader from holding the result's own list.
                  ArrayList<Product> productIDs = new ArrayList<>(result.getUnCheckedProducts());

                  // ProductListLoader emits the loaded product list through this Flowable, using
                  // this presenter and the practical flag.
                  Flowable<List<Product>> flowable = Flowable.create(new ProductListLoader(ProductPresenter.this, productIDs, practical), BackpressureStrategy.BUFFER);

                  return flowable.map(new SearchModeCheckedProductsMapper(this, result));
              }
          }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe(new SimpleSubscriber<List<Product>>("searchSpecifyProducts") {
                @Override
                public void onSuccess(final List<Product> products) {
                    ((ServiceCallbacks) view).onProductsUpdated(products);
                }
            });
    }

    //取得可轉移的產品。
    public final void loadTransferableProducts(final long userId, final String nacl, final boolean practical) {
        Flowable.create(new FlowableOnSubscribe<SearchProductsResult>() {
            @Override
            public final void subscribe(final FlowableEmitter<SearchProductsResult> emitter) throws Exception {
                // This follows the same two-stage pattern as searchSpecifyProducts, but starts
                // from the transferable-products query.
                SearchProductsResult result = DataBase.edit().getTransferableProducts(nacl, userId);

                result.setNeedSyncTags(practical);

                emitter.onNext(result);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread())
          .doOnNext(new Consumer<SearchProductsResult>() {
              @Override
              public final void accept(final SearchProductsResult result) throws Exception {
                  hideViewLoading();
                  ((ServiceCallbacks) view).onProductsSearched(result);
              }
          }).observeOn(Schedulers.computation())
          .flatMap(new TransferableProductsMapper(userId) {
              @Override
              public final Flowable<List<Product>> apply(final SearchProductsResult result) throws Exception {
                  ArrayList<Product> productIDs = new ArrayList<>(result.getUnCheckedProducts());

                  Flowable<List<Product>> flowable = Flowable.create(new ProductListLoader(ProductPresenter.this, productIDs, practical), BackpressureStrategy.BUFFER);

                  return flowable.map(new AlreadyCheckedProductsMapper(this, result));
              }
          }).observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.computation())
          .subscribe(new SimpleSubscriber<List<Product>>("getTransferableProducts") {
              @Override
              public void onSuccess(final List<Product> products) {
                  ((ServiceCallbacks) view).onProductsAdded(products);
              }
          });
    }

    //修改指定的產品。
    public final void updateProductInfo(final Product product) {
        // The edit types are taken from the product before any request is sent. ProductUpdater
        // uses them to decide which failed parts add a message.
        final List<EditProductType> list = EditProductType.createList(product);
        // This list is filled by ProductUpdater's error consumers on background threads and read
        // in onFailure after all requests have ended.
        final List<String> messages = new ArrayList<>();

        Flowable.just(product).flatMap(new ProductUpdater(list, messages)).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SimpleSubscriber<ApiResponse>("updateProductInfo") {
              // Success is handled in onComplete, not per response, so the view is told only after
              // every merged request has finished.
              @Override
              public void onComplete() {
                  super.onComplete();

                  hideViewLoading();
                  ((ServiceCallbacks) view).onOpened();
              }

              @Override
              public void onFailure(final DexException e) {
                  hideViewLoading();

                  // Joins the collected messages with newlines and no trailing newline. For
                  // example, ["a", "b"] becomes "a\nb".
                  StringBuilder defineMessage = new StringBuilder();
                  for (Iterator<String> it = messages.iterator();it.hasNext();) {
                      defineMessage.append(it.next());
                      if (it.hasNext()) {
                          defineMessage.append("\n");
                      }
                  }
                  e.setDefineMessage(defineMessage.toString());
                  ((ServiceCallbacks) view).onDexError33(e);
              }
          });
    }

    /**
     * Sends the modified parts of a product, one request each. A failed part adds its message to
     * messages when its type is among types; the messages are shown together at the end.
     */
    public static final class ProductUpdater implements Function<Product, Flowable<ApiResponse>> {
        /**
         * The types and messages lists are the caller's own instances, not copies, so messages
         * added here can be read by the subscriber in updateProductInfo.
         */
        public final List<EditProductType> types;
        public final List<String> messages;

        public ProductUpdater(List<EditProductType> types, List<String> messages) {
            this.types = types;
            this.messages = messages;
        }

        @Override
        public final Flowable<ApiResponse> apply(final Product product) throws Exception {
            List<Flowable<ApiResponse>> list = new ArrayList<>();

            // Each part below is read once, and every part except the photo and the searchable
            // flag is sent only when it reports being modified.
            byte[] uploadPhoto = product.getUploadPhoto();
            DescriptionInfo descriptionInfo = product.getDescription();
            LinkInfo linkInfo = product.getLinkInfo();
            ExternalLink externalLink = product.getExternalLink();
            OpenButtonInfo openButtonInfo = product.getOpenButtonInfo();

            // The image upload is sent only when photo bytes are present, and on success
            // PhotoTimestampResetConsumer is applied to the product.
            if (uploadPhoto != null) {
                Flowable<ApiResponse> insertItemImage = DexRetrofit.asApi(ItemApi.class).insertItemImage(ItemInsertImageBody.create(product.getId(), uploadPhoto, PhotoKind.PHOTO))
                                                                            .doOnNext(new PhotoTimestampResetConsumer(product))
                                                                            .doOnError(new ErrorMessageConsumer(this));

                list.add(insertItemImage);
            }

            // The searchable update is added every time, whatever changed. It has no error
            // consumer, so its failure adds no message.
            Flowable<ApiResponse> setItemSearchable = DexRetrofit.asApi(ItemApi.class).updateItemSearchable(UpdateItemSearchableBody.create(product.getId(), product.isSearchable()))
                                                                          .doOnNext(new ProductSearchableConsumer(product));

            list.add(setItemSearchable);

            // A product with a changed photo and description sends three requests: image,
            // searchable and description.
            if (descriptionInfo.isModified()) {
                Flowable<ApiResponse> itemDescriptionUpdate = DexRetrofit.asApi(ItemApi.class).itemDescriptionUpdate(ItemDescriptionUpdateBody.create(descriptionInfo))
                                                                                  .doOnNext(new DescriptionUpdateValidator(descriptionInfo))
                                                                                  .doOnError(new ItemEditDirectionsConsumer(this));
                list.add(itemDescriptionUpdate);
            }

            if (linkInfo.isModified()) {
                Flowable<ApiResponse> itemIntroLinkUpdate = DexRetrofit.asApi(ItemApi.class).itemIntroLinkUpdate(ItemIntroLinkUpdateBody.create(linkInfo))
                                                                                .doOnNext(new LinkInfoUpdater(linkInfo))
                                                                                .doOnError(new EditLinkErrorHandler(this));
                list.add(itemIntroLinkUpdate);
            }

            // Declared as a raw Flowable. It is stored in the same list as the typed requests.
            if (externalLink.isModified()) {
                Flowable itemUrlInsert = DexRetrofit.asApi(ItemApi.class).itemUrlInsert(ItemUrlInsertBody.create(product.getId(), externalLink))
                                                                          .doOnNext(new ExternalLinkSaver(externalLink))
                                                                          .doOnError(new EditItemLinkErrorConsumer(this));
                list.add(itemUrlInsert);
            }

            if (openButtonInfo.isModified()) {
                Flowable<ApiResponse> updateOpenAppButtonNameCode = DexRetrofit.asApi(ItemApi.class).updateOpenAppButtonNameCode(UpdateOpenAppButtonNameCodeBody.create(product.getId(), openButtonInfo.getType()))
                                                                                        .doOnNext(new OpenButtonSaver(openButtonInfo))
                                                                                        .doOnError(new EditButtonConsumer(this));
                list.add(updateOpenAppButtonNameCode);
            }

            // The request list becomes the array that is merged below, one entry per request.
            Flowable<ApiResponse>[] flowableArray = list.toArray(new Flowable[list.size()]);
            if (flowableArray.length > 0) {
                // With delayErrors set to true and maxConcurrency equal to the request count, all
                // requests run at once, and an error is held back until every other request ends.
                // Because of this, every failing part can add its message before onFailure runs.
                return Flowable.fromArray(flowableArray).flatMap(Functions.identity(), true, flowableArray.length, Flowable.bufferSize());
            }
            // An empty request list is answered with one SuccessResponse, so the subscriber still
            // completes.
            return Flowable.just(new SuccessResponse());
        }
    }

    /** Drops the inventory search still running, so its result does not follow a newer one. */
    public final void cancelPendingSearch() {
        // The search is found by its string key, so this method needs no reference kept from the
        // call that started it.
        DexRetrofit.removeDisposable("searchInventoryProducts");
    }
}
