/*
 * Maps an Owner to the Flowable that continues login. With checkVersion false it simply re-emits
 * the owner. With checkVersion true it first runs an OwnerUserIdTask for the owner, then flat-maps
 * each emitted ID through a ReceiptNftHandler into an OwnerSyncSource flow.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import android.util.Log;

import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.BackpressureStrategy;

public final class OwnerLoginMapper implements Function 
{
  public final boolean checkVersion;

  public OwnerLoginMapper(ConnectionModel connectionModel, boolean checkVersion)
  {
    this.checkVersion = checkVersion;
  }

  @Override
  public final Object apply(Object owner) throws Exception
  {
    final Owner oo = (Owner) owner;
    Log.e("ConnectionModel", "檢查版本protocol-10 完成");
    Flowable loginFlowable;
    if (this.checkVersion) {
      Log.e("ConnectionModel", "需執行登入前，問題詢問，此處走 14---->15 ");
      Flowable versionCheckFlowable = Flowable.create(new OwnerUserIdTask(oo), 
                                              BackpressureStrategy.BUFFER);
      ReceiptNftHandler nftHandler = new ReceiptNftHandler(this, oo);
      // The flatMap call uses delayErrors=false and default buffer sizes, so an error from either
      // stage ends the flow at once.
      loginFlowable = versionCheckFlowable.flatMap(nftHandler, false, Flowable.bufferSize(), Flowable.bufferSize());
      return loginFlowable;
    }
    else {
      loginFlowable = Flowable.just(oo);
      return loginFlowable;
    }
  }
}
