/*
 * Builds a User from the fixed userId and the user-info reply, sets it as the publisher of the NFT
 * given at construction, and returns that same NFT.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.users.UserSelectInfoResponse;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.user.User;

/**
 * 設定NFT的發行者資訊
 */
public final class NftPublisherMapper implements Function {

    public final long userId;
    public final NFT nft;

    public NftPublisherMapper(NFT nft, long userId) {
        this.nft = nft;
        this.userId = userId;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        UserSelectInfoResponse res =
                (UserSelectInfoResponse) response;
        User user = User.create(userId, res);
        nft.setPublisher(user);
        // The NFT is changed in place; each call overwrites the publisher on the same object.
        return nft;
    }
}
