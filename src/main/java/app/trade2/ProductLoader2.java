package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;

/**
 * Maps a Product to a stream that loads whatever extra data its kind needs.
 */
public final class ProductLoader2 implements gb.o_2 {
    public final ProductLoader repository;

    public ProductLoader2(ProductLoader productLoader) {
        this.repository = productLoader;
    }

    @Override
    public final Object apply_2(Object obj) throws Exception {
        PossessStatus possessStatus;
        final Product product = (Product) obj;
        ProductKind kind = product.getKind();
        final TagsInfo tagsInfo = product.getTagsInfo();
        ProductLoader productLoader = this.repository;
        // branches on the ordinal of the product kind
        switch (kind.ordinal()) {
            // These case numbers are tied to the declaration order of ProductKind. Reordering or
            // inserting constants there changes which branch runs.
            case 11:
                possessStatus = product.getStatus();
                // A self-made product is treated as SELF_MADE whatever status it has stored.
                if (product.isSelfMade()) {
                    possessStatus = PossessStatus.SELF_MADE;
                }
                // SELF_MADE and AUTHORIZE are read through the socket source by id alone. Every
                // other status combines availability with tags resolved for that status.
                switch (possessStatus) {
                    case SELF_MADE:
                    case AUTHORIZE:
                        final long id = product.getId();
                        return db.e_2.a(new ProductSocketSource(id), BackpressureStrategy.BUFFER);
                    default:
                        productLoader.getClass();
                        final TagsInfo userTagsInfo = product.getTagsInfo();
                        possessStatus = product.getStatus();
                        final FlowableCreate flowable = db.e_2.a(new ProductAvailabilitySource(product), BackpressureStrategy.BUFFER);
                        return db.e_2.q(flowable, db.e_2.h(userTagsInfo).f(new TagsCollectionFunction(productLoader, possessStatus),
                                false, db.e_2.a_5, db.e_2.a_5).j(lb.a_2.b).f(new TagsInfoResolver(productLoader, 0),
                                false, db.e_2.a_5, db.e_2.a_5), new TagsPrivacyFunction(0)).o(lb.a_2.b);
                }
            case 12:
            case 9:
            case 8:
                productLoader.getClass();
                return ProductLoader.fetchExtraInfo(product).f(new ProductTagsLoader(this, tagsInfo),
                        false, db.e_2.a_5, db.e_2.a_5);
            case 2:
                productLoader.getClass();
                return ProductLoader.loadProductFull(product);
            default:
                return db.e_2.h(product);
        }
    }
}
