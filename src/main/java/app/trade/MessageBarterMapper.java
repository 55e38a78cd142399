/*
 * Serves two separate mappings chosen by kind. Kind 0 loads more messages from the database around
 * the given message in the LoadDirection held as context; any other kind attaches a loaded Product
 * to the BarterInfo held as context and returns that same BarterInfo.
 */
package app.trade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.LoadDirection;

import io.reactivex.functions.Function;

public final class MessageBarterMapper implements Function<Object, Object> {

    public final int kind;
    /**
     * Its type depends on kind: a LoadDirection for 0, a BarterInfo otherwise; a mismatch fails
     * with ClassCastException in apply.
     */
    public final Object context;

    public MessageBarterMapper(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                final Message message = (Message) value;
                return DataBase.edit().findMoreMessages(message, (LoadDirection) context);
            default:
                final Product product = (Product) value;
                final BarterInfo barterInfo = (BarterInfo) context;
                // This mutates the context object, so every apply call on one mapper writes into
                // the same BarterInfo.
                barterInfo.setProduct(product);
                return barterInfo;
        }
    }

}
