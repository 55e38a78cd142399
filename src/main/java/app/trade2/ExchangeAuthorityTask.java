/*
 * Runnable that builds an exchange-authority request from an NFT, starts it in the background, and
 * has an exchange-info subscriber deliver the result to the product presenter.
 */
package app.trade2;

import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import app.trade.BasePresenter2;
import app.trade.ExchangeInfoSubscriber;
import app.trade.ExchangeInfoTask;

public final class ExchangeAuthorityTask implements Runnable {

    public final ProductPresenter presenter;
    public final NFT nft;

    public ExchangeAuthorityTask(ProductPresenter presenter, NFT nft) {
        this.presenter = presenter;
        this.nft = nft;
    }

    @Override
    public void run() {
        // Task and subscriber get the same param object, so the subscriber works with the request
        // it answers.
        ExchangeAuthorityResult param = ExchangeAuthorityResult.create(nft);
        BasePresenter2.subscribeInBackground(
                new ExchangeInfoTask(param),
                new ExchangeInfoSubscriber(presenter, param));
    }
}
