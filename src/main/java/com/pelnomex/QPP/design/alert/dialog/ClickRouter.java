/*
 * One click listener shared by unrelated screens. The action code chosen at construction decides
 * which target receives the click, and instance is cast to that target's type. A code paired with
 * the wrong instance type fails with a ClassCastException on click.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.edit.product.EditProductActivity;
import com.pelnomex.QPP.design.alert.dialog.exchange.book.BaseProductItem;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AskForAuthorizeActivity;
import com.pelnomex.QPP.widget.PhotoBanner;
import market.MarketHomeFragment;

public final class ClickRouter implements android.view.View.OnClickListener {
    public final int action;
    public final Object instance;

    public ClickRouter(Object instance, int action) {
        this.action = action;
        this.instance = instance;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: ChatRoomActionDialog.onClickStatic((ChatRoomActionDialog) instance, v); break;
            case 1: BaseProductItem.dispatchClick((BaseProductItem) instance, v); break;
            case 2: EditProductActivity.EditInfoAdapter.SearchableHolder.dispatchClick((EditProductActivity.EditInfoAdapter.SearchableHolder) instance, v); break;
            // Code 3 only dismisses the authorize dialog and ignores the clicked view.
            case 3: ((AskForAuthorizeActivity.AuthorizeDeviceAdapter.DeviceAuthorizeDialog) instance).dismissDialog(); break;
            case 4: ((MarketHomeFragment) instance).onClick(v); break;
            // Any code outside 0 to 4 lands here, so instance must then be a PhotoViewHolder.
            default: ((PhotoBanner.PhotoAdapter.PhotoViewHolder) instance).onClick(v);
        }
    }
}
