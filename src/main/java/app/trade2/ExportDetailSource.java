/*
 * Builds the export details for one NFT as a Flowable source. On subscribe it reads the NFT from
 * the local database, requests the Ethereum deposit address in the background, and after that
 * succeeds starts a second background request handled by ExportFeeSubscriber.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import app.trade.BasePresenter2;
import app.trade.ChainDepositAddressFetcher;
import app.trade.ChainDepositLoader;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.enums.ChainType;

/**
 * 取得寄出明細
 */
public final class ExportDetailSource implements FlowableOnSubscribe<ExportInfo> {

    public final ProductPresenter presenter;
    public final String nftId;

    public ExportDetailSource(ProductPresenter presenter, String nftId) {
        this.presenter = presenter;
        this.nftId = nftId;
    }

    @Override
    public final void subscribe(FlowableEmitter<ExportInfo> emitter) throws Exception {
        // The chain is fixed to Ethereum for both requests; the inner callback captures this same
        // value.
        final ChainType chainType = ChainType.ETHEREUM;
        // The NFT is read once at subscribe time, before either request; subscribe itself never
        // calls the emitter.
        final NFT nft = DataBase.edit().getNFT(nftId);
        BasePresenter2.subscribeInBackground(new ChainDepositAddressFetcher(chainType),
                new SimpleSubscriber("getDepositAddress") {
                    @Override
                    public final void onSuccess(Object response) {
                        ChainDepositInfo info = (ChainDepositInfo) response;
                        // The loader request starts only after the deposit address succeeds.
                        // ExportFeeSubscriber is handed the source's emitter and NFT, not the presenter.
                        BasePresenter2.subscribeInBackground(new ChainDepositLoader(chainType),
                                new ExportFeeSubscriber(emitter, nft));
                    }
                });
    }
}
