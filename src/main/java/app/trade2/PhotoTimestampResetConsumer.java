/*
 * After an image insert, resets the product's stored photo timestamp to 0 and writes the record
 * back.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.item.ItemInsertImageResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.Consumer;

public final class PhotoTimestampResetConsumer implements Consumer {
  public final Product product;

  public PhotoTimestampResetConsumer(final Product product) {
    this.product = product;
  }

  @Override
  public final void accept(final Object ignored) throws Exception {
    // The response is only cast; its validity is not checked, so the reset happens for any
    // response of this type.
    final ItemInsertImageResponse response = (ItemInsertImageResponse) ignored;
    final ImageTimestamp record = this.product.getPhotoTimeStamp();
    record.setPhotoTimeStamp(0);
    DataBase.edit().writeOrUpdateImageTimeStamp(record);
  }
}
