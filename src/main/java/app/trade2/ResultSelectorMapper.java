/*
 * Ignores the incoming list and returns the stored target. Mode 0 returns it as TagsInfo and any
 * other mode as ReceiptResult, so a list-producing step can be mapped back to an object prepared
 * beforehand.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

import java.util.List;

public final class ResultSelectorMapper implements Function {
    public final int mode;
    public final Object target;
    
    public ResultSelectorMapper(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0: {
                List list = (List) obj;
                return (TagsInfo) this.target;
            }
            default: {
                List list = (List) obj;
                return (ReceiptResult) this.target;
            }
        }
    }
}
