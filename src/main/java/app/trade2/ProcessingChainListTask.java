package app.trade2;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelnomex.QPP.beans.nfts.ProcessingChain;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.SocketException;

import db.f_2;
import db.g_2;
import json.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public final class ProcessingChainListTask implements g_2<List<ProcessingChain>> {

    @Override
    public final void a(final f_2<List<ProcessingChain>> emitter) throws Exception {
        PacketBuffer buffer = PacketBuffer.createRequest(176, 176);
        buffer.scheduler = lb.a_2.d;
        SocketHelper.sendPacket(buffer, new ProcessingChainListCallback(emitter));
    }

    private final class ProcessingChainListCallback extends OnPacketReceiveListener {
        private final f_2 emitter;

        private ProcessingChainListCallback(f_2 emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void onError3(SocketException exception) {
            emitter.onError(exception);
        }

        @Override
        public final void onComplete(PacketBuffer buffer) {
            super.onComplete(buffer);
            // Status 0 becomes an error; status 1 always completes with a list.
            switch (buffer.readByte()) {
                case 0:
                    onError3(new SocketException(buffer.readChar()));
                    break;
                case 1:
                    String json = buffer.readString();
                    Log.e("MemberModel", "getProcessingChains JSON   "+json);
                    Gson gson = GsonHelper.gson;
                    // The list is made before parsing, so even a reply that is not a JSON array
                    // still emits an empty list instead of an error.
                    List<ProcessingChain> processingChains = new ArrayList<>();
                    try {
                        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                            processingChains.add(gson.fromJson(element, ProcessingChain.class));
                        }
                    } catch (Exception e) {
                        // a malformed reply yields the chains parsed so far
                    }
                    emitter.onNext(processingChains);
                    emitter.onComplete();
                    break;
            }
        }
    }
}
