/*
 * Launches stored product 55 with amount 2 by clicking the preview dialog adapter's OK button. The
 * adapter's presenter is attached to a recorded LaunchView, and the test waits for showLaunchInfo
 * before reading anything back. It then queries the server for market trade 1 and checks the
 * product, the amount and that the seller is the current user.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.apis.request.market.QueryMarketTradeBody;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.raltarex.retrofit.DexRetrofit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.LaunchView;

/** A product launched on the market from the preview dialog is kept by the server and read back. */
@RunWith(RobolectricTestRunner.class)
public class PreviewCommodityLaunchDialogAdapterTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    @Test
    public void launchedProductIsOnTheMarket() throws Exception {
        ViewRecorder.online(886912345678L);
        Product product = Product.create(new Gson().fromJson("{\"id\":55,\"forbidden\":0}", ItemData.class));
        // The product is stored locally before the launch info is created from it.
        DataBase.edit().writeOrUpdateProduct(product);

        ViewRecorder screen = new ViewRecorder(LaunchView.class);
        PreviewCommodityLaunchDialogAdapter adapter = new PreviewCommodityLaunchDialogAdapter();
        adapter.presenter = new MemberPresenter();
        adapter.presenter.attachView(screen.view);
        adapter.launchInfo = LaunchInfo.create(product);
        adapter.launchInfo.setAmount(2);
        // A bare view that carries only the OK id stands in for the dialog's button, so onClick
        // branches on the id without the dialog being inflated.
        View ok = new View(RuntimeEnvironment.getApplication());
        ok.setId(R.id.ok_button);
        adapter.onClick(ok);
        screen.await("showLaunchInfo");

        // The listing is read back through the market API rather than the local store, so the
        // checks depend on what the server kept.
        MarketTrade trade = DexRetrofit.asApi(MarketApi.class).queryMarketTrade(QueryMarketTradeBody.create(1)).blockingFirst().getMarketTrade();
        assertEquals(55, trade.getPid());
        assertEquals(2, trade.getAmount());
        assertEquals(ServerHelper.getInstance().getUserId(), trade.getSellerID());
    }
}
