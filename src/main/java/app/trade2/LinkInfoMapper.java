/*
 * Produces the open result for a link, either from a product id (mode 0) or from a url and a
 * LinkInfo (any other mode). The url mode validates the url, then feeds the LinkInfo id into a new
 * mode-0 mapper that carries the url as its argument. Mode 0 looks up the product's creator and
 * queries ownership for it. ProductLinkOpenResultMapper then combines the returned token with the
 * argument and the id.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductRules;

import io.reactivex.internal.operators.flowable.FlowableCreate;

/**
 * 取得連結資訊
 */
public final class LinkInfoMapper implements Function {

    public final int mode;
    public final ProductLoader presenter;
    public final Object argument;

    public LinkInfoMapper(ProductLoader presenter, Object argument, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object item) {
        // Mode 0: the item is a product id, and argument must be a String for ProductLinkOpenResultMapper.
        // Other modes: the item is a url, presenter must be a ProductPresenter and argument must
        // be a LinkInfo.
        switch (mode) {
            case 0: {
                Long id = (Long) item;
                DataBaseManager db = DataBase.edit();
                Product p = db.getProduct(id);
                // 查詢商品擁有權
                long userId = p.getCreatorID();
                long productId = id;
                Flowable obs = ProductLoader
                        .queryOwnership(userId, productId, "");
                return new FlowableMap<>(obs,
                        new ProductLinkOpenResultMapper(this, id));
            }
            default: {
                String url = (String) item;
                if (!ProductRules.isValidUrl(url)) {
                    // An invalid url throws before the presenter cast or any database access.
                    throw new DexException(-47);
                }
                final ProductPresenter p = (ProductPresenter) presenter;
                // 取得連結資訊
                long id = ((LinkInfo) argument).getId();
                // For example, url "u" with LinkInfo id 7 emits 7, mode 0 queries ownership for
                // product 7, and the final OpenResult is built from "u", the returned token and 7.
                return Flowable.just(id).flatMap(new LinkInfoMapper(p, url, 0),
                        false, Flowable.bufferSize(), Flowable.bufferSize());
            }
        }
    }
}
