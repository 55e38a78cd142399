package app.trade2;

import app.trade.TradeActionHandler;
import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.BackpressureStrategy;

/**
 * As a mapper, fetches owner info through the presenter. As a consumer, removes a product's read
 * badge.
 */
public final class RemoveBadgeHandler implements gb.g_2, gb.o_2 
{
  public final ProductPresenter presenter;

  public RemoveBadgeHandler(ProductPresenter presenter)
  {
    this.presenter = presenter;
  }

  @Override
  public Object apply_2(Object o) throws Exception
  {
    Owner owner = (Owner) o;
    return this.presenter.fetchOwnerInfo(owner);
  }

  @Override
  public void accept(Object o) throws Exception
  {
    Product product = (Product) o;

    ProductPresenter presenter = this.presenter;
    // The tag is registered with DexRetrofit before the request flowable is built.
    DexRetrofit.addIgnoreDisposable("removeReadBadge");
    // The emitted result is not handed to any consumer here.
    db.e_2 badgeResult = db.e_2.a(
                 new TradeActionHandler(presenter, product), 
                                        BackpressureStrategy.BUFFER);
    
    badgeResult.o(lb.a_2.c).l();
  }
}
