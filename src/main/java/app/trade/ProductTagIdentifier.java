/*
 * Attaches a fetched identify card to a product and binds that product to the QR code held by the
 * enclosing step function. It then fetches the QR code's user and maps the result with
 * QrCodeMapper.
 */
package app.trade;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

import app.trade2.ProductLoader;
import io.reactivex.functions.Function;

public final class ProductTagIdentifier implements Function {

    public final TradeStepFunction barterFunc;
    public final IdentifyCard identifyCard;

    public ProductTagIdentifier(TradeStepFunction function, IdentifyCard card) {
        barterFunc = function;
        identifyCard = card;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Product product = (Product) o;
        TagsInfo tagsInfo = product.getTagsInfo();
        tagsInfo.setIdentifyCard(identifyCard);
        product.setTagsInfo(tagsInfo);

        // The QR code is changed in place, so the step function's first value carries the new
        // product and the amount of 1 as well.
        QrCode qrCode = (QrCode) barterFunc.first;
        qrCode.setProduct(product);
        qrCode.setAmount(1L);
        return ProductLoader.fetchUser(qrCode.getUid())
                .map(new QrCodeMapper(this, 0));
    }
}
