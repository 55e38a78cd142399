/*
 * Validates an IP pattern and a token, then sends the IP as a socket request whose reply
 * AuthorIpCallback turns into the emitted Boolean. The checks run in order, and the first one that
 * fails emits its code and stops: an empty IP gives -12, a badly formed IP gives -13 and an empty
 * token gives -14.
 */
package app.account;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import android.text.TextUtils;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

import java.util.regex.Pattern;

import app.result.ResultHelper;

public final class AuthorIpSetter implements FlowableOnSubscribe<Boolean> {

    public final String ip;

    public final String token;

    public AuthorIpSetter(final String ip, final String token) {
        this.ip = ip;
        this.token = token;
    }

    /**
     * Called for each Observer that subscribes.
     *
     * @param onSubscribe the subscriber
     */
    @Override
    public void subscribe(FlowableEmitter<Boolean> onSubscribe) throws Exception {
        if (TextUtils.isEmpty(this.ip)) {
            ResultHelper.emitError(-12, onSubscribe);
            return;
        }

        // IPv4 address in which any trailing part may be the wildcard "&"
        if (!Pattern.compile("^       # Anchor the match at the start of the string\n(?:     # Match either...\n &      # the wildcard character\n |      # or a number between 0 and 255\n (?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\n \\.    # followed by a dot, followed by...\n (?:    # ...either...\n  &     # the wildcard character\n  |     # or a number etc. etc.\n  (?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\n  \\.\n  (?:\n   &\n   |\n   (?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\n   \\.\n   (?:\n    &\n    |\n    (?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\n   )\n  )\n )\n)\n$        # Anchor the match at the end of the string",
                Pattern.COMMENTS).matcher(this.ip).matches()) {
            // Example: "10.0.&" passes, while "10.0.1" fails, because each of the first three
            // numbers must be followed by a dot and then a further part.
            ResultHelper.emitError(-13, onSubscribe);
            return;
        }

        if (TextUtils.isEmpty(this.token)) {
            ResultHelper.emitError(-14, onSubscribe);
            return;
        }
        PacketBuffer request = PacketBuffer.createRequest(75, 75);
        request.writeString(this.ip);
        // The emitter goes to the callback, which completes it or fails it when the reply arrives.
        SocketHelper.sendPacket(request, new AuthorIpCallback(onSubscribe));
    }

}
