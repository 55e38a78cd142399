package com.pelnomex.QPP.design.market.exchange.info;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;


import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.design.alert.dialog.exchange.ExchangeCommodityConfirmDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog;
import com.pelnomex.QPP.design.alert.dialog.PreviewCommodityLaunchDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.BarterStatus;
import com.pelnomex.QPP.enums.TransactionKind;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.LaunchView;
import previewing.PreviewView;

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

    /** Another account takes the barter through the confirm dialog (122): the barter reloads completed, its item is in the buyer's book. */
    @Test
    public void anotherAccountExchangesForTheBarter() throws Exception {
        ViewRecorder.online(886912345678L);
        Product sold = made();
        launch(sold, 56);
        ViewRecorder.fresh();
        ViewRecorder.online(886987654321L);
        Product offered = product(56);
        ExchangeMarketCommodityActivity screen = Robolectric.buildActivity(ExchangeMarketCommodityActivity.class,
                new Intent().putExtra("barter_sn", 1L)).setup().get();
        ViewRecorder.until(() -> screen.barterInfo != null);
        CheckBarterResult offer = CheckBarterResult.create(screen.barterInfo, new ArrayList<>(), new ArrayList<>());
        offer.setBarterProductList(new ArrayList<>(Collections.singletonList(offered)));
        View sure = new View(screen);
        sure.setId(R.id.btn_exchange_confirm_sure);
        ExchangeCommodityConfirmDialogAdapter.onButtonClicked(new ExchangeCommodityConfirmDialogAdapter(screen.presenter, offer), sure);
        ViewRecorder.until(() -> DataBase.edit().getBarterInfoBySerialNum(1).getStatus() == BarterStatus.COMPLETED);
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 3);
        Receipt got = DataBase.edit().findReceiptsDescByNumber(3, "", TransactionKind.ALL).getReceipts().get(0);
        assertEquals(TransactionKind.MARKET_EXCHANGE, got.getKind());
        assertEquals(sold.getId(), got.getProduct().getId());
    }

    /** A product that the owner made from a sketch (243), as the server knows it. */
    private static Product made() throws Exception {
        Sketch sketch = DataBase.edit().createSketch(ServerHelper.getInstance().getUid());
        sketch.setName("Lamp");
        File photo = File.createTempFile("sketch", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        sketch.setPhoto(Uri.fromFile(photo).toString());
        ViewRecorder screen = new ViewRecorder(PreviewView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.confirmButton);
        new SketchPurchaseDialog(presenter, sketch).onClick(confirm);
        return DataBase.edit().getProduct(((CreateResult) screen.await("onCreateResult")).getId());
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
