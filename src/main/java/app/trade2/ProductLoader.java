/*
 * Builds RxJava Flowable pipelines that load products, users, NFTs, tags and server settings by
 * combining the local DataBase with Retrofit APIs, storage files and socket-backed sources. Most
 * methods chain a remote call into small Function or Consumer classes that check timestamps, write
 * results to the database and map them into beans. onErrorReturn stages swap in fallback values,
 * so many failures end as a value rather than an error. Static methods need no presenter, while
 * instance methods pass this presenter into helpers, and two of them cast it to a subclass. Only
 * subscribeProduct, syncUser, fetchServerConfig and fetchExtraInfoAndDetails set schedulers
 * themselves.
 */
package app.trade2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;

import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.retrofit.RetryWithDelay;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.StorageApi;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.request.item.ItemDescriptionTimestampBody;
import com.pelnomex.QPP.apis.request.item.ItemExtraDataSelectBody;
import com.pelnomex.QPP.apis.request.item.ItemExtraDataTimestampBody;
import com.pelnomex.QPP.apis.request.item.ItemIntroLinkTimestampBody;
import com.pelnomex.QPP.apis.request.item.ItemListTimestampBody;
import com.pelnomex.QPP.apis.request.item.ItemSelectBody;
import com.pelnomex.QPP.apis.request.user.UserSelectInfoBody;
import com.pelnomex.QPP.apis.request.user.UserSelectMultiInfoBody;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.response.ExtraDataSuccessResponse;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataTimestampResponse;
import com.pelnomex.QPP.apis.response.nfts.NFTMetaResponse;
import com.pelnomex.QPP.apis.response.users.PersonalInfoTimestampResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TimestampKind;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import callbacks.AppContextProvider;
import storage.AppContextHolder;
import app.state.SyncBroadcastManager;
import app.trade.BarterPresenter;
import app.trade.BasePresenter2;
import app.trade.SyncPresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProductLoader<Listener> extends BasePresenter2<Listener> {

    /**
     * Works in two passes. ProductFetchOrLoad yields the cached row or fetches it from the server.
     * ProductDetailsLoader then ignores that value and reads the row with details again by
     * productID, so the subscriber gets the database copy. The work runs on the io scheduler, and
     * the subscriber is called on the Android main thread.
     */
    public final void subscribeProduct(long productID, SimpleSubscriber<Product> subscriber) {
        Flowable.just(productID)
                .flatMap(new ProductFetchOrLoad())
                .map(new ProductDetailsLoader(productID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The error fallback sits after flatMap, so it covers both the timestamp call and
     * ItemNeedUpdateMapper. The final map also runs on the fallback value.
     */
    public static Flowable fetchItemTimestamps(final long productID) {
        return DexRetrofit.asApi(ItemApi.class)
                          .itemListTimestamp(ItemListTimestampBody.create(productID))
                          .flatMap(new ItemNeedUpdateMapper(productID))
                          .onErrorReturn(new ErrorFallbackFunction(productID))
                          .map(new RequiredProductDetailsMapper());
    }

    /**
     * Runs the timestamp check of fetchItemTimestamps, then hands each resulting value to
     * ProductSyncAction together with this presenter.
     */
    public final Flowable fetchItemWithStatus(long productID) {
        return fetchItemTimestamps(productID)
                .flatMap(new ProductSyncAction(this, 0));
    }

    public final Flowable<Product> fetchProductDetails(Product product, boolean isClearMarketData) {
        final long productID = product.getId();

        // zip runs ItemTimestampMerger only after both timestamp calls have emitted. Because
        // retryWhen sits after zip, a failure in either call resubscribes both. Once retries give
        // up, ErrorFallbackFunction turns the error into a value, so ProductFlowMapper still runs.
        // The last onErrorReturn covers errors from ProductFlowMapper and its inner streams,
        // passing UserInfoMerger the original product.
        return Flowable.zip(DexRetrofit.asApi(ItemApi.class)
                                       .itemDescriptionTimestamp(ItemDescriptionTimestampBody.create(productID)),
                            DexRetrofit.asApi(ItemApi.class)
                                       .itemIntroLinkTimestamp(ItemIntroLinkTimestampBody.create(productID)),
                            new ItemTimestampMerger(productID, isClearMarketData))
                       .retryWhen(new RetryWithDelay(3, 300))
                       .onErrorReturn(new ErrorFallbackFunction(0))
                       .flatMap(new ProductFlowMapper(this, product))
                       .onErrorReturn(new UserInfoMerger(product));
    }

    /**
     * Loads an NFT's metadata file from storage and emits the parsed NFT. If the NFT's publisher
     * is not yet in the database, that user is fetched first.
     */
    public static Flowable fetchNftMeta(final UnknownNFT unknownNft) {
        String keyString = unknownNft.getKey();

        // The path is the formatted metadata folder plus the NFT key and a .json suffix. There is
        // no onErrorReturn here, so request and parse failures reach the subscriber as errors.
        return DexRetrofit.asApi(StorageApi.class)
                          .fetchNftMeta(StringResourcesKt.format(AppContextProvider.getContext(), "NFTMetadata/") + keyString + ".json")
                          .flatMap(new Function<NFTMetaResponse, Flowable<NFT>>() {
                              @Override
                              public Flowable<NFT> apply(NFTMetaResponse nftMetaResponse) throws Exception {

                                  // Metadata that fails validation ends the stream with an
                                  // ApiException instead of producing a partial NFT.
                                  if (nftMetaResponse.isValidate() == false) {
                                      throw new ApiException(ApiException.ErrorCode.查無資料);
                                  }

                                  NFT nftResult = NFT.parse(unknownNft, nftMetaResponse);
                                  long publisherId = nftResult.getPublisherID();

                                  if (DataBase.edit()
                                              .isUserExist(publisherId)) {
                                      return Flowable.just(nftResult);
                                  } else {
                                      // the publisher is not cached locally yet, so fetch and store it first
                                      return DexRetrofit.asApi(UserApi.class)
                                                        .queryUserInfo(UserSelectInfoBody.create(publisherId))
                                                        .map(new NftPublisherMapper(nftResult, publisherId));
                                  }
                              }
                          });

    }

    public static Flowable searchTags(final TagsInfo tagsInfo) {
        long lastFindIndex = tagsInfo.getLastFindIndex();
        TagState tagState = tagsInfo.getCurrentState();
        // With no current state, the TagsInfo is emitted as it is and no request is made.
        // Otherwise TagsFetcher resumes from getLastFindIndex with 50L, and its emissions are
        // buffered without limit.
        if (tagState != null) {
            return Flowable.create(new TagsFetcher(tagsInfo, tagState, lastFindIndex, 50L), BackpressureStrategy.BUFFER);
        } else {
            return Flowable.just(tagsInfo);
        }
    }

    /**
     * Loads several users in one request and passes the response to UserSaveFunction. An error
     * from the request or from UserSaveFunction is replaced by the value ProductMapper returns for
     * the same id list.
     */
    public static Flowable fetchUsersByIds(List<Long> userIds) {
        return DexRetrofit.asApi(UserApi.class)
                          .queryUserMultiInfo(UserSelectMultiInfoBody.create(userIds))
                          .map(new UserSaveFunction(userIds))
                          .onErrorReturn(new ProductMapper(userIds, 1));
    }

    public static Flowable fetchItemsByIds(List<Long> productIds, boolean needClearIntro) {
        // Both lists are created once per call and handed to ItemSketchSaver and to
        // UsersAndProductsMapper. This is how the map stage reads what the flatMap stage
        // collected. Every subscription to the returned Flowable shares the same two lists.
        final ArrayList<Product> sketchProducts = new ArrayList<>();
        final ArrayList<Long> processedIds = new ArrayList<>();

        return DexRetrofit.asApi(ItemApi.class)
                          .itemSelect(ItemSelectBody.create(productIds))
                          .flatMap(new ItemSketchSaver(processedIds, sketchProducts, 0))
                          .map(new UsersAndProductsMapper(sketchProducts, needClearIntro, processedIds));
    }

    /**
     * Adds kind-specific extra info to the given product and stores it. Other kinds, and ID cards
     * without custom metadata, emit the product unchanged.
     */
    public static Flowable<Product> fetchExtraInfo(Product product) {
        long productID = product.getId();
        Flowable<ExtraDataSuccessResponse> flowable = null;

        ProductKind kind = product.getKind();
        // Switching on a null kind throws NullPointerException. Only digit products,
        // questionnaires and ID cards build a request; for any other kind, flowable stays null.
        switch (kind) {
            case DIGIT_PRODUCT:
            case QUESTIONNAIRE:
                final boolean isDigitProduct = kind == ProductKind.DIGIT_PRODUCT;
                ItemExtraDataTimestampBody timestampBody = ItemExtraDataTimestampBody.create(productID);
                flowable = DexRetrofit.asApi(ItemApi.class)
                                      .itemExtraDataTimestamp(timestampBody)
                                      .flatMap(new Function<ItemExtraDataTimestampResponse, Flowable<ExtraDataSuccessResponse>>() {
                                          @Override
                                          public Flowable<ExtraDataSuccessResponse> apply(ItemExtraDataTimestampResponse timestampResponse) throws Exception {

                                              ItemTimestamp timeStamp = ItemTimestamp.create(productID, timestampResponse);
                                              // Extra data is downloaded only when isNeedUpdate is
                                              // true. Digit products use itemExtraDataSelect with
                                              // ExtraDataMapper, and questionnaires use
                                              // questionnaireExtraDataSelect with
                                              // QuestionnaireExtraMapper.
                                              if (timeStamp.isNeedUpdate()) {
                                                  if (isDigitProduct) {

                                                      ItemExtraDataSelectBody selectBody = ItemExtraDataSelectBody.create(productID);
                                                      return DexRetrofit.asApi(ItemApi.class)
                                                                        .itemExtraDataSelect(selectBody)
                                                                        .map((Function) new ExtraDataMapper(timeStamp));
                                                  } else {
                                                      ItemExtraDataSelectBody selectBody = ItemExtraDataSelectBody.create(productID);

                                                      return DexRetrofit.asApi(ItemApi.class)
                                                                        .questionnaireExtraDataSelect(selectBody)
                                                                        .map(new QuestionnaireExtraMapper(timeStamp));
                                                  }
                                              } else {
                                                  // When no update is needed, the response is built
                                                  // from ErrorCode.NONE, and the final map checks it
                                                  // with isValidate before writing anything.
                                                  ExtraDataSuccessResponse extraDataSuccessResponse = ExtraDataSuccessResponse.create(ApiException.ErrorCode.NONE);
                                                  return Flowable.just(extraDataSuccessResponse);
                                              }
                                          }
                                      });
                break;

            case ID_CARD:
                // only ID cards with custom card metadata have extra data to load
                if (product.isNeedCustomCardMetaData()) {
                    flowable = DexRetrofit.asApi(StorageApi.class)
                                          .fetchText(StringResourcesKt.format(AppContextProvider.getContext(),
                                                                              String.format("Item/%1$s_%2$s_metadata.json",
                                                                                            product.getHashCreatorUid(),
                                                                                            productID)))
                                          .map(jsonString -> {
                                              // The timestamp for the ID-card metadata comes from
                                              // the device clock at the moment the file arrives,
                                              // tagged CUSTOM_CARD_META_DATA.
                                              long localMillis = System.currentTimeMillis();
                                              ItemTimestamp iTimeStamp = ItemTimestamp.create(productID, localMillis, TimestampKind.CUSTOM_CARD_META_DATA);
                                              return ExtraDataSuccessResponse.create(jsonString, iTimeStamp, kind);
                                          });
                }
                break;
        }

        // The caller's product object is changed and emitted. When a response validates, its
        // ExtraInfo is set on the product and written to the database; an invalid response leaves
        // the product as it was.
        return flowable == null ? Flowable.just(product) : flowable.map(extraDataSuccessResponse -> {

            if (extraDataSuccessResponse.isValidate()) {
                ExtraInfo extraInfo = extraDataSuccessResponse.getExtraInfo();
                product.setExtraInfo(extraInfo);
                DataBase.edit()
                        .writeOrUpdateExtraInfo(extraInfo);
            }
            return product;
        });
    }

    /**
     * Loads extra info and product details in parallel on the same scheduler. zip waits for one
     * value from each before combining; the questionnaire's state and counts (240) then merge in.
     */
    public static Flowable fetchExtraInfoAndDetails(Product product) {
        long productId = product.getId();
        Flowable extraInfoSource = fetchExtraInfo(product).map(new ExtraInfoResultMapper());
        Scheduler scheduler = Schedulers.io();

        // Each zipped source has its own subscribeOn, so the extra-info request and the socket
        // source start in parallel on io workers. The inner ProductFetchSource has no subscribeOn,
        // so it is subscribed on the thread that emits the combined details.
        return Flowable.zip(extraInfoSource.subscribeOn(scheduler),
                            Flowable.create(new ProductSocketSource(productId), BackpressureStrategy.BUFFER)
                                    .subscribeOn(scheduler),
                            new ExtraInfoCombiner())
                       .flatMap(details -> Flowable.zip(Flowable.just(details).map(new QuestionnaireExtractor()),
                                Flowable.create(new ProductFetchSource(productId), BackpressureStrategy.BUFFER), new QuestionnaireMerger()));
    }

    /**
     * Builds a product with its details and kind-specific extras, then optionally runs an
     * ownership query. fetchDetailData becomes the isClearMarketData flag of fetchProductDetails.
     */
    public final Flowable<Product> fetchProductWithRelations(Product initProduct, boolean fetchDetailData, boolean needOwnership) {

        long productId = initProduct.getId();

        Flowable<Product> detailSource = fetchProductDetails(initProduct, fetchDetailData);
        Flowable preloadSource = Flowable.just(initProduct)
                                         .flatMap(new ProductKindExtrasLoader(this));

        // zip needs one value from each source. If either source fails, the caller's initProduct
        // is emitted instead, so the ownership step can still run on it.
        return Flowable.zip(detailSource, preloadSource, new ProductDetailsCombiner(productId))
                       .onErrorReturn(new ProductFallback(initProduct))
                       .flatMap(new Function<Product, Flowable<Product>>() {
                           @Override
                           public Flowable<Product> apply(Product product) throws Exception {
                               // Without ownership, the combined product passes straight through.
                               // Otherwise ProductTokenAttacher attaches the ownership result, and
                               // an ownership failure falls back to that same product.
                               if (needOwnership == false) {
                                   return Flowable.just(product);
                               }

                               long creatorId = product.getCreatorID();
                               long productId = product.getId();
                               String lastLoginTimestamp = "";
                               return queryOwnership(creatorId,
                                                     productId,
                                                     lastLoginTimestamp)
                                       .map(new ProductTokenAttacher(product))
                                       .onErrorReturn(new ProductFallback(product));
                           }
                       });

    }

    /**
     * Wraps TokenRequestTask in a buffered Flowable, so the task runs again on each subscription.
     */
    public static Flowable queryOwnership(long creatorId, long productId, String timestamp) {
        return Flowable.create(new TokenRequestTask(creatorId, productId, timestamp), BackpressureStrategy.BUFFER);
    }

    /**
     * Loads the user on the computation scheduler. Then, on the main thread, it broadcasts a
     * USER_CHANGED_SYNC intent carrying the user id under extras_user_id, before the subscriber
     * receives the same user.
     */
    public static void syncUser(long userId, SimpleSubscriber subscriber) {
        fetchUser(userId).subscribeOn(Schedulers.computation())
                         .observeOn(AndroidSchedulers.mainThread())
                         .doOnNext(new Consumer<User>() {
                             @Override
                             public void accept(User user) throws Exception {
                                 SyncBroadcastManager.getInstance();
                                 // tell local receivers that this user's info changed
                                 Bundle bundle = new Bundle();
                                 bundle.putLong("extras_user_id", user.getId());
                                 Intent intent = new Intent("USER_CHANGED_SYNC");
                                 intent.putExtras(bundle);
                                 LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent);
                             }
                         })
                         .subscribe(subscriber);
    }

    public static Flowable<User> fetchUser(long userId) {
        // Reuses the batch user query with a one-element list, and UserOrProductSelector maps the
        // batch result to the User.
        return fetchUsersByIds(Collections.singletonList(userId)).map(new UserOrProductSelector(0));
    }

    public final Flowable fetchOwnerInfo(Owner owner) {
        // The second source is a single empty PersonalInfoTimestampResponse, so zip emits at most
        // once. ProductSyncAction and OwnerSyncMapper then run with the owner, and any error along
        // the chain yields the owner through OwnerReturner.
        return Flowable.zip(DexRetrofit.asApi(UserApi.class)
                                       .queryUserInfo(UserSelectInfoBody.create(owner.getUserID())),
                            Flowable.just(new PersonalInfoTimestampResponse()),
                            new UserInfoMerger(owner))
                       .flatMap(new ProductSyncAction(owner, 1))
                       .map(new OwnerSyncMapper(this, owner))
                       .onErrorReturn(new OwnerReturner(owner));
    }

    public static void sendExternalLink(AppLinkInfo appLinkInfo, boolean isDirectSend) {
        final int SERVER_COMMAND_ID = 135;

        // The command id is passed as both arguments. executor is set to the io scheduler and
        // broadcastReply to isDirectSend, the link type and then its JSON are written, and the
        // packet is sent with a null callback.
        PacketBuffer packet = PacketBuffer.createRequest(SERVER_COMMAND_ID, SERVER_COMMAND_ID);
        packet.executor = Schedulers.io();
        packet.broadcastReply = isDirectSend;
        packet.writeString(appLinkInfo.getTypeValue());
        packet.writeString(appLinkInfo.getNotifyExternalLinkJson());
        SocketHelper.sendPacket(packet, null);
    }

    public static Flowable fetchServerConfig() {

        // getUserId runs once, when this Flowable is built, not on each subscription.
        return Flowable.just(ServerHelper.getInstance()
                                         .getUserId())
                       .flatMap((Function) new ReceiverListQuery())
                       .subscribeOn(Schedulers.computation())
                       .observeOn(AndroidSchedulers.mainThread())
                       .doOnNext(new WaitAcceptNotificationScheduler());
    }

    /**
     * Starts one request per non-empty id list and merges their responses. With nothing to
     * resolve, it emits a single SuccessResponse.
     */
    public final Flowable<ApiResponse> fetchUnknownResult(UnknownResult result) {
        List<Long> pids = new ArrayList<>(result.getPids());
        List<Long> uids = new ArrayList<>(result.getUids());
        List<UnknownNFT> nfts = new ArrayList<>(result.getUnknownNFT());

        List<Flowable<ApiResponse>> sources = new ArrayList<>();

        if (pids.size() > 0) {
            final ItemSelectBody itemSelectBody = ItemSelectBody.create(pids);
            // ItemListWriter writes the item results to the database as a side effect before they
            // are emitted.
            final Flowable source1 = DexRetrofit.asApi(ItemApi.class)
                                                .itemSelect(itemSelectBody)
                                                .doOnNext(new ItemListWriter());
            sources.add(source1);
        }

        if (uids.size() > 0) {
            final Flowable source2 = fetchUsersWithPublicIds(uids).map(new MultiUserInfoMapper());
            sources.add(source2);
        }

        if (nfts.size() > 0) {
            final Flowable source3 = fetchNftList(nfts).map(new NftListMapper());
            sources.add(source3);
        }

        // flatMap subscribes to every source at once and forwards responses as they arrive, so the
        // order follows completion, not insertion. For example, pids [7] and uids [3] give two
        // responses in either order, and an error in any source ends the whole stream.
        return sources.size() > 0 ? Flowable.fromIterable(sources)
                                            .flatMap(new Function<Flowable<ApiResponse>, Flowable<ApiResponse>>() {
                                                @Override
                                                public Flowable<ApiResponse> apply(Flowable<ApiResponse> userApiResponseFlowable) throws Exception {
                                                    return userApiResponseFlowable;
                                                }
                                            })
                : Flowable.just(new SuccessResponse());
    }

    public final Flowable observeUnknownResult(UnknownResult result) {
        // Runs UnknownResultEmitter with this presenter on each subscription.
        return Flowable.create(new UnknownResultEmitter(this, result), BackpressureStrategy.BUFFER);
    }

    public final Flowable<User> fetchUserProducts(long userId) {
        // Casts this presenter to BarterPresenter, so calling this on any other ProductLoader
        // subclass throws ClassCastException. After the user loads, UserProductMapper fetches that
        // user's possessions.
        return fetchUser(userId).flatMap(new UserProductMapper((BarterPresenter) this));
    }

    public final Flowable<User> fetchUserPossessions(final User localUser) {
        // Errors from LastLoginFetcher or ResultMapper are replaced by the value
        // ProductFetchMapper returns for the local user.
        return Flowable.create(new LastLoginFetcher(this, localUser), BackpressureStrategy.BUFFER)
                       .map(new ResultMapper(localUser, 1))
                       .onErrorReturn(new ProductFetchMapper(localUser, 1));
    }

    public final Flowable fetchProductTags(long productId) {

        // defer makes ProductLoadCallable build a new source on every subscription, so nothing
        // starts when this method is called.
        return Flowable.defer(new ProductLoadCallable(this, productId))
                       .map(new WaitAcceptNotificationScheduler());
    }

    public static Flowable fetchUsersWithPublicIds(List<Long> publicIds) {
        final Flowable ownersSource = ProductLoader.fetchUsersByIds(publicIds);
        final Flowable fails = Flowable.create(new UnknownPublicIdFetcher(publicIds), BackpressureStrategy.BUFFER);
        // Errors from the public-id lookup are replaced by EmptyMapFallback's value, so they do
        // not stop the zip. fetchUsersByIds has its own fallback, and PublicIdMerger receives the
        // first value from each source.
        final Flowable fromDb = fails.onErrorReturn(new EmptyMapFallback());

        return Flowable.zip(fromDb, ownersSource, new PublicIdMerger());
    }

    public final Flowable fetchNftList(final List<UnknownNFT> nfts) {

        Flowable updateSource = Flowable.create(new NftBatchUpdateSource(this, nfts), BackpressureStrategy.BUFFER);

        // Each value from NftBatchUpdateSource passes through NftSyncWriter before it reaches the
        // subscriber.
        return updateSource.doOnNext(new NftSyncWriter());
    }

    public static Flowable fetchNftTemplates() {

        // The error fallback sits after the flatMap and the filter map, so it covers all three
        // calls. FilterStoreConsumer then stores whichever value comes out, including the
        // fallback.
        return DexRetrofit.asApi(MarketApi.class)
                          .getNftTemplateTimeStamp(new Object())
                          .flatMap(new NftTemplateLoader())
                          .map(new NftFilterMapper(0))
                          .onErrorReturn(new NftFilterErrorMapper())
                          .doOnNext(new FilterStoreConsumer());
    }

    public final Flowable fetchProductDetailList(long productID) {
        // Casts this presenter to SyncPresenter, which throws ClassCastException for other
        // subclasses. It then uses it in two dependent flatMap stages after the timestamp check.
        SyncPresenter<Listener> syncPresenter = (SyncPresenter<Listener>) this;
        return fetchItemTimestamps(productID)
                .flatMap(new ProductMapper(syncPresenter, 0))
                .flatMap(new ProductFetchMapper(syncPresenter, 0));
    }
}
