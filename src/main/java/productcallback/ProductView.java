package productcallback;

import app.callback.DataView;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.SocketException;

/**
 * The push notification screen: its product, then the server's answer to the notification it
 * sends (packet 25): a refusal, or the confirmation that it went out.
 */
public interface ProductView extends DataView<Product> {

    void onSocketError(SocketException exception);

    void showConfirmDialog();
}
