package trade2;

import android.text.TextUtils;

import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;

import app.trade2.ItemSketchSaver;
import app.trade2.ProductPresenter;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import json.JsonParser;

/**
 * Creates a product from a sketch, the purchase that SketchPurchaseDialog confirms. Request 43
 * carries the sketch id, whether the free allowance pays, and the creation as JSON. Status 1
 * carries the made item as CreateResult JSON: the sketch takes the item's id, then its photo,
 * searchable flag, links, description and open button go up through ItemSketchSaver, and its
 * messages become the result's message. Status 0 carries an error code.
 */
public final class SketchPurchaseSource implements FlowableOnSubscribe<CreateResult> {

    public final ProductPresenter presenter;
    public final Sketch sketch;

    public SketchPurchaseSource(ProductPresenter presenter, Sketch sketch) {
        this.presenter = presenter;
        this.sketch = sketch;
    }

    @Override
    public void subscribe(final FlowableEmitter<CreateResult> emitter) throws Exception {
        final CreateResult result = CreateResult.create(sketch);
        PacketBuffer packet = PacketBuffer.createResponse(43);
        // The uploads after the reply block, so the reply is handled off the main thread.
        packet.executor = Schedulers.io();
        packet.writeLong(sketch.getId());
        packet.writeByte(sketch.isUseFree() ? 1 : 0);
        packet.writeString(JsonParser.gson.toJson(result));
        SocketHelper.sendPacket(packet, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException e) {
                emitter.onError(e);
            }

            @Override
            public void onComplete(PacketBuffer reply) {
                super.onComplete(reply);
                switch (reply.readByte()) {
                    case 0:
                        emitter.onError(new SocketException(reply.readChar()));
                        break;
                    case 1: {
                        CreateResult created = JsonParser.fromJson(CreateResult.class, reply.readString());
                        sketch.setId(created.getId());
                        ArrayList<String> messages = new ArrayList<>();
                        ItemSketchSaver saver = new ItemSketchSaver(messages,
                                CreateItemHelper.getItemsForSketch(true, sketch), 1);
                        // A failed upload has already added its own message, so the item still
                        // counts as made.
                        ((Flowable<?>) saver.apply(sketch)).onErrorResumeNext(Flowable.empty()).blockingSubscribe();
                        created.setMessage(TextUtils.join("\n", messages));
                        emitter.onNext(created);
                        emitter.onComplete();
                        break;
                    }
                }
            }
        });
    }
}
