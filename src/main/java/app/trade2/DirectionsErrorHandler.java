/*
 * On an error, adds the localized step-2 create error to the holder's target list, but only when
 * the holder's extra list of create items contains ITEM_DIRECTIONS; the throwable itself is not
 * read.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;

public final class DirectionsErrorHandler implements Consumer {
    public final ItemSketchSaver holder;

    public DirectionsErrorHandler(ItemSketchSaver holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        // Both holder fields are cast to ArrayList without checking element types, so wrong
        // element types surface only when the lists are used.
        if (CreateItemHelper.containsItem(CreateItemHelper.CreateItem.ITEM_DIRECTIONS,
                (ArrayList<CreateItemHelper.CreateItem>) holder.extra)) {
            ((ArrayList<String>) holder.target).add(
                    StringResourcesKt.getLocalizedString(R.string.error_completing_create_step2));
        }
    }
}
