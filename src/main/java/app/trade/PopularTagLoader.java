/*
 * Serves two roles, depending on how target is used. As a Flowable source, target must be a
 * MarketType; it emits that market's popular-tag info for the current language, read from the
 * database, then completes. As a consumer, target must be a ChatRoomLoader, which receives chat
 * room results.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import app.listener.ServiceCallbacks;
import app.billing.LoadingListener;

import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.utils.MiscUtils;

public final class PopularTagLoader implements Consumer, FlowableOnSubscribe {
    public final Object target;

    public PopularTagLoader(Object target) {
        this.target = target;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        // The database returns the stored tag info or creates it, so one value is always emitted.
        emitter.onNext(DataBase.edit().getOrCreatePopularTagInfo((MarketType) this.target, MiscUtils.getLanguage()));
        emitter.onComplete();
    }

    @Override
    public void accept(Object obj) throws Exception {
        ChatRoomResult result = (ChatRoomResult) obj;
        BasePresenter2 presenter = (ChatRoomLoader) this.target;
        // An empty result changes nothing: the loading indicator stays and the view is not called.
        if (!result.isEmpty()) {
            presenter.hideViewLoading();
            LoadingListener view = presenter.view;
            if (view instanceof ServiceCallbacks) {
                ((ServiceCallbacks) view).onChatRoomResult(result);
            }
        }
    }
}
