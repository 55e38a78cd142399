/*
 * Saves the users from a multi-info response when it validates. It then parses products from the
 * product ids given at construction, saves them, and returns them.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.users.UserSelectMultiInfoResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.ArrayList;
import java.util.List;

public final class UsersAndProductsMapper implements Function {

    public UsersAndProductsMapper(ArrayList ids, boolean b, ArrayList productIds)
    {
        this.ids = ids;
        this.flag = b;
        this.productIds = productIds;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        UserSelectMultiInfoResponse multiInfoResponse = (UserSelectMultiInfoResponse)obj;
        // An invalid response only skips the user write. The products are still parsed, saved and
        // returned.
        if(multiInfoResponse.isValidate()) {
            // The users are built from the ids given at construction together with the response.
            List<User> users = User.create(ids, multiInfoResponse);
            DataBase.edit().writeOrUpdateUsers(users);
        }
        // flag is passed to Product.parse unchanged and isn't otherwise used here.
        List<Product> products = Product.parse(flag, productIds);
        DataBase.edit().writeOrUpdateProducts(products);
        return products;
    }

    public final ArrayList ids;
    public final boolean flag;
    public final ArrayList productIds;
}
