/*
 * Marks a favorite product as settled once the server accepts its deletion: a valid
 * FavoriteItemListDeleteResponse sets the held Product's update state to NORMAL and saves it.
 * FavoriteSyncSource attaches one of these to each REMOVE request.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.favorites.FavoriteItemListDeleteResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.UpdateState;

public final class FavoriteDeleteConsumer implements Consumer {

    public final Product product;

    public FavoriteDeleteConsumer(Product product) {
        this.product = product;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        final FavoriteItemListDeleteResponse response = (FavoriteItemListDeleteResponse) obj;
        final boolean validate = response.isValidate();

        // An invalid response leaves the product untouched, so it keeps its current update state.
        if (validate) {
            final UpdateState normal = UpdateState.NORMAL;
            final Product product = this.product;
            product.setUpdateState(normal);

            DataBase.edit().writeOrUpdateProduct(product);
        }
    }

}
