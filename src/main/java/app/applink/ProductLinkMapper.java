/*
 * Attaches a loaded Product to the captured info and turns on its external-link-opened
 * notification flag. The info must be a LinkInfoProduct, or the cast throws ClassCastException and
 * the stream errors.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoProduct;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.Function;

public final class ProductLinkMapper implements Function<Product, AppLinkInfo> {
    public final AppLinkInfo info;

    public ProductLinkMapper(AppLinkInfo info) {
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(Product product) throws Exception {
        ((LinkInfoProduct) info).setProduct(product);
        info.setNotifyExternalLinkOpened(true);
        return info;
    }
}
