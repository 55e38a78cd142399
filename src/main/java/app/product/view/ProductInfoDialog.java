/*
 * Product QR-code dialog opened from ProductInfoActivity. When it is dismissed, it clears the
 * selected state of the activity's share button.
 */
package app.product.view;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ProductQrCodeDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;

public final class ProductInfoDialog extends ProductQrCodeDialog {

    /**
     * Kept so that dismissal can reach the activity's mShareBtn.
     */
    public final ProductInfoActivity activity;

    public ProductInfoDialog(ProductInfoActivity activity,
            MemberPresenter presenter, Product product) {
        super(product, presenter);
        this.activity = activity;
    }

    @Override public final void onDismissed() {
        // The base class handles dismissal first, and then the share button is set back to
        // unselected.
        super.onDismissed();
        activity.mShareBtn.setSelected(false);
    }

}
