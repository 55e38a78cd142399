/*
 * Finishes a publication-info stream once the identify-photo fetch settles. A successful response
 * body marks the info certified and a failure marks it uncertified.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.exceptions.DexException;

public final class CertificationSubscriber extends SimpleSubscriber<okhttp3.ResponseBody> {

    public final PublicationInfoSocketCallback callback;
    public final PublicationInfo info;

    public CertificationSubscriber(PublicationInfoSocketCallback callback, PublicationInfo info) {
        super("getUrl");
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void onSuccess(okhttp3.ResponseBody responseBody) {
        info.setCertified(true);
        callback.emitter.onNext(info);
        callback.emitter.onComplete();
    }

    @Override
    public void onFailure(DexException exception) {
        // A failed fetch still completes normally instead of erroring, so the subscriber receives
        // the same info object either way, followed by completion.
        info.setCertified(false);
        callback.emitter.onNext(info);
        callback.emitter.onComplete();
    }

}
