/*
 * On an error, adds the localized edit-link message to the updater's messages only when its edit
 * types include ITEM_EDIT_LINK. The throwable itself is not read, so every error gives the same
 * text.
 */
package app.trade2;

import app.trade2.ProductPresenter.ProductUpdater;
import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.edit.product.EditProductType;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class EditLinkErrorHandler implements Consumer {
    public final ProductUpdater updater;

    public EditLinkErrorHandler(ProductUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void accept(Object th) throws Exception {
        if (EditProductType.isHaveThisItem(EditProductType.ITEM_EDIT_LINK, updater.types)) {
            updater.messages.add(StringResourcesKt.getLocalizedString(R.string.edit_link_resolve_string));
        }
    }
}
