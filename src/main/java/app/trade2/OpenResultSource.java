/*
 * Emits a single OpenResult for the stored url and flag and then completes, or signals error code
 * -47 through ResultHelper when ProductRules rejects the url.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import app.result.ResultHelper;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.utils.ProductRules;

/**
 * 開啟結果來源
 */
public final class OpenResultSource implements FlowableOnSubscribe<OpenResult> {

    public final boolean flag;
    public final String value;

    public OpenResultSource(String value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void subscribe(FlowableEmitter<OpenResult> emitter) throws Exception {
        // The url is checked at subscribe time, so each subscription repeats the check on the same
        // value.
        if (ProductRules.isValidUrl(value)) {
            emitter.onNext(OpenResult.create(value, flag));
            emitter.onComplete();
        } else {
            ResultHelper.emitError(-47, emitter);
        }
    }
}
