/*
 * A product QR-code dialog tied to a CustomSpecialCardActivity that, on dismissal, clears the
 * activity's share button selection so the button stops looking active.
 */
package com.pelnomex.QPP.design.contents.member;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ProductQrCodeDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

public final class CustomSpecialCardDialogAdapter extends ProductQrCodeDialog {
    public final CustomSpecialCardActivity activity;

    public CustomSpecialCardDialogAdapter(CustomSpecialCardActivity activity, MemberPresenter presenter,
                                          Product product) {
        super(product, presenter);
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        super.onDismissed();
        activity.shareButton.setSelected(false);
    }

}
