/*
 * Mode 0 returns the first User in a list, and List.get throws if the list is empty. Any other
 * mode marks a Product as no longer displaying and returns it, clearing the flag that
 * ProductDisplayEmitter sets.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.List;

public final class UserOrProductSelector implements Function 
{
  public final int mode;

  public UserOrProductSelector(int mode)
  {
    this.mode = mode;
  }

  @Override
  public Object apply(Object object)
  {
    switch (this.mode) {
      case 0: {
        List userList = (List) object;
        return (User) userList.get(0);
      }
      default: {
        Product product = (Product) object;
        product.setDisplaying(false);
        return product;
      }
    }
  }
}
