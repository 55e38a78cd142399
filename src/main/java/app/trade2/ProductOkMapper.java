/*
 * Casts its input to Product, then discards it and returns an OK ExtraDataSuccessResponse, turning
 * a finished extra-info load into a success item.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.ExtraDataSuccessResponse;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.ApiException;

public class ProductOkMapper implements Function
{
    @Override
    public Object apply(Object o) throws Exception
    {
        Product product = (Product) o;
        return ExtraDataSuccessResponse.create(ApiException.ErrorCode.OK);
    }
}
