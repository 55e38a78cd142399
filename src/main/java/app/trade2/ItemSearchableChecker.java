/*
 * Checks the searchable-update API response. On a validated response it records the localized
 * searchable-done label in the state's target list, but only if the state's extra list includes
 * the searchable check.
 */
package app.trade2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.response.item.UpdateItemSearchableResponse;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ItemSearchableChecker implements Consumer {

    public final ItemSketchSaver state;

    public ItemSearchableChecker(ItemSketchSaver state) {
        this.state = state;
    }

    @Override
    public final void accept(Object target) throws Exception {
        UpdateItemSearchableResponse apiResponse = (UpdateItemSearchableResponse) target;
        // A response that is not validated passes through without any effect; only a validated
        // response reaches the item check.
        if (apiResponse.isValidate()) {
            if (CreateItemHelper.containsItem(CreateItemHelper.CreateItem.ITEM_CHECK_SEARCH, (ArrayList) state.extra)) {
                ((ArrayList) state.target).add(StringResourcesKt.getLocalizedString(R.string.item_specs_searchable_done));
            } else {
                // A validated response whose extra list lacks the searchable check raises this
                // error, which fails the surrounding stream.
                throw new DexException(-58);
            }
        }
    }
}
