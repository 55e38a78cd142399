/*
 * Emits one Sketch and completes. The sketch comes from the shared SketchHolder when reuse is true
 * and a sketch is held; otherwise it is created through the database editor for the current
 * owner's user ID.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import app.state.SketchHolder;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;

public final class HeldOrNewSketchLoader implements FlowableOnSubscribe<Sketch> 
{
  public final boolean reuse;

  public HeldOrNewSketchLoader(boolean reuse)
  {
    this.reuse = reuse;
  }

  @Override
  public final void subscribe(FlowableEmitter<Sketch> emitter) throws Exception
  {
    boolean reuse = this.reuse;
    if (!reuse) {
      // Clearing the held sketch forces the null branch below, so reuse=false always creates a new
      // sketch.
      SketchHolder.getInstance().sketch = null;
    }

    Sketch sketch = SketchHolder.getInstance().sketch;
    if (sketch == null) {
      sketch = DataBase.edit().createSketch(ServerHelper.getInstance().getOwner().getUserID());
    }
    
    emitter.onNext(sketch);
    emitter.onComplete();
  }
}
