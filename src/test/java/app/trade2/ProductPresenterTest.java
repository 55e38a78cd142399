package app.trade2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListSelectBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsView;
import com.pelnomex.QPP.design.transaction.selector.products.TransferableProductSelectActivity;
import com.pelnomex.QPP.design.transaction.selector.products.TransferableProductsView;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SpecifyType;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.UserStatus;
import com.raltarex.retrofit.DexRetrofit;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.state.TradeInfoHolder;
import launch.LaunchView;

import com.pelnomex.QPP.design.contents.user.UserInfoView;

/** HTTP loads and writes through MemberPresenter's repository, the ProductPresenter, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ProductPresenterTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A user's card reloads from the server (its signed write first) and is kept in the database. */
    @Test
    public void refreshesUser() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "hello", true)).blockingFirst();
        ViewRecorder screen = new ViewRecorder(UserInfoView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        presenter.refreshUser(886912345678L);
        assertEquals("Bea", ((User) screen.await("showUser")).getName());
        assertEquals("hello", DataBase.edit().getUserByID(886912345678L).getInfo());
    }

    /** Favouriting a product marks it in the database and in the owner's list on the server. */
    @Test
    public void togglesFavoriteProduct() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        Product product = Product.create(new Gson().fromJson("{\"id\":77,\"forbidden\":0}", ItemData.class));
        DataBase.edit().writeOrUpdateProduct(product);
        new MemberPresenter().toggleFavoriteProduct(product);
        ViewRecorder.until(() -> DataBase.edit().getProduct(77).isFavorite());
        ViewRecorder.until(() -> DexRetrofit.asApi(FavoriteApi.class)
                .favoriteItemListSelect(FavoriteItemListSelectBody.create(886912345678L)).blockingFirst().getItemIds().contains(77L));
    }

    /**
     * The product selectors' lists as their screens load them. Transferable: plain products are
     * listed at once; vouchers and digital products go through their kind and tag loads and are
     * added only with usable tags, so an untagged voucher is left out. Specified (self-made): the
     * owner's own voucher is listed.
     */
    @Test
    public void listsProductsForTheSelectors() throws Exception {
        online(); // the tag loads ask the server
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":77,\"forbidden\":0,\"category\":102}", ItemData.class)));
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":78,\"forbidden\":0,\"category\":201}", ItemData.class)));
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":79,\"forbidden\":0,\"category\":201}", ItemData.class)));
        DataBase.edit().writeOrUpdatePossesInfo(Arrays.asList(CommodityPosses.create(77, 1, 5, 1L), CommodityPosses.create(78, 1, 2, 1L),
                CommodityPosses.create(79, 2, 0, 1L)), 1, true);
        ViewRecorder screen = new ViewRecorder(TransferableProductsView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        presenter.repository.loadTransferableProducts(5, "", true);
        SearchProductsResult result = (SearchProductsResult) screen.await("showData");
        assertEquals(77, result.getResults().get(0).getId());
        assertEquals(1, result.getResults().size());
        assertEquals(Collections.emptyList(), screen.await("showTransferableProducts"));

        ViewRecorder specify = new ViewRecorder(SpecifyProductsView.class);
        presenter.attachView(specify.view);
        presenter.repository.searchSpecifyProducts(5, ScannerState.NONE, SpecifyType.SELF_MADE, "", true);
        result = (SearchProductsResult) specify.await("showData");
        assertEquals(79, result.getResults().get(0).getId());
        assertEquals(1, result.getResults().size());
        specify.await("showProducts");
    }

    /**
     * The send screen's list when a voucher's tag load fails as the server refuses it (an item its
     * store lacks): the voucher falls back to itself as stored, with the usable tag it held, and is
     * still listed.
     */
    @Test
    public void listsVoucherWhoseTagLoadFails() throws Exception {
        online();
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":80,\"forbidden\":0,\"category\":201}", ItemData.class)));
        DataBase.edit().writeOrUpdatePossesInfo(Collections.singletonList(CommodityPosses.create(80, 1, 1, 1L)), 1, true);
        TagsInfo tags = DataBase.edit().getProduct(80).getTagsInfo(); // as an earlier count left it
        tags.setVoucherTotalSize(TagState.USABLE, 1);
        DataBase.edit().writeOrUpdateTagsInfo(tags);
        User other = User.createWithRandomName(85298765432L, UserStatus.NONE);
        TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(other);
        TransferableProductSelectActivity screen = Robolectric.buildActivity(TransferableProductSelectActivity.class,
                new Intent().putExtra("phone", other.getDisplayPhone())).setup().get();
        ViewRecorder.until(() -> screen.adapter.itemCount() > 0);
        assertEquals(80, screen.adapter.getItem(0).getId());
        assertEquals(1, screen.adapter.getItem(0).getTagsInfo().getUsableSize());
        assertEquals(View.VISIBLE, screen.productList.getVisibility());
        ViewRecorder.until(() -> screen.productList.getChildCount() == 1); // a row, not a copy of the screen
        assertEquals(null, screen.productList.getChildAt(0).findViewById(com.pelnomex.QPP.R.id.rv_specify_products));
    }

    /** The signed-in owner logged in, as the launch screen leaves it before these screens open. */
    private static void online() throws Exception {
        ViewRecorder.launching(886912345678L, new ViewRecorder(LaunchView.class));
        ViewRecorder.until(() -> ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE);
    }
}
