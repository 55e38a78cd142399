/*
 * Persists the held description only after the update response is marked valid. An invalid
 * response throws DexException(-58), so nothing is written and the error travels down the stream
 * instead.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.item.ItemDescriptionUpdateResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.exceptions.DexException;

public final class DescriptionUpdateValidator implements Consumer {
    public final DescriptionInfo description;

    public DescriptionUpdateValidator(DescriptionInfo description) {
        this.description = description;
    }

    @Override
    public final void accept(Object response) throws Exception {
        if (!((ItemDescriptionUpdateResponse) response).isValidate()) {
            throw new DexException(-58);
        }
        DataBase.edit().writeOrUpdateDescription(description);
    }
}
