package app.trade;

import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.bean.market.BarterInfo;

/**
 * owner.client must be a BarterPresenter, or the cast in apply_2 fails.
 */
public final class BarterReceiptMapper3 implements gb.o_2 {

    public final MarketTradeQueryMapper owner;
    public final UnknownResult unknownResult;

    public BarterReceiptMapper3(MarketTradeQueryMapper host, UnknownResult result) {
        owner = host;
        unknownResult = result;
    }

    @Override
    public final Object apply_2(Object obj) throws Exception {
        // The incoming BarterInfo is unused. The result comes from observing unknownResult, then
        // reloading barter info by the owner's serial number through ReceiptLoader mode 0.
        final BarterInfo barterInfo = (BarterInfo) obj;
        final BarterPresenter presenter = (BarterPresenter) owner.client;
        final UnknownResult unknownResult = this.unknownResult;
        final db.e_2 flowable = presenter.observeUnknownResult(unknownResult);
        final gb.o_2 mapper = new ReceiptLoader(BarterReceiptMapper3.this, 0);
        final int bufferSize = db.e_2.a_5;

        return flowable.f(mapper, false, bufferSize, bufferSize);
    }

}
