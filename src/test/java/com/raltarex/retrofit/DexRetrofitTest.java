package com.raltarex.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.ServerShuntManager;

import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.apis.request.item.ItemSelectBody;
import com.pelnomex.QPP.apis.request.item.UpdateItemSearchableBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.apis.request.user.UserSelectInfoBody;
import com.pelnomex.QPP.apis.response.users.UserSelectInfoResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.exceptions.DexException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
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
    }

    @Test
    public void userInfoWrittenThenReadBack() {
        UserApi api = DexRetrofit.asApi(UserApi.class);
        // the insert is signed for the owner that ServerHelper holds (none on a new install)
        long uid = ServerHelper.getInstance().getUserId();
        assertEquals(ApiException.ErrorCode.查無資料, api.queryUserInfo(UserSelectInfoBody.create(uid)).blockingFirst().getErrorCode());

        api.insertUserInfo(UserInsertInfoBody.create("Ann", "hello", false)).blockingFirst();
        UserSelectInfoResponse info = api.queryUserInfo(UserSelectInfoBody.create(uid)).blockingFirst();
        assertEquals(ApiException.ErrorCode.OK, info.getErrorCode());
        assertEquals("Ann", info.getName());
        assertEquals("hello", info.getInfo());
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
    public void itemMadeSearchableIsReadBackSearchable() {
        ItemApi api = DexRetrofit.asApi(ItemApi.class);
        // the flag goes out as a boolean and comes back in the item list as a number
        api.updateItemSearchable(UpdateItemSearchableBody.create(77, true)).blockingFirst();
        ItemData item = api.itemSelect(ItemSelectBody.create(Collections.singletonList(77L))).blockingFirst().getItemList().get(0);
        assertEquals(77, item.getId());
        assertTrue(item.isSearchable());
    }
}
