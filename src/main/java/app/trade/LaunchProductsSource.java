/*
 * Flowable source that reads the launch products matching a keyword from the database. It marks
 * the result with the needSyncTags flag and emits it once before completing. The read runs on the
 * subscribing thread.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.database.DataBase;

public final class LaunchProductsSource implements FlowableOnSubscribe<SearchProductsResult> {
    public final String keyword;
    public final boolean needSyncTags;

    public LaunchProductsSource(String keyword, boolean needSyncTags) {
        this.keyword = keyword;
        this.needSyncTags = needSyncTags;
    }

    @Override
    public final void subscribe(FlowableEmitter<SearchProductsResult> emitter) throws Exception {
        SearchProductsResult launchProducts = DataBase.edit().getLaunchProducts(this.keyword);
        // The flag travels on the result, so later stages can decide whether tags need syncing.
        launchProducts.setNeedSyncTags(this.needSyncTags);
        emitter.onNext(launchProducts);
        emitter.onComplete();
    }
}
