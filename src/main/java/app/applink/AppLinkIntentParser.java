/*
 * Turns an incoming Intent into a stream that yields one AppLinkInfo carrying the owner's status.
 * The presenter supplies the status flow and SecurityCodeStatusMapper writes each status into the
 * parsed info. Any error is replaced by that same info marked ON_USING.
 */
package app.applink;

import android.content.Intent;

import app.state.ScanStateHolder;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

public final class AppLinkIntentParser implements Function<Intent, Flowable<AppLinkInfo>> {
    public final LinkPresenter presenter;

    public AppLinkIntentParser(LinkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Flowable<AppLinkInfo> apply(Intent intent) throws Exception {
        // parse Intent to info
        AppLinkInfo info = AppLinkInfo.valueOf(intent);

        // keep the parsed info in the shared state holder
        ScanStateHolder.getInstance().appLinkInfo = info;

        FlowableRetryWhen<Owner.Status> ownerStatus = presenter.buildRetryFlow();
        FlowableMap<Owner.Status, AppLinkInfo> statusInfo = new FlowableMap<>(ownerStatus, new SecurityCodeStatusMapper(intent, info));
        return new FlowableOnErrorReturn<>(statusInfo, new AppLinkUsingOnError(info));
    }
}
