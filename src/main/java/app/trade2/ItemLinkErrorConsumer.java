/*
 * Error counterpart of the intro-link response handler. When the ItemSketchSaver's extra list
 * contains the link item, a localized "link save failed" message is added to its target list.
 * Otherwise the error passes with no message, and the throwable itself is never inspected.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;

public final class ItemLinkErrorConsumer implements Consumer {
    public final ItemSketchSaver state;

    public ItemLinkErrorConsumer(ItemSketchSaver state) {
        this.state = state;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;
        if (CreateItemHelper.containsItem(CreateItemHelper.CreateItem.ITEM_LINK, (ArrayList) this.state.extra)) {
            ArrayList list = (ArrayList) this.state.target;
            String str = StringResourcesKt.getLocalizedString(R.string.item_save_link_failed);
            list.add(str);
        }
    }
}
