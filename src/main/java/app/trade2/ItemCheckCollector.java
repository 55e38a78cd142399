/*
 * Consumer that ignores the emitted value and checks whether the state's extra list of create
 * items includes the searchable check. If it does, it appends the localized searchable spec label
 * to the state's target list.
 */
package app.trade2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ItemCheckCollector implements Consumer {

    public final ItemSketchSaver state;

    public ItemCheckCollector(ItemSketchSaver state) {
        this.state = state;
    }

    @Override
    public final void accept(Object target) throws Exception {
        if (CreateItemHelper.containsItem(CreateItemHelper.CreateItem.ITEM_CHECK_SEARCH, (ArrayList) state.extra)) {
            ((ArrayList) state.target).add(StringResourcesKt.getLocalizedString(R.string.item_specs_searchable));
        }
    }
}
