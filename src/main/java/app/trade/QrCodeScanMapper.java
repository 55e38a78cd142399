/*
 * After the scanned link's user is loaded, attaches that user to the QR code and picks the next
 * step from the scan state. An official user also triggers the external link. A commodity display
 * continues through QrCodeProductMapper. A transfer or transfer request that names a product is
 * checked for the user's right to operate it. Every other case emits the QR code unchanged.
 */
package app.trade;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductRules;

import app.trade2.ProductLoader;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class QrCodeScanMapper implements Function<User, Flowable<?>> {
    public final QrLinkResolver presenter;
    public final QrCode qrCode;
    public final AppLinkInfo appLinkInfo;
    public final LinkInfoComprehensive linkInfo;
    public final long userId;
    public QrCodeScanMapper(QrLinkResolver presenter, QrCode qrCode, AppLinkInfo appLinkInfo,
                         LinkInfoComprehensive linkInfo, long userId) {
        this.presenter = presenter;
        this.qrCode = qrCode;
        this.appLinkInfo = appLinkInfo;
        this.linkInfo = linkInfo;
        this.userId = userId;
    }

    @Override
    public Flowable<?> apply(User user) throws Exception {
        TransferSocketBase presenter2 = presenter.owner;
        qrCode.setUser(user);
        boolean isNone = qrCode.getScanState() == ScannerState.NONE;
        // Computed from the scan state before the switch; the comprehensive display is on only for
        // the NONE state.
        qrCode.setDisplayComprehensive(isNone);
        if(user.isOfficial()){
            // Sent for official users whatever the scan state, before that state is checked.
            ProductLoader.sendExternalLink(appLinkInfo, true);
        }
        switch (qrCode.getScanState()){
            case DISPLAY_COMMODITY:{
                Flowable<QrCode> flow = Flowable.just(qrCode);
                QrCodeProductMapper mapper = new QrCodeProductMapper(presenter2, linkInfo);
                return flow.flatMap(mapper, false, Flowable.bufferSize(), Flowable.bufferSize());
            }
            case TRANSFER_COMMODITY:
            case REQUEST_TRANSFER:{
                // Codes without a specified product skip the operate check and pass through.
                if(qrCode.isSpecifying()){
                    Product product = qrCode.getProduct();
                    boolean check = ProductRules.canUserOperate(product, userId);
                    if(!check){
                        throw new DexException(-35);
                    }
                }
                break;
            }
        }
        return Flowable.just(qrCode);
    }
}
