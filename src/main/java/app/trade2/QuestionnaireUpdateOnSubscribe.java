/*
 * Sends a questionnaire's id and type value over the socket. Once the server confirms, it saves
 * the questionnaire locally and emits it. A reply of 0 fails the stream with a SocketException
 * built from a char code.
 */
package app.trade2;

import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.exceptions.SocketException;

public final class QuestionnaireUpdateOnSubscribe implements FlowableOnSubscribe<Questionnaire> {
    /**
     * This same instance is sent, written to the database and emitted, without being changed here.
     */
    public final Questionnaire questionnaire;

    public QuestionnaireUpdateOnSubscribe(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Questionnaire> emitter) throws Exception {
        final PacketBuffer createResponse = PacketBuffer.createResponse(41);
        createResponse.executor = Schedulers.io();
        final Questionnaire questionnaire = this.questionnaire;
        // The id is written before the type value, and the whole payload is built before
        // sendPacket.
        createResponse.writeLong(questionnaire.getId());
        createResponse.writeByte(questionnaire.getTypeValue());
        SocketHelper.sendPacket(createResponse, new OnPacketReceiveListener() {
            @Override
            public final void onError(SocketException socketException) {
                emitter.onError(socketException);
            }

            @Override
            public final void onComplete(PacketBuffer packetBuffer) {
                Questionnaire questionnaire = QuestionnaireUpdateOnSubscribe.this.questionnaire;
                super.onComplete(packetBuffer);
                byte readByte = packetBuffer.readByte();
                Emitter downstream;
                // Replies other than 0 and 1 neither emit nor complete, so the stream stays open.
                if (readByte != (byte) 0) {
                    if (readByte == (byte) 1) {
                        // The long after the success byte is read only to move past it.
                        packetBuffer.readLong();
                        // The database write happens before onNext, so subscribers receive a
                        // questionnaire that is already stored.
                        DataBase.edit().writeOrUpdateQuestionnaire(questionnaire);
                        downstream = emitter;
                        downstream.onNext(questionnaire);
                        downstream.onComplete();
                    }
                    return;
                }
                onError(new SocketException(packetBuffer.readChar()));
            }
        });
    }
}
