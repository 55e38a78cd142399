package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;

/**
 * Emits each non-null string of the list in order, then completes. Example: ["a", null, "b"] emits
 * "a" and "b". An empty list completes at once. The list is read at subscribe time.
 */
public final class TokenEmitter implements FlowableOnSubscribe<String> {
    public final ArrayList<String> tokens;

    public TokenEmitter(ArrayList<String> tokens) {
        this.tokens = tokens;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
        for (int i = 0; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (token != null) {
                emitter.onNext(token);
            }
        }
        emitter.onComplete();
    }
}
