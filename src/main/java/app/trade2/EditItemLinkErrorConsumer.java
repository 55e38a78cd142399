/*
 * Handles a failed item-link lookup by adding a localized "can not get item info" message to the
 * updater's messages. It does so only when the updater's types include ITEM_LINK_TYPE, and it
 * never reads the throwable itself.
 */
package app.trade2;

import app.trade2.ProductPresenter.ProductUpdater;
import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.edit.product.EditProductType;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class EditItemLinkErrorConsumer implements Consumer<Throwable> {
    public final ProductUpdater updater;

    public EditItemLinkErrorConsumer(final ProductUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        if (EditProductType.isHaveThisItem(EditProductType.ITEM_LINK_TYPE, updater.types)) {
            updater.messages.add(StringResourcesKt.getLocalizedString(R.string.can_not_get_item_info));
        }
    }
}
