/*
 * Resolves an incoming AppLinkInfo into a Flowable. apply switches on the ordinal of the info's
 * type. Some kinds emit the info at once, sometimes after setting a flag or an error message.
 * Others load a user, product, token or NFT through the presenter or ProductLoader and map the
 * loaded value back using mappers built around the info. Most of those loads end in an
 * onErrorReturn mapper, so a failure is emitted as a value instead of ending the stream with an
 * error.
 */
package app.applink;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLogin;
import com.pelnomex.QPP.beans.link.extend.LinkInfoNft;
import com.pelnomex.QPP.beans.link.extend.LinkInfoProduct;
import com.pelnomex.QPP.beans.link.extend.LinkInfoRequestToken;
import com.pelnomex.QPP.beans.link.extend.LinkInfoShowProductWithToken;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.beans.link.extend.LinkInfoUserInfo;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.ProductRules;

import app.trade2.NftLookup;
import app.trade2.ProductLoader;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

public final class AppLinkHandler implements Function {

    /**
     * Passed on to TokenRequestFunction and NftLookup, which load data through it, and used
     * directly for product fetches.
     */
    public final LinkPresenter presenter;

    public AppLinkHandler(LinkPresenter target) {
        this.presenter = target;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        AppLinkInfo append = (AppLinkInfo) o;
        // cases are ordinals of the AppLink type
        switch (append.getType().ordinal()) {
            // Each case casts the info to the subclass it expects, so an info whose type ordinal
            // does not match its class fails with ClassCastException; reordering the type's
            // constants changes which branch runs.
            case 1: {
                //加载用户资料
                long userId = ((LinkInfoUserInfo) append).getUid();
                // A failed user fetch is replaced by the value ErrorStringMapper builds from the
                // info, and the Flowable then completes normally.
                return new FlowableOnErrorReturn<>(
                        new FlowableMap<>(ProductLoader.fetchUser(userId), new OfficialStatusMapper(append)),
                        new ErrorStringMapper(append));
            }
            case 2:
            case 3: {
                //加载产品资料
                long productId = ((LinkInfoProduct) append).getPid();
                // When isSystemProductKindValue is true for the id, the info gets an error message
                // and is emitted without any fetch; case 12 applies the same guard.
                if (ProductRules.isSystemProductKindValue(productId)) {
                    append.setErrorMsg(StringResourcesKt.getLocalizedString(R.string.api_error_24));
                    return Flowable.just(append);
                }
                return new FlowableOnErrorReturn<>(
                        new FlowableMap<>(presenter.fetchItemWithStatus(productId), new ProductLinkMapper(append)),
                        new ErrorFormatMapper(append, productId));
            }
            case 7:
            case 8:
                LinkInfoLogin login = (LinkInfoLogin) append;
                // TextUtils.isEmpty covers both null and "", and the exception leaves apply itself
                // rather than being emitted by a Flowable.
                if (TextUtils.isEmpty(login.getToken())) {
                    throw new DefineMsgException(-23);
                }
                return Flowable.just(append);
            case 12: {
                LinkInfoShowProductWithToken tokenInfo = (LinkInfoShowProductWithToken) append;
                long productId = tokenInfo.getPid();
                if (ProductRules.isSystemProductKindValue(productId)) {
                    append.setErrorMsg(StringResourcesKt.getLocalizedString(R.string.api_error_24));
                    return Flowable.just(append);
                }
                return new FlowableOnErrorReturn<>(
                        new FlowableMap<>(presenter.fetchItemWithStatus(productId), new QrcodeProductMapper(append, tokenInfo)),
                        new ProductIdErrorMapper(append, productId));
            }
            case 5:
            case 6:
                LinkInfoTransferRequest transfer = (LinkInfoTransferRequest) append;
                // Transfer links load nothing here; they are only flagged with closeApp and
                // emitted.
                transfer.setCloseApp(true);
                return Flowable.just(append);
            case 13: {
                LinkInfoRequestToken request = (LinkInfoRequestToken) append;
                // just(...).flatMap delays TokenRequestFunction, including its delete-status
                // check, until subscription, so a DexException thrown there arrives as onError and
                // ErrorInfoFallback turns it into a value.
                Flowable tokenFlow = Flowable.just(request)
                        .flatMap(new TokenRequestFunction(presenter, request), false, Flowable.bufferSize(), Flowable.bufferSize());
                return new FlowableOnErrorReturn<>(new FlowableMap<>(tokenFlow, new OpenResultHandler(append)), new ErrorInfoFallback(append));
            }
            case 11: {
                LinkInfoNft extractInfo = (LinkInfoNft) append;
                String metadataID = extractInfo.getMetadataID();
                if (TextUtils.isEmpty(metadataID)) {
                    append.setErrorMsg(StringResourcesKt.getLocalizedString(R.string.api_error_48));
                    return Flowable.just(append);
                }

                Flowable nftFlow = Flowable.just(metadataID)
                        .flatMap(new NftLookup(presenter, metadataID), false, Flowable.bufferSize(), Flowable.bufferSize());
                return new FlowableOnErrorReturn<>(
                        new FlowableMap<>(nftFlow, new NftLinkInfoMapper(append)),
                        new ErrorMessageResMapper(append));
            }
            case 16: {
                // sendExternalLink runs during apply, before the returned Flowable is subscribed.
                ProductLoader.sendExternalLink(append, false);
                return Flowable.just(append);
            }
            case 10: {
                LinkInfoComprehensive comprehensive = (LinkInfoComprehensive) append;
                long userId = comprehensive.getUid();
                int code = comprehensive.getCode();
                // This fetch has no onErrorReturn: ErrorRethrower only runs as a side effect, and
                // the error still reaches the subscriber.
                return new FlowableMap<>(ProductLoader.fetchUser(userId), new ExternalLinkOfficialMapper(append))
                        .doOnError(new ErrorRethrower());
            }
        }
        // Ordinals without a case, such as 0, 4, 9, 14, 15 or any above 16, emit the info
        // untouched.
        return Flowable.just(append);
    }
}
