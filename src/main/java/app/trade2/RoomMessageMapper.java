package app.trade2;

/**
 * Fetches the user for the stored id, then maps the result with ProductDetailsMapper mode 1 using
 * the incoming id.
 */
public final class RoomMessageMapper implements gb.o_2 
{
  public final ProductPresenter presenter;
  public final long id;

  public RoomMessageMapper(ProductPresenter presenter, long id)
  {
    this.presenter = presenter;
    this.id = id;
  }

  @Override
  public final Object apply_2(Object o) throws Exception
  {
    final Long userId = (Long) o;

    // Throws NullPointerException early if the presenter is null.
    this.presenter.getClass();
    final long uid = this.id;
    // The fetch uses the stored id, not the incoming one.
    io.reactivex.internal.operators.flowable.o_2 fetchFlowable = ProductLoader.fetchUser(uid);
    
    ProductDetailsMapper userFlowable = new ProductDetailsMapper(userId, 1);
    return new io.reactivex.internal.operators.flowable.o_2(fetchFlowable, userFlowable);
  }
}
