/*
 * Handles an error from the web-button step without examining the Throwable. If ITEM_WEB_BTN is
 * among the CreateItems in the ItemSketchSaver's extra list, it appends the localized web-button
 * description to the list in its target.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;

public final class WebButtonConsumer implements Consumer {

    @Override
    public final void accept(Object throwableObject) throws Exception {
        Throwable throwable = (Throwable)throwableObject;
        CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.ITEM_WEB_BTN;
        // Unlike ItemDirectionsConsumer, an absent item is skipped silently instead of raising a
        // DexException.
        if(CreateItemHelper.containsItem(item, (ArrayList<CreateItemHelper.CreateItem>) state.extra)) {
            ArrayList errors = (ArrayList) this.state.target;
            errors.add(StringResourcesKt.getLocalizedString(R.string.text_item_web_btn_description));
        }

    }

    public WebButtonConsumer(ItemSketchSaver state) {
        this.state = state;
    }

    public final ItemSketchSaver state;
}
