/*
 * Handles the server's publication-info reply. On a transport error it re-emits the locally held
 * info and completes instead of failing. A reply starting with 0 fails the stream with the decoded
 * error code. A reply starting with 1 carries a product id, an update time and a tag string. These
 * are parsed into a PublicationInfo, saved and reloaded from the database. The identify-photo URL
 * is then fetched, and CertificationSubscriber ends the stream.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.StorageApi;
import com.pelnomex.QPP.beans.tags.GeneralTag;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.exceptions.SocketException;


public final class PublicationInfoSocketCallback extends OnPacketReceiveListener {

    public final PublicationInfoLoader loader;
    public final FlowableEmitter<PublicationInfo> emitter;
    public final PublicationInfo info;

    public PublicationInfoSocketCallback(PublicationInfoLoader loader,
                                         FlowableEmitter<PublicationInfo> emitter,
                                         PublicationInfo info) {
        this.loader = loader;
        this.emitter = emitter;
        this.info = info;
    }

    @Override
    public void onError(SocketException exception) {
        emitter.onNext(info);
        emitter.onComplete();
    }

    @Override
    public void onComplete(PacketBuffer buffer) {
        super.onComplete(buffer);
        byte code = buffer.readByte();
        switch (code) {
            case 0:
                char errorCode = buffer.readChar();
                SocketException exception = new SocketException(errorCode);
                emitter.onError(exception);
                break;
            case 1:
                long productId = buffer.readLong();
                long updateTimeMills = buffer.readLong();
                GeneralTag tag = GeneralTag.parse(buffer.readString());
                PublicationInfo publicationInfo = PublicationInfo.parse(productId, loader.ownerId, tag);
                DataBase.edit().writeOrUpdatePublicationInfo(publicationInfo);
                // The info is read back after the write, so the certification check runs on the
                // stored record rather than the parsed one.
                PublicationInfo dbPublicationInfo = DataBase.edit().getOrCreatePublicationInfo(loader.ownerId, productId);
                // In this branch the stream ends only when this fetch settles, inside
                // CertificationSubscriber.
                DexRetrofit.asApi(StorageApi.class)
                        .fetchResponseBody(dbPublicationInfo.getIdentifyPhotoUrl())
                        .subscribe(new CertificationSubscriber(this, dbPublicationInfo));
                break;
        }
    }

}
