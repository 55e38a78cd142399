/*
 * With kind 0, builds an MCQrcode for the identity card of the source Product, using result as the
 * trailing content string. Any other kind ignores result and returns source cast to a List.
 */
package app.trade;

import android.text.TextUtils;

import com.pelnomex.QPP.beans.qrcode.MCQrcode;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.utils.CryptUtils;

import io.reactivex.functions.Function;

import java.util.List;

public final class IdentifyCardQrCodeMapper implements Function<Object, Object> {

    public final int kind;
    public final Object source;

    public IdentifyCardQrCodeMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 0:
                return invoke((Product) source, (String) result);
            default:
                return (List) source;
        }
    }

    private MCQrcode invoke(Product product, String content) {
        IdentifyCard identifyCard = product.getIdentifyCard();
        // Without an identity card the QR code is made from an empty string, and the current user
        // is never looked up.
        if (identifyCard == null) {
            return MCQrcode.create("");
        }

        // The user comes from ServerHelper's current owner, not from the product.
        User user = ServerHelper.getInstance().getOwner().getUser();
        StringBuilder builder = new StringBuilder();
        // The fields are joined in this order: "I:", user id, user name (Base64-encoded when
        // CryptUtils decides it is needed), card id, an empty field, then the content. Example:
        // user 7, card 42 and empty content give I:7,<name>,42,, with nothing after the double
        // comma.
        builder.append("I:")
                .append(String.valueOf(user.getId())).append(",")
                .append(CryptUtils.encodeBase64IfNeeded(user.getName())).append(",")
                .append(String.valueOf(identifyCard.getId())).append(",,")
                .append(TextUtils.isEmpty(content) ? "" : content);
        return MCQrcode.create(builder.toString());
    }

}
