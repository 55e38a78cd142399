/*
 * Fills the product dialog's transaction-info layout with the product's kind, creator, description
 * and expiration date. The constructor stores the product, which satisfies the base class rule
 * that the product is set before onViewReady runs.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange.book;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;

import uiutils.ColorUtils;

public class ProductInfoItem extends BaseProductItem {
    public HorizonTitleContentItemView kindItemView;


    public ProductInfoItem(Product product) {
        this.product = product;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.item_exchange_transaction_info;
    }

    /**
     * super.onViewReady must run first, because it inflates item_exchange_transaction_info; the
     * findDialogView calls below depend on that.
     */
    @Override
    public final void onViewReady(@NonNull View root) {
        super.onViewReady(root);
        kindItemView = (HorizonTitleContentItemView) findDialogView(R.id.type_item);
        HorizonTitleContentItemView creatorItemView = (HorizonTitleContentItemView) findDialogView(R.id.creator_item);
        HorizonTitleContentItemView descrItemView = (HorizonTitleContentItemView) findDialogView(R.id.descr_item);
        HorizonTitleContentItemView expirationItemView = (HorizonTitleContentItemView) findDialogView(R.id.expiration_date_item);
        Product p = product;
        SystemProductKind systemKind = p.getSystemProductKind();
        ProductKind productKind = p.getKind();
        User creator = p.getCreator();
        // NORMAL pairs the kind value with the product id, and QPP_COIN pairs it with the kind's
        // display name. Any other system kind leaves kindItemView as the layout defines it.
        switch (systemKind) {
            case NORMAL:
                String tradingValue = p.getDisplayKindValueForInfo();
                String hashId = String.valueOf(p.getId());
                int iconRes = p.getDisplayIconResForInfo();
                kindItemView.setCombinedText(tradingValue, hashId);
                kindItemView.setLeftIcon(iconRes);
                break;
            case QPP_COIN:
                String value = p.getDisplayKindValueForInfo();
                String label = productKind.getDisplayName();
                int res = p.getDisplayIconResForInfo();
                kindItemView.setCombinedText(value, label);
                kindItemView.setLeftIcon(res);
                break;
        }

        creatorItemView.setContentText(creator.getDisplayProductInfoName());
        // The icon comes from the creator's verify kind, so the creator and the verify kind must
        // both be non-null.
        creatorItemView.setLeftIcon(creator.getVerifyKind().getDrawableRes());

        descrItemView.setTitleText(StringResourcesKt.getLocalizedString(R.string.product_detail_description));
        descrItemView.setContentTextWithoutLink(p.getDisplayDescription());

        ExpirationDate expirationDate = p.getExpirationDate();

        // When the expiration date is not in use, expirationItemView is left untouched. An overdue
        // date gets the expire label on a second line and is shown in the theme's error text
        // colour.
        if (p.isUseExpirationDate()) {
            if (expirationDate.isOverExpiration()) {
                String date = expirationDate.getDisplayExpirationDate();
                String dateExpiration = StringResourcesKt.getLocalizedString(R.string.expire_date);
                expirationItemView.setContentText(date + "\n" + dateExpiration);
                expirationItemView.setContentTextColor(ColorUtils.resolveColor(root.getContext(), R.attr.errorTextColor));
            } else {
                String dateEx = expirationDate.getDisplayExpirationDate();
                expirationItemView.setContentText(dateEx);
            }
        }
    }

}
