/*
 * Loads the voucher total for every tag state of one TagsInfo in parallel and then reports the
 * TagsInfo. Each state gets its own TagVoucherSource stream, and all of them share this loader's
 * TagsInfo. The merged stream's items are discarded and only its end matters: completion marks the
 * data LOADED and writes it to the database, while an error marks it FAILED without writing.
 */
package app.trade2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.TagState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * 依標籤種類分別查詢優惠券總數量, 完成後寫入DB
 */
public final class TagsLoader implements FlowableOnSubscribe<TagsInfo> {

    public final TagsInfo tags;

    public TagsLoader(TagsInfo tags) {
        this.tags = tags;
    }

    @Override
    public final void subscribe(FlowableEmitter<TagsInfo> emitter)
            throws Exception {
        // 以優惠券種類為Key, 多線同步查詢
        List<TagState> states = tags.getStates();
        List flowables = new ArrayList<>();
        // An empty state list gives an empty merge, which completes at once, so the TagsInfo is
        // marked LOADED and written with no requests sent.
        for (TagState state : states) {
            // 封裝至查詢優惠券種類總數量
            Flowable flowable = Flowable
                    .create(new TagVoucherSource(TagsLoader.this, state),
                            BackpressureStrategy.BUFFER);
            flowables.add(flowable);
        }
        // After doOnError, the error reaches the empty error consumer, so the outer emitter sees a
        // failure only as a FAILED item followed by completion.
        Flowable.merge(flowables)
                .doOnError(new Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        // 查詢失敗則不存入DB, 以確保下次在與伺服器做同步
                        tags.setDataState(DataState.FAILED);
                        emitter.onNext(tags);
                        emitter.onComplete();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public final void run() throws Exception {
                        // 所有優惠券種類皆已取得
                        tags.setDataState(DataState.LOADED);
                        DataBase.edit().writeOrUpdateTagsInfo(tags);
                        // publish
                        emitter.onNext(tags);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.computation())
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
