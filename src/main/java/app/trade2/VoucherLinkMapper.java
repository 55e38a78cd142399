/*
 * Maps a Voucher to a Flowable that opens it with the held link info. A new buffered VoucherOpener
 * source is created for each voucher, and its results pass through ResultMapper in mode 2, which
 * is given this mapper.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.database.bean.products.Voucher;

import io.reactivex.BackpressureStrategy;

public final class VoucherLinkMapper implements Function 
{
  public final ProductPresenter presenter;
  public final LinkInfoVendorShowing linkInfo;

  public VoucherLinkMapper(ProductPresenter presenter, LinkInfoVendorShowing linkInfo)
  {
    this.presenter = presenter;
    this.linkInfo = linkInfo;
  }

  @Override
  public final Object apply(Object o) throws Exception
  {
    final LinkInfoVendorShowing linkInfo = this.linkInfo;
    Voucher voucher = (Voucher) o;

    this.presenter.getClass();
    Flowable opener = Flowable.create(new VoucherOpener
                        (voucher, linkInfo), BackpressureStrategy.BUFFER);

    // Nothing runs until the returned flow is subscribed.
    ResultMapper mapper = new ResultMapper(this, 2);
    return new FlowableMap(opener, mapper);
  }
}
