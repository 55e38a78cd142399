/*
 * Bundles small trade callbacks in one class, each used through a different RxJava interface.
 * subscribe either deletes a search suggestion and emits the refreshed list for its original
 * query, or marks a product as read, saves that and refreshes the read badges. accept shows loaded
 * barter info on the presenter's view, and apply looks up a chat room by ID. The two-argument
 * apply builds a TradeResult whose text is a signature heading plus an optional note.
 */
package app.trade;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.beans.trade.TradeResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.listener.ServiceCallbacks;
import app.billing.LoadingListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One class serves several callback roles, so owner's type must match the method called. subscribe expects
 * a Suggestion for kind 2 and a Product otherwise. accept expects a BarterPresenter, apply(Object) a
 * chat room ID String and apply(Object, Object) a TradeInfo.
 */
public final class TradeActionHandler implements Function, Consumer, FlowableOnSubscribe, BiFunction {
    /**
     * Only subscribe reads kind: 2 means delete a suggestion, and every other value means the
     * product-read branch.
     */
    public final int kind;
    public final Object owner;

    public TradeActionHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Fixes kind to 3, so subscribe takes the product-read branch.
     */
    public TradeActionHandler(SyncPresenter syncPresenter, Product product) {
        this.kind = 3;
        this.owner = product;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        switch (this.kind) {
            case 2:
                DataBaseManager edit = DataBase.edit();
                Suggestion suggestion = (Suggestion) this.owner;
                edit.deleteSuggestion(suggestion);
                // The list is read after the delete so that it reflects the deletion.
                emitter.onNext(DataBase.edit().findSuggestionList(suggestion.getOriginQuery()));
                emitter.onComplete();
                return;
            default:
                Product product = (Product) this.owner;
                // The flag is set on the in-memory product as well as in the database, so callers
                // that hold this object see it as read.
                product.setRead(true);
                DataBase.edit().writeOrUpdateProductRead(product.getId(), true);
                // Badges are refreshed only after the database write.
                SyncPresenter.notifyReadBadges();
                return;
        }
    }

    @Override
    public final void accept(Object obj) throws Exception {
        BarterInfo barterInfo = (BarterInfo) obj;
        BasePresenter2 presenter = (BarterPresenter) this.owner;
        // The loading indicator is hidden before any view callback.
        presenter.hideViewLoading();
        // The barter info is tagged PRE_LOAD before the view sees it. The view is told only when
        // it is a ServiceCallbacks.
        barterInfo.setDataState(DataState.PRE_LOAD);
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onBarterInfoLoaded(barterInfo);
        }
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The incoming value is ignored; the room ID fixed at construction decides which room is
        // looked up.
        return DataBase.edit().getChatRoomById((String) this.owner);
    }

    @Override
    public final Object apply(Object p0, Object p1) throws Exception {
        int headingId;
        String note = (String) p0;
        ArrayList arrayList = new ArrayList();
        TradeInfo tradeInfo = (TradeInfo) this.owner;
        if (tradeInfo.isUseRetrieval()) {
            headingId = R.string.t_seller_signature;
        } else {
            headingId = R.string.t_buyer_signature;
        }
        arrayList.add(StringResourcesKt.getLocalizedString(headingId));
        // A null or empty note is dropped, so the text is then only the heading.
        if (!TextUtils.isEmpty(note)) {
            arrayList.add(note);
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        // Joins the lines with newline separators and no trailing newline. For example, heading H
        // and note N give "H\nN", and an empty note gives just "H".
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append('\n');
            }
        }
        return TradeResult.create(sb.toString(), tradeInfo);
    }
}
