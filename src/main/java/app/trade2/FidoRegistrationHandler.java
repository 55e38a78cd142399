/*
 * Serves two stream steps: as a Consumer it announces a changed product, and as a Function it
 * turns a FIDO send response into registration data.
 */
package app.trade2;

import android.content.Context;

import storage.AppContextHolder;
import app.state.SyncBroadcastManager;
import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.apis.response.fido.SendResponse;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.DataState;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class FidoRegistrationHandler implements Consumer, Function {
  @Override
  public void accept(final Object prod) throws Exception {
    final Product product = (Product) prod;
    final Context context = AppContextHolder.context;
    // The change broadcast is sent first, and the product is set to LOADED only afterwards.
    SyncBroadcastManager.getInstance().sendProductChanged(context, product);
    product.setDataState(DataState.LOADED);
  }

  @Override
  public Object apply(final Object res) throws Exception {
    final SendResponse response = (SendResponse) res;
    final FidoRegisterData data = new FidoRegisterData();
    // The response's account id is stored as the phone number, and the SMS transaction id and
    // credential request are copied as they are.
    data.setPhoneNumber(response.getAccountId());
    data.setSmsTxId(response.getSmsTxId());
    data.setCredentialRequest(response.getCredentialRequest());
    return data;
  }
}
