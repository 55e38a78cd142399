package app.trade2;

import app.trade2.ProductPresenter.ProductUpdater;
import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.edit.product.EditProductType;
import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * On failure, adds the button failure message only when ITEM_EDIT_BUTTON is among the edit types
 * in holder.types. Otherwise the error is dropped.
 */
public final class EditButtonConsumer implements Consumer {
    public final ProductUpdater holder;

    public EditButtonConsumer(ProductUpdater productUpdater) {
        this.holder = productUpdater;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        if (EditProductType.isHaveThisItem(EditProductType.ITEM_EDIT_BUTTON, this.holder.types)) {
            this.holder.messages.add(StringResourcesKt.getLocalizedString(R.string.msg_product_update_button_failure));
        }
    }
}
