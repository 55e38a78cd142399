/*
 * Maps a loaded Product onto an existing QR code. The product is set on both the QR code and the
 * show-product link, the QR code is flagged for display, and the same QrCode object is returned,
 * so both inputs are changed in place.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.link.extend.LinkInfoShowProductWithToken;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.Product;

public final class ShowProductQrCodeMapper implements Function {
    public final QrCode qrCode;
    public final LinkInfoShowProductWithToken showLink;

    public ShowProductQrCodeMapper(QrCode qrCode, LinkInfoShowProductWithToken showLink) {
        this.qrCode = qrCode;
        this.showLink = showLink;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Product product = (Product) obj;
        qrCode.setProduct(product);
        showLink.setProduct(product);
        qrCode.setDisplayQrcode(true);
        return qrCode;
    }
}
