package previewing;

import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * Result of creating a product from its preview.
 */
public interface PreviewView extends BaseCallback {
    void onCreateResult(CreateResult result);

    void onError2(DexException exception);
}
