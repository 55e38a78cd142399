/*
 * Action that, when run, writes or updates the held product list through the database editor,
 * reading the list's contents only at that moment.
 */
package app.trade2;

import io.reactivex.functions.Action;

import com.pelnomex.QPP.database.DataBase;

import java.util.ArrayList;

public final class ProductWriter implements Action
{
  public final ArrayList products;

  public ProductWriter(ArrayList products) 
  {
    this.products = products;
  }

  @Override
  public final void run() throws Exception
  {
    DataBase.edit().writeOrUpdateProducts(this.products);
  }
}
