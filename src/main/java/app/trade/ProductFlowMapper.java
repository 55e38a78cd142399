/*
 * Groups four product and message steps behind one Function and picks the step by kind in apply.
 * The steps reread messages after a load, replace an error with a waiting receipt, check a scanned
 * product before fetching its tag requests, and, for products with physical tags, pick a voucher
 * state and search tags before binding the result back to the product. Several steps read fields
 * of the context object, so that object's state at apply time shapes the result.
 */
package app.trade;

import app.trade2.ProductLoader;
import app.trade2.ProductBindingMapper;
import app.trade2.TagListFetcher;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductRules;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.List;

/**
 * One mapper serves several flows, and kind decides what context and input must be. Kind 0 takes a
 * MessageLoadMapper and a List, 1 a BarterReceipt, 2 a ScanStateMapper and a Product, and any other
 * kind a Product.
 */
public final class ProductFlowMapper implements Function<Object, Object> {

    public final int kind;
    public final Object context;

    public ProductFlowMapper(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return loadMessagesExtras((List) obj);
            case 1:
                // The input must be a Throwable here; it is ignored and the preset receipt is
                // returned, so an error becomes a normal value.
                return getWaitingReceipt((Throwable) obj);
            case 2: {
                Product product = (Product) obj;
                return loadRequestInfo(product);
            }
            default: {
                Product product = (Product) obj;
                return checkVoucherIfNeed(product);
            }
        }
    }

    /**
     * The loaded list is not read; the database is queried again with the anchor message and
     * direction held by the MessageLoadMapper.
     */
    private Object loadMessagesExtras(List messages) {
        DataBaseManager manager = DataBase.edit();
        MessageLoadMapper loader = (MessageLoadMapper) context;
        return manager.findMoreMessages(loader.message, loader.direction);
    }

    private BarterReceipt getWaitingReceipt(Throwable throwable) {
        return (BarterReceipt) context;
    }

    private Object loadRequestInfo(Product product) {
        ScanStateMapper transfer = (ScanStateMapper) context;
        QrCode qrCode = transfer.qrCode;
        // Only an authorized or self-made product may continue; any other product fails with
        // DexException(-46).
        if (product.getStatus() == PossessStatus.AUTHORIZE || product.isSelfMade()) {
            // The product is attached to the scanned code before the fetch, so the
            // TradeNoticeMapper built below sees it on the same QrCode.
            qrCode.setProduct(product);
            TransferSocketBase presenter = transfer.parent;
            long pid = qrCode.getPid();
            long uid = qrCode.getUid();
            List<String> keys = qrCode.getKeys();
            Flowable requests = Flowable.create(new TagListFetcher(keys, pid, uid), BackpressureStrategy.BUFFER);
            TradeNoticeMapper mapper = new TradeNoticeMapper(1, presenter, qrCode);
            // The default buffer size serves as both the concurrency limit and the prefetch of
            // flatMap, and errors are not delayed.
            int bufferSize = Flowable.bufferSize();
            return requests.flatMap(mapper, false, bufferSize, bufferSize);
        }
        throw new DexException(-46);
    }

    private Object checkVoucherIfNeed(final Product product) {
        final TagsInfo tagsInfo = product.getTagsInfo();
        // Only physically tagged products that are not self-made need the voucher check; every
        // other product passes through as a one-item flow.
        if (ProductRules.hasPhysicalTag(product) && !product.isSelfMade()) {
            TagState tagState = TagState.NONE;
            // The loop keeps the last state in declaration order with at least one voucher, so if
            // states A and C both have vouchers, C wins; if none has any, NONE stays.
            for (TagState state : TagState.values()) {
                if (tagsInfo.getVoucherTotalSize(state) >= 1) {
                    tagState = state;
                }
            }
            // The chosen state is added to the product's own tags info, which the tag search then
            // uses and whose result ProductBindingMapper maps together with the product.
            tagsInfo.add(tagState);
            return new FlowableMap(ProductLoader.searchTags(tagsInfo), new ProductBindingMapper(product, 0));
        }
        return Flowable.just(product);
    }
}
