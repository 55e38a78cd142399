/*
 * Turns a scanned QR code into a Flowable yielding what the caller needs for that code's link
 * type. Codes the scanner rejects, and types with no branch, fail with DexException -23. Some
 * types pass the QrCode straight through; others first validate fields or fetch data through the
 * TransferSocketBase owner (user products, product tags, NFT metadata) and map the result with a
 * helper that receives the QrCode. Product lookups refuse ids of a system product kind with a
 * localized error -28.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLogin;
import com.pelnomex.QPP.beans.link.extend.LinkInfoNft;
import com.pelnomex.QPP.beans.link.extend.LinkInfoProduct;
import com.pelnomex.QPP.beans.link.extend.LinkInfoShowProductWithToken;
import com.pelnomex.QPP.beans.link.extend.LinkInfoUserInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.trade2.NftLookup;

import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class QrLinkResolver implements Function {
    public final TransferSocketBase owner;

    public QrLinkResolver(TransferSocketBase owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        QrCode qrCode = (QrCode) value;
        AppLinkInfo appLinkInfo = qrCode.getAppLinkInfo();
        // The type drives both the wrong-scan check and the branch below, which goes by ordinal
        // position, so adding or reordering AppLink constants moves types between branches.
        AppLink type = appLinkInfo.getType();
        // Runs before any cast, so a rejected scan never reaches the type-specific code.
        if (qrCode.isWrongScan(type)) {
            throw new DexException(-23);
        }
        //按 AppLink 的序号分支
        switch (type.ordinal()) {
            case 10:
                LinkInfoComprehensive promoteInfo = (LinkInfoComprehensive) appLinkInfo;
                long uid = promoteInfo.getUid();
                promoteInfo.getCode();
                // flatMap here, so the mapper returns a Flowable of its own rather than one value,
                // unlike the FlowableMap branches.
                return owner.fetchUserProducts(uid)
                        .flatMap(new QrCodeScanMapper(this, qrCode, appLinkInfo, promoteInfo, uid), false, Flowable.bufferSize(), Flowable.bufferSize());
            case 1:
                LinkInfoUserInfo userInfo = (LinkInfoUserInfo) appLinkInfo;
                // Building a FlowableMap directly is equivalent to calling map on the fetch: each
                // fetched result goes through the mapper.
                return new FlowableMap<>(owner.fetchUserProducts(userInfo.getUid()),
                        new QrCodeUserMapper(this, qrCode, appLinkInfo));
            case 7:
            case 8:
                LinkInfoLogin collectionDex = (LinkInfoLogin) appLinkInfo;
                // These two types need a token; TextUtils.isEmpty treats null and empty alike, and
                // both fail with -23.
                if (TextUtils.isEmpty(collectionDex.getToken())) {
                    throw new DefineMsgException(-23);
                }
                return Flowable.just(qrCode);
            case 4:
                Flowable justCode = Flowable.just(qrCode);
                // Wrapping the code defers QrCodeQueryMapper until subscription, and any exception
                // it throws reaches the subscriber as an error.
                return new FlowableMap<>(justCode, new QrCodeQueryMapper(this));
            case 9:
            case 5:
            case 6:
                return Flowable.just(qrCode);
            case 2:
            case 3:
                LinkInfoProduct productInfo = (LinkInfoProduct) appLinkInfo;
                long pid = productInfo.getPid();
                // Ids of a system product kind are refused before any fetch; the id is formatted
                // into the localized error text.
                if (ProductRules.isSystemProductKindValue(pid)) {
                    String format = String.format(StringResourcesKt.getLocalizedString(R.string.api_error_28), pid);
                    throw new DefineMsgException(-28, format);
                }
                return new FlowableMap<>(owner.fetchProductTags(pid), new QrCodeProductBinder(this, qrCode, productInfo))
                        .doOnError(new ErrorThrowingConsumer(pid));
            case 12:
                LinkInfoShowProductWithToken withToken = (LinkInfoShowProductWithToken) appLinkInfo;
                long productId = withToken.getPid();
                if (ProductRules.isSystemProductKindValue(productId)) {
                    String tokenFormat = String.format(StringResourcesKt.getLocalizedString(R.string.api_error_28), productId);
                    throw new DefineMsgException(-28, tokenFormat);
                }
                // Same checks as the product branch, but the mapper gets the token link info and
                // not this resolver.
                return new FlowableMap<>(owner.fetchProductTags(productId), new ShowProductQrCodeMapper(qrCode, withToken))
                        .doOnError(new ContactSyncErrorConsumer(productId));
            case 11:
                LinkInfoNft linkInfoNft = (LinkInfoNft) appLinkInfo;
                if (TextUtils.isEmpty(linkInfoNft.getMetadataID())) {
                    throw new DefineMsgException(-23);
                } else {
                    String metadataId = linkInfoNft.getMetadataID();
                    // Wrapping the id in just and flatMap defers the NftLookup request until
                    // subscription.
                    Flowable metaFlowable = Flowable.just(metadataId)
                            .flatMap(new NftLookup(owner, metadataId), false, Flowable.bufferSize(), Flowable.bufferSize());
                    return new FlowableMap<>(metaFlowable, new QrCodeNftMapper(qrCode))
                            .doOnError(new MessageFlowMapper());
                }
            case 16:
                LinkInfoVendorShowing showingInfo = (LinkInfoVendorShowing) appLinkInfo;
                String vendorId = showingInfo.getVendorId();
                // The vendor id arrives as a string and is converted to a long before fetching
                // that user's products.
                return new FlowableMap<>(owner.fetchUserProducts(NumberFormatUtils.parseLongOrZero(vendorId)),
                        new SuggestionLoader(qrCode));
            case 15:
            case 14:
                return Flowable.just(qrCode);
            default:
                // Ordinals with no case, such as 0 and 13, fail the same way as a wrong scan.
                throw new DexException(-23);
        }
    }

}
