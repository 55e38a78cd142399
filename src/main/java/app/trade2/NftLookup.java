/*
 * Holds one target and one value whose meaning depends on which interface method runs. As an error
 * consumer it formats a fetch-NFT failure for the user in value and queues the message on the
 * ProfileUpdateFunction's pending list. As a mapper it ignores its input and checks the local
 * database for the NFT under the held key. It then returns either a Flowable of the stored NFT or
 * a fetch through ProductLoader.fetchNftList mapped by NftResolver.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.Collections;

/**
 * Both fields are untyped. accept expects a ProfileUpdateFunction target and a User value; apply
 * expects a ProductLoader target and a String key value.
 */
public final class NftLookup implements Function, Consumer {

    public final Object value;
    public final Object target;

    public NftLookup(Object target, Object value) {
        this.target = target;
        this.value = value;
    }


    @Override
    public void accept(Object o) throws Exception {
        Throwable t = (Throwable) o;
        ProfileUpdateFunction presenter = (ProfileUpdateFunction) target;
        User user = (User) this.value;
        String message;
        // ApiException failures report their error code and any other throwable reports its
        // message; both messages include the user id.
        if (t instanceof ApiException) {
            message = StringResourcesKt.getFormattedString(R.string.fetch_nft_detail_resolve_string_api_exception,
                    user.getId(), ((ApiException) t).getErrorCode());
        } else {
            message = StringResourcesKt.getFormattedString(R.string.fetch_nft_detail_resolve_string,
                    user.getId(), t.getMessage());
        }
        presenter.pending.add(message);
    }

    @Override
    public Object apply(Object result) throws Exception {
        ProductLoader presenter = (ProductLoader) target;
        DataBaseManager manager = DataBase.edit();
        String key = (String) this.value;
        Object resultNft = manager.getNFTWithDetails(key);
        // Fetches unless a stored NFT exists and is not temp. A missing entry is requested, and so
        // is a temp one, for example a temp NFT stored under the key still goes to the server.
        boolean isRequest = true;
        if (resultNft != null) {
            NFT nft = (NFT) resultNft;
            if (!nft.isTemp()) {
                isRequest = false;
            }
        }
        // The same UnknownNFT is both the single item in the request and the argument NftResolver
        // receives along with this lookup.
        UnknownNFT unknownNFT = UnknownNFT.create(key);
        if (isRequest) {
            return new FlowableMap<>(
                    presenter.fetchNftList(Collections.singletonList(unknownNFT)),
                    new NftResolver(this, unknownNFT));
        } else {
            return Flowable.just(resultNft);
        }
    }
}
