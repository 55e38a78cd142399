/*
 * Picks the first usable voucher from a TagsInfo and fails with DexException(-1) when no voucher
 * is in the USABLE state. The order of the returned list decides which voucher is chosen.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class VoucherSelector implements Function 
{
  @Override
  public final Object apply(Object o) throws Exception
  {
    TagsInfo tagsInfo = (TagsInfo) o;
    List voucherList = tagsInfo.getVouchersByState(TagState.USABLE);
    if (voucherList.size() <= 0) {
      throw new DexException(-1);
    }
    return (Voucher) voucherList.get(0);
  }
}
