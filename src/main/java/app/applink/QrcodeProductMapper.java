/*
 * Stores a loaded Product on the captured info, marks the separately held qrLinkInfo to display
 * its QR code and turns on the external-link-opened notification flag. The info must be a
 * LinkInfoShowProductWithToken, or the cast throws ClassCastException.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoShowProductWithToken;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.Function;

public final class QrcodeProductMapper implements Function<Product, AppLinkInfo> {
    public final AppLinkInfo info;
    public final LinkInfoShowProductWithToken qrLinkInfo;

    public QrcodeProductMapper(AppLinkInfo info, LinkInfoShowProductWithToken qrLinkInfo) {
        this.info = info;
        this.qrLinkInfo = qrLinkInfo;
    }

    @Override
    public final AppLinkInfo apply(Product product) throws Exception {
        ((LinkInfoShowProductWithToken) info).setProduct(product);
        qrLinkInfo.setDisplayQrcode(true);
        info.setNotifyExternalLinkOpened(true);
        return info;
    }
}
