package app.trade2;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.Token;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.notify.Notification;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

public final class NotificationReadEmitter implements Function<Token, OpenResult>, FlowableOnSubscribe {
    public final Object notification;

    public NotificationReadEmitter(Object notification) {
        this.notification = notification;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        Notification readNotitication = (Notification) notification;
        readNotitication.setRead(true);

        // get productId
        long productId = readNotitication.isSpecific() ? readNotitication.getProductID() : 0L;

        // update the read status of the notification
        DataBase.edit().writeOrUpdateNotification(readNotitication);

        // emit the notification info of the product
        emitter.onNext(DataBase.edit().getNotificationInfoByPid(productId));
        emitter.onComplete();
    }

    @Override
    public OpenResult apply(Token token) throws Exception {
        // The request's product element is opened with the token, as its tap in the transfer dialog asks.
        TransferRequest request = (TransferRequest) notification;
        return OpenResult.create(request.getProduct().getDigitExtras().getIndependentElement().getLink(), token.getToken(), true);
    }
}
