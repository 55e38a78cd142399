package com.pelnomex.QPP.design.market.exchange.info;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;


import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.design.alert.dialog.PreviewCommodityLaunchDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.market.BarterConfirmDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.TransactionKind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.LaunchView;

/** A barter's page offers the seller's other open barters, as the server guesses them. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeMarketCommodityActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    @Test
    public void guessYouLikeListsTheSellersOtherBarters() throws Exception {
        ViewRecorder.online(886912345678L);
        launch(product(55), 55);
        launch(product(56), 56);
        ExchangeMarketCommodityActivity screen = Robolectric.buildActivity(ExchangeMarketCommodityActivity.class,
                new Intent().putExtra("barter_sn", 1L)).setup().get();
        ViewRecorder.until(() -> screen.recommendAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, screen.otherBarterLayout.getVisibility());
        assertEquals(1, screen.recommendAdapter.getItemCount());
        assertEquals(2, screen.recommendAdapter.getItem(0).getSn());
    }

    /** The seller takes the barter down through its confirm dialog (123): the page reports it, the book gets the item back. */
    @Test
    public void sellerTakesTheBarterDown() throws Exception {
        ViewRecorder.online(886912345678L);
        launch(product(55), 55);
        ExchangeMarketCommodityActivity screen = Robolectric.buildActivity(ExchangeMarketCommodityActivity.class,
                new Intent().putExtra("barter_sn", 1L)).setup().get();
        ViewRecorder.until(() -> screen.barterInfo != null);
        new BarterConfirmDialog(screen.presenter, screen.barterInfo).onCancelClick(null);
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EXCHANGE_SUCCESS") != null);
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 3);
        Receipt back = DataBase.edit().findReceiptsDescByNumber(3, "", TransactionKind.ALL).getReceipts().get(0);
        assertEquals(TransactionKind.MARKET_REMOVE, back.getKind());
    }

    /** The product, known to this install. */
    private static Product product(long id) {
        Product product = Product.create(new Gson().fromJson("{\"id\":" + id + ",\"forbidden\":0}", ItemData.class));
        DataBase.edit().writeOrUpdateProduct(product);
        return product;
    }

    /** The product launched on the market, wanting another in exchange, as the launch preview sends it. */
    private static void launch(Product product, long wanted) throws Exception {
        ViewRecorder screen = new ViewRecorder(LaunchView.class);
        PreviewCommodityLaunchDialogAdapter adapter = new PreviewCommodityLaunchDialogAdapter();
        adapter.presenter = new MemberPresenter();
        adapter.presenter.attachView(screen.view);
        adapter.launchInfo = LaunchInfo.create(product);
        adapter.launchInfo.setAmount(1);
        adapter.launchInfo.addExchangeProduct(product(wanted));
        View ok = new View(RuntimeEnvironment.getApplication());
        ok.setId(R.id.ok_button);
        adapter.onClick(ok);
        screen.await("showLaunchInfo");
    }
}
