/*
 * One class in three roles, each reading the single input field as a different type. As a source,
 * it emits the suggestion list for a query string. As a consumer, it marks a BarterInfo loaded and
 * starts a BarterListFetcher for a BarterPresenter. As a mapper, it attaches a User to a QrCode.
 * Each instance must be built with the input its role casts to, or that role throws
 * ClassCastException.
 */
package app.trade;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.DataState;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class SuggestionLoader implements Consumer, FlowableOnSubscribe, Function {
    public final Object input;

    public SuggestionLoader(Object target) {
        this.input = target;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        emitter.onNext(DataBase.edit().findSuggestionList((String) input));
        emitter.onComplete();
    }

    @Override
    public void accept(Object o) throws Exception {
        BarterInfo info = (BarterInfo) o;
        info.setDataState(DataState.LOADED);
        BarterPresenter presenter = (BarterPresenter) input;
        ArrayList list = new ArrayList<>();
        BasePresenter2.subscribeInBackground(new BarterListFetcher(presenter, info, list), new ActionSubscriber(presenter));
    }

    @Override
    public Object apply(Object o) throws Exception {
        User user = (User) o;
        QrCode qrCode = (QrCode) input;
        qrCode.setUser(user);
        return qrCode;
    }
}
