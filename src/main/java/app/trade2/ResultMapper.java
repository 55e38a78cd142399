/*
 * Maps by index to a value it already holds. Index 0 swaps any input for the held product, and 1
 * attaches a LastLoginResult to the held user. The default branch passes an incoming voucher
 * through after triggering a product-detail load.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;

public final class ResultMapper implements Function {

    public final int index;
    public final Object value;


    public ResultMapper(Object value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.index) {
            case 0: {
                // The input is discarded, so the downstream item is always the held product,
                // whatever arrived.
                Product product = (Product) this.value;
                return product;
            }
            case 1: { // value is user.
                User user = (User) this.value;
                LastLoginResult result = (LastLoginResult) input;
                // Mutates the held user, so every call returns the same User instance carrying the
                // latest result.
                user.setLastLoginResult(result);
                return user;
            }
            default: { // value is VoucherLinkMapper
                Voucher result = (Voucher) input;
                VoucherLinkMapper presenter = (VoucherLinkMapper) this.value;
                // The voucher's product is reloaded before the voucher is
                // returned.
                presenter.presenter.loadProductDetails(result.getProductId(), false);
                return result;
            }


        }
    }
}
