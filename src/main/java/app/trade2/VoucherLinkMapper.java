package app.trade2;

import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.database.bean.products.Voucher;

import io.reactivex.BackpressureStrategy;

/**
 * Opens the voucher with the link info, then maps the outcome with ResultMapper mode 2.
 */
public final class VoucherLinkMapper implements gb.o_2 
{
  public final ProductPresenter presenter;
  public final LinkInfoVendorShowing linkInfo;

  public VoucherLinkMapper(ProductPresenter presenter, LinkInfoVendorShowing linkInfo)
  {
    this.presenter = presenter;
    this.linkInfo = linkInfo;
  }

  @Override
  public final Object apply_2(Object o) throws Exception
  {
    final LinkInfoVendorShowing linkInfo = this.linkInfo;
    Voucher voucher = (Voucher) o;

    // Throws NullPointerException early if the presenter is null.
    this.presenter.getClass();
    db.e_2 opener = db.e_2.a(new VoucherOpener
                        (voucher, linkInfo), BackpressureStrategy.BUFFER);

    // The mapper receives this instance, so it can reach presenter and linkInfo.
    ResultMapper mapper = new ResultMapper(this, 2);
    return new io.reactivex.internal.operators.flowable.o_2(opener, mapper);
  }
}
