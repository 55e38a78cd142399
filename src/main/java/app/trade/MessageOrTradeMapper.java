package app.trade;

import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.enums.MsgState;

import java.util.List;

/**
 * Unified adapter selected by kind.
 *
 * <p><b>kind=0</b>: marks the held {@code Message} as {@code MsgState.UN_SEND} after an error and returns it.</p>
 * <p><b>kind=1</b>: returns the held {@code Trade} for an API response.</p>
 * <p><b>otherwise</b>: returns the held {@code List} for an API response.</p>
 */
public final class MessageOrTradeMapper implements Function {

    public final int kind;
    public final Object source;

    public MessageOrTradeMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * The argument t is ignored; the result depends only on kind and source.
     */
    @Override
    public Object apply(@NonNull Object t) {
        switch (kind) {
            case 0: {
                Message input = (Message) source;
                // Changes the held message in place, so every holder of it sees UN_SEND.
                input.setState(MsgState.UN_SEND);
                return input;
            }
            case 1: {
                // Returned without copying.
                return (Trade) source;
            }
            default: {
                return (List) source;
            }
        }
    }
}
