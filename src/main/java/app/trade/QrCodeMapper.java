/*
 * Mapper chosen by mode. Mode 0 attaches an emitted User to the QrCode held in the identifier's
 * barterFunc.first and returns that QrCode. Other modes treat the input as an error and return the
 * target cast as a Product in its place.
 */
package app.trade;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import io.reactivex.functions.Function;

public final class QrCodeMapper implements Function {
    public final int mode;
    public final Object target;

    public QrCodeMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.mode) {
            case 0:
                User user = (User) o;
                ProductTagIdentifier identifier = (ProductTagIdentifier) this.target;
                ((QrCode) identifier.barterFunc.first).setUser(user);
                return (QrCode) identifier.barterFunc.first;
            default:
                Throwable error = (Throwable) o;
                return (Product) this.target;
        }
    }
}
