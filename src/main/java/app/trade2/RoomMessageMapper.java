/*
 * Maps an incoming user ID to a Flowable. The Flowable fetches the user stored in id and maps the
 * result with ProductDetailsMapper in mode 1, passing it the incoming ID.
 */
package app.trade2;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

public final class RoomMessageMapper implements Function 
{
  public final ProductPresenter presenter;
  public final long id;

  public RoomMessageMapper(ProductPresenter presenter, long id)
  {
    this.presenter = presenter;
    this.id = id;
  }

  @Override
  public final Object apply(Object o) throws Exception
  {
    final Long userId = (Long) o;

    this.presenter.getClass();
    final long uid = this.id;
    // The fetch uses the constructor's id, not the value being mapped.
    Flowable fetchFlowable = ProductLoader.fetchUser(uid);
    
    ProductDetailsMapper userFlowable = new ProductDetailsMapper(userId, 1);
    return new FlowableMap(fetchFlowable, userFlowable);
  }
}
