/*
 * Final step of the ask-trade notice chain: once the user lookup succeeds, it combines the product
 * found by the earlier product check with that user and the packet fields kept on the parent
 * ProductCheckSubscriber, stores the notice in the shared ScanStateHolder, and emits it as the
 * chain's single item.
 */
package app.trade;

import io.reactivex.Emitter;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;

import app.state.ScanStateHolder;

public final class AskTradeNoticeSubscriber extends SimpleSubscriber {
    public final AskTradeSocketHandler.ProductCheckSubscriber parentSubscriber;
    public final Product product;

    public AskTradeNoticeSubscriber(AskTradeSocketHandler.ProductCheckSubscriber parentSubscriber, Product product) {
        super("getUserInfo");
        this.parentSubscriber = parentSubscriber;
        this.product = product;
    }

    @Override
    public final void onSuccess(Object obj) {
        User user = (User) obj;
        AskTradeSocketHandler.ProductCheckSubscriber parent = this.parentSubscriber;
        AskTradeNotice notice = AskTradeNotice.create(this.product, user, parent.uid, parent.timestamp, parent.kind);
        // The notice is stored before onNext, so code that runs in response to the emission can
        // already read it from ScanStateHolder.
        ScanStateHolder.getInstance().askTradeNotice = notice;
        Emitter emitter = parent.emitter;
        emitter.onNext(notice);
        // onComplete follows the single onNext, so downstream sees exactly one notice.
        emitter.onComplete();
    }
}
