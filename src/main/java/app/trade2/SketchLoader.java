/*
 * Emits the stored sketch with the given id and completes. When no sketch is found it fails
 * through ResultHelper with code -1, because an RxJava emitter rejects null values.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;

import app.result.ResultHelper;

public final class SketchLoader implements FlowableOnSubscribe<Sketch> {

    public final long sketchId;

    public SketchLoader(long sketchId) {
        this.sketchId = sketchId;
    }

    @Override
    public void subscribe(FlowableEmitter<Sketch> emitter) throws Exception {
        Sketch sketch = DataBase.edit().getSketch(sketchId);
        if (sketch != null) {
            emitter.onNext(sketch);
            emitter.onComplete();
        } else {
            ResultHelper.emitError(-1, emitter);
        }
    }
}
