package com.pelnomex.QPP.design.market.exchange.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;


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
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.market.launch.edit.EditCommodityLaunchActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TransactionKind;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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

    /** Beside the seller's other listing, on a 360x640 window, the page scrolls and the owner's Edit and Cancel stay whole. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void ownersButtonsStayWholeBesideAnotherListing() throws Exception {
        ViewRecorder.online(886912345678L);
        launch(product(55), 55);
        launch(product(56), 56);
        ExchangeMarketCommodityActivity screen = Robolectric.buildActivity(ExchangeMarketCommodityActivity.class,
                new Intent().putExtra("barter_sn", 1L)).setup().get();
        ViewRecorder.until(() -> screen.recommendAdapter.getItemCount() > 0 && !screen.recommendList.isLayoutRequested() && screen.cancelButton.isShown());
        for (View button : new View[]{screen.primaryButton, screen.cancelButton}) {
            Rect shown = new Rect();
            assertTrue(button.getGlobalVisibleRect(shown) && button.getHeight() >= button.getMinimumHeight());
            assertEquals(button.getHeight(), shown.height());
        }
    }

    /**
     * The seller takes the barter down through its confirm dialog (123): the page reports it, the book gets the item back.
     * Taken down again, it is refused (3: no longer open), which the page tells.
     */
    @Test
    public void sellerTakesTheBarterDown() throws Exception {
        ViewRecorder.online(886912345678L);
        launch(product(55), 55);
        ExchangeMarketCommodityActivity screen = Robolectric.buildActivity(ExchangeMarketCommodityActivity.class,
                new Intent().putExtra("barter_sn", 1L)).setup().get();
        ViewRecorder.until(() -> screen.barterInfo != null);
        ViewRecorder.until(() -> androidx.core.graphics.ColorUtils.calculateContrast(screen.primaryButton.getCurrentTextColor(), // the seller's Edit reads on its tint
                screen.primaryButton.getBackgroundTintList().getColorForState(screen.primaryButton.getDrawableState(), 0)) >= 4.5);
        new BarterConfirmDialog(screen.presenter, screen.barterInfo).onCancelClick(null);
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EXCHANGE_SUCCESS") != null);
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 3);
        Receipt back = DataBase.edit().findReceiptsDescByNumber(3, "", TransactionKind.ALL).getReceipts().get(0);
        assertEquals(TransactionKind.MARKET_REMOVE, back.getKind());
        new BarterConfirmDialog(screen.presenter, screen.barterInfo).onCancelClick(null);
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EXCHANGE_EXCEPTION_FAILED") != null);
    }

    /**
     * A second account opens the barter by its number (its item and seller unknown to this install),
     * asks to exchange and confirms (122): the page shows the success, the barter's item reaches its book; the seller's
     * centre then lists only the seller's other, open order.
     */
    @Test
    public void buyerExchangesForTheBarter() throws Exception {
        long buyer = 886987654321L;
        ViewRecorder.online(buyer);
        long cup = ViewRecorder.made(buyer, "Cup", ProductKind.VIRTUAL_TREASURE, 5).getId();
        ViewRecorder.fresh();
        ViewRecorder.online(886912345678L);
        Product lamp = ViewRecorder.made(886912345678L, "Lamp", ProductKind.VIRTUAL_TREASURE, 5);
        launch(lamp, cup);
        launch(ViewRecorder.made(886912345678L, "Mug", ProductKind.VIRTUAL_TREASURE, 5), cup);
        ViewRecorder.fresh();
        ViewRecorder.online(buyer);
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 4);
        ExchangeMarketCommodityActivity screen = Robolectric.buildActivity(ExchangeMarketCommodityActivity.class,
                new Intent().putExtra("barter_sn", 1L)).setup().get();
        ViewRecorder.until(() -> screen.barterInfo != null && screen.primaryButton.isEnabled() && screen.buttonContainer.getVisibility() == View.VISIBLE);
        screen.primaryButton.performClick();
        press(screen.getSupportFragmentManager(), "EXCHANGE_CONFIRM", R.id.btn_exchange_confirm_sure);
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EXCHANGE_SUCCESS") != null);
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 6);
        Receipt got = DataBase.edit().findReceiptsDescByNumber(6, "", TransactionKind.ALL).getReceipts().get(0);
        assertEquals(TransactionKind.MARKET_EXCHANGE, got.getKind());
        assertEquals(lamp.getId(), got.getProduct().getId());
        ViewRecorder.fresh();
        ViewRecorder.online(886912345678L);
        MarketCenterActivity center = Robolectric.buildActivity(MarketCenterActivity.class).setup().get();
        ViewRecorder.until(() -> center.searchCache != null);
        assertEquals(1, center.orderAdapter.itemCount()); // the seller's open order; the exchanged one is done
    }

    /** A buyer who holds none of the items the barter asks for asks to exchange (-60): the refusal's heading says so, not that the barter ended. */
    @Test
    public void aBuyerHoldingNoneOfTheWantedItemsIsToldSo() throws Exception {
        ViewRecorder.online(886912345678L);
        Product lamp = ViewRecorder.made(886912345678L, "Lamp", ProductKind.VIRTUAL_TREASURE, 5);
        launch(lamp, lamp.getId());
        ViewRecorder.fresh();
        ViewRecorder.online(886987654321L);
        ExchangeMarketCommodityActivity screen = Robolectric.buildActivity(ExchangeMarketCommodityActivity.class,
                new Intent().putExtra("barter_sn", 1L)).setup().get();
        ViewRecorder.until(() -> screen.barterInfo != null && screen.primaryButton.isEnabled() && screen.buttonContainer.getVisibility() == View.VISIBLE);
        screen.primaryButton.performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("CHECK_BARTER_FAILED") instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CHECK_BARTER_FAILED")).getDialog() != null);
        TextView heading = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CHECK_BARTER_FAILED")).requireDialog().findViewById(R.id.tvTitle);
        assertEquals("Not enough items for this barter", heading.getText().toString());
    }

    /** The seller changes what the launched barter asks for on its edit screen (121); the barter, read again, asks that. */
    @Test
    public void sellerEditsTheLaunchedBarter() throws Exception {
        ViewRecorder.online(886912345678L);
        launch(product(55), 56);
        EditCommodityLaunchActivity screen = Robolectric.buildActivity(EditCommodityLaunchActivity.class,
                new Intent().putExtra("barter_sn", 1L)).setup().get();
        ViewRecorder.until(() -> screen.adapter != null);
        screen.adapter.launchInfo.getExchangeProducts().get(0).setExchangeAmount(3);
        screen.findViewById(R.id.submit_edit).performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EditProductStateDialogAdapter") != null);
        ViewRecorder.until(() -> DataBase.edit().getBarterInfoBySerialNum(1).getRequestInfoList().get(0).getAmount() == 3);
    }

    /** Presses a button of the dialog shown under the tag, once it is there. */
    public static void press(FragmentManager manager, String tag, int button) throws Exception {
        ViewRecorder.until(() -> manager.findFragmentByTag(tag) instanceof DialogFragment && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog().findViewById(button).hasOnClickListeners());
        ((DialogFragment) manager.findFragmentByTag(tag)).requireDialog().findViewById(button).performClick();
    }

    /** The product, known to this install. */
    public static Product product(long id) {
        Product product = Product.create(new Gson().fromJson("{\"id\":" + id + ",\"forbidden\":0}", ItemData.class));
        DataBase.edit().writeOrUpdateProduct(product);
        return product;
    }

    /** The product launched on the market, wanting another in exchange, as the launch preview sends it. */
    public static void launch(Product product, long wanted) throws Exception {
        ViewRecorder screen = new ViewRecorder(LaunchView.class);
        PreviewCommodityLaunchDialogAdapter adapter = new PreviewCommodityLaunchDialogAdapter();
        adapter.presenter = new MemberPresenter();
        adapter.presenter.attachView(screen.view);
        adapter.launchInfo = LaunchInfo.create(product);
        adapter.launchInfo.setAmount(1);
        Product asked = product(wanted);
        asked.setExchangeAmount(1);
        adapter.launchInfo.addExchangeProduct(asked);
        View ok = new View(RuntimeEnvironment.getApplication());
        ok.setId(R.id.ok_button);
        adapter.onClick(ok);
        screen.await("showLaunchInfo");
    }
}
