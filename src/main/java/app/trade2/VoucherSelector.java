package app.trade2;

import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

/**
 * Picks the first usable voucher. If there is none, it throws DexException -1.
 */
public final class VoucherSelector implements gb.o_2 
{
  @Override
  public final Object apply_2(Object o) throws Exception
  {
    TagsInfo tagsInfo = (TagsInfo) o;
    List voucherList = tagsInfo.getVouchersByState(TagState.USABLE);
    if (voucherList.size() <= 0) {
      throw new DexException(-1);
    }
    return (Voucher) voucherList.get(0);
  }
}
