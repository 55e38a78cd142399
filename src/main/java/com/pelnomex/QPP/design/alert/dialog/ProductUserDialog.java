/*
 * Asks the user to confirm toggling a favorite for either a user or a product, which are set as
 * fields before showing. The secondary button performs the toggle through the presenter and closes
 * the dialog; the primary button only closes it. The presenter passed in must be a MemberPresenter
 * whenever a toggle runs, because onCancelClick casts it.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ProductUserDialog extends ActionDialogBase<BasePresenter> {
    public Product product;
    public User user;

    public ProductUserDialog(BasePresenter basePresenter) {
        super(basePresenter);
    }


    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onConfirmClick(View view) {
        dismissDialog();
    }

    /**
     * When both product and user are set, the user is toggled. With neither set, the dialog
     * just closes.
     */
    @Override
    public final void onCancelClick(View view) {
        Product product2 = this.product;
        BasePresenter basePresenter = this.presenter;
        // Requiring user to be null keeps this branch consistent with bindContent, whose title
        // names the user whenever one is set.
        if (product2 != null && this.user == null) {
            ((MemberPresenter) basePresenter).toggleFavoriteProduct(product2);
        } else {
            User user2 = this.user;
            if (user2 != null) {
                ((MemberPresenter) basePresenter).toggleFavoriteUser(user2);
            }
        }
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        return false;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return false;
    }

    @Override
    public final void bindContent(View view) {
        // The message reads its string through the view's context, while the title goes through
        // the localized-string helper.
        setMessage(view.getContext().getString(R.string.product_user_dialog_message));
        // Here the user takes priority, so with both set the title names the user and
        // onCancelClick toggles the user. One of the two must be set, or product.getName()
        // throws NullPointerException.
        User user2 = this.user;
        if (user2 != null) {
            setTitle(String.format(StringResourcesKt.getLocalizedString(R.string.product_user_dialog_title), new Object[]{user2.getDisplayNameNew()}));
        } else {
            setTitle(String.format(StringResourcesKt.getLocalizedString(R.string.product_user_dialog_title), new Object[]{product.getName()}));
        }
        setSecondaryText(view.getContext().getString(R.string.product_user_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_alert_button);
        setSecondaryTextColor(R.color.product_user_dialog_secondary_text_color);
        // The primary text is set here, but its background and color are left to the base class.
        setPrimaryText(view.getContext().getString(R.string.identify_card_dialog_primary_text));
    }
}
