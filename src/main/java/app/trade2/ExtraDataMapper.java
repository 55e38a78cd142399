package app.trade2;

import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.response.ExtraDataSuccessResponse;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataSelectResponse;
import com.pelnomex.QPP.enums.ProductKind;

import io.reactivex.functions.Function;

/**
 * Wraps fetched metadata text with its timestamp and product kind; the input must be a String.
 * Built with the timestamp alone, it pairs each extra-data response with that timestamp.
 */
public class ExtraDataMapper implements Function<Object, Object>
{
    public final ItemTimestamp itemTimestamp;
    public final ProductKind finalProductKind;

    public ExtraDataMapper(ItemTimestamp itemTimestamp, ProductKind finalProductKind)
    {
        this.itemTimestamp = itemTimestamp;
        this.finalProductKind = finalProductKind;
    }

    public ExtraDataMapper(final ItemTimestamp itemTimestamp) {
        this(itemTimestamp, null);
    }

    @Override
    public Object apply(Object o) throws Exception
    {
        if (o instanceof ItemExtraDataSelectResponse) {
            return ExtraDataSuccessResponse.create((ItemExtraDataSelectResponse) o, itemTimestamp);
        }
        return ExtraDataSuccessResponse.create((String) o, itemTimestamp, finalProductKind);
    }
}
