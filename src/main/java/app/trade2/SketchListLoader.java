/*
 * Emits once the sketch list stored for the current user, taken from ServerHelper's user id, then
 * completes. The list is passed on as the database returns it, even when empty.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;


import java.util.List;

public final class SketchListLoader implements FlowableOnSubscribe<List<Sketch>> {
    @Override
    public void subscribe(FlowableEmitter<List<Sketch>> emitter) throws Exception {
        long ownerId = ServerHelper.getInstance().getUserId();
        List<Sketch> list = DataBase.edit().getSketchList(ownerId);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
