/*
 * Handles the response of an item intro-link update for an ItemSketchSaver, whose extra holds the
 * requested create items and whose target collects result messages.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.response.item.ItemIntroLinkUpdateResponse;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;

public final class ItemIntroLinkConsumer implements Consumer {
    public final ItemSketchSaver state;

    public ItemIntroLinkConsumer(ItemSketchSaver state) {
        this.state = state;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ItemIntroLinkUpdateResponse response = (ItemIntroLinkUpdateResponse) obj;
        // An invalid response is ignored: no message is added and no error is raised.
        if (!response.isValidate()) {
            return;
        }
        // A valid response when the link item was not requested fails the stream with a
        // DexException, instead of adding the success message.
        if (!CreateItemHelper.containsItem(CreateItemHelper.CreateItem.ITEM_LINK, (ArrayList) this.state.extra)) {
            throw new DexException(-58);
        }
        ArrayList list = (ArrayList) this.state.target;
        String str = StringResourcesKt.getLocalizedString(R.string.item_save_link_done);
        list.add(str);
    }
}
