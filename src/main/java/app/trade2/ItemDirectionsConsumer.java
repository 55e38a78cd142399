/*
 * Checks a valid description-update response against the item sketch being saved. The
 * ItemSketchSaver's extra field holds the list of CreateItems and its target field holds the
 * error-text list.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.response.item.ItemDescriptionUpdateResponse;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;

public final class ItemDirectionsConsumer implements Consumer {
    public final ItemSketchSaver state;

    public ItemDirectionsConsumer(ItemSketchSaver state) {
        this.state = state;
    }

    @Override
    public final void accept(Object response) throws Exception {
        ItemDescriptionUpdateResponse itemDescriptionUpdateResponse = (ItemDescriptionUpdateResponse)response;
        // Responses that don't validate are ignored and leave both lists unchanged.
        if (itemDescriptionUpdateResponse.isValidate()) {
            CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.ITEM_DIRECTIONS;
            // If ITEM_DIRECTIONS isn't among the sketch's items, the stream fails with
            // DexException -58, and the text below is never added.
            if (!CreateItemHelper.containsItem(item, (ArrayList<CreateItemHelper.CreateItem>) this.state.extra))
                throw new DexException(-58);
            ArrayList errorsList = (ArrayList) this.state.target;
            // The localized directions-description text is appended to the target list. Later
            // steps can then report it alongside other entries.
            errorsList.add(StringResourcesKt.getLocalizedString(R.string.text_item_directions_description));
        }
    }
}
