/*
 * Maps a stream value according to its fixed mode. Mode 0 replaces an error with a new empty list.
 * Any other mode reads a receiver-count response; when it is empty, the locally stored trades
 * still waiting for acceptance are deleted before the flag is returned.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.trade.QueryReceiverListCountResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.AcceptStatus;

import java.util.ArrayList;

public final class EmptyCheckMapper implements Function 
{
  public final int mode;

  public EmptyCheckMapper(int mode)
  {
    this.mode = mode;
  }

  @Override
  public Object apply(Object object)
  {
    switch (this.mode) {
      case 0: {
        Throwable th = (Throwable) object;
        ArrayList arrayList = new ArrayList();
        return arrayList;
      }
      default: {
        QueryReceiverListCountResponse bean = (QueryReceiverListCountResponse) object;
        boolean isEmpty = bean.isEmpty();
        // The deletion finishes before the boolean is returned, so anything downstream sees the
        // database already cleared.
        if (isEmpty) {
          DataBase.edit().deleteTradesByStatus(AcceptStatus.WAIT_ACCEPT);
        }
        return isEmpty;
      }
    }
  }
}
