/*
 * Loads the extra data a product needs, chosen by the ordinal of its kind, and returns it as a
 * Flowable. Most kinds pass the product through unchanged and some go through ProductLoader's
 * fetch helpers. One kind either reads from the socket or combines an availability check with a
 * chain that collects and resolves the product's tags.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;

public final class ProductKindExtrasLoader implements Function {
    public final ProductLoader repository;

    public ProductKindExtrasLoader(ProductLoader productLoader) {
        this.repository = productLoader;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        PossessStatus possessStatus;
        final Product product = (Product) obj;
        ProductKind kind = product.getKind();
        final TagsInfo tagsInfo = product.getTagsInfo();
        ProductLoader productLoader = this.repository;
        // branches on the ordinal of the product kind
        switch (kind.ordinal()) {
            case 11:
                possessStatus = product.getStatus();
                // Self-made products take the SELF_MADE path whatever their stored status.
                if (product.isSelfMade()) {
                    possessStatus = PossessStatus.SELF_MADE;
                }
                switch (possessStatus) {
                    case SELF_MADE:
                    case AUTHORIZE:
                        final long id = product.getId();
                        // SELF_MADE and AUTHORIZE products load through a socket source keyed by
                        // the product id, and items are buffered if downstream is slow.
                        return Flowable.create(new ProductSocketSource(id), BackpressureStrategy.BUFFER);
                    default:
                        productLoader.getClass();
                        final TagsInfo userTagsInfo = product.getTagsInfo();
                        possessStatus = product.getStatus();
                        final Flowable flowable = Flowable.create(new ProductAvailabilitySource(product), BackpressureStrategy.BUFFER);
                        // zip waits for one item from the availability source and one from the
                        // tags chain, then combines them with TagsPrivacyFunction. The tags chain
                        // resolves on the computation scheduler, and the whole result subscribes
                        // there.
                        return Flowable.zip(flowable, Flowable.just(userTagsInfo).flatMap(new TagsCollectionFunction(productLoader, possessStatus),
                                false, Flowable.bufferSize(), Flowable.bufferSize()).observeOn(Schedulers.computation()).flatMap(new TagsInfoResolver(productLoader, 0),
                                false, Flowable.bufferSize(), Flowable.bufferSize()), new TagsPrivacyFunction(0)).subscribeOn(Schedulers.computation());
                }
            case 12:
            case 9:
            case 8:
                productLoader.getClass();
                // Extra info is fetched first, then ProductTagsLoader receives it together with
                // the tags captured before the fetch.
                return ProductLoader.fetchExtraInfo(product).flatMap(new ProductTagsLoader(this, tagsInfo),
                        false, Flowable.bufferSize(), Flowable.bufferSize());
            case 2:
                productLoader.getClass();
                return ProductLoader.fetchExtraInfoAndDetails(product);
            default:
                // Kinds without a case need no extra loading and are emitted as they are.
                return Flowable.just(product);
        }
    }
}
