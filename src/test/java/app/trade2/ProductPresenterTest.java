package app.trade2;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListSelectBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.raltarex.retrofit.DexRetrofit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.DataView;
import stubserver.StubServer;

/** HTTP loads and writes through MemberPresenter's repository, the ProductPresenter, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ProductPresenterTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ViewRecorder.server();
    }

    @AfterClass
    public static void stopServer() {
        ViewRecorder.fresh();
        server.stop();
    }

    /** A user's card reloads from the server (its signed write first) and is kept in the database. */
    @Test
    public void refreshesUser() throws Exception {
        ViewRecorder.fresh();
        ViewRecorder.signedIn(886912345678L);
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "hello", true)).blockingFirst();
        ViewRecorder screen = new ViewRecorder(DataView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        presenter.refreshUser(886912345678L);
        assertEquals("Bea", ((User) screen.await("showData")).getName());
        assertEquals("hello", DataBase.edit().getUserByID(886912345678L).getInfo());
    }

    /** Favouriting a product marks it in the database and in the owner's list on the server. */
    @Test
    public void togglesFavoriteProduct() throws Exception {
        ViewRecorder.fresh();
        ViewRecorder.signedIn(886912345678L);
        Product product = Product.create(new Gson().fromJson("{\"id\":77,\"forbidden\":0}", ItemData.class));
        DataBase.edit().writeOrUpdateProduct(product);
        new MemberPresenter().toggleFavoriteProduct(product);
        ViewRecorder.until(() -> DataBase.edit().getProduct(77).isFavorite());
        ViewRecorder.until(() -> DexRetrofit.asApi(FavoriteApi.class)
                .favoriteItemListSelect(FavoriteItemListSelectBody.create(886912345678L)).blockingFirst().getItemIds().contains(77L));
    }
}

