/*
 * After an identify-image delete response, clears the publication's identify photo timestamp and
 * certification when the server accepts, and fails the stream otherwise.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.item.ItemDeleteIndividualImageResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.exceptions.ApiException;

import io.reactivex.functions.Consumer;

public final class IdentifyPhotoTimestampResetConsumer implements Consumer {
  public final PublicationInfo publication;

  public IdentifyPhotoTimestampResetConsumer(final PublicationInfo publication) {
    this.publication = publication;
  }

  @Override
  public final void accept(final Object data) throws Exception {
    final ItemDeleteIndividualImageResponse response = (ItemDeleteIndividualImageResponse) data;
    if (response.isValidate()) {
      final PublicationInfo publication = this.publication;
      final ImageTimestamp record = publication.getIdentifyPhotoTimeStamp();
      record.setPhotoTimeStamp(0);
      publication.setCertified(false);
      // Only the timestamp record is written back here; the certified flag is changed on the
      // in-memory publication.
      DataBase.edit().writeOrUpdateImageTimeStamp(record);
    } else {
      // Throwing from a Consumer makes RxJava send this ApiException downstream as an error.
      throw new ApiException(ApiException.ErrorCode.寫入錯誤);
    }
  }
}
