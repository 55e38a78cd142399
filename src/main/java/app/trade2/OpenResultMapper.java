package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;

/**
 * Index 0 ignores the input and returns the held mapper's tagsInfo. Other indexes build an
 * OpenResult from the held QuickExchangeInfo once the ownership token has come.
 */
public final class OpenResultMapper implements Function {

    public final int index;
    public final Object value;


    public OpenResultMapper(Object value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object apply(Object token) {
        switch (index) {
            case 0: {
                TagsSocketMapper mapper = (TagsSocketMapper) value;
                return mapper.tagsInfo;
            }
            default: {
                // value is an instance of  QuickExchangeInfo
                QuickExchangeInfo info = (QuickExchangeInfo) value;
                return OpenResult.create(info);
            }
        }
    }
}
