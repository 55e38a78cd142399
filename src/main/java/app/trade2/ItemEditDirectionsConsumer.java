/*
 * Handles an error from a product update. If the updater's pending edit types include the
 * directions edit, a localized "directions update failed" message is added to the updater's
 * message list. Otherwise the error is dropped without a message.
 */
package app.trade2;

import app.trade2.ProductPresenter.ProductUpdater;
import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.edit.product.EditProductType;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ItemEditDirectionsConsumer implements Consumer {
    public final ProductUpdater updater;

    public ItemEditDirectionsConsumer(ProductUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;
        if (EditProductType.isHaveThisItem(EditProductType.ITEM_EDIT_DIRECTIONS, this.updater.types)) {
            String str = StringResourcesKt.getLocalizedString(R.string.item_update_directions_failed);
            this.updater.messages.add(str);
        }
    }
}
