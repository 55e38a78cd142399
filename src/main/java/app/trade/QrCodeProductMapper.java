/*
 * For a scanned QR code, decides whether the product's tag must be fetched before the code moves
 * on. A code that specifies a product gets its tag through ProductTagEmitter and is then mapped by
 * QrProductMapper; any other code passes through unchanged.
 */
package app.trade;

import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class QrCodeProductMapper implements Function<QrCode, Flowable<?>> {
    public final TransferSocketBase presenter;
    public final LinkInfoComprehensive linkInfo;
    public QrCodeProductMapper(TransferSocketBase presenter, LinkInfoComprehensive linkInfo) {
        this.presenter = presenter;
        this.linkInfo = linkInfo;
    }
    @Override
    public Flowable<?> apply(QrCode qrCode) throws Exception {
        if(qrCode.isSpecifying()){
            Product product = qrCode.getProduct();
            ProductKind kind = product.getKind();
            boolean isCreator = product.getCreatorID() == qrCode.getUid();
            // An ID card scanned by its own creator is refused with an error before any socket
            // request is sent.
            if(kind == ProductKind.ID_CARD && isCreator){
                throw new DexException(-59);
            }
            // BUFFER keeps the tag id if the socket reply arrives before downstream requests it.
            Flowable<Long> tagFetchFlow = Flowable.create(new ProductTagEmitter(this, product, qrCode), BackpressureStrategy.BUFFER);
            QrProductMapper mapper = new QrProductMapper(this, qrCode);
            return tagFetchFlow.flatMap(mapper, false, Flowable.bufferSize(), Flowable.bufferSize());
        } else {
            return Flowable.just(qrCode);
        }
    }
}
