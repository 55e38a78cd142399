package com.raltarex.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.ServerShuntManager;

import app.trade2.ProductLoader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.NoticeApi;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.request.item.ItemDescriptionUpdateBody;
import com.pelnomex.QPP.apis.request.notice.SpecificNoticeSelectBody;
import com.pelnomex.QPP.apis.request.user.UserSelectInfoBody;
import com.pelnomex.QPP.apis.response.users.UserSelectInfoResponse;
import com.pelnomex.QPP.apis.response.notice.NoticeSelectResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.exceptions.DexException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Requests through DexRetrofit as the presenters make them, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DexRetrofitTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer(0, 0);
        // the shunt list as the app reads it, its port moved to the stand-in's
        ServerShuntManager shunt = new ServerShuntManager();
        shunt.reset(RuntimeEnvironment.getApplication());
        shunt.serverUrls = new String[]{shunt.getShunt().replace(":18080", ":" + server.httpPort())};
        shunt.shunts = new ArrayList<>();
        shunt.switchShunt();
        DexRetrofit.initialize(new RetrofitBuilder().addShuntManager(shunt));
    }

    @After
    public void stop() {
        server.stop();
        // the app's own shunt list again, as its start sets it (initialize(shuntManager) keeps this one): later classes reach their stand-in
        ServerShuntManager shunt = new ServerShuntManager();
        shunt.reset(RuntimeEnvironment.getApplication());
        DexRetrofit.initialize(new RetrofitBuilder().addShuntManager(shunt));
    }

    @Test
    public void anErrorCodeReachesTheSubscriberAsApiException() throws Exception {
        BlockingQueue<Object> outcome = new LinkedBlockingQueue<>();
        // an unknown user: the answer is not OK, so the subscriber gets it as a failure
        DexRetrofit.asApi(UserApi.class).queryUserInfo(UserSelectInfoBody.create(424242))
                .subscribe(new SimpleSubscriber<UserSelectInfoResponse>() {
                    @Override
                    public void onSuccess(UserSelectInfoResponse response) {
                        outcome.add(response);
                    }

                    @Override
                    public void onFailure(DexException exception) {
                        outcome.add(exception);
                    }
                });
        Object result = outcome.poll(10, TimeUnit.SECONDS);
        assertTrue("got " + result, result instanceof ApiException);
        assertEquals(ApiException.ErrorCode.查無資料.getValue(), ((ApiException) result).getErrorCode());
    }

    @Test
    public void noticesOfTheAskedItemArriveWithTheirMessage() {
        server.notice(0, message(5, "Open day"));
        server.notice(0, message(6, "Other item"));
        server.notice(9, message(5, "For account 9 only"));
        // as NoticeSyncFunction asks for one product's notices (no owner here: uid 0)
        NoticeSelectResponse response = DexRetrofit.asApi(NoticeApi.class).selectSpecificNotice(SpecificNoticeSelectBody.create(5)).blockingFirst();
        assertEquals(1, response.getNoticeArray().size());
        assertEquals("Open day", response.getNoticeArray().get(0).getTitle());
        assertEquals(5, response.getNoticeArray().get(0).getCommodityId());
    }

    private static JsonObject message(long itemId, String title) {
        JsonObject message = new JsonObject();
        message.addProperty("Type", 1);
        message.addProperty("CommodityId", itemId);
        message.addProperty("Title", title);
        return message;
    }

    @Test
    public void aDigitProductGetsTheExtraDataItsPublisherSet() {
        server.extraData(88, "{\"Keyword\":\"gold\",\"UseQuantityLimit\":3}");
        Product product = Product.create(new Gson().fromJson("{\"id\":88,\"category\":1000,\"forbidden\":0}", ItemData.class));
        // timestamp first, then the extra data itself, as a product detail loads it
        Product loaded = ProductLoader.fetchExtraInfo(product).blockingFirst();
        assertEquals("gold", loaded.getExtraInfo().getDigitExtras().getKeyWord());
        assertEquals(3, loaded.getExtraInfo().getDigitExtras().getUseAmountLimit());
    }

    @Test
    public void productDetailsLoadAndKeepTheDescriptionTheServerHolds() {
        DexRetrofit.asApi(ItemApi.class).itemDescriptionUpdate(ItemDescriptionUpdateBody.create(DescriptionInfo.create(66))).blockingFirst();
        Product product = Product.create(new Gson().fromJson("{\"id\":66,\"forbidden\":0}", ItemData.class));
        DataBase.edit().writeOrUpdateProduct(product);
        // each part whose timestamp is newer is fetched, and every reply is written before the product is read back
        Product loaded = new MemberPresenter().repository.fetchProductDetails(product, false).blockingFirst();
        assertEquals(DataState.LOADED, loaded.getDescription().getDataState());
    }

    /** A request's tag is let go 200 ms after it ends; a newer request of the tag begun meanwhile is not cancelled with it. */
    @Test
    public void aFinishedRequestLeavesTheNewerOneOfItsTag() throws Exception {
        SimpleSubscriber<Object> first = new SimpleSubscriber<Object>("sameTag") {}, second = new SimpleSubscriber<Object>("sameTag") {};
        io.reactivex.Flowable.just((Object) 1).subscribe(first);
        io.reactivex.Flowable.never().subscribe(second);
        Thread.sleep(400);
        assertTrue(!second.isDisposed() && DexRetrofit.isRequestExist("sameTag"));
    }
}
