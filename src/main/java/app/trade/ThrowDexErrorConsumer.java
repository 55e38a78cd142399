/*
 * An error consumer that discards the incoming Throwable and throws DexException(-30) in its
 * place.
 */
package app.trade;

import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.functions.Consumer;

public final class ThrowDexErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        throw new DexException(-30);
    }

}
