/*
 * Turns each raw tags reply buffer into its own inner flow by wrapping TagsUpdateSource in a
 * Flowable with a BUFFER backpressure strategy. The buffer is read only when that inner flow is
 * subscribed, not when this mapper runs.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.products.TagsInfo;


import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

public final class TagsSocketMapper implements Function {

    public final TagsCollectionFunction parent;
    public final TagsInfo tagsInfo;

    public TagsSocketMapper(TagsCollectionFunction parent, TagsInfo tagsInfo) {
        this.parent = parent;
        this.tagsInfo = tagsInfo;
    }

    @Override
    public Object apply(Object object) throws Exception {
        PacketBuffer buffer = (PacketBuffer) object;
        TagsUpdateSource source = new TagsUpdateSource(buffer);
        Flowable create = Flowable.create(source, BackpressureStrategy.BUFFER);
        // OpenResultMapper gets this mapper with kind 0, so its error fallback can reach parent
        // and tagsInfo through the public fields.
        OpenResultMapper mapper = new OpenResultMapper(this, 0);
        // Errors from parsing the buffer are mapped to a value by OpenResultMapper, so they do not
        // end the stream.
        return new FlowableOnErrorReturn<>(create, mapper);
    }

}
