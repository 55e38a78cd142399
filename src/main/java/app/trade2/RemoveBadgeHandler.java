/*
 * Serves two roles. As a Function, it maps an Owner to the presenter's fetchOwnerInfo result. As a
 * Consumer, it starts a TradeActionHandler flow on the io scheduler for each Product and does not
 * wait for the outcome.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.trade.TradeActionHandler;
import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.BackpressureStrategy;

public final class RemoveBadgeHandler implements Consumer, Function 
{
  public final ProductPresenter presenter;

  public RemoveBadgeHandler(ProductPresenter presenter)
  {
    this.presenter = presenter;
  }

  @Override
  public Object apply(Object o) throws Exception
  {
    Owner owner = (Owner) o;
    return this.presenter.fetchOwnerInfo(owner);
  }

  @Override
  public void accept(Object o) throws Exception
  {
    Product product = (Product) o;

    ProductPresenter presenter = this.presenter;
    // Registers the tag removeReadBadge with DexRetrofit before the flow is created.
    DexRetrofit.addIgnoreDisposable("removeReadBadge");
    Flowable badgeResult = Flowable.create(
                 new TradeActionHandler(presenter, product), 
                                        BackpressureStrategy.BUFFER);
    
    // subscribe() with no arguments discards every result; in RxJava 2 an error from this flow
    // would go to the global error handler.
    badgeResult.subscribeOn(Schedulers.io()).subscribe();
  }
}
