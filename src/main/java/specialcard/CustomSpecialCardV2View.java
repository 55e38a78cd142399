package specialcard;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * View contract for the second special card screen: the product, its display state, the id card
 * request's outcome and errors.
 */
public interface CustomSpecialCardV2View extends BaseCallback {

    void bindData(Object data);

    void updateDisplayState(Product product);

    void showToast();

    void showDataError(DexException exception);

    void showIdCardState();

    void showIdCardStateError(DexException exception);

    void showErrorDialog(DexException exception);
}
