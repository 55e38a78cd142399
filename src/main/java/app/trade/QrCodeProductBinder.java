/*
 * Attaches a loaded Product to a QR code and to its product link, then sends that link through
 * ProductLoader.sendExternalLink with true.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.link.extend.LinkInfoProduct;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.Product;

import app.trade2.ProductLoader;

public final class QrCodeProductBinder implements Function {

    public final QrCode qrCode;
    public final QrLinkResolver owner;
    public final LinkInfoProduct linkInfo;

    public QrCodeProductBinder(QrLinkResolver resolver, QrCode code, LinkInfoProduct product) {
        owner = resolver;
        qrCode = code;
        linkInfo = product;
    }

    @Override
    public final Object apply(Object arg) throws Exception {
        Product product = (Product) arg;
        qrCode.setProduct(product);
        linkInfo.setProduct(product);
        ProductLoader.sendExternalLink(linkInfo, true);

        // The QR code is returned rather than the product, so downstream receives the updated
        // QrCode.
        return qrCode;
    }

}
