/*
 * Product QR code dialog tied to its ticket activity. When dismissed, it runs the parent's
 * handling first and then deselects the activity's displayQrButton, so the button no longer
 * appears pressed.
 */
package app.gash;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ProductQrCodeDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.product.custom.gash.FunOneTicketActivity;

public final class FunOneTicketDialog extends ProductQrCodeDialog {
    public final FunOneTicketActivity activity;
    public FunOneTicketDialog(FunOneTicketActivity activity, MemberPresenter presenter, Product product) {
        super(product, presenter);
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        this.activity.displayQrButton.setSelected(false);
    }
}
