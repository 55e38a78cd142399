/*
 * Acts as two kinds of RxJava callback. As a Function, kind 0 turns an emitted owner ID into an
 * OwnerSyncSource flow for the held Owner; any other kind ignores the response and returns the
 * held object as a List. As a Consumer, it handles a Receipt for an NFT that has a BlockChain. It
 * starts a chain-state check on the computation scheduler that retries through BlockChainMapper
 * and delivers results on the main thread.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.trade.BlockChainCompleteCheck;
import app.trade.BlockChainMapper;
import app.trade.ChainStateChecker;
import app.trade.TransactionSyncer;
import app.account.SwitchOutSideRemindSubscriber;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import java.util.List;

public final class ReceiptNftHandler implements Function, Consumer 
{
  /**
   * The type of source depends on how the handler is used: an Owner for kind 0, a List for other
   * kinds, or a presenter when used as a Consumer.
   */
  public final int kind;
  public final Object source;

  public ReceiptNftHandler(OwnerLoginMapper ownerLogin, Owner owner)
  {
    this.kind = 0;
    this.source = owner;
  }

  public ReceiptNftHandler(Object obj, int n)
  {
    this.kind = n;
    this.source = obj;
  }

  @Override
  public Object apply(Object object)
  {
    switch (this.kind) {
      case 0: {
        final long ownerId = (long) object;
        Owner owner = (Owner) this.source;

        return Flowable.create(new OwnerSyncSource(owner, ownerId), 
                    BackpressureStrategy.BUFFER);
      }
      default: {
        SuccessResponse response = (SuccessResponse) object;
        return (List) this.source;
      }
    }
  }

  @Override
  public void accept(Object object) throws Exception
  {
    Receipt receipt = (Receipt) object;
    if (receipt.isNFT()) {
      ProductPresenter presenter = (ProductPresenter) this.source;
      NFT nft = receipt.getNFT();
      BlockChain blockChain = nft.getBlockChain();
      if (blockChain != null) {
        Flowable transactionSource = Flowable.create(new ChainStateChecker(blockChain), 
                                BackpressureStrategy.BUFFER);
        // BlockChainCompleteCheck runs on each emitted state before it is passed on; the error and
        // completion hooks are no-ops.
        Flowable state =
                new FlowableDoOnEach(transactionSource, new BlockChainCompleteCheck(), 
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        BlockChainMapper chainMapper = new BlockChainMapper(blockChain);
        // FlowableRetryWhen resubscribes to the whole check each time the handler flow built by
        // BlockChainMapper emits after an error.
        Flowable retry = new FlowableRetryWhen(state, chainMapper);
        Flowable flowable = retry.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        final SwitchOutSideRemindSubscriber subscriber = 
                                     new SwitchOutSideRemindSubscriber((TransactionSyncer) presenter);
        // The subscription starts the work immediately, and accept returns without waiting for the
        // chain check to finish.
        flowable.subscribe(subscriber);
      }
    }
  }
}
