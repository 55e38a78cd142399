/*
 * Consumer that saves the captured open-button info only after the server validates the update
 * response; any other response throws, so the caller's stream fails and nothing is written
 * locally.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.item.UpdateOpenAppButtonNameCodeResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.functions.Consumer;

public final class OpenButtonSaver implements Consumer {

    public final OpenButtonInfo buttonInfo;

    public OpenButtonSaver(OpenButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    @Override
    public final void accept(Object target) throws Exception {
        UpdateOpenAppButtonNameCodeResponse apiResponse = (UpdateOpenAppButtonNameCodeResponse) target;
        if (apiResponse.isValidate()) {
            // The write waits for the server's acceptance, so the local record changes only once
            // the update has gone through.
            DataBase.edit().writeOrUpdateOpenButtonInfo(buttonInfo);
        } else {
            throw new DexException(-58);
        }
    }
}
