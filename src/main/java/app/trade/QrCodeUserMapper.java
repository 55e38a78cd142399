/*
 * Attaches the loaded user to the QR code, sends the external link when that user is official, and
 * always returns the same QR code without looking at its scan state or product.
 */
package app.trade;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.user.User;

import app.trade2.ProductLoader;

import io.reactivex.functions.Function;

public final class QrCodeUserMapper implements Function<User, QrCode> {
    public final QrLinkResolver presenter;
    public final QrCode qrCode;
    public final AppLinkInfo appLinkInfo;
    public QrCodeUserMapper(QrLinkResolver presenter, QrCode qrCode, AppLinkInfo appLinkInfo) {
        this.presenter = presenter;
        this.qrCode = qrCode;
        this.appLinkInfo = appLinkInfo;
    }
    @Override
    public QrCode apply(User user) throws Exception {
        qrCode.setUser(user);
        if(user.isOfficial()){
            ProductLoader.sendExternalLink(appLinkInfo, true);
        }
        return qrCode;
    }
}
