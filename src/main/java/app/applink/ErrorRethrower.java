/*
 * Consumer that answers any throwable by throwing a new DefineMsgException with code -43 and
 * discards the original.
 */
package app.applink;

import com.pelnomex.QPP.exceptions.DefineMsgException;

import io.reactivex.functions.Consumer;

public final class ErrorRethrower implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        throw new DefineMsgException(-43);
    }
}
