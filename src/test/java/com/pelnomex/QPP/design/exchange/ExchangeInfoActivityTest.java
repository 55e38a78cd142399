package com.pelnomex.QPP.design.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ExchangeResultDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.ExchangeException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.dialog.ConfigurableDialogFragment;
import app.product.view.ProductInfoView;
import app.state.TradeStateHolder;
import app.trade.BasePresenter2;
import app.trade.ExchangeInfoSubscriber;
import app.trade.ExchangeInfoTask;
import stubserver.StubServer;

/** An item's exchange with its maker, as the maker's system offers it (the stand-in's console). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeInfoActivityTest {
    static final long MAKER = 886912345678L;
    StubServer server;

    @Before
    public void start() throws Exception {
        ViewRecorder.fresh();
        server = ViewRecorder.server();
    }

    @After
    public void stop() {
        ViewRecorder.fresh();
        server.stop();
    }

    /**
     * The holder reads the offer for an amount (100), picks an option on the exchange page and
     * confirms it (101): the result names the maker, its heading and Close read, and the amount has left and reached the books.
     */
    @Test
    public void holderTakesAnOptionOfTheOffer() throws Exception {
        ViewRecorder.online(MAKER);
        Product gem = ViewRecorder.made(MAKER, "Gem", ProductKind.VIRTUAL_TREASURE, 5);
        server.exchangeOffer(gem.getId(), "Pick one", Arrays.asList("Sword", "Shield"), "");
        ViewRecorder screen = new ViewRecorder(ProductInfoView.class);
        ExchangeInfo info = (ExchangeInfo) ask(screen, gem, 1, "showExchangeInfo");
        assertEquals("Pick one", info.getDescription());
        assertEquals("Shield", info.getOptions().get(1).getName());
        TradeStateHolder.getInstance().exchangeInfo = info;
        ExchangeInfoActivity page = Robolectric.buildActivity(ExchangeInfoActivity.class).setup().get();
        RecyclerView list = page.optionListView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        press(page.getSupportFragmentManager(), "VirtualTreasureCheckOptionAdapter", R.id.quickButton);
        ViewRecorder.until(() -> page.getSupportFragmentManager().findFragmentByTag("VirtualTreasureSendOptionStateDialogAdapter") != null);
        ExchangeResultDialog result = (ExchangeResultDialog) ((ConfigurableDialogFragment) page.getSupportFragmentManager().findFragmentByTag("VirtualTreasureSendOptionStateDialogAdapter")).config;
        ViewRecorder.until(() -> result.messageView != null && result.messageView.length() > 0); // bindContent is posted
        TypedValue ground = new TypedValue();
        result.messageView.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, ground, true);
        assertTrue(ColorUtils.calculateContrast(result.messageView.getCurrentTextColor(), ground.data) >= 4.5 // "Exchange complete"
                && ColorUtils.calculateContrast(result.secondaryButton.getCurrentTextColor(), ((GradientDrawable) result.secondaryButton.getBackground()).getColor().getDefaultColor()) >= 4.5);
        assertEquals("Close", result.secondaryButton.getText().toString()); // "Exchange complete": it closes the page
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 6); // opening, coins granted, making, their charge, the amount out, and in (the maker's own)
    }

    /** The NFT exchange page: a tap on an option's title shows that option. */
    @Test
    public void nftOptionTitleShowsTheOption() throws Exception {
        ViewRecorder.online(MAKER);
        Product gem = ViewRecorder.made(MAKER, "Gem", ProductKind.VIRTUAL_TREASURE, 5);
        server.exchangeOffer(gem.getId(), "Pick one", Arrays.asList("Sword", "Shield"), "");
        TradeStateHolder.getInstance().exchangeInfo = (ExchangeInfo) ask(new ViewRecorder(ProductInfoView.class), gem, 1, "showExchangeInfo");
        ExchangeInfoNftActivity page = Robolectric.buildActivity(ExchangeInfoNftActivity.class).setup().get();
        page.optionListView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.optionListView.layout(0, 0, 480, 800);
        page.optionListView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_bar).performClick();
        ViewRecorder.until(() -> page.getSupportFragmentManager().findFragmentByTag("NftExchangeInfoAdapter") != null);
    }

    /** Asking for more than the holder has is refused as the app reads it: not enough (8), before any page opens. */
    @Test
    public void moreThanHeldIsRefused() throws Exception {
        ViewRecorder.online(MAKER);
        Product gem = ViewRecorder.made(MAKER, "Gem", ProductKind.VIRTUAL_TREASURE, 5);
        server.exchangeOffer(gem.getId(), "Pick one", Arrays.asList("Sword"), "");
        ExchangeException refused = (ExchangeException) ask(new ViewRecorder(ProductInfoView.class), gem, 1000000, "showExchangeError");
        assertEquals(8, refused.getErrorCode());
        assertEquals(gem.getId(), refused.getProductID());
    }

    /** The exchange's authority (142) for an item the server lacks is refused (3): the product page gets the refusal. */
    @Test
    public void authorityForAnItemTheServerLacksIsRefused() throws Exception {
        ViewRecorder.online(MAKER);
        ViewRecorder screen = new ViewRecorder(ProductInfoView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        presenter.repository.requestExchangeAuthority(ExchangeMarketCommodityActivityTest.product(55), false, null);
        assertEquals(3, ((DexException) screen.await("showRefreshError")).getErrorCode());
    }

    /** What the amount dialog sends for the authority of the item's maker (142 gave no one else). */
    static Object ask(ViewRecorder screen, Product product, long amount, String answer) throws Exception {
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        ExchangeAuthorityResult authority = ExchangeAuthorityResult.create(product, false, null);
        authority.setAuthorityUsers(new ArrayList<>());
        authority.setExchangeAmount(amount);
        BasePresenter2.subscribeInBackground(new ExchangeInfoTask(authority), new ExchangeInfoSubscriber(presenter.repository, authority));
        return screen.await(answer);
    }

    /** Presses a button of the dialog shown under the tag, once it is there. */
    static void press(FragmentManager manager, String tag, int button) throws Exception {
        ViewRecorder.until(() -> manager.findFragmentByTag(tag) instanceof DialogFragment && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog().findViewById(button).hasOnClickListeners());
        ((DialogFragment) manager.findFragmentByTag(tag)).requireDialog().findViewById(button).performClick();
    }
}
