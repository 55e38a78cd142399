/*
 * Expands TagsInfo when the usable size reported is exactly 1. In that case it returns a buffered
 * Flowable driven by TagsFetcher for the USABLE state, with arguments 0 and 1. Otherwise it wraps
 * the TagsInfo unchanged in Flowable.just.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.TagState;

import io.reactivex.BackpressureStrategy;

public final class UsableTagsMapper implements Function {
    /**
     * The loader argument isn't stored or used.
     */
    public UsableTagsMapper(ProductLoader localmodel) {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        TagsInfo tagsinfo = (TagsInfo)obj;
        if(tagsinfo.getUsableSize() == 1L) {
            TagState tagstate = TagState.USABLE;
            return Flowable.create(new TagsFetcher(tagsinfo, tagstate, 0L, 1L), BackpressureStrategy.BUFFER);
        } else {
            return Flowable.just(tagsinfo);
        }
    }
}
