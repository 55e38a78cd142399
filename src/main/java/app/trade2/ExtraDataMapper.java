package app.trade2;

import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.response.ExtraDataSuccessResponse;
import com.pelnomex.QPP.enums.ProductKind;

/**
 * Wraps fetched metadata text with its timestamp and product kind; the input must be a String.
 */
public class ExtraDataMapper implements gb.o_2
{
    public final ItemTimestamp itemTimestamp;
    public final ProductKind finalProductKind;

    public ExtraDataMapper(ItemTimestamp itemTimestamp, ProductKind finalProductKind)
    {
        this.itemTimestamp = itemTimestamp;
        this.finalProductKind = finalProductKind;
    }

    @Override
    public Object apply_2(Object o) throws Exception
    {
        return ExtraDataSuccessResponse.create((String) o, itemTimestamp, finalProductKind);
    }
}
