/*
 * Fetches the list of processing chains over the socket and emits it as one List. The reply's
 * status byte decides the result: 0 becomes a SocketException built from the next char. Status 1
 * carries a JSON array string, and the shared Gson from JsonParser.gson converts each element to a
 * ProcessingChain. On status 1 a list is always emitted and completed, even if parsing stops
 * partway.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.SocketException;

import json.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class ProcessingChainListTask implements FlowableOnSubscribe<List<ProcessingChain>> {

    @Override
    public final void subscribe(final FlowableEmitter<List<ProcessingChain>> emitter) throws Exception {
        // No payload is written; the request consists only of what createRequest sets up.
        PacketBuffer buffer = PacketBuffer.createRequest(176, 176);
        buffer.executor = Schedulers.trampoline();
        SocketHelper.sendPacket(buffer, new ProcessingChainListCallback(emitter));
    }

    private final class ProcessingChainListCallback extends OnPacketReceiveListener {
        private final FlowableEmitter emitter;

        private ProcessingChainListCallback(FlowableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void onError(SocketException exception) {
            emitter.onError(exception);
        }

        @Override
        public final void onComplete(PacketBuffer buffer) {
            super.onComplete(buffer);
            // A status other than 0 or 1 matches neither case, so the emitter is never signalled.
            switch (buffer.readByte()) {
                case 0:
                    onError(new SocketException(buffer.readChar()));
                    break;
                case 1:
                    String json = buffer.readString();
                    Log.e("MemberModel", "getProcessingChains JSON   "+json);
                    // Two different JsonParser types are in use. The local json package supplies
                    // the shared Gson, and com.google.gson.JsonParser is written out in full
                    // because the two names clash.
                    Gson gson = JsonParser.gson;
                    List<ProcessingChain> processingChains = new ArrayList<>();
                    try {
                        // If the reply is a JSON object rather than an array, getAsJsonArray
                        // throws before any element is read, so the emitted list is empty.
                        for (JsonElement element : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
                            processingChains.add(gson.fromJson(element, ProcessingChain.class));
                        }
                    } catch (Exception e) {
                        // a malformed reply yields the chains parsed so far
                    }
                    // The list is emitted after the try block, so a parse failure never reaches
                    // the subscriber as an error.
                    emitter.onNext(processingChains);
                    emitter.onComplete();
                    break;
            }
        }
    }
}
