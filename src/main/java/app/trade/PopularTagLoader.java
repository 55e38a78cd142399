package app.trade;

import app.market.MarketListener;
import app.billing.LoadingListener;

import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.utils.MiscUtils;

public final class PopularTagLoader implements gb.g_2, db.g_2 {
    /**
     * Holds a MarketType when used as a source and a ChatRoomLoader when used as a consumer; the
     * other use fails its cast.
     */
    public final Object target;

    public PopularTagLoader(Object target) {
        this.target = target;
    }

    @Override
    public void a(db.f_2 emitter) throws Exception {
        // Emits exactly one value, then completes.
        emitter.onNext(DataBase.edit().getOrCreatePopularTagInfo((MarketType) this.target, MiscUtils.getLanguage()));
        emitter.onComplete();
    }

    @Override
    public void accept(Object obj) throws Exception {
        ChatRoomResult result = (ChatRoomResult) obj;
        BasePresenter2 presenter = (ChatRoomLoader) this.target;
        // An empty result changes nothing, so the loading state stays shown.
        if (!result.isEmpty()) {
            presenter.hideLoading();
            LoadingListener view = presenter.view;
            if (view instanceof MarketListener) {
                ((MarketListener) view).onChatRoomsLoaded(result);
            }
        }
    }
}
