package app.trade2;

import com.pelnomex.QPP.apis.response.ExtraDataSuccessResponse;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.ApiException;

/**
 * Discards the product and returns only an OK extra-data response.
 */
public class ProductOkMapper implements gb.o_2
{
    @Override
    public Object apply_2(Object o) throws Exception
    {
        Product product = (Product) o;
        return ExtraDataSuccessResponse.create(ApiException.ErrorCode.OK);
    }
}
